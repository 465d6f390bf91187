/*
 * Response model for one training item's detail. Its numeric fields are Integer, so a key absent
 * from the JSON stays null instead of 0.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

/**
 * 培训详情
 * 
 */
public class TrainDetailResponse extends BaseResponse {

	private static final long serialVersionUID = -3269777065726361340L;
	@Expose
	public TrainDetail data;

	public class TrainDetail {

		private static final long serialVersionUID = -5384834691798368499L;
		@Expose
		public String orderCode;
		@Expose
		public Integer goodsId;
		@Expose
		public Integer payStatus;
		@Expose
		public Integer signStatus;
		@Expose
		public Object trainDesc;
		@Expose
		public String videoIcon;
		@Expose
		public String title;
		@Expose
		public String iconPath;
		@Expose
		public String shareLink;
		@Expose
		public String content;
		@Expose
		public Integer readNum;
		@Expose
		public String createTime;
		@Expose
		public String sharePath;
		@Expose
		public Integer isCollect;
		@Expose
		public Integer id;
		@Expose
		public Integer isVideo;
		@Expose
		public String videoUrl;
	}

}
