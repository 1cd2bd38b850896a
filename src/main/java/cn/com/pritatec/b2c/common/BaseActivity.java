/*
 * Base screen that wraps every content view in a shared root frame inflated from common_root, so a
 * tip helper can lay progress, error and login prompts over it while the real content is hidden or
 * shown. The frame and helper are created lazily and then reused, and every show/hide method
 * checks needDefReloadLayout first, so a subclass returning false turns them all into no-ops. It
 * also colours the status bar black on Lollipop and later, reports pause and resume to Baidu
 * statistics, and cancels this screen's pending requests on finish and destroy. Reload callbacks
 * arrive through onCallReload, which does nothing unless overridden.
 */
package cn.com.pritatec.b2c.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.com.pritatec.b2c.view.TipInfoHelper;
import cn.com.pritatec.libs.b2c.api.UserApi;

import com.baidu.mobstat.StatService;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.common.AbsBaseActivity;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.network.callback.RequestDispatcher;

/**
 * base activity<br/>
 * wraps the content view in a root layout with progress and reload tips<br/>
 */
public class BaseActivity extends AbsBaseActivity implements ReloadListener, ProgressView {
	
	/**
	 * 页面名称，默认为类名
	 */
	protected String mPageName;
	/**
	 * Built on first use by ensureTipInfoHelper and bound to mRootLayout; nothing in this class
	 * clears it, so one helper serves the whole activity.
	 */
	private TipInfoHelper mTipInfoHelper;
	/**
	 * Frame that becomes the activity's real content view; the inflated layout or passed view is
	 * added as its child.
	 */
	private FrameLayout mRootLayout;
	private FrameLayout mTipLayout;
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * If setContentView has not run yet, initRootLayout creates a frame that is not attached to
	 * the window, so tips drawn into it stay out of sight.
	 */
	private void ensureTipInfoHelper() {
		if (mTipInfoHelper == null) {
			initRootLayout();
			mTipInfoHelper = new TipInfoHelper(mContext, mRootLayout, this);
		}
	}
	
	protected boolean onlyTrackActivity() {
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPageName = this.getClass().getSimpleName();
		// setStatusBarColor takes effect only when the window draws system bar backgrounds and the
		// translucent status flag is off, hence both flag changes come first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(getResources().getColor(R.color.black));
		}
	}
	
	@Override
	protected void onNavbarCreate(NavbarHelper navbar) {
		super.onNavbarCreate(navbar);
		navbar.setLeftDrawables(R.drawable.layout_back);
	}
	
	protected String getPageName() {
		return mPageName;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// finish also cancels; this call covers destruction that does not go through finish, such
		// as a configuration change.
		RequestDispatcher.cancelAll(this);
	}
	
	/**
	 * NOTE:
	 * {@link #setContentView(int)} should be invoked, otherwise
	 * the center progressbar won't display automatically.
	 */
	@Override
	public void setContentView(int layoutResID) {
		initRootLayout();
		// Only this overload records mRealContentView; after setContentView(View) it stays null
		// and the show/hide methods leave the content's visibility alone.
		mRealContentView = getLayoutInflater().inflate(layoutResID, null);
		mRootLayout.addView(mRealContentView);
		// The framework receives the root frame, not the inflated layout, so tip views share the
		// window with the content.
		super.setContentView(mRootLayout);
	}
	
	/**
	 * adds @param view to the global RootLayout
	 */
	@Override
	public void setContentView(View view) {
		initRootLayout();
		mRootLayout.addView(view);
		super.setContentView(mRootLayout);
	}
	
	@Override
	public void finish() {
		super.finish();
		
		// cancel all http request when finish
		RequestDispatcher.cancelAll(this);
	}
	
	private void initRootLayout() {
		if (mRootLayout == null) {
			// Guarded so repeated setContentView calls add children to one frame rather than
			// replacing it.
			mRootLayout = (FrameLayout) View.inflate(mContext, R.layout.common_root, null);
		}
	}
	
	/**
	 * override and return false to disable the default
	 * progress and reload layout
	 */
	protected boolean needDefReloadLayout() {
		return true;
	}
	
	public void showReloadLayout() {
		if (needDefReloadLayout()) {
			ensureTipInfoHelper();
			// Error and reload tips hide the real content, while the progress and hide methods
			// below keep it visible, so a spinner overlays the page instead of replacing it.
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
			// Unlike hideProgressBar, which calls the helper's hideProgress, this resets the
			// helper's tip state.
			mTipInfoHelper.resetTip();
		}
	}
	
	private View mRealContentView;
	
	private void showRealContentView(boolean show) {
		if (mRealContentView != null) {
			mRealContentView.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * 需要时显示登录界面
	 *
	 * @return true 显示了登录界面，false 未显示
	 */
	public boolean showLoginViewIfNeed() {
		boolean isLogin;
		// A non-blank cookie counts as logged in: the tips are cleared and false is returned. A
		// blank cookie shows the LOGIN tip over hidden content and returns true.
		if (!UserApi.isCookieBlank()) {
			isLogin = false;
			hideReloadLayout();
		} else {
			isLogin = true;
			showReloadLayout(ErrorCode.LOGIN, "请您登录查看");
		}
		return isLogin;
	}
	
	/**
	 * @see ReloadListener#onCallReload(ErrorCode) 出错后重新回调内部方法
	 */
	@Override
	public void onCallReload(ErrorCode errCode) {
	}
	
}
