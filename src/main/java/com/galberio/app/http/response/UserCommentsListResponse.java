/*
 * Response model for a paged list of comments left by others. Each element carries only a creation
 * time, the comment text and the commenter's name, all as strings.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人点评信息集
 * 
 */
public class UserCommentsListResponse extends BaseResponse {

	private static final long serialVersionUID = 6965933162179138952L;
	@Expose
	public UserCommentsList data;

	public class UserCommentsList extends PageListResponse {

		private static final long serialVersionUID = 5655315929985481025L;
		@Expose
		public List<UserComment> elements;

		public UserCommentsList() {
			// Starts elements empty, so a list built here is never null.
			this.elements = new ArrayList<UserComment>();
		}

	}

	public class UserComment {

		@Expose
		public String createTime;
		@Expose
		public String content;
		@Expose
		public String userName;

	}

}
