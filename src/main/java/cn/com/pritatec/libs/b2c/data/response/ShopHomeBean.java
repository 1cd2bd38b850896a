/*
 * Groups a list of BannerBean entries, a list of ShopHomeFloorsBean floors and a ShopInfoBean;
 * each reads as null until set.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

public class ShopHomeBean {

    private List<BannerBean> banner;
    private List<ShopHomeFloorsBean> floors;
    private ShopInfoBean shopInfo;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ShopHomeFloorsBean> getFloors() {
        return floors;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * The only setter here that returns this, so setFloors is the only one that can be chained.
     */
    public ShopHomeBean setFloors(List<ShopHomeFloorsBean> floors) {
        this.floors = floors;
        return this;
    }

    public void setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
    }
}
