/*
 * Shows a product's rich description in a WebView under a fixed title. The HTML comes from the
 * "description" intent extra and is loaded directly as a data string. When the extra is null or
 * empty, a plain message is loaded instead. The back icon is the only click handler.
 */
package com.drabera.dianshang.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.utils.ProjectUtils;

/**
 *
 * 图文详请
 */
public class CheckPicsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView tv_back;
    private TextView tv_title;
    private WebView view;
    private String data;

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.activity_check_pics;
    }

    @SuppressLint("SetJavaScriptEnabled")
	@Override
    protected void initUI(Bundle savedInstanceState) {
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        view = (WebView) findViewById(R.id.wv);

        tv_title.setText("图文详情");

        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setBuiltInZoomControls(true);//支持缩放

        view.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        view.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        view.getSettings().setDefaultTextEncodingName("UTF-8"); //设置默认的字符编码

        // Null and "" both count as missing; without the fallback the WebView would show an empty
        // page.
        data = getIntent().getStringExtra("description");
        if (data == null || data.equals("")){
        	data = "此商品没有图文详情";
        }
        // With a null base URL the WebView uses about:blank as the base, so relative links or
        // image paths in the HTML have no host to resolve against.
        view.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);//这种写法可以正确解码
        view.setWebViewClient(new HelloWebViewClient());
        tv_back.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //返回false，由当前webView加载点击打开的新网页，而不跳转到新的浏览器中
            return false; 
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // Back navigation is delegated to ProjectUtils.backword with this activity.
                ProjectUtils.backword(this);
                break;
        }
    }
}
