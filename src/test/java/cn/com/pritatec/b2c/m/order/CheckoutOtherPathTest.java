/*
 * Drives OrderConfirmActivity straight from its intent against the stub server and checks its
 * pay/express, coupon and invoice sub-screens. Before each screen opens, two of one product go
 * into the server cart. Each sub-screen is built by Robolectric from the intent the confirm screen
 * started for a result. The test drives it with clicks and hands its result back through
 * returnResult. Outcomes are checked on the screen and also in the server's own order data through
 * CheckoutTest.call. Every test shares CheckoutTest's static cookie, so the sign-in in setUp must
 * come before any call.
 */
package cn.com.pritatec.b2c.m.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.coupon.UseCouponActivity;
import cn.com.pritatec.b2c.m.user.PayExpressStyleActivity;
import cn.com.pritatec.libs.b2c.data.response.SubmitOrderResultData;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static cn.com.pritatec.b2c.m.order.CheckoutTest.call;
import static cn.com.pritatec.b2c.m.order.CheckoutTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The confirm screen the main flow no longer opens, run by its intent, with its pay/express, coupon and invoice screens. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutOtherPathTest {

	@Before
	public void setUp() throws Exception {
		// The port must match the one CheckoutTest.call builds its URLs with.
		StubServer.start(18080);
		// Setting CheckoutTest's static cookie makes call() send this account's session, and
		// CookieUtils.save gives the app the same session.
		CheckoutTest.cookie = StubServer.signIn("13800000001");
		CookieUtils.save(CheckoutTest.cookie);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/**
	 * Waits until feeTotal has text, taken as the sign that the order data has arrived, so tests
	 * can read the screen and orderNo right away. With this cart the total reads 67.80, the same
	 * as CheckoutTest's cart of two P100101.
	 */
	OrderConfirmActivity open() throws Exception {
		call("/mall/cart/mobileAddProdToCart.ihtml?prodNo=P100101&num=2");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class).putExtra(OrderConfirmActivity.KEY_PRODS, "P100101");
		OrderConfirmActivity a = Robolectric.buildActivity(OrderConfirmActivity.class, i).setup().get();
		assertTrue(TestSupport.idleUntil(() -> a.feeTotal.length() > 0));
		return a;
	}

	static void returnResult(Activity a, Activity callee) {
		ShadowActivity s = Shadows.shadowOf(callee);
		Shadows.shadowOf(a).receiveResult(Shadows.shadowOf(a).getNextStartedActivityForResult().intent, s.getResultCode(), s.getResultIntent());
		// Also takes the oldest entry off the plain started-activity queue, which Robolectric
		// fills on startActivityForResult too. Without this, the later awaitStarted in
		// selfPickIsSavedAndSubmitted would get the pay/express screen instead of the submit's
		// result screen.
		Shadows.shadowOf(a).getNextStartedActivity();
	}

	/** Self-pick: the picker's choice is saved on the order (free delivery) and comes back to the confirm screen; submit goes on. */
	@Test
	public void selfPickIsSavedAndSubmitted() throws Exception {
		OrderConfirmActivity a = open();
		assertEquals("张伟", a.consigneeName.getText().toString());
		assertEquals("67.80", a.feeTotal.getText().toString());
		click(a.findViewById(R.id.pay_express_style_lay));
		PayExpressStyleActivity pe = Robolectric.buildActivity(PayExpressStyleActivity.class,
				Shadows.shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
		click(pe.findViewById(R.id.pickUp));
		Dialog picker = ShadowDialog.getLatestDialog();
		click(findText(picker.getWindow().getDecorView(), "确定"));
		// Saving the pick is asynchronous, so the test polls the server's confirm-order data until
		// the delivery id reads "1" before leaving the picker.
		assertTrue(TestSupport.idleUntil(() -> call("/mall/order/trade/mobileConfirmOrderData.ihtml?orderNo=" + orderNo(a)).contains("\"deliveryId\":\"1\"")));
		// The back press sets the picker's result, and returnResult then delivers it to the
		// confirm screen as the system would.
		pe.onBackPressed();
		returnResult(a, pe);
		assertEquals("自提信息:北京市朝阳区农展馆南路1号 鲜丰果园门店", a.consigneeAddress.getText().toString());
		assertEquals("客户自提", a.expressStyle.getText().toString());
		click(a.submitOrder);
		Intent next = CheckoutTest.awaitStarted(a);
		SubmitOrderResultData r = (SubmitOrderResultData) next.getSerializableExtra(SubmitOrderResultActivity.KEY_RESULT_DATA);
		// The submitted order's detail on the server must carry delivery type 1, which shows the
		// pick survived the submit.
		assertTrue(call("/mall/myorder/mobileToOrderDetail.ihtml?orderNo=" + r.getOrderNo()).contains("\"deliveryType\":1"));
	}

	/** The coupon screen gets the order's coupons through the intent and applies/cancels one on the server. */
	@Test
	public void couponIsAppliedOnTheOrder() throws Exception {
		OrderConfirmActivity a = open();
		click(a.findViewById(R.id.useCoupon));
		Intent toCoupons = Shadows.shadowOf(a).peekNextStartedActivityForResult().intent;
		// Writing the extras into a Parcel marshals them as a real start would. A value that
		// cannot be parcelled throws here instead of passing unnoticed under Robolectric.
		android.os.Parcel p = android.os.Parcel.obtain();
		p.writeBundle(toCoupons.getExtras());
		p.recycle();
		UseCouponActivity uc = Robolectric.buildActivity(UseCouponActivity.class, toCoupons).setup().get();
		ListView rows = uc.findViewById(R.id.listView);
		// Clicking row 0 applies the first coupon, and clicking the same row again cancels it. The
		// server's fee goes from 67.8 to 62.8, a 5.00 discount, then back, with JSON numbers
		// carrying no trailing zero.
		rows.performItemClick(null, 0, 0);
		String order = "/mall/order/trade/mobileConfirmOrderData.ihtml?orderNo=" + orderNo(a);
		assertTrue(TestSupport.idleUntil(() -> call(order).contains("\"feeTotal\":62.8")));
		rows.performItemClick(null, 0, 0);
		assertTrue(TestSupport.idleUntil(() -> call(order).contains("\"feeTotal\":67.8")));
	}

	@Test
	public void invoiceIsShown() throws Exception {
		OrderConfirmActivity a = open();
		click(a.findViewById(R.id.toBillInfo));
		BillInfoActivity bill = Robolectric.buildActivity(BillInfoActivity.class,
				Shadows.shadowOf(a).peekNextStartedActivityForResult().intent).setup().get();
		// billings and then person choose the invoice type; the title typed next is what the
		// confirm screen must show as billType.
		click(bill.billings);
		click(bill.person);
		bill.companyTitle.setText("张伟");
		click(bill.findViewById(R.id.rightView));
		// The result is handed back only once the bill screen finishes, so its result code and
		// intent are already set.
		assertTrue(TestSupport.idleUntil(bill::isFinishing));
		returnResult(a, bill);
		assertEquals("张伟", a.billType.getText().toString());
		assertEquals("发票明细--食品", a.billDetail.getText().toString());
	}

	/**
	 * Reads the private orderData field by reflection; call it only after open() has seen the
	 * fees, as the tests do.
	 */
	static String orderNo(OrderConfirmActivity a) {
		return ((cn.com.pritatec.libs.b2c.data.response.OrderConfirmData.OrderDataBean) org.robolectric.util.ReflectionHelpers.getField(a, "orderData")).getOrderNo();
	}

	/**
	 * Depth-first search, in child order, for the first TextView whose text equals the string.
	 * contentEquals compares the characters, so styled text matches too. Returns null when nothing
	 * matches, and clicking that null then fails with a NullPointerException.
	 */
	static android.view.View findText(android.view.View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.view.View f = findText(((android.view.ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		}
		return null;
	}
}
