/*
 * Bundles a search response on top of ResponseModel: an operating category node, a Page of paging
 * data and the ProductSearchResultBean that holds the results.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.Page;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class SearchResult extends ResponseModel {
    private CategoryNode2 operatingCategory;
    /**
     * Declared as the Page base type, so an instance of any Page subclass can be stored here.
     */
    private Page pageFinder;
    private ProductSearchResultBean productSearchResult;

    public CategoryNode2 getOperatingCategory() {
        return operatingCategory;
    }

    public Page getPageFinder() {
        return pageFinder;
    }

    public ProductSearchResultBean getProductSearchResult() {
        return productSearchResult;
    }

    public SearchResult setOperatingCategory(CategoryNode2 operatingCategory) {
        this.operatingCategory = operatingCategory;
        return this;
    }

    public SearchResult setPageFinder(Page pageFinder) {
        this.pageFinder = pageFinder;
        return this;
    }

    /**
     * Returns void, unlike the two fluent setters above, so it can only come last in a chain.
     */
    public void setProductSearchResult(ProductSearchResultBean productSearchResult) {
        this.productSearchResult = productSearchResult;
    }
}
