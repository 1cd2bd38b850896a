/*
 * Read-only order record: identity, state names, money totals, delivery and payment codes, the
 * buyer's note, a customer-service id, address, invoice, activity details and line items. Every
 * field has a getter and none has a setter.
 */
package cn.com.pritatec.libs.b2c.data.response;

import java.util.List;

/**
 * 订单：订单列表的一行，也是订单详情的内容。
 */
public class OrderBean {
    private String orderNo;
    private String orderStateName;//订单状态名称
    private String aftersaleStateName;//售后状态名称
    private String createTime;
    private double priceTotal;//商品金额
    private double couponsFee;//优惠券金额
    private double deliveryFeeTotal;//运费
    /**
     * feeTotal is held as given, not worked out here from priceTotal, couponsFee and
     * deliveryFeeTotal.
     */
    private double feeTotal;//应付金额
    /**
     * An int code, while payType below is a String code.
     */
    private int deliveryType;//CodeMap.ShippingWay 的 code
    private String deliveryAddress;
    private String payType;//CodeMap.PaymentType 的 code
    private String buyerMessage;
    private String xnSettingId;//客服ID
    private OrderAddressBean orderAddress;
    private InvoiceVo orderInvoice;
    private ActivitySupperOrderVo activitySupperOrderVo;
    private List<OrderItemsBean> orderItems;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    /**
     * Returns aftersaleStateName; the getter's name differs from the field's, so a rename has to
     * cover both spellings.
     */
    public String getAftersalStateName() {
        return aftersaleStateName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public double getPriceTotal() {
        return priceTotal;
    }

    public double getCouponsFee() {
        return couponsFee;
    }

    public double getDeliveryFeeTotal() {
        return deliveryFeeTotal;
    }

    public double getFeeTotal() {
        return feeTotal;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getPayType() {
        return payType;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public String getXnSettingId() {
        return xnSettingId;
    }

    public OrderAddressBean getOrderAddress() {
        return orderAddress;
    }

    public InvoiceVo getOrderInvoice() {
        return orderInvoice;
    }

    public ActivitySupperOrderVo getActivitySupperOrderVo() {
        return activitySupperOrderVo;
    }

    /**
     * Returns the list itself, so changes made through it show up in this order.
     */
    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }
}
