/*
 * Holds coupon request fields: a specific coupon number, a batch number, a menu index, an order
 * number and a page number. The fields are public and also have getters and chainable setters, so
 * code may write them directly without going through a setter.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class CouponParam extends RequestModel
{

	public String couponNo;///优惠券编号(具体的)
	public String couponsNo;///优惠券编号（批次编号）
	public String menuIndex;
	public String orderNo;//请求参数orderNo
	/**
	 * pageNo defaults to 0 when unset.
	 */
	public int pageNo;//当前页码

	public String getCouponNo() {
		return couponNo;
	}

	public String getCouponsNo() {
		return couponsNo;
	}

	public String getMenuIndex() {
		return menuIndex;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getPageNo() {
		return pageNo;
	}

	public CouponParam setCouponNo(String couponNo)
	{
		this.couponNo = couponNo;
		return this;
	}

	public CouponParam setCouponsNo(String couponsNo)
	{
		this.couponsNo = couponsNo;
		return this;
	}

	public CouponParam setMenuIndex(String menuIndex)
	{
		this.menuIndex = menuIndex;
		return this;
	}

	public CouponParam setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
		return this;
	}

	public CouponParam setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
		return this;
	}

}
