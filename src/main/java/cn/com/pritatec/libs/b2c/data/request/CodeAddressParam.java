/*
 * Holds the parent region number and a fresh-goods flag for looking up address codes. Both setters
 * return this, and the flag is kept as a String.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

//获取地址编码
public class CodeAddressParam extends RequestModel
{
	private String isFresh;  //是否为生鲜
	private String parentNo; //父地区编号

	public String getIsFresh() {
		return isFresh;
	}

	public String getParentNo() {
		return parentNo;
	}

	public CodeAddressParam setIsFresh(String isFresh)
	{
		this.isFresh = isFresh;
		return this;
	}

	public CodeAddressParam setParentNo(String parentNo)
	{
		this.parentNo = parentNo;
		return this;
	}

	
}
