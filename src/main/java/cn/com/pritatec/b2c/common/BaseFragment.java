/*
 * Fragment counterpart of the base activity. After the parent class builds its view, the content
 * is moved out of its container into a root frame from common_root, and that frame is installed as
 * the content so a tip helper can show progress, error and login prompts over it. The frame and
 * helper live only as long as the view: they are created lazily, dropped in onDestroyView, and
 * rebuilt for the next view. Every show/hide method first checks needDefReloadLayout. Pause and
 * resume go to Baidu statistics, and pending requests are cancelled when the view is destroyed.
 */
package cn.com.pritatec.b2c.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.pritatec.b2c.view.TipInfoHelper;
import cn.com.pritatec.libs.b2c.api.UserApi;

import com.baidu.mobstat.StatService;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.common.AbsBaseFragment;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.network.callback.RequestDispatcher;

/**
 * 所有Fragment页面的基类<br/>
 * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} 默认添加一个进度条<br/>
 * {@link #needDefReloadLayout()} 返回false，则不显示进度条
 * 可以根据需求重写{@link #needDefReloadLayout()}
 */

public class BaseFragment extends AbsBaseFragment implements ReloadListener, ProgressView {

    /**
     * 页面名称，默认为类名
     */
    private String mPageName;
    private TipInfoHelper mTipInfoHelper;
    /**
     * Set in onAttach from the attaching context; the helper and root frame are built with
     * getContext() instead.
     */
    protected Context mContext;
    private FrameLayout mRootLayout;

    private void ensureTipInfoHelper() {
        if (mTipInfoHelper == null) {
            initRootLayout();
            // Called before onCreateView, the frame built here is later adopted by onCreateView;
            // called after onDestroyView, it builds a fresh frame that no view hierarchy holds, so
            // tips placed in it are not seen.
            mTipInfoHelper = new TipInfoHelper(getContext(), mRootLayout, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageName = getClass().getSimpleName();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        // Fragments hide the navbar's left view, whereas the activity base sets a back drawable
        // there.
        navbar.setLeftViewVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (needDefReloadLayout()) {
            initRootLayout();
            FrameLayout father = mContentViewHelper.getContentContainer();
            mRealContentView = mContentViewHelper.getContent();
            // The content must leave its old parent first, because adding a view that still has a
            // parent throws IllegalStateException.
            father.removeView(mRealContentView);

            mRootLayout.addView(mRealContentView);
            // The root frame now fills the content slot, with the original content as its only
            // non-tip child.
            mContentViewHelper.setContent(mRootLayout);
        }
        return view;
    }

    protected String getPageName() {
        return mPageName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here ties pending requests to the view's lifetime, which ends before the
        // fragment's own onDestroy.
        RequestDispatcher.cancelAll(this);

        // Cleared so a recreated view gets a fresh frame and helper instead of ones still holding
        // the destroyed view's content.
        mRootLayout = null;
        mTipInfoHelper = null;
    }

    private void initRootLayout() {
        if (mRootLayout == null) {
            mRootLayout = (FrameLayout) View.inflate(getContext(), R.layout.common_root, null);
        }
    }

    protected boolean needDefReloadLayout() {
        return true;
    }

    public void showReloadLayout() {
        if (needDefReloadLayout()) {
            ensureTipInfoHelper();
            // Error tips hide the real content, while the progress and hide methods keep it
            // visible.
            showRealContentView(false);
            mTipInfoHelper.showReload();
        }
    }

    public void showReloadLayout(ErrorCode msg, String tip) {
        if (needDefReloadLayout()) {
            ensureTipInfoHelper();
            showRealContentView(false);
            mTipInfoHelper.showTip(msg, tip);
        }
    }

    public void showReloadLayout(String tip) {
        if (needDefReloadLayout()) {
            ensureTipInfoHelper();
            showRealContentView(false);
            mTipInfoHelper.showErrorTip(tip);
        }
    }

    public void hideReloadLayout() {
        if (needDefReloadLayout()) {
            ensureTipInfoHelper();
            showRealContentView(true);
            mTipInfoHelper.hideRoot();
        }
    }

    public void hideProgressBar() {
        if (needDefReloadLayout()) {
            ensureTipInfoHelper();
            showRealContentView(true);
            mTipInfoHelper.hideProgress();
        }
    }

    public void showProgress() {
        // Defaults to an empty message with the steps bar shown.
        showProgress("", false, true);
    }

    @Override
    public void showProgress(String message, boolean withApp, boolean showStepsBar) {
        if (needDefReloadLayout()) {
            ensureTipInfoHelper();
            showRealContentView(true);
            mTipInfoHelper.showProgressWithMessage(message, showStepsBar);
        }
    }

    @Override
    public void hideProgress() {
        if (needDefReloadLayout()) {
            ensureTipInfoHelper();
            showRealContentView(true);
            mTipInfoHelper.resetTip();
        }
    }

    private View mRealContentView;

    private void showRealContentView(boolean show) {
        if (mRealContentView != null) {
            mRealContentView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCallReload(ErrorCode errCode) {
    }

    /**
     * 需要时显示登录界面
     *
     * @return true 显示了登录界面，false 未显示
     */
    public boolean showLoginViewIfNeed() {
        boolean isLogin;
        // A non-blank cookie counts as logged in and clears the tips with a false return; a blank
        // cookie shows the LOGIN tip and returns true.
        if (!UserApi.isCookieBlank()) {
            isLogin = false;
            hideReloadLayout();
        } else {
            isLogin = true;
            showReloadLayout(ErrorCode.LOGIN, "请您登录查看");
        }
        return isLogin;
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
