/*
 * Response model for a paged list of collected entries. Its data is a page container whose
 * elements are Meika records, each carrying profile text, image paths and a creation time as
 * strings.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 点评美咖 -我 收藏的美咖列表
 * 
 */
public class SortGreatListResponse extends BaseResponse {

	private static final long serialVersionUID = 8135367863546132811L;
	@Expose
	public MyCollectList data;

	public class MyCollectList extends PageListResponse {

		private static final long serialVersionUID = 1036954774703583246L;
		@Expose
		public List<Meika> elements;

		/**
		 * Starts elements as an empty list, so an instance built here never holds a null list.
		 */
		public MyCollectList() {
			this.elements = new ArrayList<Meika>();
		}

	}

	public class Meika implements Serializable {

		private static final long serialVersionUID = -5179056279596299735L;
		@Expose
		public String iconPath;
		@Expose
		public int id;
		@Expose
		public String bigIcon;
		@Expose
		public String nickName;
		@Expose
		public String workDesc;
		@Expose
		public String jobTitle;
		@Expose
		public String shortDesc;
		@Expose
		public String createTime;
	}

}
