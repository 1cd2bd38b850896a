/*
 * Tests the address list in two uses: opened from the Me tab to manage addresses, and opened with
 * an order number to choose that order's delivery address. The helpers build the activity from an
 * intent and wait until the adapter holds an exact row count, which also shows the server reply
 * has arrived. Server state is read back through CollectionActivityTest.call to confirm each
 * change.
 */
package cn.com.pritatec.b2c.m.address;

import android.app.Activity;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.user.CollectionActivityTest;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.response.Address;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/**
	 * Waits for exactly rows entries; any other count from the server makes the wait time out and
	 * the assert fail.
	 */
	static AddressListActivity open(Intent intent, int rows) throws Exception {
		AddressListActivity a = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
		ListView list = a.findViewById(R.id.listView);
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == rows));
		return a;
	}

	/** As the Me tab's entry starts it. */
	static AddressListActivity openFromMe(int rows) throws Exception {
		return open(new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class), rows);
	}

	private static View row(AddressListActivity a, int i) {
		ListView list = a.findViewById(R.id.listView);
		return list.getAdapter().getView(i, null, list);
	}

	/** Lists the addresses; edit and add open the form; set default moves the one default; delete removes on the server. */
	@Test
	public void listEditAddSetDefaultDelete() throws Exception {
		TestSupport.signIn("13800000001");
		AddressListActivity a = openFromMe(2);
		// Row 1 is the second address, A0002, with province, city, district and detail joined.
		assertEquals("上海市上海市浦东新区世纪大道100号", ((TextView) row(a, 1).findViewById(R.id.addressView)).getText().toString());
		row(a, 1).findViewById(R.id.editView).performClick();
		Intent edit = shadowOf(a).getNextStartedActivity();
		assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());
		// The edit intent carries the whole Address parcel, identified here by its number.
		assertEquals("A0002", ((Address) edit.getParcelableExtra("AddAddressActivity_Address")).getAddressNo());
		a.findViewById(R.id.rightView).performClick();
		assertEquals(AddAddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		row(a, 1).findViewById(R.id.defaultLayout).performClick();
		// The regex requires A0001 to come before A0002 and checks the isdefault flag inside each
		// one's own object, because [^}]* cannot cross into the next object.
		assertTrue(TestSupport.idleUntil(() -> CollectionActivityTest.call("/mall/member/memberAddress/mobileMyAddress.ihtml")
				.matches(".*\"addressNo\":\"A0001\"[^}]*\"isdefault\":\"0\".*\"addressNo\":\"A0002\"[^}]*\"isdefault\":\"1\".*")));
		ListView list = a.findViewById(R.id.listView);
		// the list is fetched again after the change; delete once it has come back
		assertTrue(TestSupport.idleUntil(() -> "1".equals(((Address) list.getAdapter().getItem(1)).getIsdefault())));
		row(a, 0).findViewById(R.id.deleteView).performClick();
		// One row is left, A0002, after A0001 is removed.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 1));
		assertFalse(CollectionActivityTest.call("/mall/member/memberAddress/mobileMyAddress.ihtml").contains("A0001"));
	}

	/** Order confirmation's "change address": a place every seller delivers to goes back with the new fees; another names the sellers that don't and leaves the order's address. */
	@Test
	public void chooseAddressForOrder() throws Exception {
		TestSupport.signIn("13800000001");
		String reply = CollectionActivityTest.call("/mall/order/trade/mobileBuyNow.ihtml?prodNo=P100601&num=1");
		// Takes orderNo out of the JSON reply with a regex. The whole reply is replaced by the
		// captured group, so a reply without orderNo would come through unchanged.
		String orderNo = reply.replaceAll(".*\"orderNo\":\"([^\"]+)\".*", "$1");
		AddressListActivity a = open(IntentUtils.addressListIntent(RuntimeEnvironment.getApplication(), orderNo, "saveFlag"), 2);
		ListView list = a.findViewById(R.id.listView);
		// Choosing row 1, A0002, runs a delivery check that one seller fails; the toast names that
		// seller and the activity stays open.
		list.performItemClick(row(a, 1), 1, 1);
		assertTrue(TestSupport.idleUntil(() -> "五谷杂粮铺不支持配送至该地址".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(a.isFinishing());
		// After the refused choice the order still has A0001.
		assertTrue(CollectionActivityTest.call("/mall/order/trade/mobileConfirmOrderData.ihtml?orderNo=" + orderNo).contains("\"addressNo\":\"A0001\""));
		// Row 0, A0001, is accepted, so the list finishes with RESULT_OK, the chosen Address and a
		// positive total fee.
		list.performItemClick(row(a, 0), 0, 0);
		assertTrue(TestSupport.idleUntil(a::isFinishing));
		ShadowActivity s = shadowOf(a);
		assertEquals(Activity.RESULT_OK, s.getResultCode());
		assertEquals("A0001", ((Address) s.getResultIntent().getParcelableExtra(AddressListActivity.KEY_ADDRESS_ITEM)).getAddressNo());
		assertTrue(s.getResultIntent().getDoubleExtra(AddressListActivity.KEY_FEE_TOTAL, 0) > 0);
	}

	/** A user without addresses sees the empty tip; leaving the picker tells the caller the list is empty. */
	@Test
	public void emptyListTellsCaller() throws Exception {
		TestSupport.signIn("13800000002");
		// O1 only fills the order slot of the intent; the second user has no addresses, so zero
		// rows are expected.
		AddressListActivity a = open(IntentUtils.addressListIntent(RuntimeEnvironment.getApplication(), "O1", "saveFlag"), 0);
		assertTrue(TestSupport.idleUntil(() -> "无地址信息!".equals(((TextView) a.findViewById(R.id.tipView)).getText().toString())));
		a.onBackPressed();
		assertTrue(a.isFinishing());
		// The flag defaults to false here, so a result without it fails the test.
		assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("listIsEmpty", false));
	}
}
