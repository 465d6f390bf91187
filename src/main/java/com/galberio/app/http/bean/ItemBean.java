/*
 * Holds one task item with its price, location, area codes, ratings, contact details and preset
 * targets. Its helpers turn the area codes into a readable address through the area cache and
 * parse the coordinate strings into doubles.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;
import com.galberio.app.KJMApplication;
import com.galberio.app.common.cache.AreaCache;

import java.io.Serializable;

public class ItemBean implements Serializable {

	private static final long serialVersionUID = -187895032831510159L;
	
	@Expose
	public Integer id;

	@Expose
	public String title; // 任务标题

	@Expose
	public String price; // 任务价格

	@Expose
	public String subsidy; // 补贴

	@Expose
	public String longitude; // 经度

	@Expose
	public String latitude; // 纬度

	@Expose
	public Integer category; // 分类

	@Expose
	public Integer status; // 状态

	@Expose
	public Integer hcode; // 区code

	@Expose
	public Integer xcode; // 街道code

	@Expose
    public Integer acode; // 商圈code
	
	@Expose
	public Integer timelyScore; // 时效

	@Expose
	public Integer attitudeScore; // 态度

	@Expose
	public Integer serviceScore; // 服务

	@Expose
	public String contacts; // 联系人

	@Expose
	public String contactNumber; // 电话

	@Expose
	public String address; // 地点

	@Expose
	public Integer presetNum; // 预设满足的数量

	@Expose
	public String presetTime; // 预设满足的天数
	

	@Expose
	public String remark; // 商品描述
	
	
	@Expose
	public String commentDesc; // 评价描述
	
	/**
	 * Joins the name looked up for xcode and hcode with the name looked up for xcode, hcode and
	 * acode; StringBuffer appends a null lookup result as the text "null".
	 */
	public String getShortAddress(){
	  return new StringBuffer().append(AreaCache.init(KJMApplication.getInstance()).getCName(xcode,hcode)).append(AreaCache.init(KJMApplication.getInstance()).getAName(xcode,hcode,acode)).toString();
	}
	
	/**
	 * Parses the latitude string; a null or non-numeric value throws, so callers need a valid
	 * coordinate first.
	 */
	public double getLa(){
		return Double.parseDouble(latitude);
	}
	public double getLo(){
		// Same parsing and failure rule as getLa, for longitude.
		return Double.parseDouble(longitude);
	}
}
