/*
 * Holds a user's profile: id, nickname, avatar, mobile, VIP flag, coins, bonus points and invite
 * code.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
	private static final long serialVersionUID = 1328080383712116L;

	@Expose
	public int id;

	@Expose
	public String nickName;

	@Expose
	public String headIcon;

	@Expose
	public String mobile;

	/**
	 * Kept as an int, so a missing JSON value reads as 0.
	 */
	@Expose
	public int isVip;

	@Expose
	public int mCoin;
	
	@Expose
	public int score; //兼购积分
	
	@Expose
	public String inviteCode; //邀请码
	
     
}
