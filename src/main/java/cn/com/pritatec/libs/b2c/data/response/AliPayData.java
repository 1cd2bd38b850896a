/*
 * Response adding a single field, orderInfo, to what ResponseModel already carries.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

/**
 * 支付宝支付参数：orderInfo 为交给支付宝 SDK 的订单串。
 */
public class AliPayData extends ResponseModel {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
