/*
 * One saved-product entry in a member's collection, with its name, price, picture, seller and
 * publish status. objectFromData builds an instance directly from a JSON string with Gson, and the
 * getters and void setters just store and return values.
 */
package cn.com.pritatec.libs.b2c.data.response;

import com.google.gson.Gson;

public class CollectionItem {

    private String commoName;
    private double commoPrice;
    private String commodityNo;
    private String createTime;
    private String defaultPic;
    private String id;
    private String memberId;
    private String productNo;
    /**
     * A plain int. The class assigns no meaning to particular values.
     */
    private int publishStatus;
    private String sellerName;

    /**
     * Gson fills each field by matching a JSON key to the field's name, so renaming a field stops
     * its key from being read. Keys missing from the JSON leave the defaults in place: null
     * strings, a 0.0 price and a 0 status. A null argument returns null, malformed JSON throws
     * JsonSyntaxException, and a new Gson is created on every call.
     */
    public static CollectionItem objectFromData(String str) {
        return new Gson().fromJson(str, CollectionItem.class);
    }

    public String getCommoName() {
        return commoName;
    }

    public double getCommoPrice() {
        return commoPrice;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getProductNo() {
        return productNo;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setCommoName(String commoName) {
        this.commoName = commoName;
    }

    public void setCommoPrice(double commoPrice) {
        this.commoPrice = commoPrice;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
