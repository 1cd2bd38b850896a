/*
 * Tests the coupon screen, whose sliding tabs each hold a CouponFragment listing the signed-in
 * user's coupons of one status from StubServer. Tests reach each fragment through the activity's
 * listFragment by tab index, so tab and fragment indexes must stay in step. Refresh and load-more
 * are driven by calling the fragment's BGARefreshLayout callbacks directly. Every list fills after
 * a request, so each check waits with TestSupport.idleUntil.
 */
package cn.com.pritatec.b2c.m.coupon;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.com.pritatec.b2c.TestSupport;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		// The lists depend on who is signed in; the refresh test later signs in another number and
		// expects the unused tab to empty.
		TestSupport.signIn("13800000001");
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** As the Me tab's entry starts it. */
	private static CouponActivity open() {
		// setup() runs create, start and resume, so the first tab can begin loading before the
		// caller touches it.
		return Robolectric.buildActivity(CouponActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup().get();
	}

	/** The first coupon name a status tab shows, once its list has arrived. */
	private static String shownOnTab(CouponActivity a, int tab) throws Exception {
		((ViewGroup) a.slidingTabs.getChildAt(0)).getChildAt(tab).performClick();
		// The fragment is read by the same index that was clicked in the tab strip; its listView
		// field is used directly.
		ListView list = ((CouponFragment) a.listFragment.get(tab)).listView;
		// idleUntil returns false if no row ever arrives, and that fails the assertion here
		// instead of a later index error.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() > 0));
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.couponName)).getText().toString();
	}

	/** One tab per status, each listing the user's coupons of that status; one page only, so loading more ends. */
	@Test
	public void tabsListCouponsByStatus() throws Exception {
		CouponActivity a = open();
		// The fourth tab's label is read straight from the tab strip's first child; tab index 2 is
		// never opened in this test.
		assertEquals("已过期", ((TextView) ((ViewGroup) a.slidingTabs.getChildAt(0)).getChildAt(3)).getText().toString());
		assertEquals("满50减5", shownOnTab(a, 0));
		assertEquals("满200减30", shownOnTab(a, 1));
		assertEquals("端午节券", shownOnTab(a, 3));
		CouponFragment f = (CouponFragment) a.listFragment.get(0);
		// false means there is no further page, and the fragment also toasts that message; the
		// first tab's data fits one page.
		assertFalse(f.onBGARefreshLayoutBeginLoadingMore(f.refreshLayout));
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
	}

	/** A refresh that finds none left empties the list; after loading more, coming back shows the first page once. */
	@Test
	public void refreshAndReturnShowEachCouponOnce() throws Exception {
		ActivityController<CouponActivity> c = Robolectric.buildActivity(CouponActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)).setup();
		assertEquals("满50减5", shownOnTab(c.get(), 0));
		// Switching users before the refresh tests that a refresh finding no coupons clears the
		// old rows instead of keeping them.
		TestSupport.signIn("13800000002");
		CouponFragment unused = (CouponFragment) c.get().listFragment.get(0);
		unused.onBGARefreshLayoutBeginRefreshing(unused.refreshLayout);
		assertTrue(TestSupport.idleUntil(() -> unused.listView.getAdapter().getCount() == 0));

		CouponFragment used = (CouponFragment) c.get().listFragment.get(1);
		ListView list = used.listView;
		used.onBGARefreshLayoutBeginRefreshing(used.refreshLayout);
		// Ten rows make the first page for this user, and the load-more below must add exactly one
		// more, giving 11.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 10));
		// true here means another page was requested, in contrast with the single-page case above.
		assertTrue(used.onBGARefreshLayoutBeginLoadingMore(used.refreshLayout));
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 11));
		// Pause and resume reload the list. The wait catches the change away from 11, and exactly
		// 10 shows the first page replaced the rows; appending it would give 21.
		c.pause().resume();
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() != 11));
		assertEquals(10, list.getAdapter().getCount());
	}

	/** The navbar button opens activation; a pool code becomes an unused coupon, once; empty and unknown codes are refused. */
	@Test
	public void activateFromNavbar() throws Exception {
		CouponActivity list = open();
		// rightView is the navbar button; Robolectric only records the started intent, so the
		// activation screen is built from it.
		list.findViewById(R.id.rightView).performClick();
		Intent next = shadowOf(list).getNextStartedActivity();
		ActivateCouponActivity a = Robolectric.buildActivity(ActivateCouponActivity.class, next).setup().get();
		EditText code = a.findViewById(R.id.et_conponno);
		// The cases run in this order on one field: an empty code is refused, ABC123 works once
		// and then fails as used, and NOSUCH is unknown.
		String[][] cases = {{"", "请输入要激活的优惠券码!"}, {"ABC123", "激活成功，满200减30已放入您的账户"},
				{"ABC123", "激活码无效或已被使用"}, {"NOSUCH", "激活码无效或已被使用"}};
		for (String[] c : cases) {
			// Without the reset, the fourth case could pass on the third case's toast, because
			// both expect the same text.
			ShadowToast.reset();
			code.setText(c[0]);
			a.findViewById(R.id.tv_activate).performClick();
			// The code is passed as the assertion message, so a failure names the case.
			assertTrue(c[0], TestSupport.idleUntil(() -> c[1].equals(ShadowToast.getTextOfLatestToast())));
		}
		// A freshly opened screen fetches again, and its unused tab must now list two coupons
		// after the activation.
		ListView unused = ((CouponFragment) open().listFragment.get(0)).listView;
		assertTrue(TestSupport.idleUntil(() -> unused.getAdapter().getCount() == 2));
	}
}
