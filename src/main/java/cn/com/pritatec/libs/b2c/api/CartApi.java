package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.AddCartParam;
import cn.com.pritatec.libs.b2c.data.request.ShoppingCartParam;
import cn.com.pritatec.libs.b2c.data.response.ShoppingCartResponse;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 与购物车相关的api
 */
public class CartApi {

  /**
   * Description 添加到购物车
   * Other 添加购物车
   *
   * @param productDetailParam 商品参数
   * @param fragmentManager    管理fragment的
   * @param callback           响应回调
   * @return builder
   */

  public static RequestBuilder addCart(Object fragmentManager, AddCartParam productDetailParam,
      SimpleResponseCallback<ResponseModel> callback) {
    // Adding gets only a plain ResponseModel back. To see the new cart contents, the caller has to
    // run queryCartList.
    return new RequestBuilder<>(fragmentManager, Api.AddCart, productDetailParam,
        ResponseModel.class, callback).send();
  }

  /**
   * Description 查询购物车列表
   * Other 查询购物车列表
   *
   * @param shoppingCartParam 参数
   * @param fragmentManager   管理fragment的
   * @param callback          响应回调
   * @return builder
   */
  public static RequestBuilder queryCartList(Object fragmentManager,
      ShoppingCartParam shoppingCartParam,
      SimpleResponseCallback<ShoppingCartResponse> callback) {
    // Query, delete and update all send a ShoppingCartParam and parse a ShoppingCartResponse, so
    // each of these replies carries cart data.
    return new RequestBuilder<>(fragmentManager, Api.QueryCartList, shoppingCartParam
        , ShoppingCartResponse.class, callback).send();
  }

  /**
   * Description 删除购物车中的商品
   * Other 删除购物车中的商品
   *
   * @param shoppingCartParam 参数
   * @param fragmentManager   管理fragment的
   * @param callback          响应回调
   * @return  builder
   */
  public static RequestBuilder deleteCartProduct(Object fragmentManager,
      ShoppingCartParam shoppingCartParam,
      SimpleResponseCallback<ShoppingCartResponse> callback) {
    // Same param and reply type as queryCartList; only the endpoint differs.
    return new RequestBuilder<>(fragmentManager, Api.DeleteCartProduct,
        shoppingCartParam, ShoppingCartResponse.class, callback).send();
  }

  /**
   * Description 更新购物车中的商品信息
   *
   * @param shoppingCartParam 参数
   * @param fragmentManager   管理fragment的
   * @param callback          响应回调
   * @return builder
   */
  public static RequestBuilder updateCartProduct(Object fragmentManager,
      ShoppingCartParam shoppingCartParam,
      SimpleResponseCallback<ShoppingCartResponse> callback) {
    // Goes to Api.UpdateCartProductData with the same param and reply type as the other cart
    // calls.
    return new RequestBuilder<>(fragmentManager, Api.UpdateCartProductData,
        shoppingCartParam
        , ShoppingCartResponse.class, callback).send();
  }
}
