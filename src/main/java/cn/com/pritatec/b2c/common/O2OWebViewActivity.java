/*
 * Hosts a WebView that loads the URL and shows the title passed through launch's intent extras.
 * Before loading, it copies the app's stored cookie into the WebView cookie store. Each page start
 * is checked for a login-success URL. On a match, that page's cookies are saved through
 * CookieUtils and replayed into a hidden second WebView that loads an SSO page, whose own success
 * page saves cookies again. Back presses walk the WebView history before leaving, and the hidden
 * WebView is destroyed when replaced and when the activity is destroyed.
 */
package cn.com.pritatec.b2c.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ViewUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class O2OWebViewActivity extends BaseActivity {

    /**
     * Assigned by ButterKnife in onCreate, so it is null until bind runs.
     */
    @BindView(R.id.webView) WebView webView;

    private String url;
    private String title;
    /**
     * Hidden WebView used only for the SSO cookie round trip; at most one is kept at a time.
     */
    private WebView ssoWebView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Binding must come before initWebView, which reads the bound webView.
        ButterKnife.bind(this);
        initWebView();
    }

    @SuppressWarnings("deprecation") private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance exists only from Lollipop on, so older devices skip
            // it.
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        webSettings.setDatabaseEnabled(true);
        // Geolocation data is kept in an app-private directory named database.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog shows the requesting origin and cannot be dismissed without a choice;
                // retain=false means the choice is not remembered, so later requests ask again.
                new AlertDialog.Builder(O2OWebViewActivity.this)
                        .setMessage(origin)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new O2OWebViewClient());
        // A blank or missing URL leaves the WebView empty; otherwise cookies are synced before
        // loading so the first request already carries them.
        url = getIntent().getStringExtra("O2OWebViewActivity_url");
        Logger.warn("intent data=", title, url);
        if (StringUtils.isNotBlank(url)) {
            syncCookies(O2OWebViewActivity.this, url);
            webView.loadUrl(url);
        }
    }

    /**
     * The whole stored cookie string is set for the given URL. When it is blank, session cookies
     * and all cookies are cleared, so the page loads without app cookies. sync flushes the changes
     * on older WebView versions.
     */
    public static void syncCookies(Context context, String url) {
        final String cookie = CookieUtils.getCookie();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (StringUtils.noneBlank(cookie)) {
            cookieManager.setCookie(url, cookie);
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * The left view's back button walks the page history through onBackEvent, while the close
     * button leaves at once.
     */
    @Override protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        View view = View.inflate(mContext, R.layout.navi_leftview, null);
        ViewUtils.findView(view, R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackEvent();
            }
        });
        ViewUtils.findView(view, R.id.closeView).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        navbarHelper.setLeftView(view);
        title = getIntent().getStringExtra("O2OWebViewActivity_title");
        navbarHelper.setCenterText(title);
    }

    private class O2OWebViewClient extends WebViewClient {
        /**
         * Each page start, redirects included, is checked for a login result.
         */
        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            saveLoginCookie(url);
        }

        /**
         * Each navigation is loaded in this same WebView; returning true tells the WebView the app
         * has handled it.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.warn(url);
            view.loadUrl(url);// 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，则返回true ,不接管则返回false
            return true;
        }
    }

    /**
     * Callers pass the URL and title here; both are read back in initWebView and onNavbarCreate.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, O2OWebViewActivity.class);
        intent.putExtra("O2OWebViewActivity_url", url);
        intent.putExtra("O2OWebViewActivity_title", title);
        context.startActivity(intent);
    }

    private final static String loginSuccessUrl = "success.do";

    /**
     * Matches any URL containing success.do unless it also contains crossdomains.do. For example,
     * ".../success.do?x=1" matches, but ".../crossdomains.do?next=success.do" does not. The
     * cookies the WebView holds for the matched URL are saved, then replayed for SSO.
     */
    private void saveLoginCookie(String url) {
        if (url.contains(loginSuccessUrl) && !url.contains("crossdomains.do")) {
            Logger.warn("登录成功 " + loginSuccessUrl);
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            final String cookie = cookieManager.getCookie(url);
            CookieUtils.save(cookie);
            syncLoginCookies(cookie);
        }
    }

    /**
     * Blank cookies stop here. A previous hidden WebView is destroyed before a new one replaces
     * it.
     */
    private void syncLoginCookies(String cookies) {
        if (StringUtils.isBlank(cookies)) {
            return;
        }
        if (ssoWebView != null) {
            ssoWebView.destroy();
        }
        WebView webView = new WebView(this);
        ssoWebView = webView;
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        // The stored string is split on semicolons because setCookie takes one cookie per call.
        // For example, "a=1; b=2" becomes two calls.
        String[] array = cookies.split(";");
        for (String cookieStr : array) {
            cookieManager.setCookie("https://sso.shop.example/mobi/sso-v1/success.do?appId=YOUR_APP_ID", cookieStr);// 指定要修改的cookies
        }
        CookieSyncManager.getInstance().sync();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.warn(url);
                // SSO success is recognised by a URL containing both mobi.html and ?code=1. The
                // cookies saved here replace the earlier save.
                if ((url != null) && url.contains("mobi.html") && url.contains("?code=1")) {
                    Logger.warn("登录成功 " + loginSuccessUrl);
                    CookieSyncManager.createInstance(O2OWebViewActivity.this);
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.setAcceptCookie(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cookieManager.setAcceptThirdPartyCookies(view, true);
                    }
                    final String cookie = cookieManager.getCookie(url);
                    CookieUtils.save(cookie);
                }
            }
        });
        webView.loadUrl("https://sso.shop.example/mobi/sso-v1/success.do?appId=YOUR_APP_ID");
    }

    /**
     * Back steps through the page history while there is one, and only then falls back to the base
     * behaviour.
     */
    @Override protected void onBackEvent() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackEvent();
        }
    }

    /**
     * The hidden WebView is not part of the layout, so it is destroyed here explicitly.
     */
    @Override protected void onDestroy() {
        if (ssoWebView != null) {
            ssoWebView.destroy();
            ssoWebView = null;
        }
        super.onDestroy();
    }
}
