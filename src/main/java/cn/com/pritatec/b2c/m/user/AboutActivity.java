/*
 * Shows the about screen: once the layout is set and its views bound, ScrollViewHelper prepares
 * the scroll view and the text view shows the app's version name after the prefix "Version:".
 */
package cn.com.pritatec.b2c.m.user;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.PackageInfoUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        ScrollViewHelper.setup(scrollView);
        // This must follow ButterKnife.bind, because versionInfoView stays null until the binding
        // assigns it.
        versionInfoView.setText("Version:" + PackageInfoUtils.getVersionName());
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        navbarHelper.setCenterText("关于我们");
    }

    @BindView(R.id.versionInfoView)
    TextView versionInfoView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
}
