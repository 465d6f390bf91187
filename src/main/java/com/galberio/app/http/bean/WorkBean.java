/*
 * Holds one work item's id, image path and image description.
 */
package com.galberio.app.http.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 作品
 * 
 */
public class WorkBean implements Serializable {

	private static final long serialVersionUID = -8617026631019675648L;

	@Expose
	public int id;

	@Expose
	public String imgPath;

	@Expose
	public String imgDesc;

}
