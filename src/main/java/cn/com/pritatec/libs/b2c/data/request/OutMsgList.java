/*
 * Holds an outlet id with a page number and page size for a message list request.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class OutMsgList extends RequestModel
{
	private String outletId;
	private int    pageNo;
	private int    pageSize;

	public String getOutletId() {
		return outletId;
	}

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Unlike most setters in this package, these return void, so the calls cannot be chained.
	 */
	public void setOutletId(String outletId)
	{
		this.outletId = outletId;
	}

	public void setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}
}
