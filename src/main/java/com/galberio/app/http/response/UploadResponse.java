/*
 * Response model for an image upload; its data field is a single UploadBean read from the JSON.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.UploadBean;

/**
 * 图片上传
 * 
 */
public class UploadResponse extends BaseResponse {

	private static final long serialVersionUID = -524506643256655025L;
	@Expose
	public UploadBean data;

}
