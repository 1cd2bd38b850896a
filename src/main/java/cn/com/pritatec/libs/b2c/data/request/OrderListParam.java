/*
 * Holds order list filters: order number, order status, a reason and a page number, with setters
 * that return this so they chain.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class OrderListParam extends RequestModel
{
	private String orderNo;
	private String orderStatue;
	private String pageNo; // 当前页号
	private String reson;

	public String getOrderNo() {
		return orderNo;
	}

	public String getOrderStatue() {
		return orderStatue;
	}

	/**
	 * pageNo is stored as text and parsed back here: setPageNo(3) stores "3" and this returns 3.
	 * If setPageNo was never called, the field is null and Integer.valueOf throws
	 * NumberFormatException.
	 */
	public int getPageNo() {
		return Integer.valueOf(pageNo);
	}

	public String getReson() {
		return reson;
	}

	public OrderListParam setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
		return this;
	}

	public OrderListParam setOrderStatue(String orderStatue)
	{
		this.orderStatue = orderStatue;
		return this;
	}

	public OrderListParam setPageNo(int pageNo)
	{
		this.pageNo = String.valueOf(pageNo);
		return this;
	}

	public OrderListParam setReson(String reson)
	{
		this.reson = reson;
		return this;
	}
	
	
}
