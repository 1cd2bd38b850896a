/*
 * Carries a nowTime string and an OrderDataBean as a ResponseModel subclass, with the same two
 * fields and accessors as OrderConfirmData but no nested types.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class OrderConfirmDataResponse extends ResponseModel {
    private String nowTime;
    private OrderDataBean orderData;

    public String getNowTime() {
        return nowTime;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }

}
