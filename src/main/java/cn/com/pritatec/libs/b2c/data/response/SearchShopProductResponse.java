/*
 * Wraps a SearchShopProductItem page as obj inside a ResponseModel; the getter returns null until
 * setObj is called.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class SearchShopProductResponse extends ResponseModel {
    private SearchShopProductItem obj;

    public SearchShopProductItem getObj() {
        return obj;
    }

    public SearchShopProductResponse setObj(SearchShopProductItem obj) {
        this.obj = obj;
        return this;
    }
}
