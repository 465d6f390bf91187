/*
 * Holds one advertisement's id, image path, redirect target and title, mapped from JSON by field
 * name.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class AdBean implements Serializable {// 广告
	private static final long serialVersionUID = -502071205800521433L;
	
	/**
	 * Sets only the image path; id, redirect and title stay null until assigned.
	 */
	public AdBean(String iconPath) {
		this.iconPath = iconPath;
	}
	
	@Expose
	public Integer id; // 广告Id
	@Expose
	public String iconPath; // 图片路径

	@Expose
	public String redirect; // 指向URL

	@Expose
	public String title; // 广告标题
}
