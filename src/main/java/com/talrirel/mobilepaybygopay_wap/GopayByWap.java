/*
 * Runs a payment gateway's mobile web checkout inside a WebView. onCreate reads an "AuthInfo" map
 * from the launching Intent, configures the WebView, installs the page and progress clients
 * through init, and then posts the form body built by setMessage. MyWebViewClient watches
 * navigation: a return-to-merchant address closes the activity, outmail addresses open outside the
 * app, and every other address stays in the WebView. The back key hands navigation to the page's
 * own script while history exists; otherwise it asks for confirmation before leaving.
 */
package com.talrirel.mobilepaybygopay_wap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.HashMap;

public class GopayByWap extends Activity{
	private WebView wv;
	private LayoutGopayWebview lgw;
	private ProgressBar progressBar;
	/**
	 * Starts empty and is replaced only when the Intent has extras; setMessage reads its fields
	 * from it.
	 */
	private HashMap<String, String> authInfos = new HashMap<String,String>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setTheme(android.R.style.Theme_NoTitleBar);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		lgw = new LayoutGopayWebview(GopayByWap.this);
		setContentView(lgw);
		Intent intent = getIntent();
		if(intent.getExtras()!=null){
			authInfos = (HashMap<String, String>) intent.getExtras().get("AuthInfo");
		}
		wv = lgw.getWebView();
		progressBar = lgw.getProgressBar();
		
		// JavaScript is needed for the backRewrite call made on the back key. Caching and saved
		// form data are switched off.
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setLoadWithOverviewMode(true);
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv.getSettings().setSaveFormData(false);
		wv.requestFocus();
		
		// The clients are installed before the post, so the first page's navigation and progress
		// already go through them.
		init();
		wv.postUrl("https://gatewaymer.talrirel.com.cn/Trans/MobileClientAction.do", setMessage());

	}
	
	public void init(){
        wv.setWebViewClient(new MyWebViewClient()); 
        WebChromeClient wvcc=new WebChromeClient(){
        	@Override
		    public void onProgressChanged(WebView view, int progress) {
        		super.onProgressChanged(view, progress);
        		// The bar is shown again when a load restarts at 0 and hidden once progress
        		// reaches 90, slightly before the page completes.
        		if (progress == 0) {
        			progressBar.setVisibility(View.VISIBLE);
                } 
        		progressBar.postInvalidate();
				progressBar.setProgress(progress);
				if (progress >= 90) {
					progressBar.setVisibility(View.GONE);
				}
        	}
       };
       wv.setWebChromeClient(wvcc );
	}
	    
	public void loadurl(final WebView view, final String url){
		new	Thread(){
				public void run(){
					view.loadUrl(url);
				  }
			  }.start();
	    }
	    
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    // The two checks together cover both cases. With history, the page's backRewrite script
	    // handles back and the key is consumed. Without history, a confirm dialog is shown
	    // instead. Other keys get the default handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK ){  
	        if(wv.canGoBack()) {
	        	wv.loadUrl("javascript:backRewrite()");
	        	return true;
	        }
	        
	    }   
	    if (keyCode == KeyEvent.KEYCODE_BACK ){
	    	if (!wv.canGoBack()) {
	    		ConfirmExit(); 
	    		return true;
	   
			}
	    }
	    
	    return super.onKeyDown(keyCode, event);
	}
	public void ConfirmExit(){
	    AlertDialog.Builder ad=new AlertDialog.Builder(GopayByWap.this);
	    ad.setMessage("确认退出");
	    ad.setPositiveButton("确定", new DialogInterface.OnClickListener()  {
		@Override
		public void onClick(DialogInterface dialog, int i) {
			finish();
		    }
		});
	    // Cancel only closes the dialog and keeps the payment page open.
	    ad.setNegativeButton("取消", new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int i) { 
		    }
		});
	    ad.show();
	}
	
    /**
     * Builds a body of "&"-prefixed key=value pairs. Most values come from authInfos and some are
     * fixed here. Only goodsName and goodsDetail are URI-encoded; the rest are appended as given.
     * The string is turned into bytes with the platform default charset.
     */
    private byte[] setMessage(){
    	StringBuilder sb = new StringBuilder();
    	String buyerContact = authInfos.get("buyerContact");
    	sb.append("&").append("version=").append(authInfos.get("version"));
    	sb.append("&").append("charset=").append(authInfos.get("charset"));
    	sb.append("&").append("language=").append("1");
    	sb.append("&").append("signType=").append(authInfos.get("signType"));
    	sb.append("&").append("tranCode=").append(authInfos.get("tranCode"));
    	sb.append("&").append("merchantID=").append(authInfos.get("merchantID"));
    	sb.append("&").append("merOrderNum=").append(authInfos.get("merOrderNum"));
    	sb.append("&").append("tranAmt=").append(authInfos.get("tranAmt"));
    	sb.append("&").append("feeAmt=").append("");
    	sb.append("&").append("currencyType=").append("156");
    	sb.append("&").append("frontMerUrl=").append("");
    	sb.append("&").append("backgroundMerUrl=").append(authInfos.get("backgroundMerUrl"));
    	sb.append("&").append("tranDateTime=").append(authInfos.get("tranDateTime"));
    	sb.append("&").append("virCardNoIn=").append(authInfos.get("virCardNoIn"));
    	sb.append("&").append("tranIP=").append("127.0.0.1");
    	sb.append("&").append("isRepeatSubmit=").append("1");
    	sb.append("&").append("goodsName=").append(Uri.encode(authInfos.get("goodsName")));
    	sb.append("&").append("goodsDetail=").append(Uri.encode(authInfos.get("goodsDetail")));
    	sb.append("&").append("buyerName=").append("MWAP");
    	sb.append("&").append("buyerContact=").append(buyerContact);
    	sb.append("&").append("merRemark1=").append(authInfos.get("merRemark"));
    	// merRemark1 and merRemark2 take their values from the "merRemark" and "mobileSighValue"
    	// keys, not from keys with the same names.
    	sb.append("&").append("merRemark2=").append(authInfos.get("mobileSighValue"));
    	sb.append("&").append("signValue=").append(authInfos.get("sign_value"));
    	return sb.toString().getBytes();	
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	// Child views are removed before destroy so the WebView is torn down with nothing
    	// attached.
    	wv.removeAllViews();
    	wv.destroy();
    }
    
    public class MyWebViewClient extends WebViewClient {
    	  
        @Override  
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {  
    
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();  
        }  
        @Override  
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
        	Log.i("GopayByWap", "Url="+url);
        	// The checks run in order. The return marker finishes the activity. The outmail marker
        	// is stripped, and the rest is opened with a VIEW intent in a browsable app. Any other
        	// address loads in this WebView.
        	if(url.contains("mobile/pay/retMerchart")){
        		finish();
        	}else if(url.contains("http://mobi/outmail?url=")){
    		  String newUrl = url.replace("http://mobi/outmail?url=", "");
    		  Log.i("GopayByWap", "newUrl="+newUrl);
    	      Intent intent = new Intent();
    	      intent .setAction("android.intent.action.VIEW");
    	      intent .addCategory(Intent.CATEGORY_BROWSABLE);
    	      intent .setComponent(null);
    	      Uri content_url = Uri .parse(newUrl);
    	      intent .setData(content_url);
    	      startActivity(intent);
        	}else{
        		view.loadUrl(url);	
        	}
        	// Returning true for every address means the WebView never loads one on its own; the
        	// else branch loads it explicitly.
        	return true;  
        }
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }  
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }  
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }  
    }  
}
