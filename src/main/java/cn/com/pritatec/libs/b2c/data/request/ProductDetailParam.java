/*
 * Holds two product number fields, prodNo and productNo, which are set independently. Setting one
 * does not fill the other, and each setter returns this.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class ProductDetailParam extends RequestModel
{
	private String prodNo;     //商品编码
	private String productNo;  //商品编码

	public String getProdNo() {
		return prodNo;
	}

	public String getProductNo() {
		return productNo;
	}

	public ProductDetailParam setProdNo(String prodNo)
	{
		this.prodNo = prodNo;
		return this;
	}

	public ProductDetailParam setProductNo(String productNo)
	{
		this.productNo = productNo;
		return this;
	}

	
}
