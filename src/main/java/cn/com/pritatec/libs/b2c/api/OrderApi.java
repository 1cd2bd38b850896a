package cn.com.pritatec.libs.b2c.api;

import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.ApplyAfterServiceParam;
import cn.com.pritatec.libs.b2c.data.request.OrderConfirmParam;
import cn.com.pritatec.libs.b2c.data.request.OrderListParam;
import cn.com.pritatec.libs.b2c.data.request.SaveOrderDeliveryParam;
import cn.com.pritatec.libs.b2c.data.request.SingleProductSettlementInfoParam;
import cn.com.pritatec.libs.b2c.data.request.SubmitOrderParam;
import cn.com.pritatec.libs.b2c.data.response.LogisticData;
import cn.com.pritatec.libs.b2c.data.response.OrderConfirmData;
import cn.com.pritatec.libs.b2c.data.response.OrderConfirmDataResponse;
import cn.com.pritatec.libs.b2c.data.response.OrderDetailData;
import cn.com.pritatec.libs.b2c.data.response.OrderListData;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderData;

import com.drabera.dj.libs.network.callback.RequestBuilder;
import com.drabera.dj.libs.network.callback.SimpleResponseCallback;
import com.drabera.dj.libs.network.config.Api;

/**
 * Desc: 与订单相关的Api
 */
public class OrderApi {

  /**
   * Description  申请售后
   * Other  用户点击申请售后
   *
   * @param afterServiceParam 售后请求参数
   * @param fragmentManager   管理fragment的
   * @param callback          响应回调
   * @return builder
   */
  public static RequestBuilder applyAfterService(Object fragmentManager,
      ApplyAfterServiceParam afterServiceParam,
      SimpleResponseCallback<ResponseModel> callback) {
    // applyAfterService and completeOrder send the same ApplyAfterServiceParam type to different
    // endpoints. Both reply with a plain ResponseModel.
    return new RequestBuilder<>(fragmentManager, Api.ApplyAfterService, afterServiceParam,
        ResponseModel.class, callback).send();
  }

  /**
   * Description 订单确定接口
   *
   * @param orderConfirmParam 订单确定请求参数
   * @param fragmentManager   管理fragment的
   * @param callback          响应回调
   * @return builder
   */
  public static RequestBuilder confirmOrder(Object fragmentManager,
      OrderConfirmParam orderConfirmParam,
      SimpleResponseCallback<OrderConfirmData> callback) {
    // Api.OrderConfirm is also used by confirmOrderResult with the same param. This method parses
    // the reply as OrderConfirmData, and that one as OrderConfirmDataResponse, so changing the
    // constant affects both.
    return new RequestBuilder<>(fragmentManager, Api.OrderConfirm, orderConfirmParam,
        OrderConfirmData.class, callback).send();
  }

  /**
   * Description 查询订单列表
   * Other 查询订单列表信息
   *
   * @param orderListParam 订单列表请求参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryOrderList(
      final Object fragmentManager, OrderListParam orderListParam,
      SimpleResponseCallback<OrderListData> callback) {
    // The list, detail, cancel, delete and express calls all send an OrderListParam. Which fields
    // each endpoint reads is not set here, so the caller must fill the ones that call needs.
    return new RequestBuilder<>(fragmentManager, Api.QueryOrderList, orderListParam,
        OrderListData.class, callback).send();
  }

  /**
   * Description 保存配送添加msg
   *
   * @param saveOrderDeliveryParam 保存订单请求参数
   * @param fragmentManager        管理fragment的
   * @param callback               响应回调
   * @return builder
   */
  public static RequestBuilder saveOrderDelivery(Object fragmentManager,
      SaveOrderDeliveryParam saveOrderDeliveryParam,
      SimpleResponseCallback<ResponseModel> callback) {
    // The reply is a plain ResponseModel; no order data comes back.
    return new RequestBuilder<>(fragmentManager, Api.SaveOrderDelivery, saveOrderDeliveryParam,
        ResponseModel.class, callback).send();
  }

  /**
   * Description 获取单品的结算信息
   * Other 获取单品的结算信息
   *
   * @param singleProductSettlementInfoParam 结算参数
   * @param fragmentManager                  管理fragment的
   * @param callback                         响应回调
   * @return builder
   */
  public static RequestBuilder getSingleProductSettlementInfo(Object fragmentManager,
      SingleProductSettlementInfoParam singleProductSettlementInfoParam,
      SimpleResponseCallback<OrderConfirmData> callback) {
    // This shares Api.GetSingleProductSettlementInfo with getSettlementResult but parses the reply
    // as OrderConfirmData.
    return new RequestBuilder<>(fragmentManager, Api.GetSingleProductSettlementInfo,
        singleProductSettlementInfoParam, OrderConfirmData.class, callback).send();
  }

  /**
   * Description 提交订单
   * Other 提交订单
   *
   * @param submitOrderParam 提交订单参数
   * @param fragmentManager  管理fragment的
   * @param callback         响应回调
   * @return builder
   */
  public static RequestBuilder submitOrder(Object fragmentManager, SubmitOrderParam submitOrderParam,
      SimpleResponseCallback<SubmitOrderData> callback) {
    // The caller's SubmitOrderParam is sent unchanged; the reply is parsed as SubmitOrderData.
    return new RequestBuilder<>(fragmentManager, Api.SubmitOrder, submitOrderParam,
        SubmitOrderData.class, callback).send();
  }

