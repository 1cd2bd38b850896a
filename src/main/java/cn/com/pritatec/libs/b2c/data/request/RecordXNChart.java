/*
 * Holds a shop id and an xnSettingId. Both setters return void, so the calls cannot be chained.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class RecordXNChart extends RequestModel
{
	private String shopId;

	public String getShopId() {
		return shopId;
	}

	public void    setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getXnSettingId() {
		return xnSettingId;
	}

	public void setXnSettingId(String xnSettingId) {
		this.xnSettingId = xnSettingId;
	}

	/**
	 * Declared after its accessors; since it has no initializer, its position in the class does
	 * not change how the accessors behave.
	 */
	private String xnSettingId;
}
