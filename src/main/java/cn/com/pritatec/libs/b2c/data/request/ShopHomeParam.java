/*
 * Carries only a shop id for the shop home request, and the setter returns this so it can be
 * chained.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

/**
 * 门店首页参数
 */
public class ShopHomeParam extends RequestModel
{
	private String shopId;

	public String getShopId() {
		return shopId;
	}

	public ShopHomeParam setShopId(String shopId)
	{
		this.shopId = shopId;
		return this;
	}
	
	

}
