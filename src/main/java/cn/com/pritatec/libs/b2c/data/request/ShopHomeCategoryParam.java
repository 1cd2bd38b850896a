/*
 * Carries only a shop id for the shop home navigation request, and its setter returns this.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

/**
 * 门店首页导航参数
 */
public class ShopHomeCategoryParam extends RequestModel
{
	private String shopId;

	public String getShopId() {
		return shopId;
	}

	public ShopHomeCategoryParam setShopId(String shopId)
	{
		this.shopId = shopId;
		return this;
	}
	
	
}
