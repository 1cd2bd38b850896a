/*
 * Exercises the order detail screen against the stub server: which actions each order state
 * offers, what they start, and what they change on the server. open builds the screen through
 * IntentUtils.orderDetailIntent and waits until the order number shows. server reads the same
 * order's detail straight over HTTP with this class's own cookie, so server-side effects are
 * checked apart from the screen. The view helpers click, row, shown and text come from
 * OrderListTest.
 */
package cn.com.pritatec.b2c.m.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.drabera.dianshang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import static cn.com.pritatec.b2c.m.order.OrderListTest.click;
import static cn.com.pritatec.b2c.m.order.OrderListTest.row;
import static cn.com.pritatec.b2c.m.order.OrderListTest.shown;
import static cn.com.pritatec.b2c.m.order.OrderListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

	/**
	 * Kept apart from CheckoutTest.cookie; server() sends this one.
	 */
	private static String cookie;

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		cookie = StubServer.signIn("13800000001");
		CookieUtils.save(cookie);
	}

	@After
	public void tearDown() {
		shadowOf(Looper.getMainLooper()).idle();
		StubServer.stop();
	}

	/** The order's detail as the server answers it to the signed-in user. */
	static String server(String orderNo) throws Exception {
		// An HTTP error status makes getInputStream throw IOException, which fails the test.
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080/mall/myorder/mobileToOrderDetail.ihtml?orderNo=" + orderNo).openConnection();
		c.setRequestProperty("Cookie", cookie);
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Opens the detail as a list row does. */
	static OrderDetailActivity open(String orderNo) throws Exception {
		OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
				IntentUtils.orderDetailIntent(RuntimeEnvironment.getApplication(), orderNo)).setup().get();
		// The order number appearing marks the detail as loaded for that very order.
		assertTrue(TestSupport.idleUntil(() -> text(a.getWindow().getDecorView(), R.id.orderNo).equals(orderNo)));
		return a;
	}

	@Test
	public void unpaidOrderShowsDetailPaysCancelsAndDeletes() throws Exception {
		OrderDetailActivity a = open("O20160601001");
		View v = a.getWindow().getDecorView();
		assertEquals("张伟", text(v, R.id.consigneeName));
		assertEquals("13800000001", text(v, R.id.consigneeMobile));
		assertEquals(1, ((ListView) a.findViewById(R.id.orderProductList)).getAdapter().getCount());
		assertTrue(text(v, R.id.orderFeeTotal).length() > 0);
		// An unpaid order offers cancel and pay but not delete.
		assertTrue(shown(a.findViewById(R.id.cancelOrder)) && shown(a.findViewById(R.id.submitOrder)));
		assertEquals(View.GONE, a.findViewById(R.id.deleteOrder).getVisibility());

		click(a.findViewById(R.id.submitOrder));
		// Pay only starts PayWayActivity; this test checks nothing on the server for it.
		assertEquals(PayWayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		click(a.findViewById(R.id.rightView));
		// The top-right menu's order entry opens the order list with status "0".
		click(ShadowDialog.getLatestDialog().findViewById(R.id.order));
		assertEquals("0", shadowOf(a).getNextStartedActivity().getStringExtra(OrderListActivity.KEY_ORDER_STATUS));

		click(a.findViewById(R.id.cancelOrder));
		// Once the server answers, cancelling swaps the cancel button for delete, and the server's
		// detail must then read cancelled.
		assertTrue(TestSupport.idleUntil(() -> a.findViewById(R.id.deleteOrder).getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, a.findViewById(R.id.cancelOrder).getVisibility());
		assertTrue(server("O20160601001").contains("已取消"));

		click(a.findViewById(R.id.deleteOrder));
		assertTrue(TestSupport.idleUntil(a::isFinishing));
		assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
		// After deletion the server answers the detail with result false.
		assertTrue(server("O20160601001").contains("\"result\":false"));
	}

	@Test
	public void confirmReceiptAndRefund() throws Exception {
		OrderDetailActivity a = open("O20160515001");
		// A shipped order offers confirm receipt. Confirming closes the detail, opens the list at
		// status "5", and makes the server mark the order completed.
		assertEquals("确认收货", text(a.getWindow().getDecorView(), R.id.orderHandle));
		assertEquals(View.GONE, a.findViewById(R.id.deleteOrder).getVisibility());
		click(a.findViewById(R.id.orderHandle));
		assertTrue(TestSupport.idleUntil(a::isFinishing));
		Intent list = shadowOf(a).getNextStartedActivity();
		assertEquals("5", list.getStringExtra(OrderListActivity.KEY_ORDER_STATUS));
		assertTrue(server("O20160515001").contains("已完成"));

		OrderDetailActivity b = open("O20160520001");
		// The refund is confirmed through the alert's positive button. peek, unlike get, leaves
		// the started intent in the queue.
		assertEquals("申请退款", text(b.getWindow().getDecorView(), R.id.orderHandle));
		click(b.findViewById(R.id.orderHandle));
		click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(TestSupport.idleUntil(() -> shadowOf(b).peekNextStartedActivity() != null));
		assertEquals("申请退款成功!", ShadowToast.getTextOfLatestToast());
		assertTrue(server("O20160520001").contains("退款中"));
	}

	/** A completed order's item offers return (to the after-sales form) and exchange (contact the seller). */
	@Test
	public void completedItemOffersReturnAndExchange() throws Exception {
		OrderDetailActivity a = open("O20160510001");
		assertTrue(shown(a.findViewById(R.id.deleteOrder)));
		ListView goods = a.findViewById(R.id.orderProductList);
		View item = goods.getAdapter().getView(0, null, goods);
		click(item.findViewById(R.id.returnGoods));
		Intent apply = shadowOf(a).getNextStartedActivity();
		assertEquals(ApplicationForAfterSalesActivity.class.getName(), apply.getComponent().getClassName());
		// Return opens the after-sales form with flag "0" plus the order and product numbers.
		assertEquals("0", apply.getStringExtra(ApplicationForAfterSalesActivity.KEYRETURNFLAG));
		assertEquals("O20160510001", apply.getStringExtra(ApplicationForAfterSalesActivity.KEYORDERNO));
		assertEquals("P100901", apply.getStringExtra(ApplicationForAfterSalesActivity.KEYPRODNO));
		click(item.findViewById(R.id.change));
		assertEquals("请联系商家换货!", ShadowToast.getTextOfLatestToast());

		OrderDetailActivity b = open("O20160505001");
		// An item already being returned hides its return button.
		View returning = row(b.findViewById(R.id.orderProductList), "退货处理中");
		assertEquals(View.GONE, returning.findViewById(R.id.returnGoods).getVisibility());
	}

	/** A screen left open while the order changed elsewhere: the server refuses and its message shows. */
	@Test
	public void refusedActionShowsServersMessage() throws Exception {
		OrderDetailActivity a = open("O20160601001");
		// Two screens on the same unpaid order: the first cancel succeeds, which leaves the second
		// screen stale.
		OrderDetailActivity b = open("O20160601001");
		click(a.findViewById(R.id.cancelOrder));
		assertTrue(TestSupport.idleUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast())));
		click(b.findViewById(R.id.cancelOrder));
		// The poll's result is ignored, so the assertion below reports the actual toast if the
		// refusal text never comes.
		TestSupport.idleUntil(() -> "订单已取消，不能取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("订单已取消，不能取消", ShadowToast.getTextOfLatestToast());
	}
}
