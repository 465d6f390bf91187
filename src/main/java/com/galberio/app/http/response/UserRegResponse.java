/*
 * Response model for registration. Its data carries the new user's profile as a shared
 * UserInfoBean, together with the token string sent back by the server.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.UserInfoBean;

/**
 * 注册返回
 */
public class UserRegResponse extends BaseResponse {

	private static final long serialVersionUID = -9078541761594144565L;
	@Expose
	public Data data;

	public class Data {

		@Expose
		public UserInfoBean userInfo;
		@Expose
		public String token;

	}
}
