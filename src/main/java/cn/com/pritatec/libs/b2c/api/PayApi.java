package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.request.PayParam;
import cn.com.pritatec.libs.b2c.data.response.AliPayData;
import cn.com.pritatec.libs.b2c.data.response.WechatPayData;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 与支付相关的Api
 */
public class PayApi {

  /**
   * Description 获取支付宝支付信息参数
   * Other 获取支付宝支付信息参数
   *
   * @param payParam        支付宝支付参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder getAliPayInfo(Object fragmentManager, PayParam payParam,
      SimpleResponseCallback<AliPayData> callback) {
    // Both pay methods hit Api.PayInfo with a PayParam. Only the reply class differs, and here it
    // is AliPayData.
    return new RequestBuilder<>(fragmentManager, Api.PayInfo, payParam,
        AliPayData.class, callback).send();
  }

  /**
   * Description 获取微信支付信息参数
   * Other 获取微信支付信息参数
   *
   * @param payParam        微信支付参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder getWechatPayInfo(Object fragmentManager, PayParam payParam,
      SimpleResponseCallback<WechatPayData> callback) {
    // Same endpoint and param as getAliPayInfo; the reply is parsed as WechatPayData.
    return new RequestBuilder<>(fragmentManager, Api.PayInfo, payParam,
        WechatPayData.class, callback).send();
  }
}
