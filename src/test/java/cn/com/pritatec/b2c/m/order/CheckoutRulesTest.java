/*
 * Checks the order confirmation's refusals against the stub server: thresholds a small cart does
 * not reach, a shop that does not deliver to the default address, and an account with no address.
 * Each test signs in on its own, since the accounts differ, and then opens the screen through
 * CheckoutTest.fromCart.
 */
package cn.com.pritatec.b2c.m.order;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.address.AddressListActivity;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static cn.com.pritatec.b2c.m.order.CheckoutTest.call;
import static cn.com.pritatec.b2c.m.order.CheckoutTest.click;
import static cn.com.pritatec.b2c.m.order.CheckoutTest.fromCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckoutRulesTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/**
	 * Sets CheckoutTest's shared cookie so call() and fromCart act as this account; it must run
	 * before either.
	 */
	void signIn(String mobile) {
		CheckoutTest.cookie = StubServer.signIn(mobile);
		CookieUtils.save(CheckoutTest.cookie);
	}

	/** Below the coupon's and the promotion's thresholds: no coupon to pick, and the promotion is refused. */
	@Test
	public void thresholdsNotReached() throws Exception {
		signIn("13800000001");
		OrderConfirmationActivity a = fromCart("P100301", "1");
		assertEquals("优惠券(0张可用)", a.couponInfo.getText().toString());
		click(a.findViewById(R.id.toCouponInfo));
		assertEquals("您没有可用的优惠券", ShadowToast.getTextOfLatestToast());
		click(a.findViewById(R.id.salesPromotion));
		Dialog d = ShadowDialog.getLatestDialog();
		((ListView) d.findViewById(R.id.listView)).performItemClick(null, 0, 0);
		click(d.findViewById(R.id.finish));
		// String.valueOf turns a missing toast into "null", so polling does not fail with a
		// NullPointerException before any toast appears.
		assertTrue(TestSupport.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("未满100.00元，不能参加满100减10")));
		// After the refusal no promotion name shows, and the goods total stays at 19.90.
		assertEquals("", a.activityName.getText().toString());
		assertEquals("19.90", a.orderPriceTotal.getText().toString());
	}

	/** A shop that does not deliver to the address is named and submit is disabled. */
	@Test
	public void shopNotDeliveringDisablesSubmit() throws Exception {
		signIn("13800000001");
		// Changing the default address on the server before opening makes the confirmation load
		// against that address.
		call("/mall/member/memberAddress/mobileSetDefaultAddress.ihtml?addressNo=A0002");
		OrderConfirmationActivity a = fromCart("P100601", "1");
		assertEquals("五谷杂粮铺不支持配送至该地址", a.isSupportShipping.getText().toString());
		assertEquals(View.VISIBLE, a.isSupportShipping.getVisibility());
		assertFalse(a.submitOrder.isEnabled());
	}

	/** Without any address: the prompt shows, submit is disabled, and the empty address list is reported back. */
	@Test
	public void noAddress() throws Exception {
		// A second account, which this test expects to have no address at all.
		signIn("13800000002");
		OrderConfirmationActivity a = fromCart("P100101", "1");
		assertEquals(View.VISIBLE, a.noAddress.getVisibility());
		assertFalse(a.submitOrder.isEnabled());
		click(a.findViewById(R.id.shippingAddress));
		AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class,
				Shadows.shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
		// The condition never holds, so this only runs the looper up to the given limit to let the
		// list load; its result is ignored.
		TestSupport.idleUntil(() -> false, 1000);
		list.onBackPressed();
		ShadowActivity s = Shadows.shadowOf(list);
		// Backing out of the empty list still returns RESULT_OK, with listIsEmpty set in the
		// result intent.
		assertEquals(android.app.Activity.RESULT_OK, s.getResultCode());
		assertTrue(s.getResultIntent().getBooleanExtra("listIsEmpty", false));
	}
}
