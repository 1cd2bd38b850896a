/*
 * Request parameters that pair an order number with a buyer message for order submission. Each
 * setter returns the same instance for chaining, and both values stay null until they are set.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class SubmitOrderParam extends RequestModel {

    private String buyerMessage;
    private String orderNo;

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public SubmitOrderParam setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
        return this;
    }

    public SubmitOrderParam setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
}
