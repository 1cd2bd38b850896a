package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.CollectionDeleteParam;
import cn.com.pritatec.libs.b2c.data.request.CollectionParam;
import cn.com.pritatec.libs.b2c.data.response.CollectionResult;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 收藏夹相关api
 */
public class CollectionApi {

  /**
   * Description 查询商品收藏列表
   * Other 查询商品收藏列表
   *
   * @param collectionParam 收藏参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryCollectionList(
      Object fragmentManager, CollectionParam collectionParam,
      SimpleResponseCallback<CollectionResult> callback) {
    // The caller's CollectionParam is sent unchanged; the reply is parsed as CollectionResult.
    return new RequestBuilder<>(fragmentManager, Api.QueryCollectionList,
        collectionParam, CollectionResult.class, callback).send();
  }

  /**
   * Description 删除商品收藏
   * Other 删除商品收藏信息
   *
   * @param collectionNo    被删除商品的商品码
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder deleteCollection(final Object fragmentManager, String collectionNo,
      SimpleResponseCallback<ResponseModel> callback) {
    // The caller passes only collectionNo, which is wrapped in a new CollectionDeleteParam, so one
    // call names one entry. The reply is a plain ResponseModel.
    return new RequestBuilder<>(fragmentManager, Api.DeleteCollection,
        new CollectionDeleteParam(collectionNo),
        ResponseModel.class, callback)
        .send();
  }
}
