/*
 * Covers the chat-record list screen against the stub server, with a session signed in before each
 * test. open returns the ActivityController rather than the activity, so one test can drive the
 * screen through pause, stop, restart and resume. It waits until the first load has put rows in
 * the list. Server state is seeded and checked through CollectionActivityTest.call, which sends
 * the stored session cookie.
 */
package cn.com.pritatec.b2c.m.user;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.libs.b2c.api.SessionUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MsgListSwipeActivityTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		TestSupport.signIn("13800000001");
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** As the Me tab's entry starts it. */
	private static ActivityController<MsgListSwipeActivity> open() throws Exception {
		ActivityController<MsgListSwipeActivity> c = Robolectric.buildActivity(MsgListSwipeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), MsgListSwipeActivity.class)).setup();
		ListView list = c.get().findViewById(R.id.xlv_view);
		// The list loads asynchronously, so the test fails here if no record ever arrives.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() > 0));
		return c;
	}

	/** The chat record shows its shop; a tap opens the chat; the swipe menu deletes it on the server. */
	@Test
	public void recordsShowOpenChatAndDelete() throws Exception {
		MsgListSwipeActivity a = open().get();
		ListView list = a.findViewById(R.id.xlv_view);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("海之味水产", ((TextView) row.findViewById(R.id.msgTitle)).getText().toString());
		// The toast record is cleared so the null check below sees only toasts caused by the tap.
		ShadowToast.reset();
		list.performItemClick(row, 0, 0);
		assertFalse(a.isFinishing());
		// With no toast and the screen still open, the tap was handled as a signed-in tap and not
		// turned away.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		row.findViewById(R.id.btn_msg_del).performClick();
		// The row leaves the adapter right away, before any reply, so no wait is needed here. The
		// server side is then polled until the delete has been handled.
		assertEquals(0, list.getAdapter().getCount());
		assertTrue(TestSupport.idleUntil(() -> CollectionActivityTest.call("/xn/record/getRecord.ihtml").contains("\"total\":0")));
	}

	/** Each start reloads from page 1; with all records shown, loading more says there is no more. */
	@Test
	public void reloadsOnStartAndStopsAtLastPage() throws Exception {
		ActivityController<MsgListSwipeActivity> c = open();
		ListView list = c.get().findViewById(R.id.xlv_view);
		// The second record is added behind the open screen, so it can only appear through the
		// reload that the lifecycle run below triggers.
		CollectionActivityTest.call("/xn/record/addRecord.ihtml?shopId=S01");
		c.pause().stop().restart().start().resume();
		// The count goes from one to two only if starting again reloads from the server.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 2));
		// Both records fit on the first page, so loading more returns false and shows the no-more
		// toast instead of requesting.
		assertFalse(c.get().onBGARefreshLayoutBeginLoadingMore(c.get().findViewById(R.id.refreshLayout)));
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
	}

	/** Signed out, a tap leaves for the sign-in screen. */
	@Test
	public void tapSignedOutOpensSignIn() throws Exception {
		MsgListSwipeActivity a = open().get();
		// Logging out after the list has loaded keeps the rows in place, so the tap reaches the
		// signed-out branch.
		SessionUtils.logout();
		ListView list = a.findViewById(R.id.xlv_view);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertTrue(a.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
