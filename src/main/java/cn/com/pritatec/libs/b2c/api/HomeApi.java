package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.base.RequestModel;
import cn.com.pritatec.libs.b2c.data.response.FloorResponse;
import cn.com.pritatec.libs.b2c.data.response.RecommendResponse;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 与首页相关API
 */
public class HomeApi {

  /**
   * Description 查询首页楼层列表
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryHomeFloor(Object fragmentManager,
      SimpleResponseCallback<FloorResponse> callback) {
    // Both home queries send an empty RequestModel and differ only in endpoint and reply type.
    return new RequestBuilder<>(fragmentManager, Api.QueryHomeFloor,
        new RequestModel(), FloorResponse.class, callback).send();
  }

  /**
   * Description 查询首页推荐列表
   * Other 查询首页推荐列表
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryRecommend(Object fragmentManager,
      SimpleResponseCallback<RecommendResponse> callback) {
    // The reply is parsed as RecommendResponse; nothing from the caller goes into the request.
    return new RequestBuilder<>(fragmentManager, Api.QueryRecommend,
        new RequestModel(), RecommendResponse.class, callback).send();
  }
}
