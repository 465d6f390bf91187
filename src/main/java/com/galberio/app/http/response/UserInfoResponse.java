/*
 * Response model for a user's profile, including contact handles, birth date and introduction.
 * Numeric fields such as sex and isVip are Integer, so an absent key leaves them null.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

/**
 * 美咖个人信息
 * 
 */
public class UserInfoResponse extends BaseResponse {

	private static final long serialVersionUID = 4944916438991264170L;
	@Expose
	public UserInfo data;

	public class UserInfo {

		@Expose
		public String headIcon;
		@Expose
		public String email;
		@Expose
		public String birthdate;
		@Expose
		public String nickName;
		@Expose
		public Integer xcode;
		@Expose
		public Integer hcode;
		@Expose
		public String wechat;
		@Expose
		public String alipay;
		@Expose
		public Integer sex;
		@Expose
		public Integer isVip;
		@Expose
		public String qq;
		@Expose
		public String mobile;
		@Expose
		public String introduction;

	}

}
