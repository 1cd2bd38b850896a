/*
 * Holds delivery details saved against an order: recipient name, cellphone, delivery address, a
 * delivery id and the order number. Each setter assigns one field and returns this, so the whole
 * request can be built in one chain.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class SaveOrderDeliveryParam extends RequestModel
{
	private String cellphone;
	private String deliveryAddress;
	/**
	 * deliveryId is an int, so it reads 0 when never set, while the String fields read null.
	 */
	private int    deliveryId;
	private String orderNo;
	private String realName;

	public String getCellphone() {
		return cellphone;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public int getDeliveryId() {
		return deliveryId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getRealName() {
		return realName;
	}

	public SaveOrderDeliveryParam setCellphone(String cellphone)
	{
		this.cellphone = cellphone;
		return this;
	}

	public SaveOrderDeliveryParam setDeliveryAddress(String deliveryAddress)
	{
		this.deliveryAddress = deliveryAddress;
		return this;
	}

	public SaveOrderDeliveryParam setDeliveryId(int deliveryId)
	{
		this.deliveryId = deliveryId;
		return this;
	}

	public SaveOrderDeliveryParam setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
		return this;
	}

	public SaveOrderDeliveryParam setRealName(String realName)
	{
		this.realName = realName;
		return this;
	}

	
}
