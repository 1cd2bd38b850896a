/*
 * Groups seven optional string parameters: commodity, product, category and shop numbers, a
 * keyword, a url and its urlType. Every setter returns this, so a full set can be built in one
 * chained expression.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class ParamsBean {
    private String commoNo;
    private String keyWord;
    private String prodNo;
    private String productCategoryNo;
    private String shopId;
    /**
     * url and urlType are independent strings; nothing checks that url is well formed or that
     * urlType agrees with it.
     */
    private String url;
    private String urlType;

    public String getCommoNo() {
        return commoNo;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getProdNo() {
        return prodNo;
    }

    public String getProductCategoryNo() {
        return productCategoryNo;
    }

    public String getShopId() {
        return shopId;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlType() {
        return urlType;
    }

    /**
     * For example, new ParamsBean().setProdNo(p).setShopId(s) leaves the other five fields null.
     */
    public ParamsBean setCommoNo(String commoNo) {
        this.commoNo = commoNo;
        return this;
    }

    public ParamsBean setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        return this;
    }

    public ParamsBean setProdNo(String prodNo) {
        this.prodNo = prodNo;
        return this;
    }

    public ParamsBean setProductCategoryNo(String productCategoryNo) {
        this.productCategoryNo = productCategoryNo;
        return this;
    }

    public ParamsBean setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public ParamsBean setUrl(String url) {
        this.url = url;
        return this;
    }

    public ParamsBean setUrlType(String urlType) {
        this.urlType = urlType;
        return this;
    }
}
