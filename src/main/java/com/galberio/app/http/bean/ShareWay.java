/*
 * Describes one share channel by id and name, optionally with the content to share. It holds an
 * in-memory Bitmap and isn't Serializable.
 */
package com.galberio.app.http.bean;

import android.graphics.Bitmap;

/**
 * 保持了透传性
 * 
 */
public class ShareWay {

	public Integer shareTypeId;

	public String shareTypeName;

	public ShareWay(Integer shareTypeId, String shareTypeName) {
		this.shareTypeId = shareTypeId;
		this.shareTypeName = shareTypeName;
	}

	/**
	 * Leaves every field null for callers that set them one by one.
	 */
	public ShareWay() {
	}

	public String title;

	public String content;

	public String url;

	public String iconPath;

	public String iconUrl;

	public Bitmap iconData;
}
