/*
 * User-center tab that shows either the signed-in mobile number or a sign-in prompt, and routes
 * taps to order lists, account pages and a support call. Almost every entry goes through
 * onClickNeedLogin, which returns early when LoginNavigator.requireLogin returns true; only the
 * service entry skips that check. On resume, and whenever the fragment is shown or hidden, two
 * steps run. First, updateUserInfoView resets the header if the user is not logged in. Then
 * fetchDataIfVisible requests fresh user info while the fragment is not hidden, and a successful
 * response fills infoView and reveals personView.
 */
package cn.com.pritatec.b2c.m.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseFragment;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.m.address.AddressListActivity;
import cn.com.pritatec.b2c.m.coupon.CouponActivity;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.utils.LoginNavigator;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.data.code.CodeMap.OrderStatus;
import cn.com.pritatec.libs.b2c.data.response.UserInfo;
import cn.com.pritatec.libs.b2c.api.UserApi;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ActivityStarter;

public class UserCenterFragment extends BaseFragment {
    @BindView(R.id.infoView)
    TextView infoView;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.personView)
    TextView personView;

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    /**
     * onResume and onHiddenChanged both call this, and the isHidden check stops a fetch while
     * another tab is showing.
     */
    private void fetchDataIfVisible() {
        if (!isHidden()) {

            //拉取用户资料
            fetchUserInfo();
        }
    }

    private void initScrollView() {
        ScrollViewHelper.setup(horizontalScrollView);
        ScrollViewHelper.setup(scrollView);
    }

    private void initView() {
        initScrollView();

        updateUserInfoView();
    }

    /**
     * On failure, progress is hidden and the method returns true, leaving the header text as it
     * was. On success, the mobile number goes into infoView and personView becomes visible.
     */
    private void fetchUserInfo() {
        showProgress();
        UserApi.fetchUserInfo(UserCenterFragment.this, new CommonCallback<UserInfo>() {
            @Override
            public boolean onHandleFailure(Exception ex, String message) {
                hideProgress();
                return true;
            }

            @Override
            public void onHandleResponse(UserInfo result) {
                hideProgress();
                infoView.setText(result.getMobile());
                personView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Gatekeeper for every entry except serviceLayout: when requireLogin returns true the tap ends
     * here and no page opens. Six ids map to OrderStatus values, each passing its code and title
     * to orderListIntent; the rest launch an activity directly.
     */
    @OnClick({R.id.setting, R.id.myInfoLayout, R.id.orderLayout,
            R.id.orderUnpayView, R.id.orderUndeliveryView, R.id.orderUnreceiveView,
            R.id.orderDoneView, R.id.couponLayout, R.id.addressLayout, R.id.feedbackLayout,
            R.id.afterSaleView, R.id.collectLayout, R.id.onlineRobotLayout})
    void onClickNeedLogin(View view) {
        if (LoginNavigator.requireLogin(mContext))
            return;

        switch (view.getId()) {
            case R.id.setting:
                launch(SettingActivity.class);
                break;

            case R.id.myInfoLayout:
                launch(AccountActivity.class);
                break;

            case R.id.orderLayout:
                startActivity(IntentUtils.orderListIntent(getActivity(), OrderStatus.AllOrder.getCode(), OrderStatus.AllOrder.getTitle()));

                break;

            case R.id.orderUnpayView:
                startActivity(IntentUtils.orderListIntent(getActivity(), OrderStatus.WaitPayOrder.getCode(), OrderStatus.WaitPayOrder.getTitle()));

                break;

            case R.id.orderUndeliveryView:
                startActivity(IntentUtils.orderListIntent(getActivity(), OrderStatus.WaitDeliveryOrder.getCode(), OrderStatus.WaitDeliveryOrder.getTitle()));

                break;

            case R.id.orderUnreceiveView:
                startActivity(IntentUtils.orderListIntent(getActivity(), OrderStatus.WaiGetGoodsOrder.getCode(), OrderStatus.WaiGetGoodsOrder.getTitle()));

                break;

            case R.id.orderDoneView:
                startActivity(IntentUtils.orderListIntent(getActivity(), OrderStatus.OverOrder.getCode(), OrderStatus.OverOrder.getTitle()));

                break;

            case R.id.afterSaleView:
                startActivity(IntentUtils.orderListIntent(getActivity(), OrderStatus.AfterSale.getCode(), OrderStatus.AfterSale.getTitle()));

                break;

            case R.id.couponLayout:
                launch(CouponActivity.class);
                break;

            case R.id.collectLayout:
                launch(CollectionActivity.class);
                break;

            case R.id.addressLayout:
                launch(AddressListActivity.class);
                break;


            case R.id.feedbackLayout:
                launch(FeedbackActivity.class);
                break;

            case R.id.onlineRobotLayout:
                launch(MsgListSwipeActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Changes the views only when isLoggedIn() returns false. Otherwise it leaves whatever a
     * previous fetch set.
     */
    private void updateUserInfoView() {
        if (!UserApi.isLoggedIn()) {
            infoView.setText("登录/注册");
            personView.setVisibility(View.GONE);
        }
    }

    /**
     * The confirm button dials the same number the message shows; cancel only dismisses the
     * dialog.
     */
    private void showCallPhone() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("拨打电话 12345678")
                .setPositiveButton("  确定   ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityStarter.callPhone(mContext, "12345678");

                    }
                })
                .setNegativeButton(" 取消  ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * No login check happens here, so customer service can be reached while logged out.
     */
    @OnClick({R.id.serviceLayout})
    void onClickNoNeedLogin(View view) {
        switch (view.getId()) {
            case R.id.serviceLayout:   //联系客服
                showCallPhone();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs after binding, so the scroll-view setup and the logged-out header are
        // applied to the freshly inflated views.
        View view = View.inflate(getActivity(), R.layout.fragment_usercenter, null);
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs for both showing and hiding. fetchDataIfVisible filters out the hidden case, while
        // the logged-out reset applies either way.
        updateUserInfoView();
        fetchDataIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged, this refreshes the header each time the tab comes back
        // into view.
        updateUserInfoView();

        fetchDataIfVisible();
    }

}
