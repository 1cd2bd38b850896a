/*
 * Wraps one OrderBean as a ResponseModel; setOrder returns this so it can be chained.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class OrderDetailData extends ResponseModel {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public OrderDetailData setOrder(OrderBean order) {
        this.order = order;
        return this;
    }
}
