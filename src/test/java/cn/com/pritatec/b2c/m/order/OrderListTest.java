/*
 * Checks the order list screen against the stub server and holds view helpers the other order
 * tests import. open builds the list for one status through IntentUtils.orderListIntent and waits
 * for the first rows. row, find, shown and text inspect views the adapter builds. The tests follow
 * a row's buttons to the detail, logistics and a pick-up QR code, which is decoded with ZXing, and
 * check the status filter and the end of paging.
 */
package cn.com.pritatec.b2c.m.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.code.CodeMap.OrderStatus;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		TestSupport.signIn("13800000001");
	}

	@After
	public void tearDown() {
		shadowOf(Looper.getMainLooper()).idle();
		StubServer.stop();
	}

	/** Opens the list as the Me tab's entries do. */
	static OrderListActivity open(OrderStatus s) throws Exception {
		OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class,
				IntentUtils.orderListIntent(RuntimeEnvironment.getApplication(), s.getCode(), s.getTitle())).setup().get();
		ListView lv = a.findViewById(R.id.listView);
		// Waits for at least one row, so opening a status whose list is empty would fail here.
		assertTrue(TestSupport.idleUntil(() -> lv.getAdapter().getCount() > 0));
		return a;
	}

	/** The row (or goods item) view the list's own adapter builds for the row holding this text. */
	static View row(ListView lv, String text) {
		// Each row is built anew with getView(i, null, lv) rather than taken from the screen, and
		// the tests click buttons on these fresh rows directly.
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			View v = lv.getAdapter().getView(i, null, lv);
			if (find(v, text) != null) return v;
		}
		// The message names the missing text, which makes a wrong order number easy to spot.
		throw new AssertionError("no row " + text);
	}

	static View find(View v, String text) {
		// Depth-first, returning the first TextView in child order whose whole text equals the
		// string, or null when there is none.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		}
		return null;
	}

	/** A tap, then the main looper runs (ButterKnife's click debouncing re-enables clicks there). */
	static void click(View v) {
		// Asserting performClick's return checks that a click listener was attached.
		assertTrue(v.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Visible with every parent in the row. */
	static boolean shown(View v) {
		// Climbs parents while they are Views. A fresh adapter row has no parent, so only the view
		// and its ancestors up to the row's root count.
		for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.getVisibility() != View.VISIBLE) return false;
		}
		return true;
	}

	static String text(View v, int id) {
		// Throws ClassCastException if the id is not a TextView, and NullPointerException if the
		// id is absent.
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void listOpensDetailLogisticsAndPickupCode() throws Exception {
		OrderListActivity a = open(OrderStatus.AllOrder);
		ListView lv = a.findViewById(R.id.listView);
		// AllOrder lists six orders, and the unpaid one shows its status text.
		assertEquals(6, lv.getAdapter().getCount());
		assertEquals("待支付", text(row(lv, "O20160601001"), R.id.orderStatus));

		click(row(lv, "O20160601001").findViewById(R.id.toOrderDetail));
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("O20160601001", detail.getStringExtra(OrderDetailActivity.KEY_ORDER_NO));

		View shipped = row(lv, "O20160515001");
		assertTrue(shown(shipped.findViewById(R.id.logisticalStatus)));
		click(shipped.findViewById(R.id.logisticalStatus));
		Intent logistics = shadowOf(a).getNextStartedActivity();
		assertEquals(LogisticStatusActivity.class.getName(), logistics.getComponent().getClassName());
		assertEquals("O20160515001", logistics.getStringExtra(LogisticStatusActivity.KEY_ORDER_NO));

		View pickup = row(lv, "O20160618001");
		assertTrue(shown(pickup.findViewById(R.id.qrCode)));
		click(pickup.findViewById(R.id.qrCode));
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// The QR image's pixels go into ZXing as RGB luminance. The decoded text is the order
		// number and the account's mobile joined by '#'.
		Bitmap b = ((BitmapDrawable) ((ImageView) d.findViewById(R.id.qrCodeImg)).getDrawable()).getBitmap();
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
		assertEquals("O20160618001#13800000001", code);
	}

	/** Status filter, the after-sale name over the state, and the paging end. */
	@Test
	public void statusFilterAndPagingEnd() throws Exception {
		ListView lv = open(OrderStatus.WaitDeliveryOrder).findViewById(R.id.listView);
		// The wait-delivery filter gives two rows. AfterSale gives one row, whose status shows the
		// after-sale name instead of the order state.
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("待发货", text(lv.getAdapter().getView(1, null, lv), R.id.orderStatus));

		OrderListActivity a = open(OrderStatus.AfterSale);
		lv = a.findViewById(R.id.listView);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("退货处理中", text(lv.getAdapter().getView(0, null, lv), R.id.orderStatus));
		// Returning false tells BGARefreshLayout that no more loading starts, and the screen shows
		// a toast saying there is no more data.
		assertFalse(a.onBGARefreshLayoutBeginLoadingMore(a.findViewById(R.id.refreshLayout)));
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
	}
}
