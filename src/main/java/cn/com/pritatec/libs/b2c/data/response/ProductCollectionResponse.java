/*
 * Wraps one CollectionItem as the commodityCollect field of a ResponseModel. Its setter returns
 * this for chaining; the getter returns null until the field is set.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class ProductCollectionResponse extends ResponseModel {
    private CollectionItem commodityCollect;

    public CollectionItem getCommodityCollect() {
        return commodityCollect;
    }

    public ProductCollectionResponse setCommodityCollect(CollectionItem commodityCollect) {
        this.commodityCollect = commodityCollect;
        return this;
    }
}
