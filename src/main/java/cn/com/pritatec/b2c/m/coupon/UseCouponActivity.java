/*
 * Lets the user apply or withdraw coupons on one order, and each tap toggles a coupon through the
 * server. The coupon list and the order number arrive as intent extras and fill mDataList, which
 * CouponAdapter shows. A tap reads the coupon's checked flag: 0 calls selectUseCoupon and 1 calls
 * cancelUseCoupon. The flag changes and the list redraws only inside the response callback.
 */
package cn.com.pritatec.b2c.m.coupon;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.com.pritatec.b2c.adapter.CouponAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.libs.b2c.api.CouponApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.CouponParam;
import cn.com.pritatec.libs.b2c.data.response.CouponBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

public class UseCouponActivity extends BaseActivity
{

    /**
     * Filled in place from the intent; the adapter and the click handlers all index into it by
     * list position.
     */
    private List<CouponBean> mDataList = CollectionUtils.newArrayList();

    private CouponAdapter adapter;

    @BindView(R.id.listView) ListView listView;

    private String orderNo;

    public static String KEYAVAILABLECOUPON = "keyAvailableCoupon";
    public static String KEYORDERNO         = "KEYORDERNO";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_coupon);
        ButterKnife.bind(this);
        initView();

        // fetchIntentData runs after initView because it calls the adapter that initListView
        // creates.
        fetchIntentData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper helper) {
        super.onNavbarCreate(helper);
        helper.setCenterText("使用优惠券");
    }

    private void initView()
    {
        initListView();
    }

    /**
     * A flag value other than 0 or 1 leaves the tap without effect.
     */
    @OnItemClick(R.id.listView) void onItemClick(int position)
    {
        if (mDataList.get(position).getCheckedCoupon() == 0) {
            userCoupons(position);
        } else if (mDataList.get(position).getCheckedCoupon() == 1) {
            cancelCoupons(position);
        }

    }


    /**
     * Sends the tapped coupon's number with orderNo; the callback sets that position's flag to 1
     * and redraws, so the next tap on the same row takes the cancel path.
     */
    private void userCoupons(int position)
    {
        CouponParam param = new CouponParam();
        param.setCouponNo(mDataList.get(position).getCouponsNo());
        param.setOrderNo(orderNo);
        CouponApi.selectUseCoupon(this, param, new CommonCallback<ResponseModel>() {
            @Override
            public void onHandleResponse(ResponseModel response) {
                mDataList.get(position).setCheckedCoupon(1);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Mirrors userCoupons: once the server answers, the flag goes back to 0, so the next tap
     * selects the coupon again.
     */
    private void cancelCoupons(int position)
    {
        CouponParam param = new CouponParam();
        param.setCouponNo(mDataList.get(position).getCouponsNo());
        param.setOrderNo(orderNo);
        CouponApi.cancelUseCoupon(this, param, new CommonCallback<ResponseModel>() {
            @Override
            public void onHandleResponse(ResponseModel response) {
                mDataList.get(position).setCheckedCoupon(0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void fetchIntentData()
    {
        List<CouponBean> list = (List<CouponBean>) getIntent().getSerializableExtra(KEYAVAILABLECOUPON);
        orderNo = getIntent().getStringExtra(KEYORDERNO);
        mDataList.addAll(list);
        adapter.notifyDataSetInvalidated();
    }

    private void initListView()
    {
        adapter = new CouponAdapter(this, mDataList);
        listView.setAdapter(adapter);
    }
}
