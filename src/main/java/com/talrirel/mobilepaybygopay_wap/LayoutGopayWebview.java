package com.talrirel.mobilepaybygopay_wap;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Content view of GopayByWap, built in code: a horizontal progress bar (0-100) above a WebView
 * that fills the rest of the screen.
 */
public class LayoutGopayWebview extends LinearLayout {
	private WebView webView;
	private ProgressBar progressBar;

	public LayoutGopayWebview(Activity activity) {
		super(activity);
		setOrientation(VERTICAL);
		progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		int barHeight = (int) (3 * getResources().getDisplayMetrics().density);
		addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
		webView = new WebView(activity);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public WebView getWebView() {
		return webView;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}
}
