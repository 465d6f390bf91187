/*
 * Holds one ordered piece of article content: its position, a type code and the matching value.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class ArticleContentBean implements Serializable {// 文章内容

	private static final long serialVersionUID = 8950150659468193487L;
	
	/**
	 * Sets only the type; index stays 0 and contentValue null.
	 */
	public ArticleContentBean(Integer mType){
		contentType = mType;
	}
	@Expose
	public int index; // 顺序

	@Expose
	public Integer contentType; // 类型

	@Expose
	public String contentValue; // 类型值
}
