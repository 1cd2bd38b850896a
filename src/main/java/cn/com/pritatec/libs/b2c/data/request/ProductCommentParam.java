/*
 * Holds a commodity number, page number and state for a product comment request. The setters
 * return this, and pageNo reads 0 until it is set.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class ProductCommentParam extends RequestModel
{
	private String commoNo;
	private int pageNo;
	/**
	 * state is a free String stored as given.
	 */
	private String state;

	public String getCommoNo() {
		return commoNo;
	}

	public int getPageNo() {
		return pageNo;
	}

	public String getState() {
		return state;
	}

	public ProductCommentParam setCommoNo(String commoNo)
	{
		this.commoNo = commoNo;
		return this;
	}

	public ProductCommentParam setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
		return this;
	}

	public ProductCommentParam setState(String state)
	{
		this.state = state;
		return this;
	}

	
}
