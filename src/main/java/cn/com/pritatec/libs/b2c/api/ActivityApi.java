package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.request.ActivityParam;
import cn.com.pritatec.libs.b2c.data.response.OrderConfirmDataResponse;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 活动相关api
 */
public class ActivityApi {

  /**
   * Description 选择活动
   *
   * @param activityParam   活动参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder selectActivity(Object fragmentManager, ActivityParam activityParam,
      SimpleResponseCallback<OrderConfirmDataResponse> callback) {
    // Selecting and removing both send an ActivityParam and parse the reply as
    // OrderConfirmDataResponse. send() is called here before returning, so the caller gets back a
    // builder whose request has already been started.
    return new RequestBuilder<>(fragmentManager, Api.SelectActivity,
        activityParam, OrderConfirmDataResponse.class, callback).send();
  }

  /**
   * Description 撤销活动
   *
   * @param activityParam   参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder removeActivity(Object fragmentManager, ActivityParam activityParam,
      SimpleResponseCallback<OrderConfirmDataResponse> callback) {
    // Same param and reply type as selectActivity; only the endpoint differs.
    return new RequestBuilder<>(fragmentManager, Api.RemoveActivity,
        activityParam, OrderConfirmDataResponse.class, callback).send();
  }
}
