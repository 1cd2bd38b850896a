/*
 * Loads the link of the banner passed as the "banner" intent extra in a JavaScript-enabled
 * WebView, titled first with the banner name and then with the page title once it arrives.
 * MyWebViewClient handles every navigation inside the page: links containing "appwebproductlink"
 * open CommodityDetail for each prodNo value found, and all others are stopped. Without the extra,
 * nothing is loaded but both clients are still installed.
 */
package com.drabera.dianshang.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.Banners;
import com.drabera.dianshang.utils.ProjectUtils;

public class BannerWebviewActivity extends BaseActivity implements View.OnClickListener {
	private ImageView tv_back;
    private WebView view;
    private TextView tv_title;
    private Banners banners;



    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.activity_load;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
    	tv_back = (ImageView) findViewById(R.id.tv_back);
    	tv_title = (TextView) findViewById(R.id.tv_title);
        view = (WebView) findViewById(R.id.wv);
        WebSettings webSettings = view.getSettings();
        // Pages may run JavaScript and open windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
       
        // The title stays blank until the banner name or the page title fills it.
        tv_title.setText("");
        tv_back.setOnClickListener(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    	
    	banners = (Banners) getIntent().getSerializableExtra("banner");
    	if (banners != null) {
    	System.out.println(banners);
    	if (banners.getName()!=null) {
    		tv_title.setText(banners.getName());
		}
    	// The page loads only when the intent carries a banner.
    	view.loadUrl(banners.getLink());
		}
    	
    	view.setWebViewClient(new MyWebViewClient());
    	WebChromeClient wvcc = new WebChromeClient() { 
	        @Override 
	        public void onReceivedTitle(WebView view, String title) { 
	            super.onReceivedTitle(view, title); 
	            Log.d("ANDROID_LAB", "TITLE=" + title); 
	            // The page title overrides the banner name; the "" + prefix writes a null title as
	            // the text null.
	            tv_title.setText(""+title);
	        } 
	        }; 
        view.setWebChromeClient(wvcc);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			ProjectUtils.backword(this);
			break;

		default:
			break;
		}
	}
    private class MyWebViewClient extends WebViewClient{
		// 商品链接：取出 prodNo 打开商品详情，其余链接一律拦截
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			System.out.println("----------------------shouldOverrideUrlLoading 。。 url:"+url);
					// Both branches return true, so the WebView itself never follows a link; only
					// product links start an activity.
					if (url!=null&&url.contains("appwebproductlink")) {
					// The URL is split on "&" and each part containing "prodNo" yields the text
					// after its first "="; for example "h/appwebproductlink?prodNo=5&x=1" gives
					// "5", and each such part starts its own CommodityDetail.
					String[] logon_url = url.split("&");
					for (int i = 0; i < logon_url.length; i++) {
						if (logon_url[i].contains("prodNo")) {
							String prodNoStr = logon_url[i].split("\\=")[1];

							System.out.println("Url：" + logon_url[i]);
							System.out.println("Url moblie：" + prodNoStr);
							Intent intent = new Intent(BannerWebviewActivity.this,
									CommodityDetail.class);
							intent.putExtra("prodNo", prodNoStr);
							startActivity(intent);
						}
					}
				}else {
					return true;
				}
			return true;
		}
		
    }


}
