package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.CouponParam;
import cn.com.pritatec.libs.b2c.data.request.OrderConfirmParam;
import cn.com.pritatec.libs.b2c.data.response.CouponListData;
import cn.com.pritatec.libs.b2c.data.response.OrderConfirmDataResponse;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 与优惠券相关的api
 */
public class CouponApi {

  /**
   * Description 查询优惠卷列表
   * Other 查询优惠卷列表，返回优惠卷列表数据
   *
   * @param couponParam     选择上报的优惠卷
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryCoupons(
      Object fragmentManager, CouponParam couponParam,
      SimpleResponseCallback<CouponListData> callback) {
    // couponParam is sent unchanged; the reply is parsed as CouponListData.
    return new RequestBuilder<>(fragmentManager, Api.queryCoupons,
        couponParam, CouponListData.class, callback).send();
  }

  /**
   * Description 启用活动
   * Other   启用某个活动
   *
   * @param orderConfirmParam 优惠卷参数
   * @param fragmentManager   管理fragment的
   * @param callback          响应回调
   * @return builder
   */
  public static RequestBuilder enableCouActivity(Object fragmentManager,
      OrderConfirmParam orderConfirmParam, SimpleResponseCallback<OrderConfirmDataResponse> callback) {
    // Enabling an activity and deleting coupons both send an OrderConfirmParam and parse the reply
    // as OrderConfirmDataResponse, so their replies carry order confirmation data.
    return new RequestBuilder<>(fragmentManager, Api.EnableCouActivity,
        orderConfirmParam, OrderConfirmDataResponse.class, callback).send();
  }

  /**
   * Description 激活优惠卷
   * Other 激活优惠卷
   *
   * @param couponParam     激活某张优惠卷
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder activateCoupon(final Object fragmentManager,
      CouponParam couponParam, SimpleResponseCallback<ResponseModel> callback) {
    // Activate, select and cancel send a CouponParam and get only a ResponseModel back. No order
    // confirmation data comes from these three.
    return new RequestBuilder<>(fragmentManager, Api.ActivateCoupon, couponParam,
        ResponseModel.class, callback).send();
  }

  /**
   * Description 删除优惠券
   *
   * @param fragmentManager   管理fragment的
   * @param orderConfirmParam 优惠卷参数
   * @param callback          响应回调
   * @return builder
   */
  public static RequestBuilder deleteCoupons(final Object fragmentManager,
      OrderConfirmParam orderConfirmParam, SimpleResponseCallback<OrderConfirmDataResponse> callback) {
    // Goes to Api.MobileDelCoupons, with the same param and reply type as enableCouActivity.
    return new RequestBuilder<>(fragmentManager, Api.MobileDelCoupons, orderConfirmParam,
        OrderConfirmDataResponse.class, callback).send();
  }

  /**
   * Description 选择优惠券
   * Other 选择优惠券并上报
   *
   * @param couponParam     优惠卷参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder selectUseCoupon(Object fragmentManager, CouponParam couponParam,
      SimpleResponseCallback<ResponseModel> callback) {
    // Select and cancel take the same CouponParam type; only the endpoint differs.
    return new RequestBuilder<>(fragmentManager, Api.SelectUseCoupon, couponParam,
        ResponseModel.class, callback).send();
  }

  /**
   * Description 取消某张优惠券
   * Other 取消某张优惠券的使用
   *
   * @param couponParam     优惠卷参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder cancelUseCoupon(final Object fragmentManager, CouponParam couponParam,
      SimpleResponseCallback<ResponseModel> callback) {
    return new RequestBuilder<>(fragmentManager, Api.CancelUseCoupon, couponParam,
        ResponseModel.class, callback).send();
  }
}
