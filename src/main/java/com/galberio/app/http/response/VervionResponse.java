/*
 * Response model for the version check. Its data holds the version name, descriptive text,
 * download path and an integer version code.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 版本返回信息
 */
public class VervionResponse extends BaseResponse {

	private static final long serialVersionUID = -2726973718362027688L;
	@Expose
	public Vervion data;

	public class Vervion implements Serializable {

		private static final long serialVersionUID = 4388586669358557569L;
		// 版本名称
		@Expose
		public String versionName;
		// 版本文本
		@Expose
		public String versionText;
		// 下载地址
		@Expose
		public String downPath;
		// 版本号
		@Expose
		public int versionCode;

	}
}
