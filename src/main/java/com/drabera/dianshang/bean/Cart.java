/*
 * Holds one shopping cart as plain data: its items in three separate lists, and totals,
 * identifiers and flags kept as loose fields. No method computes or checks anything, so every
 * total, the item lists and the flags are only what a caller last set. Callers fill the object
 * through its setters and read it back through the getters. Because it is Serializable, it can be
 * written out and restored as a whole, nested item lists included.
 */
package com.drabera.dianshang.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Cart implements Serializable {

	/**
	 * Fixed at 1; changing it makes Java serialization reject previously serialized carts with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty list, so the getter returns a non-null list until a caller passes null to
	 * the setter.
	 */
	private List<CartItems> cartItems = new ArrayList<CartItems>();

	/**
	 * This list, nonSeafoodItems and cartItems are three independent lists; nothing in this class
	 * derives one from another or keeps them consistent.
	 */
	private List<CartItems> freshSeafoodItems = new ArrayList<CartItems>();

	private List<CartItems> nonSeafoodItems = new ArrayList<CartItems>();

	/**
	 * The int totals below hold whole numbers, while priceTotal, cashBackTotal and scoreTotal are
	 * strings; no conversion happens here, so callers parse them when they need arithmetic.
	 */
	private int weightTotal;

	private int paymentFee;

	private String priceTotal;

	private String cartNo;

	private String userNo;

	private String updateTime;

	private String cashBackTotal;

	private String scoreTotal;

	private int prodQuantity;

	private int volumeTotal;

	private int discountTotal;

	private boolean hasDelivery;

	private String code;

	private boolean hasDB;

	private int foodType;

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getWeightTotal() {
		return weightTotal;
	}

	public void setWeightTotal(int weightTotal) {
		this.weightTotal = weightTotal;
	}

	public int getPaymentFee() {
		return paymentFee;
	}

	public void setPaymentFee(int paymentFee) {
		this.paymentFee = paymentFee;
	}

	public String getPriceTotal() {
		return priceTotal;
	}

	public void setPriceTotal(String priceTotal) {
		this.priceTotal = priceTotal;
	}

	public String getCartNo() {
		return cartNo;
	}

	public void setCartNo(String cartNo) {
		this.cartNo = cartNo;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getCashBackTotal() {
		return cashBackTotal;
	}

	public void setCashBackTotal(String cashBackTotal) {
		this.cashBackTotal = cashBackTotal;
	}

	public String getScoreTotal() {
		return scoreTotal;
	}

	public void setScoreTotal(String scoreTotal) {
		this.scoreTotal = scoreTotal;
	}

	public List<CartItems> getCartItems() {
		return cartItems;
	}

	/**
	 * Stores the given reference without copying, so later changes to the caller's list show up in
	 * the cart; passing null makes getCartItems return null.
	 */
	public void setCartItems(List<CartItems> cartItems) {
		this.cartItems = cartItems;
	}

	public List<CartItems> getFreshSeafoodItems() {
		return freshSeafoodItems;
	}

	public void setFreshSeafoodItems(List<CartItems> freshSeafoodItems) {
		this.freshSeafoodItems = freshSeafoodItems;
	}

	public List<CartItems> getNonSeafoodItems() {
		return nonSeafoodItems;
	}

	public void setNonSeafoodItems(List<CartItems> nonSeafoodItems) {
		this.nonSeafoodItems = nonSeafoodItems;
	}

	public int getProdQuantity() {
		return prodQuantity;
	}

	public void setProdQuantity(int prodQuantity) {
		this.prodQuantity = prodQuantity;
	}

	public int getVolumeTotal() {
		return volumeTotal;
	}

	public void setVolumeTotal(int volumeTotal) {
		this.volumeTotal = volumeTotal;
	}

	public int getDiscountTotal() {
		return discountTotal;
	}

	public void setDiscountTotal(int discountTotal) {
		this.discountTotal = discountTotal;
	}

	/**
	 * Uses the get prefix for a boolean rather than is, so code that looks up this property by
	 * name must use getHasDelivery.
	 */
	public boolean getHasDelivery() {
		return hasDelivery;
	}

	public void setHasDelivery(boolean hasDelivery) {
		this.hasDelivery = hasDelivery;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean getHasDB() {
		return hasDB;
	}

	public void setHasDB(boolean hasDB) {
		this.hasDB = hasDB;
	}

	public int getFoodType() {
		return foodType;
	}

	public void setFoodType(int foodType) {
		this.foodType = foodType;
	}

	@Override
	public String toString() {
		// Lists cartItems through each item's own toString, but leaves out freshSeafoodItems,
		// nonSeafoodItems and foodType.
		return "Cart [weightTotal=" + weightTotal + ", paymentFee="
				+ paymentFee + ", priceTotal=" + priceTotal + ", cartNo="
				+ cartNo + ", userNo=" + userNo + ", updateTime=" + updateTime
				+ ", cashBackTotal=" + cashBackTotal + ", scoreTotal="
				+ scoreTotal + ", cartItems=" + cartItems + ", prodQuantity="
				+ prodQuantity + ", volumeTotal=" + volumeTotal
				+ ", discountTotal=" + discountTotal + ", hasDelivery="
				+ hasDelivery + ", code=" + code + ", hasDB=" + hasDB + "]";
	}

}
