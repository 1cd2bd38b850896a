/*
 * Runs the main tabbed screen: the Tabbar reports taps to onTabChange, which asks
 * MainTabController to swap the matching fragment into view. The starting tab comes from saved
 * state after recreation, otherwise from the KEY_TAB_FLAG intent extra, and falls back to Home
 * when neither holds one. Back presses go first to the FragmentOnKeyDown handler while Home is
 * shown, then need a second press within three seconds to close.
 */
package cn.com.pritatec.b2c.m.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.view.Tabbar;
import cn.com.pritatec.libs.b2c.api.UserApi;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ToastUtils;

public class MainActivity extends BaseActivity implements Tabbar.TabChangeListener {
    public static final String KEY_TAB_FLAG = "KEY_TAB_FLAG";
    /**
     * Window in milliseconds that the gap between two back presses must stay under for the app to
     * close.
     */
    private static final long DOUBLE_CLICK_SPAN_TIME = 3000;//下次3秒内点击两下就会退出App
    private static final String FLAG_CURRENT_TAB = "FLAG_CURRENT_TAB_TAG";
    // Main Tab 相关
    MainTabController mMainTabController;
    @BindView(R.id.tabbar)
    Tabbar tabbar;
    /**
     * Time of the last back press that showed the exit toast; -1 means none yet, so the first
     * press always gives a gap far above 3000 and never exits.
     */
    private long mLastClickTimeMillis = -1;
    private FragmentOnKeyDown mFragmentOnKeyDown;
    /**
     * Tab to select on start; overwritten by the restored or intent value, which may be null.
     */
    MainTabController.TabTag mCurrentTab = MainTabController.TabTag.Home;

    private void checkLoginTimeout() {
        if (UserApi.isCookieBlank()) {
        }
    }

    private void initView() {
        // The listener is registered before updateTab selects the initial tab.
        tabbar.setTabChangeListener(this);
        updateTab();
    }

    private void loadData() {
        checkLoginTimeout();
    }

    private void processIntentData() {
        // Yields null when the extra is absent, which updateTab maps to Home; an extra of another
        // type would fail the cast.
        mCurrentTab = (MainTabController.TabTag) getIntent().getSerializableExtra(KEY_TAB_FLAG);
    }

    private void updateTab() {
        if (mCurrentTab != null) {
            switch (mCurrentTab) {
                case Home:
                    tabbar.setCurrentId(R.id.homeView);
                    break;
                case Cart:
                    tabbar.setCurrentId(R.id.cartView);
                    break;
                case Category:
                    tabbar.setCurrentId(R.id.categoryView);
                    break;
                case Me:
                    tabbar.setCurrentId(R.id.meView);
                    break;
            }
        } else {
            tabbar.setCurrentId(R.id.homeView);
        }
    }

    @Override
    protected boolean needDefLayout() {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mMainTabController.onAttachedToWindow();
    }

    @Override
    protected void onBackEvent() {
        // While Home is shown the registered handler may consume the press by returning true,
        // which skips the exit logic entirely.
        if (mMainTabController.getCurrentTabTag() == MainTabController.TabTag.Home
                && mFragmentOnKeyDown.onKeyDown()) {
            return;
        } else {
            long nowTime = System.currentTimeMillis();
            // Example: a press at 10000 ms stores the time and shows the toast; one at 12000 ms
            // gives 2000 < 3000 and finishes, while one at 14000 ms only restarts the window.
            if (nowTime - mLastClickTimeMillis < DOUBLE_CLICK_SPAN_TIME) {
                Logger.error("█████████████████████ 退出App █████████████████████");
                finish();
            } else {
                mLastClickTimeMillis = nowTime;
                ToastUtils.show("再按一次退出");
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 MainTabController
        mMainTabController = new MainTabController(this);

        setContentView(R.layout.activity_main);
        // Fills tabbar, which initView uses right after.
        ButterKnife.bind(this);

        // After recreation the tab saved by onSaveInstanceState wins over the launching intent.
        if (savedInstanceState != null) {
            mCurrentTab = (MainTabController.TabTag) savedInstanceState.getSerializable(FLAG_CURRENT_TAB);
        } else {
            processIntentData();
        }
        initView();
        loadData();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mMainTabController.onDetachedFromWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so processIntentData reads the new extra rather than the one
        // the activity was started with.
        setIntent(intent);
        processIntentData();
        updateTab();
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        mMainTabController.onRestoreInstanceState(inState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the controller's tab, not mCurrentTab, so a tab picked by tapping survives
        // recreation.
        outState.putSerializable(FLAG_CURRENT_TAB, mMainTabController.getCurrentTabTag());
    }

    @Override
    public void onTabChange(int viewId, View newView, int index, View currentView) {
        switch (viewId) {
            case R.id.homeView:// 商圈
                // Tapping Home again while it is shown calls onClickHome instead of switching; the
                // other cases rely on changeFragment ignoring a tab that is already current.
                if (mMainTabController.getCurrentTabTag() == MainTabController.TabTag.Home) {
                    mFragmentOnKeyDown.onClickHome();
                } else {
                    mMainTabController.changeFragment(MainTabController.TabTag.Home);
                }
                break;
            case R.id.categoryView:
                mMainTabController.changeFragment(MainTabController.TabTag.Category);
                break;
            case R.id.cartView:// 购物车
                mMainTabController.changeFragment(MainTabController.TabTag.Cart);
                break;
            case R.id.meView:// 我的
                mMainTabController.changeFragment(MainTabController.TabTag.Me);
                break;
        }
    }

    @Override
    protected boolean onlyTrackActivity() {
        return false;
    }

    public MainActivity setFragmentOnKeyDown(FragmentOnKeyDown onKeyDown) {
        this.mFragmentOnKeyDown = onKeyDown;
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * Hooks for the home tab: onKeyDown returns true to consume a back press, and onClickHome runs
     * when Home is tapped while already shown.
     */
    public interface FragmentOnKeyDown {
        boolean onKeyDown();

        void onClickHome();
    }


}
