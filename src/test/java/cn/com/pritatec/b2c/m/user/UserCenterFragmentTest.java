/*
 * Exercises the Me tab of MainActivity against the stub server. It checks signed-in content and
 * entries, sends every signed-out entry to the sign-in screen, and checks the service call that
 * needs no session. openMeTab starts MainActivity, taps meView and idles so the tab is showing.
 * click taps one entry, idles, and returns the next started intent, or null when the tap started
 * nothing.
 */
package cn.com.pritatec.b2c.m.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.main.MainActivity;
import cn.com.pritatec.libs.b2c.api.SessionUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private MainActivity openMeTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.meView).performClick();
		// Idling runs the work posted by the tab tap before any of the tab's views are looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static Intent click(MainActivity main, int id) {
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent it returns, so each call sees only what the
		// latest tap started.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Signed in, the Me tab shows the user's mobile number from the server, and its entries (the number's among them) open their screens. */
	@Test
	public void signedInShowsMobileAndOpensEntries() throws Exception {
		TestSupport.signIn("13800000001");
		MainActivity main = openMeTab();
		TextView info = main.findViewById(R.id.infoView);
		// The mobile number comes from a server request, so the text is polled until it matches.
		assertTrue(TestSupport.idleUntil(() -> "13800000001".equals(info.getText().toString())));
		assertEquals(AccountActivity.class.getName(), click(main, R.id.myInfoLayout).getComponent().getClassName());
		assertEquals(SettingActivity.class.getName(), click(main, R.id.setting).getComponent().getClassName());
		assertEquals(FeedbackActivity.class.getName(), click(main, R.id.feedbackLayout).getComponent().getClassName());
	}

	/** Signed out, the tab offers sign-in (a tap on the offer opens it) and every entry opens the sign-in screen instead. */
	@Test
	public void signedOutEntriesOpenSignIn() throws Exception {
		SessionUtils.logout();
		MainActivity main = openMeTab();
		TextView prompt = main.findViewById(R.id.infoView);
		assertEquals("登录/注册", prompt.getText().toString());
		// a tap on the prompt itself reaches the entry that holds it
		int[] at = new int[2];
		// at gets the prompt's top-left corner in window coordinates, and the touch lands one
		// pixel inside it.
		prompt.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		// Raw touch events go through the view hierarchy's hit testing, unlike performClick on the
		// prompt. This shows which view actually receives the tap.
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + 1, at[1] + 1, 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// These are the thirteen entries that need a session. Each must open LoginActivity in
		// login mode.
		int[] entries = {R.id.setting, R.id.myInfoLayout, R.id.orderLayout, R.id.orderUnpayView, R.id.orderUndeliveryView,
				R.id.orderUnreceiveView, R.id.orderDoneView, R.id.afterSaleView, R.id.couponLayout, R.id.collectLayout,
				R.id.addressLayout, R.id.feedbackLayout, R.id.onlineRobotLayout};
		for (int id : entries) {
			Intent next = click(main, id);
			assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(LoginActivity.TYPE_LOGIN, next.getStringExtra(LoginActivity.KEY_TYPE));
		}
	}

	/** The service entry needs no session: it asks, then dials the service number. */
	@Test
	public void serviceEntryDialsAfterConfirming() {
		SessionUtils.logout();
		MainActivity main = openMeTab();
		// A null intent means the tap itself started nothing and only raised the confirm dialog.
		assertEquals(null, click(main, R.id.serviceLayout));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The call intent is started only after the positive button is pressed.
		Intent call = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:12345678", call.getDataString());
	}
}
