/*
 * Holds a board's id and name.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PlateBean implements Serializable {// 版块
	private static final long serialVersionUID = -8212560401735732473L;

	@Expose
	public Integer id;

	@Expose
	public String name;

	/**
	 * Gson can also fill both fields from JSON by name.
	 */
	public PlateBean(Integer mId, String mName) {
		id = mId;
		name = mName;
	}
}
