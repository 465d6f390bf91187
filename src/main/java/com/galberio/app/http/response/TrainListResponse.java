/*
 * Response model for the paged training list. Its data is a page container whose elements reuse
 * the shared TrainBean type instead of a nested class.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.TrainBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工培训
 * 
 */
public class TrainListResponse extends BaseResponse {

	private static final long serialVersionUID = 5491215497243316140L;
	@Expose
	public TrainList data;

	public class TrainList extends PageListResponse {

		private static final long serialVersionUID = 8218186567544578857L;
		@Expose
		public List<TrainBean> elements;

		public TrainList() {
			// Starts elements empty, so an instance built here never holds a null list.
			this.elements = new ArrayList<TrainBean>();
		}

	}

}
