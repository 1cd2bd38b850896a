/*
 * Adds one ShopProductCategoriesBean payload, named obj, to the fields inherited from
 * ResponseModel; setObj returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class ShopProductCategoriesResponse extends ResponseModel {

    private ShopProductCategoriesBean obj;

    public ShopProductCategoriesBean getObj() {
        return obj;
    }

    public ShopProductCategoriesResponse setObj(ShopProductCategoriesBean obj) {
        this.obj = obj;
        return this;
    }
}
