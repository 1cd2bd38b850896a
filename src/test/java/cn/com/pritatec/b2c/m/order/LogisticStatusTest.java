/*
 * Opens the logistics screen for an order through its intent and checks what it shows once the
 * stub server answers. For a shipped order that is the carrier, waybill, status and tracking
 * steps; for an order without a shipment it is the server's message.
 */
package cn.com.pritatec.b2c.m.order;

import android.os.Looper;
import android.widget.ListView;

import com.drabera.dianshang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.utils.IntentUtils;
import stubserver.StubServer;

import static cn.com.pritatec.b2c.m.order.OrderListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogisticStatusTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		TestSupport.signIn("13800000001");
	}

	@After
	public void tearDown() {
		// Runs queued main-looper tasks while the server is still up.
		shadowOf(Looper.getMainLooper()).idle();
		StubServer.stop();
	}

	/** Opened as the order list's "logistics" does. */
	static LogisticStatusActivity open(String orderNo) {
		return Robolectric.buildActivity(LogisticStatusActivity.class,
				IntentUtils.logisticStatusIntent(RuntimeEnvironment.getApplication(), orderNo)).setup().get();
	}

	@Test
	public void showsCarrierWaybillAndStepsLatestFirst() throws Exception {
		LogisticStatusActivity a = open("O20160515001");
		ListView steps = a.findViewById(R.id.listView);
		// Waiting for the adapter stands for waiting for the load.
		assertTrue(TestSupport.idleUntil(() -> steps.getAdapter() != null));
		// In the shown text each label and its value are separated by a \b character.
		assertEquals("物流公司:\b顺丰速运", text(a.getWindow().getDecorView(), R.id.expressCompany));
		assertEquals("运单号:\bSF1000200030", text(a.getWindow().getDecorView(), R.id.expressNo));
		assertEquals("物流状态:\b运输中", text(a.getWindow().getDecorView(), R.id.expressStatus));
		assertEquals(3, steps.getAdapter().getCount());
		// Row 0 holds the latest step, so its text checks the newest-first order.
		assertEquals("快件派送中，快递员：王师傅 13900000000", text(steps.getAdapter().getView(0, null, steps), R.id.logistic_detail));
	}

	@Test
	public void orderWithoutShipmentShowsServersMessage() throws Exception {
		open("O20160601001");
		// No list is checked here; the toast alone shows that the server's message reached the
		// screen.
		assertTrue(TestSupport.idleUntil(() -> "该订单暂无物流信息".equals(ShadowToast.getTextOfLatestToast())));
	}
}
