/*
 * Holds one brand entry of a product search result: the brand's name and number plus an int hit
 * count, all written through plain void setters.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class ProductResultBean {
    private String brandName;
    private String brandNo;
    /**
     * A primitive int, so it reads as 0 when never set.
     */
    private int hits;

    public String getBrandName() {
        return brandName;
    }

    public String getBrandNo() {
        return brandNo;
    }

    public int getHits() {
        return hits;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandNo(String brandNo) {
        this.brandNo = brandNo;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }
}
