/*
 * Groups three references, a Banner, a SaleItem and a LocalProduct, with plain getters and void
 * setters. Each one is null until set, and the class adds no logic of its own.
 */
package cn.com.pritatec.libs.b2c.data.response;

public class MainValues {

    private Banner banner;
    private SaleItem saleitem;
    private LocalProduct localproduct;

    public Banner getBanner() {
        return banner;
    }

    public LocalProduct getLocalproduct() {
        return localproduct;
    }

    public SaleItem getSaleitem() {
        return saleitem;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setLocalproduct(LocalProduct localproduct) {
        this.localproduct = localproduct;
    }

    public void setSaleitem(SaleItem saleitem) {
        this.saleitem = saleitem;
    }
}
