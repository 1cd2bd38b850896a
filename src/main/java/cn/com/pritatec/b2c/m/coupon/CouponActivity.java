/*
 * Shows the user's coupons in tabs, one for each CodeMap.CouponStatus value, in declaration order.
 * Each tab is a CouponFragment created with that status's code and titled with its name. The pager
 * adapter and the tab strip are then linked so that tabs and pages stay in step. The navbar's
 * right text opens the activation screen, and the login state is checked on each resume.
 */
package cn.com.pritatec.b2c.m.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.adapter.TitledFragmentPagerAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;

import com.gxz.PagerSlidingTabStrip;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tabs)
    PagerSlidingTabStrip slidingTabs;

    List<Fragment> listFragment = CollectionUtils.newArrayList();
    List<String> listTitle = CollectionUtils.newArrayList();

    private void initTabView() {
        CodeMap.CouponStatus[] array = CodeMap.CouponStatus.values();
        CodeMap.CouponStatus status;
        // listFragment and listTitle are filled in the same loop, so the same index gives a
        // status's fragment and its title.
        for (int i = 0; i < array.length; i++) {
            status = array[i];
            listFragment.add(CouponFragment.newInstance(status.getCode()));
            listTitle.add(status.getName());
        }

        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), listFragment, listTitle);
        viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the tab strip reads the page titles from the pager's
        // adapter.
        slidingTabs.setViewPager(viewPager);
        // Opens on the first status.
        viewPager.setCurrentItem(0);
    }

    private void initView() {
        initTabView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_refactor);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("优惠券");
        navbar.setRightText("激活");
        navbar.setRightTextColor(ToastUtils.getColor(R.color.white));
        navbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon activation screen.
                startActivity(IntentUtils.activateCouponIntent(CouponActivity.this));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoginViewIfNeed();
    }
}
