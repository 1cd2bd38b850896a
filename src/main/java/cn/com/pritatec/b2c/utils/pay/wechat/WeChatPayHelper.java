/*
 * Sends a WeChat pay request built from a WeChatPayOrder. The constructor creates and registers an
 * IWXAPI for the order's app id and passes that id to SPUtils.saveWeChatAppId. sendPayRequest then
 * copies the seven order fields into a PayReq and sends it through that same API.
 */
package cn.com.pritatec.b2c.utils.pay.wechat;

import android.app.Activity;

import cn.com.pritatec.libs.b2c.data.utils.SPUtils;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */
public class WeChatPayHelper {

    private WeChatPayOrder order;
    private final IWXAPI api;


    public WeChatPayHelper(Activity activity, WeChatPayOrder order) {
        this.api = WXAPIFactory.createWXAPI(activity, order.getAppId());
        this.api.registerApp(order.getAppId());
        this.order = order;
        SPUtils.saveWeChatAppId(order.getAppId());
    }

    public static boolean isWeChatInstalled(Activity activity) {
        // A null app id is passed because only the installed check is needed here.
        return WXAPIFactory.createWXAPI(activity, null).isWXAppInstalled();
    }

    public void sendPayRequest() {
        PayReq req = new PayReq();
        req.appId = order.getAppId();
        req.partnerId = order.getPartnerId();
        req.prepayId = order.getPrepayId();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNonceStr();
        req.timeStamp = order.getTimeStamp();
        req.sign = order.getSign();
        api.sendReq(req);
    }
}
