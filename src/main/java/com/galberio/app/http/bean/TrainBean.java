/*
 * Holds a training article's id, title, description, icon, creation time, read count and media
 * type flag.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 
 *         培训
 * 
 */
public class TrainBean implements Serializable {

	private static final long serialVersionUID = -2089026326179113653L;

	@Expose
	public Integer id;

	@Expose
	public String title; // 文章标题

	@Expose
	public String trainDesc; // 描述

	@Expose
	public String iconPath; // 图片路径

	@Expose
	public String createTime; // 创建时间

	@Expose
	public Integer readNum; // 阅读数量
	
	/**
	 * Stored as Integer, so it stays null when the JSON omits it.
	 */
	@Expose
	public Integer isVideo; // 是否为视频 0(图文)1,(视频)',
}
