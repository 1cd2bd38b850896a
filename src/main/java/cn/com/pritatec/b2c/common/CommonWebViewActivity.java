/*
 * Screen that shows a web page whose URL, title and zoom choice come from the extras launch puts
 * in the intent. onCreate inflates the layout, binds the web view, reads the zoom flag and then
 * configures and loads the page, and that order must hold. The navbar title starts from the extra
 * and is replaced by each page's own title as it arrives. http and https links stay in the view,
 * other schemes go to the system, and back first walks the page history before leaving.
 */
package cn.com.pritatec.b2c.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ViewUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private String title;
    private boolean zoomSupported = false;//是否可以缩放

    private void initWebView() {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        //缩放由启动参数决定
        settings.setSupportZoom(zoomSupported);
        settings.setBuiltInZoomControls(zoomSupported);
        // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        settings.setDatabaseEnabled(true);
        // getDir returns a private directory, creating it if missing, which serves as the
        // geolocation database path.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        settings.setGeolocationDatabasePath(dir);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        WebChromeClient chrome = new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every requesting origin without retaining the choice, so
                // each later request reaches this prompt again.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String _title) {
                super.onReceivedTitle(view, _title);

                // Each page's title replaces the extra title set in onNavbarCreate.
                getNavbar().setCenterText(_title);
            }

        };
        webView.setWebChromeClient(chrome);

        WebViewClient webClient = new LoggingWebViewClient();
        webView.setWebViewClient(webClient);

        //接收intent传递过来的数据
        Intent intent = getIntent();

        url = intent.getStringExtra(EXTRA_URL);
        Logger.warn("intent data=", title, url);

        // A blank or missing URL leaves the web view empty.
        if (StringUtils.isNotBlank(url)) {
            webView.loadUrl(url);
        }
    }



    private static final String EXTRA_URL = "CommonWebViewActivity_url";
    private static final String EXTRA_TITLE = "CommonWebViewActivity_title";
    private static final String EXTRA_ZOOM_SUPPORT = "CommonWebViewActivity_supportZoom";

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so a non-activity context passed here makes
     * startActivity throw.
     */
    public static void launch(Context context, String url, String title, boolean supportZoom) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ZOOM_SUPPORT, supportZoom);
        context.startActivity(intent);
    }

    private class LoggingWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            Logger.warn(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.warn(url);
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url);
                return true;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Logger.warn("no activity for", url);
            }
            return true;
        }
    }

    @Override
    protected void onBackEvent() {
        // When the view is unbound or already at the start of its history, the base back handling
        // runs instead.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        // Binding must follow setContentView because it looks views up in the inflated layout.
        ButterKnife.bind(this);

        // Read before initWebView, which applies it to the zoom settings; reading it afterwards
        // would leave zoom off.
        zoomSupported = getIntent().getBooleanExtra(EXTRA_ZOOM_SUPPORT, false);
        initWebView();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        // Custom left view with two buttons: back steps through page history via onBackEvent,
        // close finishes the screen at once.
        View view = View.inflate(mContext, R.layout.navi_leftview, null);

        ViewUtils.findView(view, R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackEvent();
            }
        });

        ViewUtils.findView(view, R.id.closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        navbar.setLeftView(view);

        title = getIntent().getStringExtra(EXTRA_TITLE);
        navbar.setCenterText(title);
    }
}
