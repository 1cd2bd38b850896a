/*
 * Shows the account screen as a scrollable layout titled in the navbar; tapping the
 * change-password view opens the reset-password flow through LoginNavigator.
 */
package cn.com.pritatec.b2c.m.user;

import android.os.Bundle;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.utils.LoginNavigator;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class AccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Binding must come before ScrollViewHelper.setup, because setup receives the scrollView
        // field that bind fills.
        ButterKnife.bind(this);
        ScrollViewHelper.setup(scrollView);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        navbarHelper.setCenterText("我");
    }

    /**
     * Reached through the click listener that AccountActivity_ViewBinding installs; it is
     * package-private so that class, in the same package, can call it.
     */
    @OnClick(R.id.changePasswordView)
    void onClickChangePasswordView() {
        LoginNavigator.openResetPassword(mContext);
    }

    @BindView(R.id.scrollView)
    ScrollView scrollView;
}
