/*
 * Robolectric tests that take an order from submission through the pay way screen to the pay
 * result screen, against a local stub server. setUp starts the server and signs in before every
 * test, and tearDown stops it afterwards, so each test starts with a fresh server and a fresh
 * session. The tests reuse CheckoutTest's static helpers to build the confirmation screen, wait
 * for started screens and query the server. Robolectric only records the Intent of a started
 * screen, so each test passes that Intent to Robolectric.buildActivity to open the next screen
 * itself.
 */
package cn.com.pritatec.b2c.m.order;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.user.LoginActivity;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.api.SessionUtils;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static cn.com.pritatec.b2c.m.order.CheckoutTest.call;
import static cn.com.pritatec.b2c.m.order.CheckoutTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayWayTest {

	@Before
	public void setUp() throws Exception {
		// The server must be running before signIn, which is called next, and it has to stay on
		// the same port on every run.
		StubServer.start(18080);
		// The cookie is held in CheckoutTest's shared static field and also saved through
		// CookieUtils, so the app's own requests carry the same session.
		CheckoutTest.cookie = StubServer.signIn("13800000001");
		CookieUtils.save(CheckoutTest.cookie);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Submit creates an unpaid order and empties the cart; the result screen leads to the pay way screen. */
	@Test
	public void submitLeadsToPayWay() throws Exception {
		// Two units of P100101 give the 67.80 total checked on both following screens.
		OrderConfirmationActivity a = CheckoutTest.fromCart("P100101", "2");
		click(a.submitOrder);
		// awaitStarted waits until submitting has started the result screen, then returns that
		// screen's Intent.
		Intent next = CheckoutTest.awaitStarted(a);
		SubmitOrderResultActivity result = Robolectric.buildActivity(SubmitOrderResultActivity.class, next).setup().get();
		String orderNo = result.orderNoView.getText().toString();
		assertEquals("67.80", result.amountView.getText().toString());
		assertEquals("在线支付", result.payWayView.getText().toString());
		// The order detail is read back from the server by the shown order number, so the check
		// covers what was stored, not only what the screen shows.
		assertTrue(call("/mall/myorder/mobileToOrderDetail.ihtml?orderNo=" + orderNo).contains("\"orderStatus\":\"1\""));
		assertTrue(call("/mall/cart/mobileViewMyCart.ihtml").contains("\"freshSeafoodItems\":[]"));
		click(result.findViewById(R.id.toPayBtn));
		// getNextStartedActivity takes the Intent that the pay button queued, so it can be read
		// only once.
		PayWayActivity pay = Robolectric.buildActivity(PayWayActivity.class, Shadows.shadowOf(result).getNextStartedActivity()).setup().get();
		assertEquals(orderNo, pay.orderNoView.getText().toString());
		assertEquals("67.80", pay.amountView.getText().toString());
	}

	/** Alipay's stand-in answers "user cancelled": a toast, and the screen stays for another way; WeChat is not installed. */
	@Test
	public void payWaysAnswerUnpaid() throws Exception {
		OrderConfirmationActivity a = CheckoutTest.fromCart("P100101", "1");
		click(a.submitOrder);
		Intent result = CheckoutTest.awaitStarted(a);
		// The pay way Intent is built straight from the submit result carried under
		// KEY_RESULT_DATA, skipping the result screen this time.
		PayWayActivity pay = Robolectric.buildActivity(PayWayActivity.class,
				IntentUtils.payWayIntent(a, (cn.com.pritatec.libs.b2c.data.response.SubmitOrderResultData)
						result.getSerializableExtra(SubmitOrderResultActivity.KEY_RESULT_DATA))).setup().get();
		click(pay.findViewById(R.id.aliPayLayout));
		// The payment answer arrives after the click, so the test idles until the expected toast
		// appears rather than checking at once.
		assertTrue(TestSupport.idleUntil(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast())));
		// A null next Intent and a screen that is not finishing together show that a failed
		// payment leaves the user here to try another way.
		assertNull(Shadows.shadowOf(pay).getNextStartedActivity());
		assertFalse(pay.isFinishing());
		click(pay.findViewById(R.id.wechatPayLayout));
		// This toast is checked without idling, so it must be raised within the click itself.
		assertEquals("抱歉，尚未安装微信", ShadowToast.getTextOfLatestToast());
	}

	/** The pay result screen (as the pay way screen opens it) shows the order's real state from the server; signed out, it offers sign-in. */
	@Test
	public void payResultShowsOrderState() throws Exception {
		// The order number and pay way label are passed in directly, as the pay way screen passes
		// them.
		PayResultActivity r = Robolectric.buildActivity(PayResultActivity.class,
				IntentUtils.payResultIntent(RuntimeEnvironment.getApplication(), "O20160601001", "支付宝")).setup().get();
		// resultInfoView stays empty until the server's reply arrives, so a non-zero length marks
		// the end of the wait.
		assertTrue(TestSupport.idleUntil(() -> r.resultInfoView.length() > 0));
		assertEquals("待支付", r.resultInfoView.getText().toString());
		assertEquals("O20160601001", r.orderNoView.getText().toString());
		assertEquals("支付宝", r.payWayView.getText().toString());

		// Without a session the same request cannot return the order, and the screen shows its
		// reload button instead.
		SessionUtils.logout();
		PayResultActivity out = Robolectric.buildActivity(PayResultActivity.class,
				IntentUtils.payResultIntent(RuntimeEnvironment.getApplication(), "O20160601001", "支付宝")).setup().get();
		// The button is checked for both presence and visibility, because it may be missing or
		// hidden until the reply arrives.
		assertTrue(TestSupport.idleUntil(() -> out.findViewById(R.id.reLoadBtn) != null && out.findViewById(R.id.reLoadBtn).isShown()));
		click(out.findViewById(R.id.reLoadBtn));
		assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(out).getNextStartedActivity().getComponent().getClassName());
	}
}
