/*
 * Holds one product specification with id, name, count and price, plus isChoose for selection
 * state.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;

public class SpecListBean {
	
	@Expose
	public int id;
	@Expose
	public String specName; // 规格名字
	@Expose
	public int specCount; // 规格数量
	@Expose
	public String specPrice; // 规格价格
	
	public boolean isChoose;
}
