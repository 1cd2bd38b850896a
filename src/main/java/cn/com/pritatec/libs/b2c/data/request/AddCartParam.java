/*
 * Holds the product number, sell type and quantity for adding to the cart, with setters that
 * return this so they can be chained.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class AddCartParam extends RequestModel
{
	/**
	 * num is a primitive int, so a quantity that was never set reads as 0 rather than null.
	 */
	private int    num;          //加入购物车数量
	private String prodNo;       //商品编号
	private String sellType;     //销售类型

	public int getNum() {
		return num;
	}

	public String getProdNo() {
		return prodNo;
	}

	public String getSellType() {
		return sellType;
	}

	public AddCartParam setNum(int num)
	{
		this.num = num;
		return this;
	}

	public AddCartParam setProdNo(String prodNo)
	{
		this.prodNo = prodNo;
		return this;
	}

	public AddCartParam setSellType(String sellType)
	{
		this.sellType = sellType;
		return this;
	}
	
	
}
