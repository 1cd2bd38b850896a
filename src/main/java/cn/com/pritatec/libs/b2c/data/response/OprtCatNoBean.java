/*
 * One entry for the category and brand filter: a field value and its hit count, with hits at 0
 * until set.
 */
package cn.com.pritatec.libs.b2c.data.response;

/**
 * 分类品牌筛选
 */

public class OprtCatNoBean {

    private String facetFieldValue;
    private int hits;

    public String getFacetFieldValue() {
        return facetFieldValue;
    }

    public int getHits() {
        return hits;
    }

    public void setFacetFieldValue(String facetFieldValue) {
        this.facetFieldValue = facetFieldValue;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }
}
