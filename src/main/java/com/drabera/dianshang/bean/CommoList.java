/*
 * Describes one commodity, mostly as strings, together with the list of its Products. Measures
 * such as weight and volume, the prices and the yes/no style flags are all stored as text. Nothing
 * is parsed or checked, so callers interpret the values. The products list starts empty and is
 * exposed directly, so changes made through getProducts affect this object.
 */
package com.drabera.dianshang.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CommoList implements Serializable{

	private static final long serialVersionUID = 1L;

	private String commoNo;
	
	private String commoName;
	
	/**
	 * quantityPeriod, weight and volume are strings, so sorting or adding them needs parsing by
	 * the caller.
	 */
	private String quantityPeriod;
	
	private String weight;
	
	private String volume;
	
	/**
	 * Both prices are strings; comparing them as text orders them character by character, so for
	 * example "9" sorts after "10".
	 */
	private String marketPrice;
	
	private String costPrice;
	
	private String defaultPic;
	
	/**
	 * The flags from isGift through popularizeFlag are plain strings with no fixed set of values
	 * here; any string, including null, is accepted.
	 */
	private String isGift;
	
	private String isRedeption;
	
	private String isUnionSell;
	
	private String isSell;
	
	private String isForbidAirCargo;
	
	private String deleteFlag;
	
	private String sellMode;
	
	private String popularizeFlag;
	
	/**
	 * Starts empty, so getProducts returns a non-null list unless setProducts was given null.
	 */
	private ArrayList<Products> products = new ArrayList<Products>();

	public String getCommoNo() {
		return commoNo;
	}

	public void setCommoNo(String commoNo) {
		this.commoNo = commoNo;
	}

	public String getCommoName() {
		return commoName;
	}

	public void setCommoName(String commoName) {
		this.commoName = commoName;
	}

	public String getQuantityPeriod() {
		return quantityPeriod;
	}

	public void setQuantityPeriod(String quantityPeriod) {
		this.quantityPeriod = quantityPeriod;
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

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public String getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}

	public String getDefaultPic() {
		return defaultPic;
	}

	public void setDefaultPic(String defaultPic) {
		this.defaultPic = defaultPic;
	}

	public String getIsGift() {
		return isGift;
	}

	public void setIsGift(String isGift) {
		this.isGift = isGift;
	}

	public String getIsRedeption() {
		return isRedeption;
	}

	public void setIsRedeption(String isRedeption) {
		this.isRedeption = isRedeption;
	}

	public String getIsUnionSell() {
		return isUnionSell;
	}

	public void setIsUnionSell(String isUnionSell) {
		this.isUnionSell = isUnionSell;
	}

	public String getIsSell() {
		return isSell;
	}

	public void setIsSell(String isSell) {
		this.isSell = isSell;
	}

	public String getIsForbidAirCargo() {
		return isForbidAirCargo;
	}

	public void setIsForbidAirCargo(String isForbidAirCargo) {
		this.isForbidAirCargo = isForbidAirCargo;
	}

	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public String getSellMode() {
		return sellMode;
	}

	public void setSellMode(String sellMode) {
		this.sellMode = sellMode;
	}

	public String getPopularizeFlag() {
		return popularizeFlag;
	}

	public void setPopularizeFlag(String popularizeFlag) {
		this.popularizeFlag = popularizeFlag;
	}

	public ArrayList<Products> getProducts() {
		return products;
	}

	/**
	 * Keeps the caller's list reference instead of copying it.
	 */
	public void setProducts(ArrayList<Products> products) {
		this.products = products;
	}

	@Override
	public String toString() {
		// Includes every field and, through each Products entry's toString, the whole products
		// list, so the output grows with the number of products.
		return "CommoList [commoNo=" + commoNo + ", commoName=" + commoName
				+ ", quantityPeriod=" + quantityPeriod + ", weight=" + weight
				+ ", volume=" + volume + ", marketPrice=" + marketPrice
				+ ", costPrice=" + costPrice + ", defaultPic=" + defaultPic
				+ ", isGift=" + isGift + ", isRedeption=" + isRedeption
				+ ", isUnionSell=" + isUnionSell + ", isSell=" + isSell
				+ ", isForbidAirCargo=" + isForbidAirCargo + ", deleteFlag="
				+ deleteFlag + ", sellMode=" + sellMode + ", popularizeFlag="
				+ popularizeFlag + ", products=" + products + "]";
	}
	
}
