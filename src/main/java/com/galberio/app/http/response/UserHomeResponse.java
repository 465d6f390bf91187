/*
 * Response model for a user's home screen: order, item and sign-up counts, level, coin balance,
 * score, and VIP and badge flags. Its numeric fields are Integer, so a key missing from the JSON
 * stays null rather than 0.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 获取用户家园
 * 
 */
public class UserHomeResponse extends BaseResponse {

	private static final long serialVersionUID = 4021708126056476644L;
	@Expose
	public UserHome data;

	public class UserHome implements Serializable {

		private static final long serialVersionUID = -5982527299415920470L;
		@Expose
		public Integer isBadge;
		@Expose
		public Integer itemCount;
		@Expose
		public Integer levelCode;
		@Expose
		public String headIcon;
		@Expose
		public Integer orderCount;
		@Expose
		public String nickName;
		@Expose
		public Integer signCount;
		@Expose
		public Integer mCoin;
		@Expose
		public Integer isVip;
		@Expose
		public Integer score;

	}

}
