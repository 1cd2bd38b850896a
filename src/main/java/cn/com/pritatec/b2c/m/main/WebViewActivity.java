/*
 * Shows a full-screen WebView that loads the KEY_URL extra under the KEY_TITLE extra as the navbar
 * title, falling back to the page's own title when that extra is blank. Link navigation is offered
 * to JumpUtils.openProductLink first and loads inside the WebView only when that call returns
 * false.
 */
package cn.com.pritatec.b2c.m.main;

import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.utils.JumpUtils;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class WebViewActivity extends BaseActivity {
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";

    private WebView mWebView;
    private String mTitle;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is built in code and used as the whole content view rather than inflated
        // from a layout.
        mWebView = new WebView(mContext);
        setContentView(mWebView);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // Releases the WebView's resources once the activity is gone.
            mWebView.destroy();
        }
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        // Title and URL are read from the intent here, not in onCreate, so they are set only after
        // the navbar has been created.
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mUrl = getIntent().getStringExtra(KEY_URL);
        navbar.setCenterText(mTitle);
        navbar.setLeftTextColor(ToastUtils.getColor(R.color.white));
    }

    private void initData() {
        mWebView.loadUrl(mUrl);
    }

    private void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // setAcceptThirdPartyCookies exists only from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        mWebView.setWebViewClient(new MyWebViewClient());
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page title replaces the navbar text only when no title was passed in.
                if (StringUtils.isBlank(mTitle)) {
                    getNavbar().setCenterText(title);

                }
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // if jump
            boolean jumped = JumpUtils.openProductLink(WebViewActivity.this, url);
            if (!jumped) {
                view.loadUrl(url);
            }
            // Always true, so the WebView never navigates by itself; either the jump handled the
            // link or it was loaded explicitly above.
            return true;
        }
    }
}
