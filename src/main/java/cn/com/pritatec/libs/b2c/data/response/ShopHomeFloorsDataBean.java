/*
 * Describes one item listed by ShopHomeFloorsBean and SearchShopProductItem: an image URL, a
 * double price, a prodNo, a product name and a commoNo, each with plain void setters.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class ShopHomeFloorsDataBean {
    private String imgUrl;
    /**
     * A primitive double, so an item whose price was never set reads as 0.0, not null.
     */
    private double price;
    private String prodNo;
    private String productName;
    /**
     * Stored apart from prodNo; the class does not link or check the two numbers against each
     * other.
     */
    private String commoNo;

    public String getCommoNo() {
        return commoNo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getProdNo() {
        return prodNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setCommoNo(String commoNo) {
        this.commoNo = commoNo;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProdNo(String prodNo) {
        this.prodNo = prodNo;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
