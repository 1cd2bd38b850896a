/*
 * Holds one page of a product search: the matching docs, their highlighted forms, per-result
 * property info and an optional facet result, with the search number, totals, page position and
 * timing. The three lists start empty, so readers can iterate them before any setter runs. It
 * implements Serializable directly instead of extending BaseData.
 */
package com.drabera.dianshang.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductSearchResult implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private List<Docs> docs = new ArrayList<Docs>();
	private List<HighlightedDocs> highlightedDocs = new ArrayList<HighlightedDocs>();
	private List<ProdPropInfoInResultVo> prodPropInfoInResultVo = new ArrayList<ProdPropInfoInResultVo>();
	private String searchNo;
	/**
	 * Counts, paging values and cost time are all strings, so a caller must parse them before
	 * doing arithmetic, and an unset value stays null.
	 */
	private String total;
	private String curPageNo;
	private String recsPerPage;
	private String totalPage;
	private String costTime;
	/**
	 * Unlike the lists, the facet result has no default and is null until set.
	 */
	private FacetResult facetResult;
	
	public List<ProdPropInfoInResultVo> getProdPropInfoInResultVo() {
		return prodPropInfoInResultVo;
	}
	public void setProdPropInfoInResultVo(
			List<ProdPropInfoInResultVo> prodPropInfoInResultVo) {
		this.prodPropInfoInResultVo = prodPropInfoInResultVo;
	}
	public List<Docs> getDocs() {
		return docs;
	}
	public void setDocs(List<Docs> docs) {
		this.docs = docs;
	}
	public List<HighlightedDocs> getHighlightedDocs() {
		return highlightedDocs;
	}
	public void setHighlightedDocs(List<HighlightedDocs> highlightedDocs) {
		this.highlightedDocs = highlightedDocs;
	}
	public String getSearchNo() {
		return searchNo;
	}
	public void setSearchNo(String searchNo) {
		this.searchNo = searchNo;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getCurPageNo() {
		return curPageNo;
	}
	public void setCurPageNo(String curPageNo) {
		this.curPageNo = curPageNo;
	}
	public String getRecsPerPage() {
		return recsPerPage;
	}
	public void setRecsPerPage(String recsPerPage) {
		this.recsPerPage = recsPerPage;
	}
	public String getTotalPage() {
		return totalPage;
	}
	public void setTotalPage(String totalPage) {
		this.totalPage = totalPage;
	}
	public String getCostTime() {
		return costTime;
	}
	public void setCostTime(String costTime) {
		this.costTime = costTime;
	}
	public FacetResult getFacetResult() {
		return facetResult;
	}
	public void setFacetResult(FacetResult facetResult) {
		this.facetResult = facetResult;
	}	
}
