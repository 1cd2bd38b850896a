/*
 * Extends BaseData with two independent lists: commodities and commodity pictures. Both start
 * empty. Nothing here matches a picture's commoNo to a commodity, so callers pair them.
 */
package com.drabera.dianshang.bean;

import java.util.ArrayList;

public class CommoListBean extends BaseData {

	private static final long serialVersionUID = 1L;
	
	private ArrayList<CommoList> commoList = new ArrayList<CommoList>();
	
	private ArrayList<CommoPics> commoPics = new ArrayList<CommoPics>();

	/**
	 * Returns the live list; adding to it changes this bean.
	 */
	public ArrayList<CommoList> getCommoList() {
		return commoList;
	}


	public void setCommoList(ArrayList<CommoList> commoList) {
		this.commoList = commoList;
	}


	public ArrayList<CommoPics> getCommoPics() {
		return commoPics;
	}


	public void setCommoPics(ArrayList<CommoPics> commoPics) {
		this.commoPics = commoPics;
	}
}
