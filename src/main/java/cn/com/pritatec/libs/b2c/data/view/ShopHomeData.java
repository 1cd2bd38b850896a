/*
 * Wraps the payload of one shop home row: a banner list, a floor bean or the shop info. Mapping
 * sets exactly one of the three on each instance, and the item's FloorType tells which one to
 * read. The setters return this so calls can be chained.
 */
package cn.com.pritatec.libs.b2c.data.view;

import cn.com.pritatec.libs.b2c.data.response.BannerBean;
import cn.com.pritatec.libs.b2c.data.response.ShopHomeFloorsBean;
import cn.com.pritatec.libs.b2c.data.response.ShopInfoBean;

import java.util.List;

public class ShopHomeData {

    private List<BannerBean> bannerBean;

    private ShopHomeFloorsBean shopHomeFloorsBean;

    private ShopInfoBean shopInfoBean;

    public List<BannerBean> getBannerBean() {
        return bannerBean;
    }

    public ShopHomeFloorsBean getShopHomeFloorsBean() {
        return shopHomeFloorsBean;
    }

    public ShopInfoBean getShopInfoBean() {
        return shopInfoBean;
    }

    public ShopHomeData setBannerBean(List<BannerBean> bannerBean) {
        this.bannerBean = bannerBean;
        return this;
    }

    public ShopHomeData setShopHomeFloorsBean(ShopHomeFloorsBean shopHomeFloorsBean) {
        this.shopHomeFloorsBean = shopHomeFloorsBean;
        return this;
    }

    public ShopHomeData setShopInfoBean(ShopInfoBean shopInfoBean) {
        this.shopInfoBean = shopInfoBean;
        return this;
    }
}
