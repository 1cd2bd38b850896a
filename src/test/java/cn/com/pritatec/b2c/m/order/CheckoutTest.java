/*
 * End-to-end checks of the order confirmation screen against a stub HTTP server on port 18080,
 * plus helpers the other checkout tests import. fromCart fills the server cart through call, then
 * builds OrderConfirmationActivity from the same intent the cart's settle button uses. await and
 * awaitFee poll the looper until the fee text shows. Sub-screens started for a result are built
 * from the peeked intent, driven, and their result is handed back with returnResult. The static
 * cookie is shared state: whichever test signed in last decides which account call acts as.
 */
package cn.com.pritatec.b2c.m.order;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.address.AddressListActivity;
import cn.com.pritatec.b2c.m.coupon.EnableCouponActivity;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderResultData;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

	/**
	 * Session cookie of the signed-in account. It is set by this class's setUp and by the other
	 * checkout tests, and call sends it with every request.
	 */
	static String cookie;

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		cookie = StubServer.signIn("13800000001");
		CookieUtils.save(cookie);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Calls the stub server as the signed-in user (e.g. to fill the cart first); returns the JSON. */
	static String call(String path) {
		try {
			// Opens a new connection for each request with the stored cookie. An HTTP error status
			// makes getInputStream throw, which surfaces as UncheckedIOException.
			HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080" + path).openConnection();
			c.setRequestProperty("Cookie", cookie);
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (java.io.IOException e) {
			// Rewrapped unchecked so callers need not declare IOException.
			throw new java.io.UncheckedIOException(e);
		}
	}

	/** Starts the confirmation as the cart's settle button does, after putting the items in the server's cart. */
	static OrderConfirmationActivity fromCart(String... prodAndNum) throws Exception {
		// Arguments come in product/count pairs. For example ("P100101", "2", "P100401", "1") adds
		// both to the cart and passes "P100101,P100401". An odd count overruns the array when it
		// reads the missing count.
		StringBuilder prods = new StringBuilder();
		for (int i = 0; i < prodAndNum.length; i += 2) {
			call("/mall/cart/mobileAddProdToCart.ihtml?prodNo=" + prodAndNum[i] + "&num=" + prodAndNum[i + 1]);
			prods.append(i == 0 ? "" : ",").append(prodAndNum[i]);
		}
		return await(Robolectric.buildActivity(OrderConfirmationActivity.class,
				IntentUtils.orderConfirmationFreshIntent(RuntimeEnvironment.getApplication(), prods.toString(), "0")).setup().get());
	}

	static OrderConfirmationActivity await(OrderConfirmationActivity a) throws Exception {
		// Fee text appearing is taken as the sign that the order has loaded; a false result from
		// idleUntil fails the assertion.
		assertTrue(TestSupport.idleUntil(() -> a.feeTotal.length() > 0));
		return a;
	}

	static void awaitFee(OrderConfirmationActivity a, String fee) throws Exception {
		// Polls for an exact text, since a coupon or promotion change reloads the order
		// asynchronously.
		assertTrue(TestSupport.idleUntil(() -> a.feeTotal.getText().toString().equals(fee)));
	}

	/** Hands the result the started screen set back to the confirmation, as the system would. */
	static void returnResult(OrderConfirmationActivity a, Activity callee) {
		ShadowActivity s = Shadows.shadowOf(callee);
		// This removes the started-for-result intent from the queue, so each returnResult must
		// match one click that started a screen.
		Intent started = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
		Shadows.shadowOf(a).receiveResult(started, s.getResultCode(), s.getResultIntent());
	}

	@Test
	public void cartSettleShowsConfirmation() throws Exception {
		OrderConfirmationActivity a = fromCart("P100101", "2", "P100401", "1");
		assertEquals("北京市北京市朝阳区建国路88号", a.address.getText().toString());
		assertEquals(2, a.orderProductList.getAdapter().getCount());
		// goods 59.80 + 168.00, delivery 8 (S01 under 99) + 15 (S02 under 199)
		assertEquals("227.80", a.orderPriceTotal.getText().toString());
		assertEquals("23.00", a.expressMoney.getText().toString());
		// The 227.80 goods plus 23.00 delivery gives 250.80.
		assertEquals("250.80", a.feeTotal.getText().toString());
		assertEquals("优惠券(1张可用)", a.couponInfo.getText().toString());
		assertTrue(a.submitOrder.isEnabled());
	}

	@Test
	public void buyNowShowsConfirmation() throws Exception {
		OrderConfirmationActivity a = await(Robolectric.buildActivity(OrderConfirmationActivity.class,
				IntentUtils.singleProductOrderIntent(RuntimeEnvironment.getApplication(), "P100201", 2)).setup().get());
		assertEquals("118.00", a.orderPriceTotal.getText().toString());
		// The fee total equals the goods total, so this single-product order carries no delivery
		// charge.
		assertEquals("118.00", a.feeTotal.getText().toString());
	}

	@Test
	public void changeAddressRefreshesOrder() throws Exception {
		OrderConfirmationActivity a = fromCart("P100101", "1");
		click(a.findViewById(R.id.shippingAddress));
		Intent toList = Shadows.shadowOf(a).peekNextStartedActivityForResult().intent;
		AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, toList).setup().get();
		ListView rows = list.findViewById(R.id.listView);
		// Waits for more than one address, then picks the second row (position 1).
		assertTrue(TestSupport.idleUntil(() -> rows.getAdapter().getCount() > 1));
		rows.performItemClick(null, 1, 1);
		assertTrue(TestSupport.idleUntil(list::isFinishing));
		returnResult(a, list);
		// The confirmation reloads after the result arrives, so the test waits for the address
		// text to change.
		assertTrue(TestSupport.idleUntil(() -> a.address.getText().toString().startsWith("上海市")));
	}

	@Test
	public void invoiceIsSavedAndShown() throws Exception {
		OrderConfirmationActivity a = fromCart("P100101", "1");
		click(a.findViewById(R.id.toBillInfo));
		BillInfoActivity bill = Robolectric.buildActivity(BillInfoActivity.class,
				Shadows.shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
		// billings selects a normal invoice, and the company title typed next is what billType
		// must show.
		click(bill.billings);
		bill.companyTitle.setText("某某公司");
		click(bill.findViewById(R.id.rightView));
		assertTrue(TestSupport.idleUntil(bill::isFinishing));
		returnResult(a, bill);
		assertEquals("普通发票", a.bill.getText().toString());
		assertEquals("某某公司", a.billType.getText().toString());
	}

	@Test
	public void couponIsUsedAndCancelled() throws Exception {
		OrderConfirmationActivity a = fromCart("P100101", "2");
		// 67.80 is 59.80 goods plus 8.00 delivery; the coupon takes 5.00 off, giving 62.80.
		assertEquals("67.80", a.feeTotal.getText().toString());
		click(a.findViewById(R.id.toCouponInfo));
		EnableCouponActivity coupons = Robolectric.buildActivity(EnableCouponActivity.class,
				Shadows.shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
		ListView rows = coupons.findViewById(R.id.listView);
		rows.performItemClick(null, 0, 0);
		returnResult(a, coupons);
		awaitFee(a, "62.80");
		assertEquals("满50减5", a.couponName.getText().toString());
		click(a.cancelCoupon);
		awaitFee(a, "67.80");
		// Cancelling restores 67.80 and hides the cancel button.
		assertEquals(View.GONE, a.cancelCoupon.getVisibility());
	}

	@Test
	public void promotionIsSelectedAndRemoved() throws Exception {
		OrderConfirmationActivity a = fromCart("P100201", "2");
		click(a.findViewById(R.id.salesPromotion));
		Dialog d = ShadowDialog.getLatestDialog();
		ListView rows = d.findViewById(R.id.listView);
		// The first promotion takes 10.00 off 118.00, leaving 108.00; cancelActivity restores
		// 118.00.
		rows.performItemClick(null, 0, 0);
		click(d.findViewById(R.id.finish));
		awaitFee(a, "108.00");
		assertEquals("满100减10", a.activityName.getText().toString());
		click(a.cancelActivity);
		awaitFee(a, "118.00");
	}

	/** The buyer's message per shop goes with the submitted order, a changed one only as it stands last; the pay/shipping view opens. */
	@Test
	public void messageGoesWithSubmittedOrder() throws Exception {
		OrderConfirmationActivity a = fromCart("P100101", "1");
		click(a.findViewById(R.id.payAndShipping));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// A fresh row from the adapter (null convertView). Its message button is clicked twice,
		// and only the second text must reach the server.
		View row = a.orderProductList.getAdapter().getView(0, null, a.orderProductList);
		click(row.findViewById(R.id.message));
		Dialog first = ShadowDialog.getLatestDialog();
		((TextView) first.findViewById(R.id.message)).setText("请先来电");
		click(first.findViewById(R.id.confirm));
		click(row.findViewById(R.id.message));
		Dialog d = ShadowDialog.getLatestDialog();
		((TextView) d.findViewById(R.id.message)).setText("请周末送");
		click(d.findViewById(R.id.confirm));
		click(a.submitOrder);
		Intent next = awaitStarted(a);
		SubmitOrderResultData r = (SubmitOrderResultData) next.getSerializableExtra(SubmitOrderResultActivity.KEY_RESULT_DATA);
		// The server stores the message as the shop's name, an underscore and the last text
		// entered.
		assertTrue(call("/mall/myorder/mobileToOrderDetail.ihtml?orderNo=" + r.getOrderNo()).contains("\"buyerMessage\":\"鲜丰果园_请周末送\""));
	}

	/** A click as a tap gives it: ButterKnife's debounced listeners take the next tap only after the main looper has run. */
	static void click(View v) {
		// Unlike OrderListTest.click, this does not assert that a listener handled the click.
		v.performClick();
		ShadowLooper.idleMainLooper();
	}

	static Intent awaitStarted(Activity a) throws Exception {
		// A one-slot array lets the lambda hand the intent out. getNextStartedActivity removes
		// what it returns, and polling stops at the first started screen.
		Intent[] next = new Intent[1];
		assertTrue(TestSupport.idleUntil(() -> (next[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null));
		return next[0];
	}
}
