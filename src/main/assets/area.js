[
 {
  "pId": 110000,
  "pName": "北京",
  "citys": [
   {
    "cId": 110100,
    "cName": "北京市",
    "counties": [
     {
      "aId": 110101,
      "aName": "东城区"
     },
     {
      "aId": 110105,
      "aName": "朝阳区"
     },
     {
      "aId": 110108,
      "aName": "海淀区"
     }
    ]
   }
  ]
 },
 {
  "pId": 310000,
  "pName": "上海",
  "citys": [
   {
    "cId": 310100,
    "cName": "上海市",
    "counties": [
     {
      "aId": 310101,
      "aName": "黄浦区"
     },
     {
      "aId": 310115,
      "aName": "浦东新区"
     }
    ]
   }
  ]
 },
 {
  "pId": 440000,
  "pName": "广东省",
  "citys": [
   {
    "cId": 440100,
    "cName": "广州市",
    "counties": [
     {
      "aId": 440103,
      "aName": "荔湾区"
     },
     {
      "aId": 440106,
      "aName": "天河区"
     }
    ]
   },
   {
    "cId": 440300,
    "cName": "深圳市",
    "counties": [
     {
      "aId": 440304,
      "aName": "福田区"
     },
     {
      "aId": 440305,
      "aName": "南山区"
     }
    ]
   }
  ]
 }
]
