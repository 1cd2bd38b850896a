/*
 * Wraps a ShopHomeBean as obj inside a ResponseModel; setObj returns this so it can be chained.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class ShopHomeResponse extends ResponseModel {
    private ShopHomeBean obj;

    public ShopHomeBean getObj() {
        return obj;
    }

    public ShopHomeResponse setObj(ShopHomeBean obj) {
        this.obj = obj;
        return this;
    }
}
