/*
 * Holds the commodity id and product number for adding a product to favorites. Both setters return
 * this so they can be chained, and a field left unset stays null.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class AddProductFavoriteParam extends RequestModel
{
	private String commodityId;
	private String prodNo;

	public String getCommodityId() {
		return commodityId;
	}

	public String getProdNo() {
		return prodNo;
	}

	public AddProductFavoriteParam setCommodityId(String commodityId)
	{
		this.commodityId = commodityId;
		return this;
	}

	public AddProductFavoriteParam setProdNo(String prodNo)
	{
		this.prodNo = prodNo;
		return this;
	}
	
	
}
