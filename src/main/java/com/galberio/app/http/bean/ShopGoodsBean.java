/*
 * Holds a shop goods entry with status, price, proxy count, commission, link and bonus values.
 * @Expose only takes effect with a Gson built to exclude unannotated fields; the plain new Gson()
 * in MyGsonRequest maps every field by name.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ShopGoodsBean implements Serializable{

	private static final long serialVersionUID = 665867026712032929L;
	
	@Expose
	public Integer id;
	@Expose
	public Integer status;
	@Expose
	public String smallIcon;
	@Expose
	public String goodsName;
	@Expose
	public String price;
	@Expose
	public Integer proxyCount;
	/**
	 * Declared as Object, so Gson stores a JSON number as Double and a JSON string as String.
	 */
	@Expose
	public Object displayCount;
	@Expose
	public String commission;
	@Expose
	public String goodsUrl;
	@Expose
	public String goldMoney;
	@Expose
	public Integer goldNum; //兼购积分
	@Expose
	public Integer intCommission;  //积分佣金
    
	
	
	
	

}
