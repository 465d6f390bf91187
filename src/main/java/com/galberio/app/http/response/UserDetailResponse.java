/*
 * Response model for a person's detail page. Its data pairs one UserInfo profile with the list of
 * works they published, using WorkBean for each work.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.WorkBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 美咖详细(用户个人信息，以及发布的作品)
 * 
 */
public class UserDetailResponse extends BaseResponse {

	@Expose
	public UserDetail data;

	public class UserDetail implements Serializable {

		private static final long serialVersionUID = 1069922875401441627L;
		@Expose
		public UserInfo userInfo;
		@Expose
		public List<WorkBean> workList;

		public UserDetail() {
			// Starts workList empty, so an instance built here never holds a null list of works.
			workList = new ArrayList<WorkBean>();
		}

	}

	public class UserInfo implements Serializable {

		private static final long serialVersionUID = 7963851402895670978L;
		@Expose
		public int id;
		@Expose
		public String headIcon;
		@Expose
		public String nickName;
		@Expose
		public int levelCode;
		@Expose
		public int experience;
		@Expose
		public String introduction;
		@Expose
		public int isBadge;
		@Expose
		public int xcode;
		@Expose
		public String attitudeScore;
		@Expose
		public String serviceScore;
		@Expose
		public String timelyScore;
		@Expose
		public int hcode;

	}

}
