/*
 * Holds the payment channel id and the orders value for a payment request. Both are plain Strings,
 * and both setters return this for chaining.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class PayParam extends RequestModel
{
	private String channelId; // 支付渠道
	private String orders; // 订单

	public String getChannelId() {
		return channelId;
	}

	public String getOrders() {
		return orders;
	}

	public PayParam setChannelId(String channelId)
	{
		this.channelId = channelId;
		return this;
	}

	public PayParam setOrders(String orders)
	{
		this.orders = orders;
		return this;
	}

	
}
