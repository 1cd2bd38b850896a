/*
 * Describes one product's number, weight, volume, virtual-stock flag, delete flag and sell price,
 * all held as strings that start null.
 */
package com.drabera.dianshang.bean;

import java.io.Serializable;

public class Products implements Serializable{
	private static final long serialVersionUID = 1L;
	private String prodNo;
	private String weight;
	private String volume;
	/**
	 * The two flags are strings, not booleans, so what they mean depends on the text the caller
	 * stores.
	 */
	private String isVirtualStock;
	private String deleteFlag;
	private String sellPrice;
	public String getProdNo() {
		return prodNo;
	}
	public void setProdNo(String prodNo) {
		this.prodNo = prodNo;
	}
	public String getWeight() {
		return weight;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public String getVolume() {
		return volume;
	}
	public void setVolume(String volume) {
		this.volume = volume;
	}
	public String getIsVirtualStock() {
		return isVirtualStock;
	}
	public void setIsVirtualStock(String isVirtualStock) {
		this.isVirtualStock = isVirtualStock;
	}
	public String getDeleteFlag() {
		return deleteFlag;
	}
	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
	public String getSellPrice() {
		return sellPrice;
	}
	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}	
}
