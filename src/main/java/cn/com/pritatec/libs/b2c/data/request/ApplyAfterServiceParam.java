/*
 * Holds the fields of an after-sales application: order and product numbers, a product picture,
 * the after-sales type, the problem type and description, and an invoice flag. Each setter assigns
 * one field and returns this, so the request can be built in one chained call.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

/**
 * 申请售后请求参数
 */
public class ApplyAfterServiceParam extends RequestModel
{
	private String afterSaleType; // 售后类型
	/**
	 * hasInvoice is a String rather than a boolean, so the caller decides the text that is sent;
	 * an unset value stays null.
	 */
	private String hasInvoice; // 是否开发票
	private String orderNo;
	/**
	 * problemDescribe holds free text and is stored without trimming or length checks.
	 */
	private String problemDescribe; // 问题描述
	private String problemType; // 问题类型
	private String prodNo; // 商品编号
	private String prodPic; // 商品图片
	
	public String getAfterSaleType() {
		return afterSaleType;
	}
	public String getHasInvoice() {
		return hasInvoice;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getProblemDescribe() {
		return problemDescribe;
	}
	public String getProblemType() {
		return problemType;
	}
	public String getProdNo() {
		return prodNo;
	}
	public String getProdPic() {
		return prodPic;
	}
	public ApplyAfterServiceParam setAfterSaleType(String afterSaleType) {
		this.afterSaleType = afterSaleType;
		return this;
	}
	public ApplyAfterServiceParam setHasInvoice(String hasInvoice) {
		this.hasInvoice = hasInvoice;
		return this;
	}
	public ApplyAfterServiceParam setOrderNo(String orderNo) {
		this.orderNo = orderNo;
		return this;
	}
	public ApplyAfterServiceParam setProblemDescribe(String problemDescribe) {
		this.problemDescribe = problemDescribe;
		return this;
	}
	public ApplyAfterServiceParam setProblemType(String problemType) {
		this.problemType = problemType;
		return this;
	}
	public ApplyAfterServiceParam setProdNo(String prodNo) {
		this.prodNo = prodNo;
		return this;
	}
	public ApplyAfterServiceParam setProdPic(String prodPic) {
		this.prodPic = prodPic;
		return this;
	}
	
	

}
