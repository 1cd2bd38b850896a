/*
 * Shows the shipping status of one order. onCreate binds the views, builds the list adapter over
 * mDataList and reads the order number from the intent. Each onResume then queries
 * OrderApi.queryOrderExpress, unless the login view is shown. A successful response fills three
 * header labels with the state, tracking number and carrier, and copies the tracking entries into
 * mDataList before the adapter is attached to the list view.
 */
package cn.com.pritatec.b2c.m.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.adapter.LogisticAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.view.DListView;
import cn.com.pritatec.libs.b2c.api.OrderApi;
import cn.com.pritatec.libs.b2c.data.request.OrderListParam;
import cn.com.pritatec.libs.b2c.data.response.LogisticData;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

public class LogisticStatusActivity extends BaseActivity {

    /**
     * Intent extra key under which callers pass the order number that fetchIntentData reads.
     */
    public static String KEY_ORDER_NO = "orderNo";

    @BindView(R.id.expressStatus) TextView expressStatus;
    @BindView(R.id.expressNo) TextView expressNo;
    @BindView(R.id.expressCompany) TextView expressCompany;
    @BindView(R.id.listView) DListView listView;

    private LogisticAdapter adapter;

    /**
     * Backing list shared with LogisticAdapter. It is refilled in place, never replaced, because
     * the adapter built once in initListView holds this same list.
     */
    private List<LogisticData.ExpressDetailVo> mDataList = CollectionUtils.newArrayList();
    private String orderNoFromIntent;

    /**
     * Needs orderNoFromIntent, so fetchIntentData in onCreate must run before the onResume that
     * triggers this. A null or blank number returns before any progress is shown or any request is
     * sent.
     */
    private void QueryLogisticStatusData() {
        if (!StringUtils.noneBlank(orderNoFromIntent)) {
            return;
        }
        showProgress();
        OrderListParam param = new OrderListParam();
        param.setOrderNo(orderNoFromIntent);
        OrderApi.queryOrderExpress(this, param, new CommonCallback<LogisticData>() {
            @Override
            public void onHandleResponse(LogisticData data) {
                hideProgress();
                // A missing body or a missing express block leaves the labels as they were.
                if (data == null || data.getExpress() == null) {
                    return;
                }
                initDataView(data.getExpress());
            }

            @Override public boolean onHandleFailure(Exception e, String errorMsg) {
                // When showLoginViewIfNeed reports that the login view took over, true is returned
                // and the base failure handling is not called.
                if (!showLoginViewIfNeed()) {
                    hideProgress();
                    return super.onHandleFailure(e, errorMsg);
                }
                return true;
            }
        });
    }


    private void fetchIntentData() {
        orderNoFromIntent = getIntent().getStringExtra(KEY_ORDER_NO);
    }

    private void initData() {
        QueryLogisticStatusData();
    }

    private void initDataView(LogisticData.LogisticBean bean) {
        if (bean == null) {
            return;
        }
        // Blank fields are swapped for an empty string, so the label shows only its prefix; a null
        // passed straight to String.format would print "null".
        expressStatus.setText(String.format("物流状态:\b%s",
            StringUtils.isNotBlank(bean.getExpressState()) ? bean.getExpressState() : ""));
        expressNo.setText(String.format("运单号:\b%s",
            StringUtils.isNotBlank(bean.getExpressNumber()) ? bean.getExpressNumber() : ""));
        expressCompany.setText(String.format("物流公司:\b%s",
            StringUtils.isNotBlank(bean.getExpressCompany()) ? bean.getExpressCompany() : ""));
        List<LogisticData.ExpressDetailVo> expressDetailVoList = bean.getExpressDetailVoList();
        // A null or empty entry list leaves both the previous entries and the adapter state as
        // they were.
        if (CollectionUtils.isNotEmpty(expressDetailVoList)) {
            mDataList.clear();
            mDataList.addAll(expressDetailVoList);
            // The adapter is attached only once entries exist, so the list view stays without an
            // adapter until a load returns tracking entries.
            listView.setAdapter(adapter);
        }
    }

    private void initListView() {
        adapter = new LogisticAdapter(this, mDataList);
    }

    private void initView() {
        initListView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic_status_refactor);
        ButterKnife.bind(this);
        // initView must come before any query, because the adapter it creates is the one
        // initDataView attaches.
        initView();
        fetchIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is reloaded on every resume, so returning to this screen refreshes the tracking
        // data.
        if (!showLoginViewIfNeed()) {
            initData();
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper helper) {
        super.onNavbarCreate(helper);
        helper.setCenterText("物流详情");
    }
}
