/*
 * Extends BaseData with two addresses and two fee totals. Each address field starts as its own new
 * DefaultAddress, so the getters return distinct non-null objects unless a setter stores null. The
 * two fee fields are strings that stay null until set.
 */
package com.drabera.dianshang.bean;

public class DefaultAddressBean extends BaseData {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Separate instances, so editing one address through its getter does not change the other.
	 */
	private DefaultAddress defaultAddress = new DefaultAddress();
	
	private DefaultAddress orderAddress = new DefaultAddress();
	
	private String deliveryFeeTotal;
	
	private String feeTotal;

	public DefaultAddress getDefaultAddress() {
		return defaultAddress;
	}

	public void setDefaultAddress(DefaultAddress defaultAddress) {
		this.defaultAddress = defaultAddress;
	}

	public DefaultAddress getOrderAddress() {
		return orderAddress;
	}

	public void setOrderAddress(DefaultAddress orderAddress) {
		this.orderAddress = orderAddress;
	}

	public String getDeliveryFeeTotal() {
		return deliveryFeeTotal;
	}

	public void setDeliveryFeeTotal(String deliveryFeeTotal) {
		this.deliveryFeeTotal = deliveryFeeTotal;
	}

	public String getFeeTotal() {
		return feeTotal;
	}

	public void setFeeTotal(String feeTotal) {
		this.feeTotal = feeTotal;
	}
	
	
}
