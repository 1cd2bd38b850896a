/*
 * Shows the outcome of a payment for one order. The order number and the pay method name come from
 * intent extras and are displayed at creation. The order state and fee total are fetched from
 * OrderApi on each resume and on each reload, filling the other two views. The confirm button and
 * the back event both open the main tab screen on its Cart tab instead of returning to the
 * previous screen.
 */
package cn.com.pritatec.b2c.m.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.m.main.MainTabController;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.api.OrderApi;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.request.OrderListParam;
import cn.com.pritatec.libs.b2c.data.response.OrderBean;
import cn.com.pritatec.libs.b2c.data.response.OrderDetailData;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.view.NavbarHelper;

/**
 * 支付结果页面
 */


public class PayResultActivity extends BaseActivity {

    @BindView(R.id.resultInfoView)
    TextView resultInfoView;
    @BindView(R.id.orderNoView)
    TextView orderNoView;
    @BindView(R.id.amountView)
    TextView amountView;
    @BindView(R.id.payWayView)
    TextView payWayView;

    /**
     * Intent extra key for the pay method name that is shown in payWayView.
     */
    public static final String KEY_PAY_NAME = "key_pay_name";

    /**
     * Intent extra key for the order number, which is used both for display and for the detail
     * request.
     */
    public static final String KEY_ORDER_NO = "key_order_no";

    private String orderNo;

    private String payName;

    private void fetchOrderDetail() {
        // Progress is shown here and hidden only in the success callback. The failure callback
        // shows the reload layout instead.
        showProgress();
        OrderListParam param = new OrderListParam();
        param.setOrderNo(orderNo);
        OrderApi.queryOrderDetail(this, param, new CommonCallback<OrderDetailData>() {

            @Override
            public boolean onHandleFailure(Exception e, String message) {
                // A blank cookie shows the reload layout with the LOGIN code, otherwise with
                // only the message. Always returns true, so the base failure handling never runs
                // here.
                boolean handleLogin = UserApi.isCookieBlank();
                if (handleLogin) {
                    showReloadLayout(ErrorCode.LOGIN, message);
                } else {
                    showReloadLayout(message);
                }
                return true;
            }

            @Override
            public void onHandleResponse(OrderDetailData data) {
                OrderBean orderBean = data.getOrder();
                resultInfoView.setText(orderBean.getOrderStateName());
                // The fee total is formatted by AppUtils.formatMoney before display, and the
                // result text uses the order's state name.
                amountView.setText(AppUtils.formatMoney(orderBean.getFeeTotal()));
                hideProgress();
            }
        });
    }

    private void initView() {
        orderNoView.setText(orderNo);
        payWayView.setText(payName);
    }

    @OnClick(R.id.confirmBtn)
    void confirmBtn() {
        launch(IntentUtils.mainTabIntent(mContext, MainTabController.TabTag.Cart));
    }

    private void processIntentData() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra(KEY_ORDER_NO);
        payName = intent.getStringExtra(KEY_PAY_NAME);
    }

    /**
     * The back event is replaced so that leaving this screen also lands on the Cart tab.
     */
    @Override
    protected void onBackEvent() {
        launch(IntentUtils.mainTabIntent(mContext, MainTabController.TabTag.Cart));
    }

    /**
     * Reload repeats the detail request, which shows progress itself.
     */
    @Override
    public void onCallReload(ErrorCode errorCode) {
        super.onCallReload(errorCode);
        fetchOrderDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so orderNo and payName are already set when the
        // base setup runs and when initView displays them.
        processIntentData();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        navbarHelper.setCenterText("支付结果");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume, not onCreate, refreshes the order state each time the screen comes
        // back to the foreground.
        fetchOrderDetail();
    }
}
