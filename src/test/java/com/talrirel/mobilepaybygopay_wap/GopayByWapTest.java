/*
 * Robolectric tests that start the pay activity with a WebView shadow swapped in, so the form it
 * posts can be read back rather than sent. The shadow keeps the arguments of the last postUrl
 * call. The first test finds the activity's WebView through the private field wv (see webView). It
 * checks the posted URL and body, then calls the page's WebViewClient by hand to see which URLs
 * load in place and which one ends the activity. The second test sends a back key press and
 * answers the exit dialog.
 */
package com.talrirel.mobilepaybygopay_wap;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The WAP pay page posts the form built from "AuthInfo" to the gateway (not rebuilt: the post is recorded) and closes on the merchant return path. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GopayByWapTest.PostRecordingWebView.class)
public class GopayByWapTest {

	@Implements(WebView.class)
	public static class PostRecordingWebView extends ShadowWebView {
		String postedUrl;
		byte[] postedData;

		/**
		 * Replaces postUrl so that it stores its arguments and loads nothing. Each call overwrites
		 * both fields, so only the last post can be checked.
		 */
		@Implementation
		protected void postUrl(String url, byte[] postData) {
			postedUrl = url;
			postedData = postData;
		}
	}

	@Test
	public void postsFormAndClosesOnReturn() {
		HashMap<String, String> auth = new HashMap<>();
		auth.put("merOrderNum", "O20160601001");
		auth.put("tranAmt", "67.80");
		auth.put("merchantID", "M001");
		auth.put("sign_value", "abc");
		// A value holding a space, '&' and '=' checks that the posted body URL-encodes its values.
		// Left raw, '&' and '=' would split it into extra fields and the decode check below would
		// fail.
		auth.put("goodsName", "牛奶 & 面包=2");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), GopayByWap.class).putExtra("AuthInfo", auth);
		GopayByWap a = Robolectric.buildActivity(GopayByWap.class, i).setup().get();
		PostRecordingWebView shadow = org.robolectric.shadow.api.Shadow.extract(webView(a));
		assertEquals("https://gatewaymer.talrirel.com.cn/Trans/MobileClientAction.do", shadow.postedUrl);
		String form = new String(shadow.postedData);
		// The '&' on both ends pins these three fields as neighbours, in this order, somewhere
		// inside the body rather than at either end.
		assertTrue(form.contains("&merchantID=M001&merOrderNum=O20160601001&tranAmt=67.80&"));
		// The AuthInfo key sign_value must come out under the name signValue, as the last field of
		// the body.
		assertTrue(form.endsWith("&signValue=abc"));
		// Prefixing '?' lets Uri parse the body as a query string, which decodes the value back to
		// the original text for comparison.
		assertEquals("牛奶 & 面包=2", Uri.parse("?" + form).getQueryParameter("goodsName"));
		// A further gateway URL must neither end the activity nor be dropped. getLastLoadedUrl
		// then shows that the client loaded it in the same WebView.
		shadow.getWebViewClient().shouldOverrideUrlLoading(webView(a), "https://gatewaymer.talrirel.com.cn/next.do");
		assertFalse(a.isFinishing());
		assertEquals("https://gatewaymer.talrirel.com.cn/next.do", shadow.getLastLoadedUrl());
		// A URL on the merchant return path, here with an order number as query, must end the
		// activity.
		shadow.getWebViewClient().shouldOverrideUrlLoading(webView(a), "http://localhost:18080/mobile/pay/retMerchart?orderNo=O20160601001");
		assertTrue(a.isFinishing());
	}

	/** Back with no page history asks first; only the positive button leaves. */
	@Test
	public void backAsksBeforeLeaving() {
		// This intent has no AuthInfo extra, and setup() takes the activity through create, start
		// and resume before the key events are sent.
		GopayByWap a = Robolectric.buildActivity(GopayByWap.class, new Intent(RuntimeEnvironment.getApplication(), GopayByWap.class)).setup().get();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(a.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work the click posted before isFinishing is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(a.isFinishing());
	}

	static WebView webView(GopayByWap a) {
		// Reads the private field wv by reflection, so renaming that field in the activity breaks
		// both tests at run time, not at compile time.
		return org.robolectric.util.ReflectionHelpers.getField(a, "wv");
	}
}
