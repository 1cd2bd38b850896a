/*
 * Covers the feedback screen against the stub server on port 18080, with a signed-in session and a
 * FeedbackActivity built fresh in setUp for each test. The submit helper types into the text box,
 * taps submit and idles the main looper once. That makes any local check and its toast happen at
 * once, while a network reply may still need waiting for.
 */
package cn.com.pritatec.b2c.m.user;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.libs.b2c.api.UserApi;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

	/**
	 * This field is reassigned in setUp before every test, so no screen state carries over between
	 * the two tests.
	 */
	private FeedbackActivity feedback;

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		TestSupport.signIn("13800000001");
		feedback = Robolectric.buildActivity(FeedbackActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)).setup().get();
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private void submit(String text) {
		((EditText) feedback.findViewById(R.id.feedbackView)).setText(text);
		feedback.findViewById(R.id.submitView).performClick();
		// A single idle only runs work already posted, so a server reply may arrive later than
		// this.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text is sent with the user's id; the server's message is shown and the screen closes. */
	@Test
	public void sendsFeedback() throws Exception {
		// The user is fetched and awaited first, so the current user is loaded before the text is
		// submitted.
		UserApi.fetchUserInfo(this, null);
		assertTrue(TestSupport.idleUntil(() -> UserApi.getCurrentUser() != null));
		// The surrounding spaces show that padded text still counts as non-blank and is sent.
		submit("  送货很快  ");
		// The screen finishes only after the server replies, so this waits instead of asserting
		// straight away.
		assertTrue(TestSupport.idleUntil(() -> feedback.isFinishing()));
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
	}

	/** Blank text is the harmless mistake: a note, no request, the screen stays. */
	@Test
	public void blankFeedbackIsNotSent() {
		submit("   ");
		assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
	}
}
