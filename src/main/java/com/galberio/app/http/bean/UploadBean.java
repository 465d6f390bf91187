/*
 * Holds the id, URL and image path returned by an upload.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 上传图片等 返回
 * 
 */
public class UploadBean implements Serializable {
    
	@Expose
	public int id;

	@Expose
	public String url;

	@Expose
	public String imgPath;
}
