/*
 * Carries one coupon's data: identifiers, name and type, value and minimum spend, state flags,
 * validity and usage times, and details of the order, member and activity linked to it. Every
 * field is a string except checkedCoupon. The class parses, validates and derives nothing, so all
 * meaning is left to the code that reads it. Objects are filled through setters and read through
 * getters; toString dumps every field for logging.
 */
package com.drabera.dianshang.bean;

import java.io.Serializable;

public class Coupons implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * id and couponsNo are stored separately; nothing here requires them to agree or to be unique.
	 */
	private String id;
	
	private String couponsNo;
	
	private String couponsName;
	
	private String couponsType;
	
	/**
	 * faceValue and lowestConsume are text, so any check of an order amount against them must
	 * parse both first; a non-numeric value fails only in the caller.
	 */
	private String faceValue;
	
	private String lowestConsume;
	
	private String limitCommodity;
	
	/**
	 * couponsState, fetchState, onLine and delState are free-form strings; the class defines no
	 * allowed values and accepts null.
	 */
	private String couponsState;
	
	private String fetchState;
	
	private String distributeChannel;
	
	private String onLine;
	
	private String delState;
	
	/**
	 * schemeNo and distributeNo are kept as given; no lookup or consistency check is done.
	 */
	private String schemeNo;
	
	private String distributeNo;
	
	/**
	 * startTime, endTime and usedTime are strings in whatever format the source supplies; nothing
	 * here checks that startTime comes before endTime or that usedTime falls between them.
	 */
	private String startTime;
	
	private String endTime;
	
	private String usedTime;
	
	private String createDate;
	
	private String createUser;
	
	/**
	 * orderNo, usedAmount, issueTickOrderNo and usedMember record usage details; all stay null
	 * until set.
	 */
	private String orderNo;
	
	private String usedAmount;
	
	private String issueTickOrderNo;
	
	private String usedMember;
	
	/**
	 * sourceActivityNo and sourceActivityName are stored independently, so they can disagree.
	 */
	private String sourceActivityNo;
	
	private String sourceActivityName;
	
	/**
	 * hasReturnCoupon, isReturnCoupon and sourceCoupon are separate string fields with no link
	 * enforced between them.
	 */
	private String hasReturnCoupon;
	
	private String isReturnCoupon;
	
	private String sourceCoupon;

	// 保存选择的优惠券
	private int checkedCoupon;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCouponsNo() {
		return couponsNo;
	}

	public void setCouponsNo(String couponsNo) {
		this.couponsNo = couponsNo;
	}

	public String getCouponsName() {
		return couponsName;
	}

	public void setCouponsName(String couponsName) {
		this.couponsName = couponsName;
	}

	public String getCouponsType() {
		return couponsType;
	}

	public void setCouponsType(String couponsType) {
		this.couponsType = couponsType;
	}

	public String getFaceValue() {
		return faceValue;
	}

	public void setFaceValue(String faceValue) {
		this.faceValue = faceValue;
	}

	public String getLowestConsume() {
		return lowestConsume;
	}

	public void setLowestConsume(String lowestConsume) {
		this.lowestConsume = lowestConsume;
	}

	public String getLimitCommodity() {
		return limitCommodity;
	}

	public void setLimitCommodity(String limitCommodity) {
		this.limitCommodity = limitCommodity;
	}

	public String getCouponsState() {
		return couponsState;
	}

	public void setCouponsState(String couponsState) {
		this.couponsState = couponsState;
	}

	public String getFetchState() {
		return fetchState;
	}

	public void setFetchState(String fetchState) {
		this.fetchState = fetchState;
	}

	public String getDistributeChannel() {
		return distributeChannel;
	}

	public void setDistributeChannel(String distributeChannel) {
		this.distributeChannel = distributeChannel;
	}

	public String getOnLine() {
		return onLine;
	}

	public void setOnLine(String onLine) {
		this.onLine = onLine;
	}

	public String getDelState() {
		return delState;
	}

	public void setDelState(String delState) {
		this.delState = delState;
	}

	public String getSchemeNo() {
		return schemeNo;
	}

	public void setSchemeNo(String schemeNo) {
		this.schemeNo = schemeNo;
	}

	public String getDistributeNo() {
		return distributeNo;
	}

	public void setDistributeNo(String distributeNo) {
		this.distributeNo = distributeNo;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getUsedTime() {
		return usedTime;
	}

	public void setUsedTime(String usedTime) {
		this.usedTime = usedTime;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getUsedAmount() {
		return usedAmount;
	}

	public void setUsedAmount(String usedAmount) {
		this.usedAmount = usedAmount;
	}

	public String getIssueTickOrderNo() {
		return issueTickOrderNo;
	}

	public void setIssueTickOrderNo(String issueTickOrderNo) {
		this.issueTickOrderNo = issueTickOrderNo;
	}

	public String getUsedMember() {
		return usedMember;
	}

	public void setUsedMember(String usedMember) {
		this.usedMember = usedMember;
	}

	public String getSourceActivityNo() {
		return sourceActivityNo;
	}

	public void setSourceActivityNo(String sourceActivityNo) {
		this.sourceActivityNo = sourceActivityNo;
	}

	public String getSourceActivityName() {
		return sourceActivityName;
	}

	public void setSourceActivityName(String sourceActivityName) {
		this.sourceActivityName = sourceActivityName;
	}

	public String getHasReturnCoupon() {
		return hasReturnCoupon;
	}

	public void setHasReturnCoupon(String hasReturnCoupon) {
		this.hasReturnCoupon = hasReturnCoupon;
	}

	public String getIsReturnCoupon() {
		return isReturnCoupon;
	}

	public void setIsReturnCoupon(String isReturnCoupon) {
		this.isReturnCoupon = isReturnCoupon;
	}

	public String getSourceCoupon() {
		return sourceCoupon;
	}

	public void setSourceCoupon(String sourceCoupon) {
		this.sourceCoupon = sourceCoupon;
	}

	/**
	 * Returns 0 until set, because the int field has no initializer.
	 */
	public int getCheckedCoupon() {
		return checkedCoupon;
	}

	/**
	 * Accepts any int, including negatives; no range is enforced.
	 */
	public void setCheckedCoupon(int checkedCoupon) {
		this.checkedCoupon = checkedCoupon;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order, ending with checkedCoupon; unset string fields
		// appear as null, while checkedCoupon shows 0.
		return "Coupons [id=" + id + ", couponsNo=" + couponsNo
				+ ", couponsName=" + couponsName + ", couponsType="
				+ couponsType + ", faceValue=" + faceValue + ", lowestConsume="
				+ lowestConsume + ", limitCommodity=" + limitCommodity
				+ ", couponsState=" + couponsState + ", fetchState="
				+ fetchState + ", distributeChannel=" + distributeChannel
				+ ", onLine=" + onLine + ", delState=" + delState
				+ ", schemeNo=" + schemeNo + ", distributeNo=" + distributeNo
				+ ", startTime=" + startTime + ", endTime=" + endTime
				+ ", usedTime=" + usedTime + ", createDate=" + createDate
				+ ", createUser=" + createUser + ", orderNo=" + orderNo
				+ ", usedAmount=" + usedAmount + ", issueTickOrderNo="
				+ issueTickOrderNo + ", usedMember=" + usedMember
				+ ", sourceActivityNo=" + sourceActivityNo
				+ ", sourceActivityName=" + sourceActivityName
				+ ", hasReturnCoupon=" + hasReturnCoupon
				+ ", isReturnCoupon=" + isReturnCoupon + ", sourceCoupon="
				+ sourceCoupon + ", checkedCoupon=" + checkedCoupon + "]";
	}
	
}
