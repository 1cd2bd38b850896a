/*
 * Holds the page number for a collection list request; pageNo reads 0 if it is never set, and the
 * setter returns this.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class CollectionParam extends RequestModel
{
	private int pageNo;                                         //当前页码

	public int getPageNo() {
		return pageNo;
	}

	public CollectionParam setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
		return this;
	}
	
	
}
