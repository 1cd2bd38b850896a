/*
 * Carries an activity number, district number and order number for a request. Each setter stores
 * its value and returns this, so a caller can build the whole parameter in one chained expression.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

public class ActivityParam extends RequestModel
{
	private String activityNo;
	private String districtNo;
	private String orderNo;

	public String getActivityNo() {
		return activityNo;
	}

	public String getDistrictNo() {
		return districtNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public ActivityParam setActivityNo(String activityNo)
	{
		this.activityNo = activityNo;
		return this;
	}

	public ActivityParam setDistrictNo(String districtNo)
	{
		this.districtNo = districtNo;
		return this;
	}

	public ActivityParam setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
		return this;
	}
	
	
}
