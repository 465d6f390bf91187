/*
 * Response model for a new-registration verification code. It holds the code string plus sendId,
 * startPosition and smsLength as ints.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

/**
 * 验证码(新注册)
 * 
 */
public class VCodeResponse extends BaseResponse {

	private static final long serialVersionUID = -9078541761594144565L;
	@Expose
	public Data data;

	public class Data {

		@Expose
		public String smsCode;
		@Expose
		public int sendId;
		@Expose
		public int startPosition;
		@Expose
		public int smsLength;

	}
}
