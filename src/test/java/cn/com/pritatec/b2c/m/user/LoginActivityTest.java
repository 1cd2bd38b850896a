package cn.com.pritatec.b2c.m.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.utils.LoginNavigator;
import cn.com.pritatec.libs.b2c.api.SessionUtils;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.network.config.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Under Robolectric the WebView loads nothing: the test plays the sign-in page on the stub server and hands its redirect to the WebViewClient. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		SessionUtils.logout();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Opens the page's path on the stub server with the given cookie; returns {Set-Cookie, Location}. */
	static String[] page(String pathAndQuery, String cookie) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080" + pathAndQuery).openConnection();
		c.setInstanceFollowRedirects(false);
		if (cookie != null) c.setRequestProperty("Cookie", cookie);
		assertEquals(302, c.getResponseCode());
		return new String[]{c.getHeaderField("Set-Cookie"), c.getHeaderField("Location")};
	}

	static LoginActivity startLogin(Intent intent, String expectedUrl) {
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		assertEquals(expectedUrl, shadowOf((WebView) login.findViewById(R.id.webView)).getLastLoadedUrl());
		return login;
	}

	static void pageGoesTo(LoginActivity login, String url) {
		WebView webView = login.findViewById(R.id.webView);
		shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private LoginActivity signInPage(String mobile) throws Exception {
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		LoginNavigator.openLogin(caller);
		LoginActivity login = startLogin(shadowOf(caller).getNextStartedActivity(), Api.OneLogin.url);
		String[] reply = page("/mobi/sso-login.do?mobile=" + mobile + "&password=123456", null);
		CookieManager.getInstance().setCookie(reply[1], reply[0]);
		pageGoesTo(login, reply[1]);
		return login;
	}

	/** The redirect to mobi.html?code=1 keeps the page's cookie and closes; the app is then signed in on the server. */
	@Test
	public void signInKeepsCookieAndFinishes() throws Exception {
		LoginActivity login = signInPage("13800000001");
		assertTrue(login.isFinishing());
		assertTrue(CookieUtils.getCookie().startsWith("JSESSIONID="));
		UserApi.fetchUserInfo(this, null);
		assertTrue(TestSupport.idleUntil(() -> UserApi.getCurrentUser() != null));
		assertEquals("13800000001", UserApi.getCurrentUser().getMobile());
	}

	/** The first sign-in (firstLogin=1) shows the coupon note and closes only when it is dismissed. */
	@Test
	public void firstSignInShowsCouponNoteFirst() throws Exception {
		LoginActivity login = signInPage("13800000002");
		assertFalse(login.isFinishing());
		assertTrue(UserApi.isLoggedIn());
		AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您是第一次登录，获得了优惠券一张，请到个人中心查看", shadowOf(note).getMessage().toString());
		note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(login.isFinishing());
	}

	/** Pages other than the success redirect neither keep a cookie nor close the screen. */
	@Test
	public void otherPagesAreIgnored() {
		LoginActivity login = startLogin(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class), Api.OneLogin.url);
		pageGoesTo(login, Api.OneLogin.url);
		pageGoesTo(login, "http://localhost:18080/mobi.html?code=0");
		assertFalse(login.isFinishing());
		assertFalse(UserApi.isLoggedIn());
	}
}
