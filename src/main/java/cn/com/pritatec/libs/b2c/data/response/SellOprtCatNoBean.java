/*
 * Pairs a facet field value string with its int hit count; both are plain fields with void setters
 * and read as null and 0 until set.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class SellOprtCatNoBean {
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
