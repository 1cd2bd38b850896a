/*
 * Covers the favourites screen against the stub server on port 18080: showing, opening and
 * deleting a favourite, paging through twelve of them, and the signed-out view. The open helper
 * starts the screen with an explicit intent and waits until its list has rows, because the list
 * fills from an asynchronous request. The call helper reads the stub server directly with the
 * stored session cookie. This lets tests seed favourites before the screen loads and check the
 * server's state after a delete. Every test except the signed-out one signs in first, and the
 * server is started and stopped around each test.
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

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.product.MainProductActivity;
import cn.com.pritatec.libs.b2c.api.SessionUtils;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** As the Me tab's entry starts it. */
	private static CollectionActivity open() throws Exception {
		CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class)).setup().get();
		ListView list = a.findViewById(R.id.listView);
		// idleUntil returns false if the list never gets a row, so the test fails here and not
		// later on an empty list.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() > 0));
		return a;
	}

	/** The favourite shows with its name; its picture opens the product; its swipe menu deletes it on the server. */
	@Test
	public void favouritesShowOpenAndDelete() throws Exception {
		TestSupport.signIn("13800000001");
		CollectionActivity a = open();
		ListView list = a.findViewById(R.id.listView);
		// The first row is built straight from the adapter with no recycled view, so it carries
		// the same click handlers the list would use.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("海南香蕉", ((TextView) row.findViewById(R.id.titleView)).getText().toString());
		row.findViewById(R.id.iconView).performClick();
		Intent product = shadowOf(a).getNextStartedActivity();
		assertEquals(MainProductActivity.class.getName(), product.getComponent().getClassName());
		row.findViewById(R.id.cancelView).performClick();
		// The row is removed only after the server's reply comes back, so the count is polled.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 0));
		// The server is asked again to confirm the delete happened there and not just in the list.
		assertTrue(call("/mall/member/mobileMyCollect.ihtml?pageNo=1").contains("\"total\":0"));
	}

	/** Twelve favourites: page 1 holds ten, loading more appends two, then there is no more; a refresh starts again at ten. */
	@Test
	public void pagingAppendsUntilLastPage() throws Exception {
		TestSupport.signIn("13800000001");
		// There are eleven adds here, and the test later counts twelve, so the account must
		// already hold one favourite.
		for (String p : new String[]{"P100101", "P100201", "P100401", "P100501", "P100601", "P100701", "P100801", "P100901", "P101001", "P101101", "P101201"}) {
			call("/mall/member/mobileAddCommodityCollect.ihtml?prodNo=" + p);
		}
		CollectionActivity a = open();
		ListView list = a.findViewById(R.id.listView);
		BGARefreshLayout refresh = a.findViewById(R.id.refreshLayout);
		// open has already waited for a non-empty list, so the first page is complete here with
		// ten of the twelve.
		assertEquals(10, list.getAdapter().getCount());
		// A true return means a next page was requested, and its two rows are appended to the ten.
		assertTrue(a.onBGARefreshLayoutBeginLoadingMore(refresh));
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 12));
		// With 12 of 12 shown there is no further page, so false comes back and no request is
		// made.
		assertFalse(a.onBGARefreshLayoutBeginLoadingMore(refresh));
		a.onBGARefreshLayoutBeginRefreshing(refresh);
		// Refreshing restarts at page 1 and replaces the rows instead of appending, so the count
		// falls back to ten.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 10));
	}

	/** Signed out, the screen shows the sign-in view and asks nothing of the server. */
	@Test
	public void signedOutShowsSignInView() {
		SessionUtils.logout();
		CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
		// After idling, an empty adapter shows that no page was loaded for a signed-out user.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount());
		assertEquals("请您登录查看", ((TextView) a.findViewById(R.id.tipView)).getText().toString());
	}

	/** Calls the stub server as the signed-in user; returns the JSON. */
	public static String call(String path) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080" + path).openConnection();
			// The cookie is the app's stored session, so this call acts as whoever was last signed
			// in through TestSupport.signIn.
			c.setRequestProperty("Cookie", CookieUtils.getCookie());
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), "UTF-8");
			}
		} catch (IOException e) {
			// Rethrowing as unchecked means callers, including conditions passed to idleUntil in
			// other tests, need no throws clause or catch.
			throw new UncheckedIOException(e);
		}
	}
}
