/*
 * Holds product search criteria: a category number, query word, promotion tags, sort field and
 * sort type, plus a page number. The setters return SearchParam, so subclasses such as
 * CategorySearchParam lose their own type when the calls are chained.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class SearchParam extends RequestModel
{
	private String oprtCatNo;
	/**
	 * page defaults to 0 until setPage is called.
	 */
	private int page;
	private String prodSortField;
	private String queryWord;
	private String salesTagNos; // 促销标签
	private String sortType;    // 排序类型

	public String getOprtCatNo() {
		return oprtCatNo;
	}

	public int getPage() {
		return page;
	}

	public String getProdSortField() {
		return prodSortField;
	}

	public String getQueryWord() {
		return queryWord;
	}

	public String getSalesTagNos() {
		return salesTagNos;
	}

	public String getSortType() {
		return sortType;
	}

	public SearchParam setOprtCatNo(String oprtCatNo)
	{
		this.oprtCatNo = oprtCatNo;
		return this;
	}

	/**
	 * Stores the page as given; no check rejects zero or negative numbers.
	 */
	public SearchParam setPage(int page)
	{
		this.page = page;
		return this;
	}

	public SearchParam setProdSortField(String prodSortField)
	{
		this.prodSortField = prodSortField;
		return this;
	}

	public SearchParam setQueryWord(String queryWord)
	{
		this.queryWord = queryWord;
		return this;
	}

	public SearchParam setSalesTagNos(String salesTagNos)
	{
		this.salesTagNos = salesTagNos;
		return this;
	}

	public SearchParam setSortType(String sortType)
	{
		this.sortType = sortType;
		return this;
	}
}
