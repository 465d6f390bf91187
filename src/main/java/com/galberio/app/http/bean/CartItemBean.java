/*
 * Holds one shopping-cart line with price, quantity, bonus points, bonus money and freight kept as
 * strings or numbers from the server. The getters turn these into per-line totals, and isChoose
 * holds the line's selection state.
 */
package com.galberio.app.http.bean;

import com.ObdeRex.base.util.StringUtil;
import com.google.gson.annotations.Expose;
import com.galberio.app.util.DecimalUtil;

import java.io.Serializable;

public class CartItemBean implements Serializable{

	private static final long serialVersionUID = 2693381602050139079L;
	
	public CartItemBean(String id, String pic, String name, String price, String count, int goldNum, String goldMoney, String property, String freight) {
		this.id = id;
		this.pic = pic;
		this.name = name;
		this.price = price;
		this.count = count;
		
		this.goldNum = goldNum;
		this.goldMoney = goldMoney;
		this.property = property;
		this.freight = freight;
	}

	@Expose
	public String id;
	@Expose
	public String pic;
	@Expose
	public String name;
	@Expose
	public String price;
	@Expose
	public String count;
	@Expose
	public int goldNum;  //兼购积分
	@Expose
	public String goldMoney;  //兼购金额
	@Expose
	public String property;  //属性名称
	@Expose
	public String freight;  //运费 
	
	public boolean isChoose;
	
	/**
	 * Parses price and count as doubles and multiplies them, e.g. "12.5" and "2" give "25.0"; a
	 * null or non-numeric value throws.
	 */
	public String getTotal() {
		return String.valueOf(DecimalUtil.multiply2(Double.parseDouble(price), Double.parseDouble(count)));
	}
	
	/**
	 * Multiplies count by goldNum and truncates the product to int, e.g. count "3" and goldNum 20
	 * give 60.
	 */
	public int getScoreTotal(){//总计兼购积分
		return StringUtil.isEmpty(""+goldNum)?0:(int) DecimalUtil.multiply2(Double.parseDouble(""+count), Double.parseDouble(""+goldNum));
	}
	/**
	 * Returns 0.0 when goldMoney is reported empty, otherwise count times goldMoney, e.g. "2" and
	 * "1.5" give 3.0.
	 */
	public Double getDecMoneyTotal(){//总计红包
		return StringUtil.isEmpty(goldMoney)? (double)0:  DecimalUtil.multiply2(Double.parseDouble(""+count), Double.parseDouble(goldMoney));
	}
	
}
