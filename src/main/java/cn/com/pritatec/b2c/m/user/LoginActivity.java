/*
 * Hosts the web pages for login, registration, password reset and logout in a WebView, and closes
 * itself when a page reports success. The intent extra KEY_TYPE selects the flow. onNavbarCreate
 * stores it in type, initView loads the matching URL, and LoginWebViewClient checks each page
 * start against the handler for that same type. Success is judged from the URL alone: every
 * handler looks for "code=1", and login also needs "mobi.html". A successful login saves the
 * WebView's cookies for that URL through CookieUtils; a successful logout runs
 * SessionUtils.logout.
 */
package cn.com.pritatec.b2c.m.user;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.libs.b2c.api.SessionUtils;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ActivityStarter;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;
import com.drabera.dj.libs.network.config.Api;

public class LoginActivity extends BaseActivity {

    /**
     * Intent extra key; its value is expected to be one of the four TYPE_ constants.
     */
    public static final String KEY_TYPE = "LoginActivity_KEY_TYPE";
    public static final String TYPE_LOGIN = "LoginActivity_KEY_TYPE_LOGIN";
    public static final String TYPE_REGISTER = "LoginActivity_TYPE_REGISTER";
    public static final String TYPE_LOGOUT = "LoginActivity_TYPE_LOGOUT";
    public static final String TYPE_RESETPWD = "LoginActivity_TYPE_RESETPWD";

    /**
     * Starts without the KEY_TYPE extra, so the login flow is used.
     */
    public static void open(Context context) {
        ActivityStarter.startActivity(context, LoginActivity.class);
    }

    /**
     * Decides both the URL that initView loads and the success handler that onPageStarted
     * consults; if initView runs before onNavbarCreate, this default selects login.
     */
    private String type = TYPE_LOGIN;

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        // getStringExtra returns null when the extra is absent, and isBlank treats that as blank,
        // which falls back to TYPE_LOGIN.
        type = getIntent().getStringExtra(KEY_TYPE);
        if (StringUtils.isBlank(type)) {
            type = TYPE_LOGIN;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the binding never assigned the field.
        if (webView != null) {
            webView.destroy();
        }
    }

    private boolean handleCookieIfLoginSuccess(String url) {
        // For example, a URL ending in "mobi.html?code=1&firstLogin=1" passes: the cookie is saved
        // and the coupon dialog opens. Once finish() has been called, isFinishing makes later
        // matching URLs return false.
        if (url != null && url.contains("mobi.html") && url.contains("?code=" + "1") && !isFinishing()) {

            Logger.warn("----登录成功---");
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            String cookie = cookieManager.getCookie(url);
            CookieUtils.save(cookie);
            // On a first login the screen finishes only when the dialog's button is pressed;
            // otherwise it finishes at once.
            if (url.contains("firstLogin=" + "1")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示").setMessage("您是第一次登录，获得了优惠券一张，请到个人中心查看").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.create().show();
            } else {
                finish();
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean handleIfResetPwdSuccess(String url) {
        // Only the substring is tested, so success is recognised when the result page starts, and
        // onPageStarted then stops that load.
        if (url != null && url.contains("code=" + "1")) {
            ToastUtils.show("修改密码成功");
            finish();
            return true;
        } else {
            return false;
        }
    }

    private boolean handleIfLogoutSuccess(String url) {
        // Local session state is cleared only after the server's logout page reports success.
        if (url != null && url.contains("code=" + "1")) {
            SessionUtils.logout();
            finish();
            return true;
        } else {
            return false;
        }
    }

    private boolean handleIfRegisterSuccess(String url) {
        if (url != null && url.contains("code=" + "1")) {
            ToastUtils.show("注册成功");
            finish();
            return true;
        } else {
            return false;
        }
    }

    /**
     * On Lollipop and later, where this per-WebView setting exists, third-party cookies are
     * accepted. JavaScript is enabled and page titles replace the navbar title. A type that
     * matches no branch loads nothing.
     */
    private void initView() {
        CookieManager cookieManager = CookieManager.getInstance();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(this.webView, true);
        }

        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new LoginWebViewClient());
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                getNavbar().setCenterText(title);
            }
        };
        this.webView.setWebChromeClient(webChromeClient);
        if (StringUtils.equals(TYPE_LOGIN, type)) {
            this.webView.loadUrl(Api.OneLogin.url);
        } else if (StringUtils.equals(TYPE_REGISTER, type)) {
            this.webView.loadUrl(Api.OneRegister.url);
        } else if (StringUtils.equals(TYPE_RESETPWD, type)) {
            this.webView.loadUrl(Api.OneResetPwd.url);
        } else if (StringUtils.equals(TYPE_LOGOUT, type)) {
            this.webView.loadUrl(Api.Logout.url);
        }
    }

    private class LoginWebViewClient extends WebViewClient {
        /**
         * Loads every link in this same WebView and returns true, so navigation stays in the app
         * and each new URL passes through onPageStarted.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.warn(url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.warn(url);
        }

        /**
         * Only the handler that matches type is tried; if it reports success the load is stopped,
         * otherwise the default behaviour runs.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.warn(url);
            if (StringUtils.equals(TYPE_LOGIN, type) && handleCookieIfLoginSuccess(url)) {
                view.stopLoading();
            } else if (StringUtils.equals(TYPE_REGISTER, type) && handleIfRegisterSuccess(url)) {
                view.stopLoading();
            } else if (StringUtils.equals(TYPE_RESETPWD, type) && handleIfResetPwdSuccess(url)) {
                view.stopLoading();
            } else if (StringUtils.equals(TYPE_LOGOUT, type) && handleIfLogoutSuccess(url)) {
                view.stopLoading();
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Do not load pages whose certificate failed validation
            handler.cancel();
        }
    }

    /**
     * Assigned by ButterKnife from activity_webview; initView uses it, so bind must come before
     * initView in onCreate.
     */
    @BindView(R.id.webView)
    WebView webView;
}
