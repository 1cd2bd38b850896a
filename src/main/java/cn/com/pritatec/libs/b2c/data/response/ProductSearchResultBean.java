/*
 * Holds one page of product search output: paging numbers (current page, records per page, total,
 * total pages), a cost time, a search number, a facet result and several result lists for docs,
 * highlighted docs, brand results and property info. Every field has a plain getter and a void
 * setter with no validation, so the paging values are stored exactly as given rather than derived
 * from one another. List setters keep the caller's reference, so later changes to that list show
 * through the matching getter.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class ProductSearchResultBean {
    private int costTime;
    private int curPageNo;
    private List<DocsBean> docs;
    private FacetResultBean facetResult;
    private List<HighlightedDocsBean> highlightedDocs;
    /**
     * The element type is a wildcard, so callers can only read its elements as Object.
     */
    private List<?> prodPropInfoInResultVo;
    private List<ProductResultBean> productResult;
    private int recsPerPage;
    private String searchNo;
    private int total;
    /**
     * Kept as its own value rather than computed from total and recsPerPage; for example, 45
     * records at 10 per page gives 5 here only if 5 was set.
     */
    private int totalPage;

    public int getCostTime() {
        return costTime;
    }

    public int getCurPageNo() {
        return curPageNo;
    }

    public List<DocsBean> getDocs() {
        return docs;
    }

    public FacetResultBean getFacetResult() {
        return facetResult;
    }

    public List<HighlightedDocsBean> getHighlightedDocs() {
        return highlightedDocs;
    }

    public List<?> getProdPropInfoInResultVo() {
        return prodPropInfoInResultVo;
    }

    public List<ProductResultBean> getProductResult() {
        return productResult;
    }

    public int getRecsPerPage() {
        return recsPerPage;
    }

    public String getSearchNo() {
        return searchNo;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public void setCurPageNo(int curPageNo) {
        this.curPageNo = curPageNo;
    }

    public void setDocs(List<DocsBean> docs) {
        this.docs = docs;
    }

    public void setFacetResult(FacetResultBean facetResult) {
        this.facetResult = facetResult;
    }

    public void setHighlightedDocs(List<HighlightedDocsBean> highlightedDocs) {
        this.highlightedDocs = highlightedDocs;
    }

    public void setProdPropInfoInResultVo(List<?> prodPropInfoInResultVo) {
        this.prodPropInfoInResultVo = prodPropInfoInResultVo;
    }

    public void setProductResult(List<ProductResultBean> productResult) {
        this.productResult = productResult;
    }

    public void setRecsPerPage(int recsPerPage) {
        this.recsPerPage = recsPerPage;
    }

    public void setSearchNo(String searchNo) {
        this.searchNo = searchNo;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
