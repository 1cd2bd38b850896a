/*
 * Shows a product's HTML description in a WebView once the fragment becomes visible to the user.
 * The description is read from the host activity at that moment and cached; a blank description
 * shows the reload layout instead. A reload request loads again from the cached description, and
 * taps on links inside the page do not navigate away.
 */
package cn.com.pritatec.b2c.m.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.common.BaseFragment;
import cn.com.pritatec.b2c.common.ErrorCode;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.text.StringUtils;

public class ProductImageTextDetailFragment extends BaseFragment {

    /**
     * Null until onCreateViewNavbar binds the layout, which is why setUserVisibleHint checks it
     * before loading.
     */
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set only in setUserVisibleHint; a reload reuses this cached copy and does not ask the
     * activity again.
     */
    private String description;

    public static ProductImageTextDetailFragment getInstance() {
        return new ProductImageTextDetailFragment();
    }

    /**
     * Returning true tells the WebView the URL is handled, so tapped links load nothing and the
     * description stays on screen.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }

    /**
     * Wide viewport with overview mode fits the page to the screen width, and built-in zoom with
     * hidden controls allows pinch zoom without zoom buttons.
     */
    private void initImageTextDetail() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new webViewClient());

        // The blank check repeats here because onCallReload calls this method directly, without
        // going through setUserVisibleHint.
        if (StringUtils.isNotBlank(description)) {
            // The charset is passed as the encoding, and the HTML is loaded as-is rather than as a data URL.
            webView.loadDataWithBaseURL(null, description, "text/html", "UTF-8", null);
        } else {
            showReloadLayout("无图文详情信息!");
        }
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    @Override
    public void onCallReload(ErrorCode code) {
        super.onCallReload(code);
        initImageTextDetail();
    }

    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_image_text, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The visibility hint can arrive before the view exists, when webView is still null and
        // the load is skipped; replaying it here runs the load once the view is bound.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getActivity() != null && webView != null) {
            // The host must be a MainProductActivity; any other activity makes this cast throw.
            description = ((MainProductActivity) getActivity()).getDescription();
            if (StringUtils.isNotBlank(description)) {
                initImageTextDetail();
            } else {
                showReloadLayout("无图文详情信息!");
            }
        }
    }
}
