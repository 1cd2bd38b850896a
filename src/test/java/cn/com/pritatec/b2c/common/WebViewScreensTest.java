/*
 * Exercises four WebView screens against the stub server: the common screen's URL, title, zoom and
 * in-page links, the O2O screen's cookie hand-off in both directions, the HTML screen's inline
 * content and refused links, and the main WebView screen's title fallback and product-link
 * routing. A plain Activity acts as the caller, and the intents its launch methods record are
 * replayed to build each screen. The server is started and stopped around every test.
 */
package cn.com.pritatec.b2c.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.main.WebViewActivity;
import cn.com.pritatec.b2c.m.product.MainProductActivity;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

	/**
	 * One stub page that the tests load, follow or compare against.
	 */
	private static final String PAGE = "http://localhost:18080/page/o2o.html";

	/**
	 * Blank activity that the launch methods start from, so its shadow records the next intent.
	 */
	private Activity caller;

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		caller = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Starts the screen with the intent its launch method sent. */
	private <T extends Activity> T started(Class<T> cls) {
		// Fails unless the last launch targeted cls, then builds the screen from that same intent
		// so its extras reach onCreate.
		Intent intent = shadowOf(caller).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/**
	 * Depth-first search that returns the first WebView found, or null when the tree has none.
	 */
	private static WebView webViewIn(View v) {
		if (v instanceof WebView) return (WebView) v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
			if (w != null) return w;
		}
		return null;
	}

	/**
	 * True when any TextView in the subtree shows exactly this text; a partial match does not
	 * count.
	 */
	private static boolean shows(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
			}
		}
		return false;
	}

	@Test
	public void commonWebViewLoadsTheUrlWithTitleAndZoomAndFollowsLinksInside() {
		CommonWebViewActivity.launch(caller, PAGE, "到家服务", true);
		CommonWebViewActivity screen = started(CommonWebViewActivity.class);
		WebView web = screen.findViewById(R.id.webView);
		ShadowWebView shadow = shadowOf(web);
		assertEquals(PAGE, shadow.getLastLoadedUrl());
		assertTrue(shows(screen.getWindow().getDecorView(), "到家服务"));
		assertTrue(web.getSettings().supportZoom());

		// A return of true means the client handled the link itself, and the next assert shows it
		// loaded the link in the same WebView.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:18080/page/fresh.html"));
		assertEquals("http://localhost:18080/page/fresh.html", shadow.getLastLoadedUrl());
	}

	@Test
	public void o2oWebViewHandsTheSessionCookieToThePageAndKeepsTheOneItsLoginSets() throws Exception {
		// Signing in first gives CookieUtils a session cookie for the screen to pass to
		// CookieManager.
		TestSupport.signIn("13800000001");
		String session = CookieUtils.getCookie();
		O2OWebViewActivity.launch(caller, PAGE, "到家服务");
		O2OWebViewActivity screen = started(O2OWebViewActivity.class);
		WebView web = screen.findViewById(R.id.webView);
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		// The page URL must carry exactly the app's session cookie and nothing more.
		assertEquals(session, CookieManager.getInstance().getCookie(PAGE));
		assertTrue(shows(screen.getWindow().getDecorView(), "到家服务"));

		// the page signs in anew: only its success.do URL hands the cookie back to the app
		String success = "http://localhost:18080/mobi/sso-v1/success.do?appId=1";
		CookieManager.getInstance().setCookie(success, "JSESSIONID=fromPage");
		// Any other page start leaves the app's cookie unchanged, even though a cookie is already
		// set on the success URL.
		shadowOf(web).getWebViewClient().onPageStarted(web, "http://localhost:18080/page/fresh.html", null);
		assertEquals(session, CookieUtils.getCookie());
		shadowOf(web).getWebViewClient().onPageStarted(web, success, null);
		assertEquals("JSESSIONID=fromPage", CookieUtils.getCookie());
		// and hands it on to the sign-in server over https only
		WebView sso = org.robolectric.util.ReflectionHelpers.getField(screen, "ssoWebView");
		assertTrue(shadowOf(sso).getLastLoadedUrl().startsWith("https://"));
	}

	@Test
	public void htmlWebViewShowsTheHtmlAndOpensNoLinks() {
		// Built by hand with the extras the screen reads, since no launch helper is called here.
		Intent intent = new Intent(caller, HtmlWebViewActivity.class)
				.putExtra("HtmlWebView_html", "<p>营业执照</p>").putExtra("HtmlWebView_title", "说明");
		HtmlWebViewActivity screen = Robolectric.buildActivity(HtmlWebViewActivity.class, intent).setup().get();
		ShadowWebView shadow = shadowOf((WebView) screen.findViewById(R.id.webView));
		// The HTML arrives through loadDataWithBaseURL, not as a URL load.
		assertEquals("<p>营业执照</p>", shadow.getLastLoadDataWithBaseURL().data);
		assertTrue(shows(screen.getWindow().getDecorView(), "说明"));
		// A null WebView is passed, so the client must refuse the link without touching the view;
		// the next assert shows the page was not loaded.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(null, PAGE));
		assertFalse(PAGE.equals(shadow.getLastLoadedUrl()));
	}

	@Test
	public void mainWebViewShowsThePageTitleAndOpensProductLinksAsProducts() {
		String page = "http://localhost:18080/page/fresh.html";
		Intent intent = new Intent(caller, WebViewActivity.class).putExtra(WebViewActivity.KEY_URL, page);
		WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView web = webViewIn(screen.getWindow().getDecorView());
		ShadowWebView shadow = shadowOf(web);
		assertEquals(page, shadow.getLastLoadedUrl());
		// no title was given, so the page's own title shows
		shadow.getWebChromeClient().onReceivedTitle(web, "生鲜专场");
		assertTrue(shows(screen.getWindow().getDecorView(), "生鲜专场"));

		// The #appwebproductlink fragment marks this as a product link; prodNo P100201 must reach
		// the product screen as its id, while commodityNo is not checked.
		String link = "http://localhost:18080/page/product.html?prodNo=P100201&commodityNo=C1002#appwebproductlink";
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
		Intent product = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainProductActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("P100201", product.getStringExtra(MainProductActivity.KEY_PRODUCT_ID));
		// The WebView stays on the original page because the product link is handed to the product
		// screen instead of being loaded.
		assertEquals(page, shadow.getLastLoadedUrl());
		// The same page without the marker fragment loads in place like any other link.
		String plain = "http://localhost:18080/page/product.html?prodNo=P100201";
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, plain);
		assertEquals(plain, shadow.getLastLoadedUrl());
	}
}
