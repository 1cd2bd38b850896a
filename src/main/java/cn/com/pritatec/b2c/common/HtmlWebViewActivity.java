/*
 * Screen that renders an HTML string from an intent extra in a web view and shows the title extra
 * in the navbar. The web view client swallows every navigation, so the page cannot leave the
 * supplied markup.
 */
package cn.com.pritatec.b2c.common;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.view.NavbarHelper;

public class HtmlWebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String html;
    private String title;

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");

        WebViewClient webClient = new BlockingWebViewClient();

        webView.setWebViewClient(webClient);

        //接收intent传递过来的数据
        Intent intent = getIntent();

        html = intent.getStringExtra(EXTRA_HTML);
        Logger.warn("intent data=", title, html);

        // The markup is decoded as UTF-8 text/html; with a null base URL there is no server origin
        // to resolve relative paths against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private class BlockingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL cancels all navigation, so links in the HTML do
            // nothing.
            return true;
        }
    }

    private static final String EXTRA_HTML = "HtmlWebView_html";
    private static final String EXTRA_TITLE = "HtmlWebView_title";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        // Binding must follow setContentView, and initWebView must follow binding because it reads
        // webView.
        ButterKnife.bind(this);

        initWebView();
    }


    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);

        title = getIntent().getStringExtra(EXTRA_TITLE);
        navbar.setCenterText(title);
    }
}
