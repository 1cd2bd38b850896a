/*
 * Runs the login, registration, logout and password-reset web pages inside a WebView, choosing the
 * mode from the "type" intent extra. initUI prepares cookies for the chosen mode and loads its
 * page. HelloWebViewClient then takes over every navigation, reloads it itself, and watches the
 * URL for the "code=1" success marker. On login or logout it writes the session cookie and mobile
 * number into BaseApplication and SharedPreferencesUtils, then leaves the screen. Leaving by the
 * back icon or the back key also closes the order, coupon, collect and address screens through
 * their static activity fields.
 */
package com.drabera.dianshang.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.base.BaseApplication;
import com.drabera.dianshang.utils.ProjectUtils;
import com.drabera.dianshang.utils.SharedPreferencesUtils;

public class UserLoadActivity extends BaseActivity implements View.OnClickListener {
	private ImageView tv_back;
	private TextView tv_title;
	/**
	 * Must be set by the caller. initUI calls type.equalsIgnoreCase directly, so a launch without
	 * the extra throws NullPointerException.
	 */
	private String type;
	private WebView view;

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_load;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);

		view = (WebView) findViewById(R.id.wv);

		tv_title.setText("登录");
		type = getIntent().getStringExtra("type");
		view.getSettings().setSupportZoom(true);
		view.getSettings().setJavaScriptEnabled(true);
		/**
		 * 1 为登录 2 为注册 3 为退出登录 4 为修改密码
		 */
		if (type.equalsIgnoreCase("1")) {

			// In login mode, the cart value held in BaseApplication.ecosJsonCart is stored as a
			// cookie for the login URL before the page loads, so the first request carries it.
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);

			if (BaseApplication.ecosJsonCart != null) {
				String cookieString = "ecosJsonCart="
						+ BaseApplication.ecosJsonCart + "; domain="
						+ "10.72.86.215" + ";Path= / ";
				System.out.println(cookieString);

				cookieManager
						.setCookie(
								"https://sso.login.example/mobi/sso-login.do?appId=YOUR_APP_ID",
								cookieString);
				CookieSyncManager.getInstance().sync();
			}

			view.loadUrl("https://sso.login.example/mobi/sso-login.do?appId=YOUR_APP_ID");
			tv_title.setText("登录");

		} else if (type.equalsIgnoreCase("2")) {
			view.loadUrl("https://sso.login.example/mobi/ssoReg.do?appId=YOUR_APP_ID");
			tv_title.setText("注册");
		} else if (type.equalsIgnoreCase("3")) {
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			// Session cookies are cleared first, then JSESSIONID is set from
			// BaseApplication.cookie so the logout request carries the stored session. A null
			// cookie becomes the text "JSESSIONID=null".
			cookieManager.removeSessionCookie();

			cookieManager.setCookie("https://www.shop.example/mobi/sso-v1/logout.do",
					"JSESSIONID=" + BaseApplication.cookie);
			CookieSyncManager.getInstance().sync();
			cookieManager.getCookie("https://www.shop.example/mobi/sso-v1/logout.do");
			view.loadUrl("https://www.shop.example/mobi/sso-v1/logout.do");
			tv_title.setText("退出登录");
		} else if (type.equalsIgnoreCase("4")) {
			view.loadUrl("https://sso.login.example/mobi/ssoResetPwd.do?appId=YOUR_APP_ID");
			tv_title.setText("修改密码");
		}
		view.setWebViewClient(new HelloWebViewClient());
		tv_back.setOnClickListener(this);

		// Each page title the WebView reports replaces the mode title set above, so that title
		// shows only until the first page reports one.
		WebChromeClient wvcc = new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				Log.d("ANDROID_LAB", "TITLE=" + title);
				tv_title.setText("" + title);
			};
		};
		view.setWebChromeClient(wvcc);
	}

	/**
	 * WebViewClient是帮助WebView处理各种通知、请求事件,
	 * WebChromeClient是辅助WebView处理Javascript的对话框、网站图标、网站标题、加载进度等
	 * 
	 */
	private class HelloWebViewClient extends WebViewClient {
		/*
		 * 当一个加载的过程完成时会触发该函数
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			System.out.println("onPageFinished==url::" + url);
			super.onPageFinished(view, url);

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			System.out.println("onPageStarted==url::" + url);

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			System.out.println("截取url:" + url);
			CookieSyncManager.createInstance(UserLoadActivity.this);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);

			if (BaseApplication.ecosJsonCart != null) {
				String cookieString = "ecosJsonCart="
						+ BaseApplication.ecosJsonCart + "; domain="
						+ "10.72.86.215" + ";Path= / ";
				System.out.println(cookieString);

				cookieManager.setCookie(url, cookieString);
				CookieSyncManager.getInstance().sync();
			}
			view.loadUrl(url);

			if (type.equalsIgnoreCase("1")) {
				// Login succeeds only when the URL contains both "mobi.html" and "?code=1". For
				// cookies "a=1; JSESSIONID=ABC", the segment " JSESSIONID=ABC" yields "ABC". A
				// matching segment with no "=" would throw ArrayIndexOutOfBoundsException.
				if (url != null && url.contains("mobi.html")
						&& url.contains("?code=1")) {

					String CookieStr = cookieManager.getCookie(url);
					String[] s = CookieStr == null ? new String[0] : CookieStr.split(";");
					for (int i = 0; i < s.length; i++) {
						if (s[i].contains("JSESSIONID")) {// 含JSESSIONID

							BaseApplication.cookie = s[i].split("\\=")[1];
							BaseApplication.setCookie = false;
						}
					}

					System.out.println("登录成功Url：" + url);
					// The mobile value is the text after the first "=" of any "&" segment
					// containing "mobile". For "...&mobile=123" the result is "123", and a later
					// match overwrites an earlier one.
					String[] logon_url = url.split("&");
					for (int i = 0; i < logon_url.length; i++) {
						if (logon_url[i].contains("mobile")) {
							BaseApplication.logon_moblie = logon_url[i]
									.split("\\=")[1];
							System.out.println("Url：" + logon_url[i]);
							System.out.println("Url moblie："
									+ BaseApplication.logon_moblie);
						}
					}

					// Both values are persisted so they outlive the process, not only the static
					// fields.
					SharedPreferencesUtils.saveStringPreference(
							UserLoadActivity.this,
							SharedPreferencesUtils.SHARE_COOKIE_TAG,
							BaseApplication.cookie);
					SharedPreferencesUtils.saveStringPreference(
							UserLoadActivity.this,
							SharedPreferencesUtils.SHARE_MOBLIE_TAG,
							BaseApplication.logon_moblie);
					// On a first login, the user stays on the page until the dialog is confirmed.
					// Otherwise a toast shows and the screen goes back at once.
					if (url.contains("firstLogin=1")) {// 首次登录
						AlertDialog.Builder builder = new AlertDialog.Builder(
								UserLoadActivity.this);
						builder.setTitle("提示")
								.setMessage("您是第一次登录，获得了优惠券一张，请到个人中心查看")
								.setPositiveButton("知道了",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												ProjectUtils
														.backword(UserLoadActivity.this);
											}
										});
						builder.create().show();
					} else {
						Toast.makeText(UserLoadActivity.this, "登录成功",
								Toast.LENGTH_SHORT).show();
						ProjectUtils.backword(UserLoadActivity.this);

					}
					// Closes those screens if they are still open, so they are rebuilt after login
					// rather than kept from before it.
					if (MyOrderActivity.activity != null) {
						MyOrderActivity.activity.finish();
					}
					if (MyCouponActivity.activity != null) {
						MyCouponActivity.activity.finish();
					}

					if (MyCollectActivity.activity != null) {
						MyCollectActivity.activity.finish();
					}
					if (MyAddressActivity.activity != null) {
						MyAddressActivity.activity.finish();
					}
					return true;
				}
			} else if (type.equalsIgnoreCase("2")) {
				// Any URL containing "code=1" counts as success, including "code=10". Registration
				// leaves the shared login fields unchanged.
				if (url != null && url.contains("code=1")) {
					Toast.makeText(UserLoadActivity.this, "注册成功",
							Toast.LENGTH_SHORT).show();
					ProjectUtils.backword(UserLoadActivity.this);

				}
			} else if (type.equalsIgnoreCase("3")) {
				if (url != null && url.contains("code=1")) {// 退出成功
					Toast.makeText(UserLoadActivity.this, "退出成功",
							Toast.LENGTH_SHORT).show();
					// Logout clears the in-memory session and mobile number and sets setCookie
					// back to true. Of the two saved preferences, only the mobile number is
					// cleared here.
					BaseApplication.cookie = null;
					BaseApplication.logon_moblie = "";
					BaseApplication.setCookie = true;
					SharedPreferencesUtils.saveStringPreference(
							UserLoadActivity.this,
							SharedPreferencesUtils.SHARE_MOBLIE_TAG, "");
					ProjectUtils.backword(UserLoadActivity.this);

				}

			} else if (type.equalsIgnoreCase("4")) {// 修改密码
				if (url != null && url.contains("code=1")) {
				}
			}

			return true;
		}
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			ProjectUtils.backword(this);
			if (MyOrderActivity.activity != null) {
				MyOrderActivity.activity.finish();
			}
			if (MyCouponActivity.activity != null) {
				MyCouponActivity.activity.finish();
			}
			if (MyCollectActivity.activity != null) {
				MyCollectActivity.activity.finish();
			}
			if (MyAddressActivity.activity != null) {
				MyAddressActivity.activity.finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ProjectUtils.backword(this);
			if (MyOrderActivity.activity != null) {
				MyOrderActivity.activity.finish();
			}
			if (MyCouponActivity.activity != null) {
				MyCouponActivity.activity.finish();
			}
			if (MyCollectActivity.activity != null) {
				MyCollectActivity.activity.finish();
			}
			if (MyAddressActivity.activity != null) {
				MyAddressActivity.activity.finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
