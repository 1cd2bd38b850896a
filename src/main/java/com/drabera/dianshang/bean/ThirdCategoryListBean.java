/*
 * Carries a list of ThirdCategory entries on top of the BaseData fields; the list starts empty
 * until a setter replaces it.
 */
package com.drabera.dianshang.bean;

import java.util.ArrayList;
import java.util.List;

public class ThirdCategoryListBean extends BaseData{
	private static final long serialVersionUID = 1L;
	private List<ThirdCategory> categoryList = new ArrayList<ThirdCategory>();

	public List<ThirdCategory> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(List<ThirdCategory> categoryList) {
		this.categoryList = categoryList;
	}
	
	
}
