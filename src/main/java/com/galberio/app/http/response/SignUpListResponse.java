/*
 * Response model for a paged list of sign-ups. Its data holds a page whose elements are SignUp
 * records, each filled from the JSON fields marked with @Expose.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 已报名信息
 * 
 */
public class SignUpListResponse extends BaseResponse {

	@Expose
	public SignUpList data;

	public class SignUpList extends PageListResponse {

		private static final long serialVersionUID = 8218186567544578857L;
		@Expose
		public List<SignUp> elements;

		/**
		 * Starts elements as an empty list, so an instance made through this constructor never
		 * holds a null list.
		 */
		public SignUpList() {
			this.elements = new ArrayList<SignUp>();
		}

	}

	public class SignUp implements Serializable {

		private static final long serialVersionUID = 6454996027909819874L;
		//活动主键
		@Expose
		public int id;
		@Expose
		public String iconPath;
		//开始时间 
		@Expose
		public String startDate;
		//活动编号
		@Expose
		public int targetId;
		//活动标题
		@Expose
		public String targetName;
		//活动类型
		@Expose
		public int targetType;
		//详情
		@Expose
		public String targetValue;

	}

}
