/*
 * Holds an order number, a coupon's name and number, and a prods value for confirming an order.
 * Each setter returns this so the calls chain.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class OrderConfirmParam extends RequestModel
{
	private String couponsName; // 优惠券名称
	private String couponsNo;   // 优惠券编码
	private String orderNo;
	/**
	 * prods is a single String, so whatever text the caller builds for the products is stored
	 * unchanged.
	 */
	private String prods;

	public String getCouponsName() {
		return couponsName;
	}

	public String getCouponsNo() {
		return couponsNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getProds() {
		return prods;
	}

	public OrderConfirmParam setCouponsName(String couponsName)
	{
		this.couponsName = couponsName;
		return this;
	}

	public OrderConfirmParam setCouponsNo(String couponsNo)
	{
		this.couponsNo = couponsNo;
		return this;
	}

	public OrderConfirmParam setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
		return this;
	}

	public OrderConfirmParam setProds(String prods)
	{
		this.prods = prods;
		return this;
	}

	
}
