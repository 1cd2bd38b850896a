/*
 * Extends Page with a list of ShopHomeFloorsDataBean items, the same item type that shop home
 * floors use; setData returns this.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.Page;

import java.util.List;

public class SearchShopProductItem extends Page {
    private List<ShopHomeFloorsDataBean> data;

    public List<ShopHomeFloorsDataBean> getData() {
        return data;
    }

    public SearchShopProductItem setData(List<ShopHomeFloorsDataBean> data) {
        this.data = data;
        return this;
    }
}
