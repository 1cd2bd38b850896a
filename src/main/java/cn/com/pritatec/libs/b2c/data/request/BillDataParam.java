/*
 * Holds the invoice settings for an order: whether an invoice is used, its type, title type, title
 * text and detail. Each setter assigns one field and returns this so the calls chain.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class BillDataParam extends RequestModel
{
	private String detail;              // 发票明细
	private String invoiceTitle;        // 发票抬头
	/**
	 * The three int fields default to 0 when never set, so the getters cannot tell an unset value
	 * from an explicit 0.
	 */
	private int invoiceTitleType;       // 发票抬头类型
	private int invoiceType;            // 发票类型
	private String orderNo;
	/**
	 * useInvoice is an int flag, not a boolean, so any int value is stored as given.
	 */
	private int useInvoice;             // 是否启用发票
	
	public String getDetail() {
		return detail;
	}
	public String getInvoiceTitle() {
		return invoiceTitle;
	}
	public int getInvoiceTitleType() {
		return invoiceTitleType;
	}
	public int getInvoiceType() {
		return invoiceType;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public int getUseInvoice() {
		return useInvoice;
	}
	public BillDataParam setDetail(String detail) {
		this.detail = detail;
		return this;
	}
	public BillDataParam setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
		return this;
	}
	public BillDataParam setInvoiceTitleType(int invoiceTitleType) {
		this.invoiceTitleType = invoiceTitleType;
		return this;
	}
	public BillDataParam setInvoiceType(int invoiceType) {
		this.invoiceType = invoiceType;
		return this;
	}
	public BillDataParam setOrderNo(String orderNo) {
		this.orderNo = orderNo;
		return this;
	}
	public BillDataParam setUseInvoice(int useInvoice) {
		this.useInvoice = useInvoice;
		return this;
	}
	

}
