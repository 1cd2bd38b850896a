/*
 * Holds the seven string fields of a WeChat payment order, each with a plain getter and setter and
 * no validation. WeChatPayHelper reads the app id in its constructor and copies all seven fields
 * into a PayReq in sendPayRequest. The app id must therefore be set before the helper is built and
 * the rest before sending; fields never set stay null and are passed on as null.
 */
package cn.com.pritatec.b2c.utils.pay.wechat;

/**
 * 微信支付订单
 */
public class WeChatPayOrder {

    /**
     * 应用APPID。
     */
    private String appId;

    /**
     * 商户号。
     */
    private String partnerId;

    /**
     * 预支付交易会话ID。
     */
    private String prepayId;

    /**
     * 扩展字段。
     */
    private String packageValue;
    /**
     * 随机字符串。
     */
    private String nonceStr;

    /**
     * 时间戳。
     */
    private String timeStamp;
    /**
     * 签名。
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
