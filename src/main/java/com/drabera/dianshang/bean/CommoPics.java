/*
 * Holds one picture row for a commodity: its ids, the commodity number, the URL, a sort number and
 * a default flag, all as strings. Every field is public and also has a getter and setter, so code
 * may change a field directly without going through the setter.
 */
package com.drabera.dianshang.bean;

import java.io.Serializable;

public class CommoPics implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String id;
	
	public String commoPicNo;
	 
	public String commoNo;
	 
	public String isSpecRelated;
	
	public String picUrl;
	
	/**
	 * sortNo is text, so ordering pictures by it needs numeric parsing; as strings, "10" sorts
	 * before "2".
	 */
	public String sortNo;
	
	/**
	 * isDefault is a string flag; nothing here ensures that only one picture per commodity is
	 * marked default.
	 */
	public String isDefault;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCommoPicNo() {
		return commoPicNo;
	}

	public void setCommoPicNo(String commoPicNo) {
		this.commoPicNo = commoPicNo;
	}

	public String getCommoNo() {
		return commoNo;
	}

	public void setCommoNo(String commoNo) {
		this.commoNo = commoNo;
	}

	public String getIsSpecRelated() {
		return isSpecRelated;
	}

	public void setIsSpecRelated(String isSpecRelated) {
		this.isSpecRelated = isSpecRelated;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getSortNo() {
		return sortNo;
	}

	public void setSortNo(String sortNo) {
		this.sortNo = sortNo;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
