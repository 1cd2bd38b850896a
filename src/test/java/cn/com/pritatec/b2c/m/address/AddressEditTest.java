/*
 * Drives the add-address form as signed-in user 13800000001, whose list the tests expect to start
 * with two addresses. The form is opened from the address list and filled field by field. The
 * region is chosen through the picker screen. After submitting, the result is checked against the
 * list or the server.
 */
package cn.com.pritatec.b2c.m.address;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.user.CollectionActivityTest;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressEditTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		TestSupport.signIn("13800000001");
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Opens the form the way the list's button or row opens it. */
	private static AddAddressActivity form(AddressListActivity list, int editRow) {
		// A negative row means a new address through the list's top-right button; otherwise that
		// row's edit button opens the form already filled.
		if (editRow < 0) {
			list.findViewById(R.id.rightView).performClick();
		} else {
			ListView l = list.findViewById(R.id.listView);
			l.getAdapter().getView(editRow, null, l).findViewById(R.id.editView).performClick();
		}
		return Robolectric.buildActivity(AddAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	/** Taps a region field, picks the named row in the picker it opens and hands the pick back. */
	private static void pick(AddAddressActivity form, int field, String name) throws Exception {
		form.findViewById(field).performClick();
		// The field starts the picker for a result; its request intent builds the picker and is
		// matched again when the result is delivered.
		ShadowActivity.IntentForResult req = shadowOf(form).getNextStartedActivityForResult();
		PickCodeAddressActivity picker = Robolectric.buildActivity(PickCodeAddressActivity.class, req.intent).setup().get();
		ListView list = picker.findViewById(R.id.listView);
		// The picker loads its rows from the server, so the search waits until at least one row is
		// present.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() > 0));
		int i = 0;
		while (!name.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.titleView)).getText().toString())) i++;
		list.performItemClick(null, i, i);
		// Picking a row finishes the picker, and its result code and intent are fed back to the
		// form as the system would return them.
		assertTrue(picker.isFinishing());
		shadowOf(form).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	private static void fill(AddAddressActivity form, int field, String text) {
		((EditText) form.findViewById(field)).setText(text);
	}

	/** A new address: region from three pickers; a wrong phone number is caught before sending; the saved address is listed. */
	@Test
	public void addWithRegionPicker() throws Exception {
		AddressListActivity list = AddressListActivityTest.openFromMe(2);
		AddAddressActivity form = form(list, -1);
		fill(form, R.id.nameView, "李雷");
		// Seven digits is too short, so the first submit is refused with a toast and the form
		// stays open.
		fill(form, R.id.phoneView, "1390000");
		pick(form, R.id.provinceView, "广东省");
		pick(form, R.id.cityView, "深圳市");
		pick(form, R.id.districtView, "南山区");
		fill(form, R.id.detailAddressView, "科技园1号");
		form.findViewById(R.id.submitView).performClick();
		assertEquals("请输入正确格式手机号", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		fill(form, R.id.phoneView, "13900000000");
		shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets a second click through only after the next frame
		form.findViewById(R.id.submitView).performClick();
		assertTrue(TestSupport.idleUntil(form::isFinishing));
		// Three rows now: the two existing addresses plus the new one at index 2, shown as
		// province, city, district and detail joined together.
		AddressListActivity again = AddressListActivityTest.openFromMe(3);
		ListView l = again.findViewById(R.id.listView);
		assertEquals("广东省深圳市南山区科技园1号", ((TextView) l.getAdapter().getView(2, null, l).findViewById(R.id.addressView)).getText().toString());
	}

	/** Editing keeps the region; a new province clears city and district, which must be picked again. */
	@Test
	public void editKeepsRegionAndNewProvinceClearsCity() throws Exception {
		// Row 0 is an existing address, and the filled form shows its district 朝阳区.
		AddAddressActivity form = form(AddressListActivityTest.openFromMe(2), 0);
		assertEquals("朝阳区", ((TextView) form.findViewById(R.id.districtView)).getText().toString());
		fill(form, R.id.detailAddressView, "建国路99号");
		form.findViewById(R.id.submitView).performClick();
		assertTrue(TestSupport.idleUntil(form::isFinishing));
		// Confirms the saved change on the server directly rather than through the list.
		assertTrue(CollectionActivityTest.call("/mall/member/memberAddress/mobileMyAddress.ihtml").contains("建国路99号"));

		form = form(AddressListActivityTest.openFromMe(2), 1);
		pick(form, R.id.provinceView, "四川省");
		// A new province resets the city field to its placeholder, and a submit without a city is
		// refused with a toast.
		assertEquals("选择市", ((TextView) form.findViewById(R.id.cityView)).getText().toString());
		form.findViewById(R.id.submitView).performClick();
		assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
	}
}
