/*
 * Response model for verification info. Its data wraps one VipInfo that holds identity details,
 * image paths for the certificate and both ID card sides, a status and the years worked.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 获取V认证信息
 * 
 */
public class UserVipInfoResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 5102030259143187486L;
	@Expose
	public Data data;

	public class Data implements Serializable {

		@Expose
		public VipInfo vipInfo;

	}

	public class VipInfo implements Serializable {

		@Expose
		public String idCard;
		// 认证状态
		@Expose
		public int status;
		@Expose
		public String certificatePath;
		@Expose
		public String idCardFrontPath;
		@Expose
		public String realName;
		// 工作年限
		@Expose
		public int workingLife;
		@Expose
		public String idCardBackPath;
		@Expose
		public String goodat;

	}

}
