/*
 * Drives the account screen's change-password entry end to end against the stub server on port
 * 18080, with a session signed in before the test and the server stopped after it. The test taps
 * the entry and checks that the started intent asks the login screen for its reset mode. It then
 * replays the reset request on the stub server and hands the resulting redirect to that screen's
 * WebViewClient. Finally it signs in with the new password to show the server took it.
 */
package cn.com.pritatec.b2c.m.user;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.pritatec.b2c.TestSupport;
import stubserver.StubServer;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.network.config.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		TestSupport.signIn("13800000001");
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Change password opens the reset page; its success redirect reports and closes, and the new password signs in. */
	@Test
	public void changePasswordResetsOnServer() throws Exception {
		AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)).setup().get();
		account.findViewById(R.id.changePasswordView).performClick();
		// Idling runs the work the click posted, so the started intent can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(account).getNextStartedActivity();
		assertEquals(LoginActivity.TYPE_RESETPWD, intent.getStringExtra(LoginActivity.KEY_TYPE));
		LoginActivity reset = LoginActivityTest.startLogin(intent, Api.OneResetPwd.url);
		// page returns {Set-Cookie, Location}, and index 1 is the redirect URL the reset page
		// would reach on success.
		LoginActivityTest.pageGoesTo(reset, LoginActivityTest.page("/mobi/ssoResetPwd.do?mobile=13800000001&password=654321", null)[1]);
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		assertTrue(reset.isFinishing());
		// The test treats a Set-Cookie on the sign-in reply (index 0) as proof that the new
		// password now works.
		assertNotNull(LoginActivityTest.page("/mobi/sso-login.do?mobile=13800000001&password=654321", null)[0]);
	}
}
