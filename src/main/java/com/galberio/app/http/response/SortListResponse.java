/*
 * Response model for a ranking list. Its data is a page container of Sortelements entries, each
 * with an id, head icon, nickname, level, experience and introduction.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 * 
 */
public class SortListResponse extends BaseResponse {

	private static final long serialVersionUID = 6402272161679962714L;
	@Expose
	public SortList data;

	public class SortList extends PageListResponse {

		private static final long serialVersionUID = -801512569382703014L;
		@Expose
		public List<Sortelements> elements;

		public SortList() {
			// Starts elements empty, so an instance built here never holds a null list.
			this.elements = new ArrayList<Sortelements>();
		}

	}

	public class Sortelements implements Serializable {
		private static final long serialVersionUID = 655185967219969082L;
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

	}

}
