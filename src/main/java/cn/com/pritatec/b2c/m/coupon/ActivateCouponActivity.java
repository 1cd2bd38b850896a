/*
 * Lets the user type a coupon code and activate it. A tap on the activate button checks that the
 * code is not blank, closes the keyboard, shows progress and sends the code. On success the
 * server's message is shown as a toast. On resume and on a failed request, showLoginViewIfNeed is
 * called first; on failure the normal error handling runs only when it returns false.
 */
package cn.com.pritatec.b2c.m.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.CouponApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.CouponParam;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class ActivateCouponActivity extends BaseActivity {
    @BindView(R.id.et_conponno)
    EditText etConponno;
    @BindView(R.id.overScroll)
    ScrollView overScroll;

    @OnClick(R.id.tv_activate)
    void activateCoupon() {
        // A blank code sends no request and only shows a prompt toast.
        if (StringUtils.noneBlank(etConponno.getText().toString())) {
            showProgress();
            // Closes the soft keyboard that belongs to the code field before the request is sent.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etConponno.getWindowToken(), 0);
            CouponParam param = new CouponParam();
            param.setCouponNo(etConponno.getText().toString());
            CouponApi.activateCoupon(this, param, new CommonCallback<ResponseModel>() {

                @Override
                public boolean onHandleFailure(Exception e, String errorMsg) {
                    // When showLoginViewIfNeed returns true, the base handler is skipped and true
                    // is returned, so the failure counts as handled.
                    if (!showLoginViewIfNeed()) {
                        hideProgress();
                        return super.onHandleFailure(e, errorMsg);
                    }
                    return true;
                }

                @Override
                public void onHandleResponse(ResponseModel model) {
                    // A null model shows no toast, but the progress is hidden either way.
                    if (model != null)
                        ToastUtils.show(model.getMessage());
                    hideProgress();
                }
            });

        } else {
            ToastUtils.show("请输入要激活的优惠券码!");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_coupon);
        ButterKnife.bind(this);
        ScrollViewHelper.setup(overScroll);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("优惠券");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks the login state each time the screen comes back to the front.
        showLoginViewIfNeed();
    }
}
