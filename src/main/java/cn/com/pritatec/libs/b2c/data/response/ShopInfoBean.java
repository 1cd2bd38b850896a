/*
 * Holds a shop's descriptive values as plain strings, with no constructor, checks or defaults, so
 * any field that is never set stays null. Setters for backgroup, businessLicenseUrl and
 * xnSettingId return this and can be chained; the setters for shopId, shopLogo and shopName return
 * void.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class ShopInfoBean {
    private String backgroup;
    private String businessLicenseUrl;
    private String shopId;
    private String shopLogo;
    private String shopName;
    private String xnSettingId;

    public String getBackgroup() {
        return backgroup;
    }

    /**
     * Returns this, so several setters can be joined in one expression, as in new
     * ShopInfoBean().setBackgroup(a).setXnSettingId(b).
     */
    public ShopInfoBean setBackgroup(String backgroup) {
        this.backgroup = backgroup;
        return this;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public ShopInfoBean setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
        return this;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getXnSettingId() {
        return xnSettingId;
    }

    /**
     * Returns void, unlike the chaining setters, so it ends any call chain it appears in.
     */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public ShopInfoBean setXnSettingId(String xnSettingId) {
        this.xnSettingId = xnSettingId;
        return this;
    }
}
