/*
 * Records a submitted order's number, fee total and pay way as a Serializable value. Every setter
 * returns this, so all three fields can be filled in one chained expression.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.code.CodeMap;

import java.io.Serializable;

public class SubmitOrderResultData implements Serializable {

    private double feeTotal;
    private String orderNo;
    /**
     * For Java serialization of this object to succeed, the CodeMap.PayWay value held here must
     * itself be serializable or null.
     */
    private CodeMap.PayWay payWay;

    public double getFeeTotal() {
        return feeTotal;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public CodeMap.PayWay getPayWay() {
        return payWay;
    }

    public SubmitOrderResultData setFeeTotal(double feeTotal) {
        this.feeTotal = feeTotal;
        return this;
    }

    public SubmitOrderResultData setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public SubmitOrderResultData setPayWay(CodeMap.PayWay payWay) {
        this.payWay = payWay;
        return this;
    }
}
