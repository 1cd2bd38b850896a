/*
 * Wraps a list of CategoryLists on top of BaseData; the list starts empty, and the setter replaces
 * it by reference.
 */
package com.drabera.dianshang.bean;

import java.util.ArrayList;

public class CategoryListBean extends BaseData{

    private static final long serialVersionUID = 1L;
    
    private ArrayList<CategoryLists> categoryList = new ArrayList<CategoryLists>();

	public ArrayList<CategoryLists> getCategoryList() {
		return categoryList;
	}

	public void setCategoryLists(ArrayList<CategoryLists> categoryList) {
		this.categoryList = categoryList;
	}
	
	@Override
	public String toString() {
		return "CategoryListBean [categoryLists=" + categoryList + "]";
	}
	
}