  /**
   * Description 完成订单
   * Other 完成订单
   *
   * @param completeOrderParam 完成请求参数
   * @param fragmentManager    管理fragment的
   * @param callback           响应回调
   * @return builder
   */
  public static RequestBuilder completeOrder(final Object fragmentManager,
      ApplyAfterServiceParam completeOrderParam,
      SimpleResponseCallback<ResponseModel> callback) {

    // The param type is ApplyAfterServiceParam, as in applyAfterService, even though this call
    // completes an order.
    return new RequestBuilder<>(fragmentManager, Api.CompleteOrder, completeOrderParam,
        ResponseModel.class, callback).send();
  }


  /**
   * Description 确认订单请求
   *
   * @param orderConfirmParam 确认订单参数
   * @param fragmentManager   管理fragment的
   * @param callback          响应回调
   * @return builder
   */
  public static RequestBuilder confirmOrderResult(Object fragmentManager,
      OrderConfirmParam orderConfirmParam,
      SimpleResponseCallback<OrderConfirmDataResponse> callback) {
    // Same endpoint and param as confirmOrder; only the reply class differs.
    return new RequestBuilder<>(fragmentManager, Api.OrderConfirm, orderConfirmParam,
        OrderConfirmDataResponse.class, callback).send();
  }

  /**
   * Description 订单详情查询
   * Other 查询订单详情
   *
   * @param orderListParam  订单详情查询参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryOrderDetail(Object fragmentManager,
      OrderListParam orderListParam,
      SimpleResponseCallback<OrderDetailData> callback) {
    // Same OrderListParam type as queryOrderList; the reply is parsed as OrderDetailData.
    return new RequestBuilder<>(fragmentManager, Api.QueryOrderDetail, orderListParam,
        OrderDetailData.class, callback).send();
  }

  /**
   * Description 获取结算结果
   * Other 获取结算结果
   *
   * @param singleProductSettlementInfoParam 结算结果参数
   * @param fragmentManager                  管理fragment的
   * @param callback                         响应回调
   * @return builder
   */
  public static RequestBuilder getSettlementResult(Object fragmentManager,
      SingleProductSettlementInfoParam singleProductSettlementInfoParam,
      SimpleResponseCallback<OrderConfirmDataResponse> callback) {
    // Same endpoint and param as getSingleProductSettlementInfo; the reply is parsed as
    // OrderConfirmDataResponse.
    return new RequestBuilder<>(fragmentManager, Api.GetSingleProductSettlementInfo,
        singleProductSettlementInfoParam, OrderConfirmDataResponse.class, callback).send();
  }

  /**
   * Description 切换收货地址
   *
   * @param orderconfirmParam 切换地址请求参数
   * @param fragmentManager   管理fragment的
   * @param callback          响应回调
   * @return builder
   */
  public static RequestBuilder switchAddress(Object fragmentManager,
      OrderConfirmParam orderconfirmParam,
      SimpleResponseCallback<OrderConfirmDataResponse> callback) {
    // This uses Api.SwitchAddress, not the Api.changeAddress used by AddressApi.changeAddress. The
    // reply is OrderConfirmDataResponse.
    return new RequestBuilder<>(fragmentManager, Api.SwitchAddress, orderconfirmParam,
        OrderConfirmDataResponse.class, callback).send();
  }

  /**
   * Description 取消订单
   * Other 取消某个订单
   *
   * @param orderListParam  取消订单参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder cancelOrder(final Object fragmentManager,
      OrderListParam orderListParam,
      SimpleResponseCallback<ResponseModel> callback) {

    // Cancel and delete both reply with a plain ResponseModel, so no updated order comes back.
    return new RequestBuilder<>(fragmentManager, Api.CancelOrder, orderListParam,
        ResponseModel.class, callback).send();
  }

  /**
   * Description 删除订单
   * Other 删除订单
   *
   * @param orderListParam  删除订单参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder deleteOrder(final Object fragmentManager,
      OrderListParam orderListParam,
      SimpleResponseCallback<ResponseModel> callback) {
    // Same OrderListParam type as cancelOrder; only the endpoint differs.
    return new RequestBuilder<>(fragmentManager, Api.DeleteOrder, orderListParam,
        ResponseModel.class, callback).send();
  }

  /**
   * Description 订单物流查询
   * Other 查询订单物流
   *
   * @param orderListParam  订单物流查询参数
   * @param fragmentManager 管理fragment的
   * @param callback        响应回调
   * @return builder
   */
  public static RequestBuilder queryOrderExpress(final Object fragmentManager,
      OrderListParam orderListParam,
      SimpleResponseCallback<LogisticData> callback) {
    // The reply is parsed as LogisticData.
    return new RequestBuilder<>(fragmentManager, Api.OrderExpress, orderListParam,
        LogisticData.class, callback).send();
  }
}
