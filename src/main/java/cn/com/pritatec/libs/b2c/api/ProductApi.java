/*
 * Wraps six product requests, each building a RequestBuilder with an endpoint constant from Api, a
 * parameter object and the response class, then calling send() and returning the builder. The
 * favorite, comment and detail calls take a ready-made parameter from the caller; the
 * recommendation, stock and comment-count calls take only a product code and wrap it in a fresh
 * parameter object. The reply is parsed into the named response type and handed to the caller's
 * callback.
 */
package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.request.AddProductFavoriteParam;
import cn.com.pritatec.libs.b2c.data.request.ProductCommentParam;
import cn.com.pritatec.libs.b2c.data.request.ProductDetailParam;
import cn.com.pritatec.libs.b2c.data.response.ProductCollectionResponse;
import cn.com.pritatec.libs.b2c.data.response.ProductCommentCountResult;
import cn.com.pritatec.libs.b2c.data.response.ProductCommentResult;
import cn.com.pritatec.libs.b2c.data.response.ProductDetailResult;
import cn.com.pritatec.libs.b2c.data.response.ProductStock;
import cn.com.pritatec.libs.b2c.data.response.RecommendProductResult;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 与商品相关的Api
 */

public class ProductApi {

  /**
   * Description  增加商品收藏
   *
   * @param collectionProductParam 商品收藏参数
   * @param fragmentManager        管理fragment的
   * @param callback               响应回调
   */
  public static RequestBuilder addProductFavorite(final Object fragmentManager,
      AddProductFavoriteParam collectionProductParam,
      SimpleResponseCallback<ProductCollectionResponse> callback) {
    // The caller's AddProductFavoriteParam is sent as is, and the reply is read as
    // ProductCollectionResponse.
    return new RequestBuilder<>(fragmentManager, Api.AddProductFavorite, collectionProductParam,
        ProductCollectionResponse.class, callback).send();
  }

  /**
   * Description 查询商品评论
   *
   * @param commodityParam  查询评论的参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   */
  public static RequestBuilder queryProductComment(final Object fragmentManager,
      ProductCommentParam commodityParam,
      SimpleResponseCallback<ProductCommentResult> callback) {
    // Whatever the caller set in ProductCommentParam is sent unchanged; nothing is added here.
    return new RequestBuilder<>(fragmentManager, Api.QueryProductComment, commodityParam,
        ProductCommentResult.class, callback).send();
  }

  /**
   * Description 加载商品详细数据
   *
   * @param productDetailParam 商品详情请求参数
   * @param fragmentManager    管理fragment的
   * @param callback           响应回调
   */
  public static RequestBuilder queryProductDetail(Object fragmentManager,
      ProductDetailParam productDetailParam,
      SimpleResponseCallback<ProductDetailResult> callback) {
    // The detail request uses the same parameter type that the recommendation and stock calls
    // build internally from a bare product code.
    return new RequestBuilder<>(fragmentManager, Api.QueryProductDetail, productDetailParam,
        ProductDetailResult.class, callback).send();
  }

  /**
   * Description 加载推荐商品
   *
   * @param productNo       商品编码
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   */
  public static RequestBuilder queryRecommendProduct(final Object fragmentManager,
      String productNo,
      SimpleResponseCallback<RecommendProductResult> callback) {
    // Only the product number is set on a new ProductDetailParam, so its other fields keep their
    // defaults.
    return new RequestBuilder<>(fragmentManager, Api.QueryRecommendProduct,
        new ProductDetailParam().setProductNo(productNo),
        RecommendProductResult.class, callback).send();
  }

  /**
   * Description 商品库存查询
   * Other   查询商品库存
   *
   * @param productNo       商品参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   */
  public static RequestBuilder queryProductStock(Object fragmentManager, String productNo,
      SimpleResponseCallback<ProductStock> callback) {
    // Same body as the recommendation call, but sent to the stock endpoint and parsed as
    // ProductStock.
    return new RequestBuilder<>(fragmentManager, Api.QueryProductStock,
        new ProductDetailParam().setProductNo(productNo),
        ProductStock.class, callback).send();
  }

  /**
   * Description 查询商品评论数量
   *
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   */
  public static RequestBuilder queryProductCommentCount(final Object fragmentManager,
      String commodityNo,
      SimpleResponseCallback<ProductCommentCountResult> callback) {
    // The code is set through setCommoNo on a new ProductCommentParam, the same type
    // queryProductComment takes from its caller.
    return new RequestBuilder<>(fragmentManager, Api.QueryProductCommentCount,
        new ProductCommentParam().setCommoNo(commodityNo),
        ProductCommentCountResult.class, callback).send();
  }
}
