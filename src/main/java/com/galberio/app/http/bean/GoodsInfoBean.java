/*
 * Holds a goods summary of id, display count, small icon, name, price as a string, and goods
 * count.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class GoodsInfoBean implements Serializable{

	private static final long serialVersionUID = 5729420241248401101L;
	
	@Expose
	public Integer id;
	@Expose
	public Integer displayCount;
	@Expose
	public String smallIcon;
	@Expose
	public String goodsName;
	@Expose
	public String price;
	@Expose
	public Integer goodsCount;
	
	

}
