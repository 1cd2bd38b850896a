/*
 * Shows one order's details, looked up by the order number passed in the launching intent, and
 * offers the actions that fit the order's current state: cancel, delete, pay, confirm receipt,
 * request a refund, open after-sales or product screens, and contact customer service. onCreate
 * binds the views, builds the goods adapter over a shared list and reads the order number.
 * onResume then starts the detail query unless a login view is shown. The query callback stores
 * the returned OrderBean and fills every view from it, caching the state name and fee total.
 * Button handlers read those cached fields later, so most actions only make sense after a
 * successful load.
 */
package cn.com.pritatec.b2c.m.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.adapter.OrderDetailGoodsAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.utils.LoginNavigator;
import cn.com.pritatec.b2c.utils.xiaoneng.XiaoNengHelper;
import cn.com.pritatec.b2c.view.MoreDialog;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.OrderApi;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.request.ApplyAfterServiceParam;
import cn.com.pritatec.libs.b2c.data.request.OrderListParam;
import cn.com.pritatec.libs.b2c.data.request.RecordXNChart;
import cn.com.pritatec.libs.b2c.data.response.ActivitySupperOrderVo;
import cn.com.pritatec.libs.b2c.data.response.InvoiceVo;
import cn.com.pritatec.libs.b2c.data.response.OrderAddressBean;
import cn.com.pritatec.libs.b2c.data.response.OrderBean;
import cn.com.pritatec.libs.b2c.data.response.OrderDetailData;
import cn.com.pritatec.libs.b2c.data.response.OrderItemsBean;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderResultData;
import cn.com.pritatec.libs.b2c.data.response.UserInfo;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Intent extra key; fetchIntentData reads the order number as a String under this key, so
     * launchers must put it there.
     */
    public static String KEY_ORDER_NO = "key_order_no";
    @BindView(R.id.consigneeName)
    TextView consigneeName;
    @BindView(R.id.consigneeMobile)
    TextView consigneeMobile;
    @BindView(R.id.consigneeAddress)
    TextView consigneeAddress;
    @BindView(R.id.expressStyle)
    TextView expressStyle;
    @BindView(R.id.billType)
    TextView billType;
    @BindView(R.id.billDetail)
    TextView billDetail;
    @BindView(R.id.payStyle)
    TextView payStyle;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.orderPriceTotal)
    TextView orderPriceTotal;
    @BindView(R.id.orderCoupon)
    TextView orderCoupon;
    @BindView(R.id.expressMoney)
    TextView expressMoney;
    @BindView(R.id.orderFeeTotal)
    TextView orderFeeTotal;
    @BindView(R.id.orderCreate)
    TextView orderCreate;
    @BindView(R.id.billStyle)
    TextView billStyle;
    @BindView(R.id.orderHandle)
    TextView orderHandle;
    @BindView(R.id.couponView)
    LinearLayout couponView;
    @BindView(R.id.orderDetailBottom)
    LinearLayout orderDetailBottom;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.orderProductList)
    ListView orderProductList;
    @BindView(R.id.buyerMessage)
    TextView buyerMessage;
    @BindView(R.id.activityTypeName)
    TextView activityTypeName;
    @BindView(R.id.activityTypeMonkey)
    TextView activityTypeMonkey;
    @BindView(R.id.activityView)
    LinearLayout activityView;
    @BindView(R.id.llBuyerMessage)
    LinearLayout llBuyerMessage;
    @BindView(R.id.cancelOrder)
    TextView cancelOrder;
    @BindView(R.id.deleteOrder)
    TextView deleteOrder;
    @BindView(R.id.submitOrder)
    TextView submitOrder;
    /**
     * Created once in initListView over mDataList, but only attached to the ListView in
     * initDataView after data has arrived.
     */
    private OrderDetailGoodsAdapter goodsListAdapter;
    /**
     * Order number from the intent, used for the query, cancel, delete and payment; refund,
     * confirm receipt and after-sales use orderDetail.getOrderNo() instead.
     */
    private String orderNoFromIntent;
    /**
     * Same list instance the adapter holds; initDataView refills it in place rather than replacing
     * it, so the adapter keeps seeing current items.
     */
    private List<OrderItemsBean> mDataList = CollectionUtils.newArrayList();
    /**
     * Null until the first query returns an order. applyForRefund, completeOrder and
     * toApplicationForAfterSalesActivity dereference it without a null check; connectionShop
     * checks it first.
     */
    private OrderBean orderDetail;
    /**
     * Copied from the latest response and handed to the payment screen; stays 0.0 if payment is
     * tapped before any load.
     */
    private double feeTotal;
    /**
     * Cached state label that orderHandle() compares against the same literals initDataView used
     * to label that button.
     */
    private String orderStateName;
    /**
     * Built lazily on the first tap of the navbar's right button, then reused for later taps.
     */
    private MoreDialog moreDialog;

    //获取订单详情数据
    private void QueryOrderDetailData() {
        // With a blank or missing order number nothing happens: no progress, no request, and the
        // views stay unfilled.
        if (StringUtils.noneBlank(orderNoFromIntent)) {
            showProgress();
            OrderListParam param = new OrderListParam();
            param.setOrderNo(orderNoFromIntent);
            // Asynchronous; orderDetail and the views change only when a callback runs.
            OrderApi.queryOrderDetail(this, param, new CommonCallback<OrderDetailData>() {
                @Override
                public void onHandleResponse(OrderDetailData data) {
                    hideProgress();
                    // A response without an order hides progress but leaves the views and
                    // orderDetail as they were, with no reload layout.
                    if (data != null && data.getOrder() != null) {
                        // Stored before the views are filled so click handlers can read it as soon
                        // as the buttons appear.
                        orderDetail = data.getOrder();
                        initDataView(data.getOrder());
                    }
                }

                @Override
                public boolean onHandleFailure(Exception requestError, String msg) {
                    hideProgress();
                    // If a login view is shown, the failure counts as handled (returns true) and
                    // no reload layout appears; otherwise the reload layout shows the message, and
                    // its reload reaches onCallReload.
                    final boolean show = showLoginViewIfNeed();
                    if (!show) {
                        showReloadLayout(msg);
                        return super.onHandleFailure(requestError, msg);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * 申请退款
     */
    private void applyForRefund() {
        // Guards only an empty order number; orderDetail itself must already be loaded, or this
        // line throws.
        if (StringUtils.isEmpty(orderDetail.getOrderNo())) {
            ToastUtils.show("\u7533\u8bf7\u552e\u540e\u5931\u8d25,\u8ba2\u5355\u7f16\u53f7\u4e3a\u7a7a");
            return;
        }
        showProgress();
        ApplyAfterServiceParam param = new ApplyAfterServiceParam();
        param.setOrderNo(orderDetail.getOrderNo());
        // Refunds go through the after-service endpoint with this fixed type code rather than a
        // separate refund call.
        param.setAfterSaleType("3");
        OrderApi.applyAfterService(this, param, new CommonCallback<ResponseModel>() {
            @Override
            public void onHandleResponse(ResponseModel data) {
                // On success a toast shows first; the all-orders list opens only when no login
                // view is needed, and this screen is not finished, unlike after confirm receipt.
                hideProgress();
                ToastUtils.show("\u7533\u8bf7\u9000\u6b3e\u6210\u529f!");
                final boolean show = showLoginViewIfNeed();
                if (!show) {
                    startActivity(IntentUtils.orderListIntent(OrderDetailActivity.this, CodeMap.OrderStatus.AllOrder.getCode(), CodeMap.OrderStatus.AllOrder.getTitle()));
                }
            }

            @Override
            public boolean onHandleFailure(Exception requestError, String msg) {
                // Returning true when a login view is shown marks the failure handled and skips
                // the default failure handling in super.
                final boolean show = showLoginViewIfNeed();
                if (!show) {
                    hideProgress();
                    return super.onHandleFailure(requestError, msg);
                }
                return true;
            }
        });
    }

    /**
     * 完成订单 即确认收货
     */
    private void completeOrder() {
        if (StringUtils.isEmpty(orderDetail.getOrderNo())) {
            ToastUtils.show("\u786e\u8ba4\u6536\u8d27\u5931\u8d25,\u8ba2\u5355\u7f16\u53f7\u4e3a\u7a7a");
            return;
        }
        showProgress();
        ApplyAfterServiceParam param = new ApplyAfterServiceParam();
        param.setOrderNo(orderDetail.getOrderNo());
        // Only the order number is set on the parameter object; no after-sale type is needed here.
        OrderApi.completeOrder(this, param, new CommonCallback<ResponseModel>() {
            @Override
            public void onHandleResponse(ResponseModel data) {
                hideProgress();
                // Opens the order list filtered to the finished status, then finishes this screen
                // so it leaves the back stack.
                startActivity(IntentUtils.orderListIntent(OrderDetailActivity.this, CodeMap.OrderStatus.OverOrder.getCode(), CodeMap.OrderStatus.OverOrder.getTitle()));
                ToastUtils.show("\u786e\u8ba4\u6536\u8d27\u6210\u529f!");
                OrderDetailActivity.this.finish();
            }

            @Override
            public boolean onHandleFailure(Exception requestError, String msg) {
                final boolean show = showLoginViewIfNeed();
                if (!show) {
                    hideProgress();
                    return super.onHandleFailure(requestError, msg);
                }
                return true;
            }
        });
    }

    private void fetchIntentData() {
        // Null when the extra is absent, which makes QueryOrderDetailData skip the request.
        orderNoFromIntent = getIntent().getStringExtra(KEY_ORDER_NO);
    }

    private void initData() {
        // Single entry point for loading, used by onResume and after a successful cancel.
        QueryOrderDetailData();
    }

    /**
     * Decides button visibility from the state name first, then fills the address, delivery,
     * invoice, message, payment, price, promotion and goods views from the same OrderBean.
     */
    private void initDataView(OrderBean data) {
        if (data != null) {
            orderStateName = data.getOrderStateName();
            // For the first literal, cancel and pay become visible and delete is hidden;
            // orderHandle is not touched in this branch.
            if ("\u5f85\u652f\u4ed8".equals(data.getOrderStateName())) {
                cancelOrder.setVisibility(View.VISIBLE);
                submitOrder.setVisibility(View.VISIBLE);
                deleteOrder.setVisibility(View.GONE);
            } else {
                cancelOrder.setVisibility(View.GONE);
                submitOrder.setVisibility(View.GONE);
                // Either of these two literals shows delete. Any state other than the first
                // literal always hides cancel and pay.
                if ("\u5df2\u53d6\u6d88".equals(data.getOrderStateName()) || "\u5df2\u5b8c\u6210".equals(data.getOrderStateName())) {
                    deleteOrder.setVisibility(View.VISIBLE);
                } else if ("\u5f85\u6536\u8d27".equals(data.getOrderStateName())) {
                    // Gives orderHandle a label; orderHandle() later dispatches on this same
                    // literal to completeOrder.
                    orderHandle.setVisibility(View.VISIBLE);
                    orderHandle.setText("\u786e\u8ba4\u6536\u8d27");
                } else {
                    // This literal labels orderHandle for a refund; a state matching none of the
                    // checked literals hides orderHandle.
                    if ("\u5f85\u53d1\u8d27".equals(data.getOrderStateName())) {
                        orderHandle.setVisibility(View.VISIBLE);
                        orderHandle.setText("\u7533\u8bf7\u9000\u6b3e");
                    } else {
                        orderHandle.setVisibility(View.GONE);
                    }
                }
            }
            // The bottom bar appears if any of the four buttons is visible. For example, an
            // unmatched state with delete already hidden leaves all four hidden, so the bar goes
            // too.
            if (AppUtils.isVisible(cancelOrder) || AppUtils.isVisible(submitOrder) || AppUtils.isVisible(deleteOrder) || AppUtils.isVisible(orderHandle)) {
                orderDetailBottom.setVisibility(View.VISIBLE);
            } else {
                orderDetailBottom.setVisibility(View.GONE);
            }
            orderNo.setText(data.getOrderNo());
            //包含在orderAddress中
            OrderAddressBean orderAddress = data.getOrderAddress();
            consigneeName.setText(orderAddress == null ? "" : orderAddress.getRealName());
            // Picks the cellphone if non-blank, else the telephone if non-blank, else empty text;
            // a missing address also gives empty text.
            consigneeMobile.setText(orderAddress == null ? "" : (StringUtils.isNotBlank(orderAddress.getCellphone()) ? orderAddress.getCellphone() : (StringUtils.isNotBlank(orderAddress.getTelephone()) ? orderAddress.getTelephone() : "")));
            consigneeAddress.setText(data.getDeliveryAddress());
            // Shipping text is set only when the delivery code maps to a known way; otherwise the
            // view keeps its earlier text.
            if (CodeMap.ShippingWay.get(data.getDeliveryType()) != null) {
                expressStyle.setText(CodeMap.ShippingWay.get(data.getDeliveryType()).getTitle());
            }
            final InvoiceVo orderInvoice = data.getOrderInvoice();
            // An invoice shows its title and detail rows; the title-type text is set only when
            // that code maps to a known type.
            if (orderInvoice != null) {
                billType.setVisibility(View.VISIBLE);
                billDetail.setVisibility(View.VISIBLE);
                CodeMap.InvoiceTitleType type = CodeMap.InvoiceTitleType.get(orderInvoice.getInvoiceTitleType());
                if (type != null)
                    billStyle.setText(type.getTitle());
                billType.setText(orderInvoice.getInvoiceTitle());
                billDetail.setText("\u53d1\u7968\u660e\u7ec6--" + orderInvoice.getDetail());
            } else {
                billStyle.setText("\u4e0d\u5f00\u53d1\u7968");
            }

            // A null or blank buyer message hides the whole message row.
            if (StringUtils.isNotBlank(data.getBuyerMessage())) {
                llBuyerMessage.setVisibility(View.VISIBLE);
                buyerMessage.setText(data.getBuyerMessage());
            } else {
                llBuyerMessage.setVisibility(View.GONE);
            }

            CodeMap.PaymentType type = CodeMap.PaymentType.get(data.getPayType());
            // An unknown payment code shows empty text rather than failing.
            payStyle.setText(type == null ? "" : type.getName());
            orderPriceTotal.setText(AppUtils.formatMoney(data.getPriceTotal()));
            feeTotal = data.getFeeTotal();
            // Double.compareTo hides the coupon row only for an exact zero: 0.0 hides it, while
            // 5.5 shows the formatted amount. Under compareTo, -0.0 is not equal to 0.0, so it
            // would show the row.
            if (new Double(data.getCouponsFee()).compareTo(new Double("0")) == 0) {
                couponView.setVisibility(View.GONE);
            } else {
                orderCoupon.setText(AppUtils.formatMoney(data.getCouponsFee()));
                couponView.setVisibility(View.VISIBLE);
            }
            expressMoney.setText(AppUtils.formatMoney(data.getDeliveryFeeTotal()));
            orderFeeTotal.setText(AppUtils.formatMoney(data.getFeeTotal()));

            // The promotion row shows only when the order carries a promotion; its type name is
            // wrapped in parentheses, so a name X displays as "(X)".
            if (data.getActivitySupperOrderVo() != null) {
                ActivitySupperOrderVo activitySupperOrderVo = data.getActivitySupperOrderVo();

                activityTypeName.setText(String.format("(%s)", activitySupperOrderVo.getActivityTypeName()));
                activityTypeMonkey.setText(AppUtils.formatMoney(activitySupperOrderVo.getPrivilegePrice()));

                activityView.setVisibility(View.VISIBLE);

            } else {
                activityView.setVisibility(View.GONE);
            }
            orderCreate.setText(String.format("\u4e0b\u5355\u65f6\u95f4:\b%s", data.getCreateTime()));
            List<OrderItemsBean> list = data.getOrderItems();
            // Cleared first so that repeated loads from onResume replace the goods instead of
            // appending duplicates.
            mDataList.clear();
            mDataList.addAll(list);
            // The adapter is set again on each load, which redraws the list from the refilled
            // mDataList.
            orderProductList.setAdapter(goodsListAdapter);
        }
    }

    private void initListView() {
        // Must run before initDataView uses the adapter; onCreate calls it, and queries start only
        // from onResume, which follows onCreate.
        goodsListAdapter = new OrderDetailGoodsAdapter(this, mDataList);
    }

    private void initView() {
        initListView();
    }

    /**
     * Uses the given text as the dialog message. The positive button calls applyForRefund; the
     * negative one only dismisses.
     */
    private void showApplyForRefund(String title) {
        new AlertDialog.Builder(mContext).setTitle("\u6e29\u99a8\u63d0\u793a").setMessage(title).setPositiveButton("  \u786e\u5b9a   ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                applyForRefund();
            }
        }).setNegativeButton(" \u53d6\u6d88  ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @OnClick(R.id.connectionShop)
    void connectionShop() {
        // Requires a loaded order with a non-blank customer-service setting id; otherwise a toast
        // shows and no request is made.
        if (orderDetail == null || !StringUtils.noneBlank(orderDetail.getXnSettingId())) {
            ToastUtils.show(R.string.custom_service);
            return;
        }
        UserApi.fetchUserInfo(this, new CommonCallback<UserInfo>() {
            @Override
            public void onHandleResponse(UserInfo data) {
                // The user must register with the chat helper before a chat starts with the
                // order's setting id; a failed registration shows a toast instead.
                if (XiaoNengHelper.registerUser(data)) {
                    XiaoNengHelper.startChat(mContext, "", null, orderDetail.getXnSettingId());
                } else {
                    Toast.makeText(mContext, "\u94fe\u63a5\u5ba2\u670d\u8d85\u65f6-\u672a\u767b\u5f55", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public boolean onHandleFailure(Exception requestError, String msg) {
                // Any failure fetching user info sends the user to login and marks the failure
                // handled.
                LoginNavigator.requireLogin(mContext);
                return true;
            }
        });
    }

    @Override
    public void onCallReload(ErrorCode errorCode) {
        super.onCallReload(errorCode);
        // Reloading from the error layout repeats the same detail query.
        QueryOrderDetailData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail_refactor);
        // Views must be bound before the scroll helper and the adapter touch them.
        ButterKnife.bind(this);
        ScrollViewHelper.setup(scrollView);
        initView();
        // The order number is read here but used only from onResume onward, which always runs
        // after onCreate.
        fetchIntentData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        navbarHelper.setCenterText("\u8ba2\u5355\u8be6\u60c5");
        navbarHelper.setRightDrawables(R.drawable.ic_more);

        // The right button opens the shared lazily built dialog instead of creating a new one on
        // each tap.
        navbarHelper.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreDialog == null) {
                    moreDialog = new MoreDialog(mContext);
                }
                moreDialog.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query reruns on every resume, so returning from payment or after-sales shows the
        // current state; it is skipped while a login view is shown.
        final boolean show = showLoginViewIfNeed();
        if (!show) {
            initData();
        }
    }

    @OnClick(R.id.orderHandle)
    void orderHandle() {
        // Confirm receipt runs at once with no dialog, while a refund first asks for confirmation;
        // any other state does nothing.
        if ("\u5f85\u6536\u8d27".equals(orderStateName)) {
            completeOrder();
        } else {
            if ("\u5f85\u53d1\u8d27".equals(orderStateName)) {
                showApplyForRefund("\u7533\u8bf7\u9000\u6b3e");
            }
        }
    }

    //记录客服会话的店铺id和客服设置id
    public void recordXNChat(String shopId, String xnSettingId) {
        // The response message is only logged, and returning true on failure silently absorbs any
        // error.
        RecordXNChart rec = new RecordXNChart();
        rec.setShopId(shopId);
        rec.setXnSettingId(xnSettingId);
        UserApi.recordXNChat(this, rec, new CommonCallback<ResponseModel>() {
            @Override
            public void onHandleResponse(ResponseModel response) {
                Log.d("response", String.valueOf(response.getMessage()));
            }

            @Override
            public boolean onHandleFailure(Exception requestError, String msg) {
                return true;
            }
        });
    }

    public void toApplicationForAfterSalesActivity(String type, String goodId, String specId, String gifId) {
        // A blank type does nothing; type "1" only shows a toast; any other type opens after-sales
        // with the loaded order's number and the given item ids.
        if (StringUtils.isNotBlank(type)) {
            if ("1".equals(type)) {
                ToastUtils.show("\u8bf7\u8054\u7cfb\u5546\u5bb6\u6362\u8d27!");
            } else {
                startActivity(IntentUtils.afterSalesIntent(this, type, orderDetail.getOrderNo(), goodId, specId, gifId));
            }
        }


    }

    @OnClick(R.id.cancelOrder)
    void toCancelOrder() {
        showProgress();
        OrderListParam param = new OrderListParam();
        // Cancels with an empty reason, using the intent's order number; success reloads the
        // detail so the buttons are recomputed for the new state.
        param.setReson("");
        param.setOrderNo(orderNoFromIntent);
        OrderApi.cancelOrder(this, param, new CommonCallback<ResponseModel>() {
            @Override
            public void onHandleResponse(ResponseModel data) {
                hideProgress();
                ToastUtils.show("\u53d6\u6d88\u6210\u529f");
                initData();
            }

            @Override
            public boolean onHandleFailure(Exception requestError, String msg) {
                final boolean show = showLoginViewIfNeed();
                if (!show) {
                    hideProgress();
                    return super.onHandleFailure(requestError, msg);
                }
                return true;
            }
        });
    }

    @OnClick(R.id.deleteOrder)
    void toDeleteOrder() {
        showProgress();
        OrderListParam param = new OrderListParam();
        param.setOrderNo(orderNoFromIntent);
        // On success this screen finishes, since the order it shows no longer exists.
        OrderApi.deleteOrder(this, param, new CommonCallback<ResponseModel>() {
            @Override
            public void onHandleResponse(ResponseModel data) {
                hideProgress();
                ToastUtils.show("\u5220\u9664\u6210\u529f!");
                OrderDetailActivity.this.finish();
            }

            @Override
            public boolean onHandleFailure(Exception requestError, String msg) {
                final boolean show = showLoginViewIfNeed();
                if (!show) {
                    hideProgress();
                    return super.onHandleFailure(requestError, msg);
                }
                return true;
            }
        });
    }

    public void toProductDetail(String goodId) {
        // A blank product id opens nothing.
        if (StringUtils.noneBlank(goodId)) {
            startActivity(IntentUtils.mainProductIntent(this, goodId));
        }

    }

    @OnClick(R.id.submitOrder)
    void toSubmitOrder() {
        // Builds the payment payload from the intent's order number and the cached fee total
        // rather than fetching the order again.
        SubmitOrderResultData data = new SubmitOrderResultData();
        data.setOrderNo(orderNoFromIntent);
        data.setFeeTotal(feeTotal);
        startActivity(IntentUtils.payWayIntent(this, data));
    }
}
