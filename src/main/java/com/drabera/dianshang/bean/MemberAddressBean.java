/*
 * Holds a member address and an order address plus delivery-fee and fee totals kept as strings, on
 * top of the BaseData fields. Both addresses start as empty MemberAddressList instances, and the
 * totals start null.
 */
package com.drabera.dianshang.bean;

public class MemberAddressBean extends BaseData{
	private static final long serialVersionUID = 1L;
	private MemberAddressList memberAddress = new MemberAddressList();
	private MemberAddressList orderAddress = new MemberAddressList();
	private String deliveryFeeTotal;
	private String feeTotal;
	/**
	 * The accessor pair for the memberAddress field is named memberAddressList, so bean-style
	 * tools see this property under that name.
	 */
	public MemberAddressList getMemberAddressList() {
		return memberAddress;
	}
	public void setMemberAddressList(MemberAddressList memberAddress) {
		this.memberAddress = memberAddress;
	}
	public MemberAddressList getOrderAddress() {
		return orderAddress;
	}
	public void setOrderAddress(MemberAddressList orderAddress) {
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
