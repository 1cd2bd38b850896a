/*
 * Adds one order string to the fields inherited from ResponseModel; setOrder returns this, so it
 * can be chained.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

/**
 * 本实体类为 提交订单的response
 */
public class SubmitOrderData extends ResponseModel {
    private String order;

    public String getOrder() {
        return order;
    }

    public SubmitOrderData setOrder(String order) {
        this.order = order;
        return this;
    }
}
