/*
 * Holds one collected item as strings: member, product and commodity numbers, seller, name, price,
 * picture and creation time. Both constructors are private and the class has no factory method, so
 * code outside the class cannot create an instance with new. Instances are filled and read field
 * by field through the public setters and getters.
 */
package com.drabera.dianshang.bean;

import java.io.Serializable;

public class Collect implements Serializable{

	private static final long serialVersionUID = 1L;

	private String id;

	private String memberId;
	
	private String productNo;
	
	private String commodityNo;
	
	private String createTime;
	
	private String sellerName;
	
	private String commoName;
	
	private String commoPrice;
	
	private String defaultPic;

	/**
	 * The private no-argument constructor leaves every field null; only code inside the class, or
	 * reflection, can call it.
	 */
	private Collect(){}
	
	/**
	 * Copies each of the nine arguments into the field of the same name, in declaration order; no
	 * value is checked, so nulls are stored as given.
	 */
	private Collect(String id, String memberId, String productNo,
			String commodityNo, String createTime, String sellerName,
			String commoName, String commoPrice, String defaultPic) {
		// Calls Object's constructor explicitly, which adds nothing beyond the implicit call.
		super();
		this.id = id;
		this.memberId = memberId;
		this.productNo = productNo;
		this.commodityNo = commodityNo;
		this.createTime = createTime;
		this.sellerName = sellerName;
		this.commoName = commoName;
		this.commoPrice = commoPrice;
		this.defaultPic = defaultPic;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getCommodityNo() {
		return commodityNo;
	}

	public void setCommodityNo(String commodityNo) {
		this.commodityNo = commodityNo;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getSellerName() {
		return sellerName;
	}

	public void setSellerName(String sellerName) {
		this.sellerName = sellerName;
	}

	public String getCommoName() {
		return commoName;
	}

	public void setCommoName(String commoName) {
		this.commoName = commoName;
	}

	public String getCommoPrice() {
		return commoPrice;
	}

	public void setCommoPrice(String commoPrice) {
		this.commoPrice = commoPrice;
	}

	public String getDefaultPic() {
		return defaultPic;
	}

	public void setDefaultPic(String defaultPic) {
		this.defaultPic = defaultPic;
	}

	/**
	 * Exposes the serialization constant through a static getter; it always returns 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		// Prints all nine fields; a field that was never set appears as null.
		return "Collect [id=" + id + ", memberId=" + memberId + ", productNo="
				+ productNo + ", commodityNo=" + commodityNo + ", createTime="
				+ createTime + ", sellerName=" + sellerName + ", commoName="
				+ commoName + ", commoPrice=" + commoPrice + ", defaultPic="
				+ defaultPic + "]";
	}
	
	
	
}
