/*
 * Holds a feedback message together with the device type, device version and user id sent with it.
 * Each setter stores one String unchanged and returns this, so the request is built in one chain;
 * unset fields stay null.
 */
package cn.com.pritatec.libs.b2c.data.request;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;

//意见反馈
public class SendFeedbackParam extends RequestModel
{
	private String deviceType;//设备类型
	private String deviceVersion;//设备版本号
	/**
	 * feedbackContent is not trimmed or length-checked here.
	 */
	private String feedbackContent;//反馈内容
	private String userId;//用户编号


	public String getDeviceType() {
		return deviceType;
	}

	public String getDeviceVersion() {
		return deviceVersion;
	}

	public String getFeedbackContent() {
		return feedbackContent;
	}

	public String getUserId() {
		return userId;
	}

	public SendFeedbackParam setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
		return this;
	}

	public SendFeedbackParam setDeviceVersion(String deviceVersion)
	{
		this.deviceVersion = deviceVersion;
		return this;
	}

	public SendFeedbackParam setFeedbackContent(String feedbackContent)
	{
		this.feedbackContent = feedbackContent;
		return this;
	}

	public SendFeedbackParam setUserId(String userId)
	{
		this.userId = userId;
		return this;
	}

}
