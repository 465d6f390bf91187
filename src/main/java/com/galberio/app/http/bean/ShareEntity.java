/*
 * Holds the text, link, icons and dialog title for one share action, plus a source code. None of
 * its fields carry @Expose.
 */
package com.galberio.app.http.bean;

import java.io.Serializable;

public class ShareEntity implements Serializable {

	private static final long serialVersionUID = -5821378344592210652L;

	public String title;
	public String content;
	public String url;
	public String iconPath;
	public String iconUrl;
	
	/**
	 * 邀请码二维码
	 */
	public String iconQcode;
	public String dlgTitle; // 分享的标题 "分享给朋友"
	public boolean isLogoBitmap;
	
	public Integer sourceCode;

}
