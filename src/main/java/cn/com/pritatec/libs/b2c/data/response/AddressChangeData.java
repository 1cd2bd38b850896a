/*
 * Result of changing an order's address. It holds the updated delivery and overall fee totals
 * together with the address now attached to the order, and it only stores and returns them.
 */
package cn.com.pritatec.libs.b2c.data.response;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;

public class AddressChangeData extends ResponseModel {

    /**
     * Both totals read 0.0 if they are never set, and orderAddress reads null.
     */
    private double deliveryFeeTotal;
    private double feeTotal;
    private Address orderAddress;

    public double getDeliveryFeeTotal() {
        return deliveryFeeTotal;
    }

    public double getFeeTotal() {
        return feeTotal;
    }

    public Address getOrderAddress() {
        return orderAddress;
    }

    public AddressChangeData setDeliveryFeeTotal(double deliveryFeeTotal) {
        this.deliveryFeeTotal = deliveryFeeTotal;
        return this;
    }

    public AddressChangeData setFeeTotal(double feeTotal) {
        this.feeTotal = feeTotal;
        return this;
    }

    public AddressChangeData setOrderAddress(Address orderAddress) {
        this.orderAddress = orderAddress;
        return this;
    }
}
