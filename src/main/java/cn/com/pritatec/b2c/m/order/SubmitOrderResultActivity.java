/*
 * Shows the result of submitting an order. The order number, formatted total and chosen pay way
 * title come from a SubmitOrderResultData, which onCreate reads from the launching intent and each
 * resume puts on screen. The pay button passes the same data on to the pay way screen. The
 * navbar's left button opens the main tab screen on its Cart tab.
 */
package cn.com.pritatec.b2c.m.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.m.main.MainTabController;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderResultData;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.view.NavbarHelper;

/**
 * 提交订单结果
 */
public class SubmitOrderResultActivity extends BaseActivity {

    public static String KEY_RESULT_DATA = "resultData";

    private SubmitOrderResultData resultData;

    @BindView(R.id.orderNoView) TextView orderNoView;
    @BindView(R.id.amountView) TextView amountView;
    @BindView(R.id.payWayView) TextView payWayView;

    /**
     * Passes resultData on unchanged, so the pay way screen shows this same order.
     */
    @OnClick(R.id.toPayBtn)
    void toPay() {
        startActivity(IntentUtils.payWayIntent(this, resultData));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_order_result);
        ButterKnife.bind(this);
        // Reading the intent right after binding means resultData is ready before onResume calls
        // initDataView, because onCreate always runs before onResume.
        fetchIntentData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        navbar.setCenterText("订单提交状态");

        navbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(IntentUtils.mainTabIntent(SubmitOrderResultActivity.this, MainTabController.TabTag.Cart));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDataView();
    }

    private void fetchIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            resultData = (SubmitOrderResultData) intent.getSerializableExtra(KEY_RESULT_DATA);
        }
    }

    /**
     * Unlike the pay way screen, this also shows the pay way title, so getPayWay() must not return
     * null whenever resultData is present.
     */
    private void initDataView() {
        if (resultData != null) {
            orderNoView.setText(resultData.getOrderNo());
            amountView.setText(AppUtils.formatMoney(resultData.getFeeTotal()));
            payWayView.setText(resultData.getPayWay().getTitle());
        }
    }
}
