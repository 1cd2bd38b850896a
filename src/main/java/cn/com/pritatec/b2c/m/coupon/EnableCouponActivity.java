/*
 * Shows the order's available coupons passed in by the launching intent and returns the one the
 * user taps. onCreate binds views, builds the adapter over mDataList, then fills that list from
 * the "list" extra and marks the coupon named by the "couponsNo" extra as selected. A tap sends
 * the chosen coupon's number back under "couponsNo" with RESULT_OK and closes the screen.
 */
package cn.com.pritatec.b2c.m.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.com.pritatec.b2c.adapter.AvailableCouponAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.data.response.OrderDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

public class EnableCouponActivity extends BaseActivity
{

    @BindView(R.id.listView) ListView                               listView;
    /**
     * The same list object is passed to the adapter when it is built and is later refilled in
     * place rather than replaced.
     */
    private                  List<OrderDataBean.AvailableCouponsBean> mDataList = CollectionUtils.newArrayList();
    private String couponsNo;

    private AvailableCouponAdapter adapter;


    public static final String key_enable_coupon = "key_enable_coupon";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_coupon);
        ButterKnife.bind(this);
        // initView must run before fetchIntentData, because fetchIntentData calls the adapter that
        // initListView creates.
        initView();

        fetchIntentData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper helper) {
        super.onNavbarCreate(helper);
        helper.setCenterText("优惠券");
    }

    private void initView()
    {
        initListView();
    }


    private void fetchIntentData()
    {
        List<OrderDataBean.AvailableCouponsBean> list = (List<OrderDataBean.AvailableCouponsBean>) getIntent()
                .getSerializableExtra("list");
         couponsNo=getIntent().getStringExtra("couponsNo");
        mDataList.clear();
        mDataList.addAll(list);
        adapter.setSelectedCouponNo(couponsNo);

        adapter.notifyDataSetChanged();
    }

    private void initListView()
    {
        ScrollViewHelper.setup(listView);
        adapter = new AvailableCouponAdapter(this, mDataList);
        listView.setAdapter(adapter);
    }

    @OnItemClick(R.id.listView) void onclickListView(int postion)
    {
        // The click position indexes mDataList directly, and a null entry is ignored so the screen
        // stays open.
        if (CollectionUtils.isNotEmpty(mDataList) && mDataList.get(postion)!=null) {
            backActivity(mDataList.get(postion));
        }
    }

    private void backActivity(OrderDataBean.AvailableCouponsBean bean)
    {
        Intent intent = new Intent();
        intent.putExtra("couponsNo", bean.getCouponsNo());
        setResult(RESULT_OK, intent);
        finish();
    }
}
