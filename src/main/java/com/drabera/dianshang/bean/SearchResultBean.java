/*
 * Adds a product search result and a search status string to the BaseData fields.
 */
package com.drabera.dianshang.bean;

public class SearchResultBean extends BaseData{
	private static final long serialVersionUID = 1L;
	private ProductSearchResult productSearchResult;
	private String sercharStatus;
}
