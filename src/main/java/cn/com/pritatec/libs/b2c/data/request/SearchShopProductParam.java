/*
 * Holds a shop product search: shop id, category number, keyword, sort key and paging. Paging
 * starts at page 1 with a page size of 10, so a new object carries pageNo 1 and pageSize 10
 * without any setter call. Each setter returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

import java.io.Serializable;

/**
 * 搜索门店商品参数
 */
public class SearchShopProductParam extends RequestModel implements Serializable
{
	private String catNo;
	private String keyWord;
	/**
	 * These defaults apply on construction. setPageNo and setPageSize overwrite them with no range
	 * check, so 0 or negative values are stored as given.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	private String shopId;
	private String sortKey;    // 排序类型

	public String getCatNo() {
		return catNo;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getShopId() {
		return shopId;
	}

	public String getSortKey() {
		return sortKey;
	}

	public SearchShopProductParam setCatNo(String catNo)
	{
		this.catNo = catNo;
		return this;
	}

	public SearchShopProductParam setKeyWord(String keyWord)
	{
		this.keyWord = keyWord;
		return this;
	}

	public SearchShopProductParam setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
		return this;
	}

	public SearchShopProductParam setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
		return this;
	}

	public SearchShopProductParam setShopId(String shopId)
	{
		this.shopId = shopId;
		return this;
	}

	public SearchShopProductParam setSortKey(String sortKey)
	{
		this.sortKey = sortKey;
		return this;
	}
	
	

}
