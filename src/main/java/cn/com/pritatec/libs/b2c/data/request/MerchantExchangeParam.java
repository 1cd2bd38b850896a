/*
 * Holds paging and province fields for fetching a supermarket list. Each setter stores its value
 * and returns this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

//获取超市列表
public class MerchantExchangeParam extends RequestModel
{
	/**
	 * Both paging fields are ints that start at 0, so a caller wanting a non-zero page or page
	 * size must set them explicitly.
	 */
	private int pageNo;       //当前页码
	private int pageSize;     //每页条目
	/**
	 * Province code and name are set separately, and nothing keeps them consistent.
	 */
	private String provinceCode; //省份编码
	private String provinceName; //省份名称

	public int getPageNo() {
		return pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public MerchantExchangeParam setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
		return this;
	}

	public MerchantExchangeParam setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
		return this;
	}

	public MerchantExchangeParam setProvinceCode(String provinceCode)
	{
		this.provinceCode = provinceCode;
		return this;
	}

	public MerchantExchangeParam setProvinceName(String provinceName)
	{
		this.provinceName = provinceName;
		return this;
	}

	
}
