/*
 * Robolectric tests of the shop home, shop category and shop search screens, run against a stub
 * server that is started for each test and stopped after it. The static helpers click, text, next,
 * titles and records are shared across the tests. next also checks which screen was started, and
 * records reads the server's chat records with the current cookie. home waits until the list has
 * both its rows and at least one laid-out child, because header reads the first child directly.
 * The tests check the parameters each screen passes to the next, and the order of the rows each
 * query returns.
 */
package cn.com.pritatec.b2c.m.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.common.CommonWebViewActivity;
import cn.com.pritatec.b2c.m.product.MainProductActivity;
import cn.com.pritatec.b2c.m.user.LoginActivity;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.DEditText;
import cn.com.pritatec.libs.b2c.data.request.SearchShopProductParam;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Clicks, then lets ButterKnife's debounce re-enable clicks. */
	static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static Intent next(Activity a, Class<?> cls) {
		Intent next = shadowOf(a).getNextStartedActivity();
		// This throws NullPointerException when nothing was started, so a missing navigation fails
		// the test.
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return next;
	}

	static String titles(GridView grid) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Rows are built through the adapter rather than read from the screen, so rows that
			// are not laid out count too.
			sb.append(i == 0 ? "" : ",").append(text(grid.getAdapter().getView(i, null, grid), R.id.titleView));
		}
		return sb.toString();
	}

	private ShopHomeActivity home(String shopId, int rows) throws Exception {
		ShopHomeActivity a = Robolectric.buildActivity(ShopHomeActivity.class, IntentUtils.shopHomeIntent(RuntimeEnvironment.getApplication(), shopId)).setup().get();
		ListView list = a.findViewById(R.id.listView);
		// A matching count alone does not mean the list has laid out any child yet, and header
		// needs the first one.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == rows && list.getChildCount() > 0));
		return a;
	}

	/** The shop header as the list shows it (attached, so ButterKnife's click debounce is released on idle). */
	static View header(ShopHomeActivity a) {
		// Child 0 is the header only while the list is scrolled to the top, so it is read before
		// any call to setSelection.
		return ((ListView) a.findViewById(R.id.listView)).getChildAt(0);
	}

	/** Shop home as the product page opens it: header, banner, floors; a floor product, the licence, the category button and the search bar lead on. */
	@Test
	public void shopHomeShowsShopAndLeadsOn() throws Exception {
		// S01's home has five list rows: the header at position 0, the banner at position 1, then
		// the floors.
		ShopHomeActivity a = home("S01", 5);
		ListView list = a.findViewById(R.id.listView);
		View info = header(a);
		assertEquals("鲜丰果园", text(info, R.id.shopName));
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.autoScrollViewPager).getVisibility());
		View floor = list.getAdapter().getView(2, null, list);
		assertEquals("当季鲜果", text(floor, R.id.title));
		GridView grid = floor.findViewById(R.id.shopHomeGridView);
		assertEquals("智利车厘子,红富士苹果,海南香蕉", titles(grid));
		// Position 1 of the floor grid is P100101, the second title listed above.
		grid.performItemClick(null, 1, 1);
		assertEquals("P100101", next(a, MainProductActivity.class).getStringExtra(MainProductActivity.KEY_PRODUCT_ID));

		click(info.findViewById(R.id.business));
		// The licence page URL carries the shop id along with a marker that the request comes from
		// the app.
		assertEquals("http://localhost:18080/page/license.html?shopId=S01&from=app",
				next(a, CommonWebViewActivity.class).getStringExtra("CommonWebViewActivity_url"));
		click(a.findViewById(R.id.category));
		assertEquals("S01", next(a, ShopHomeProductCategoryActivity.class).getStringExtra(ShopHomeProductCategoryActivity.KEY_SHOP_ID));
		// The normal search button shows the select bar and keeps the user on this screen.
		click(a.findViewById(R.id.normalSearch));
		assertEquals(View.VISIBLE, a.findViewById(R.id.selectBar).getVisibility());
		DEditText input = a.findViewById(R.id.selectSearch);
		input.setText("苹果");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The shop search receives its shop and keyword in one serialized SearchShopProductParam.
		SearchShopProductParam p = (SearchShopProductParam) next(a, ShopSearchProductActivity.class).getSerializableExtra(ShopSearchProductActivity.KEY_PARAM);
		assertEquals("S01", p.getShopId());
		assertEquals("苹果", p.getKeyWord());
		// After scrolling to position 2, idling lets the list lay out its children, and
		// subtracting getFirstVisiblePosition turns that position into a child index.
		list.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		// the floor as the list shows it: every product of the floor, not its first row alone
		assertEquals(3, ((GridView) list.getChildAt(2 - list.getFirstVisiblePosition()).findViewById(R.id.shopHomeGridView)).getChildCount());
	}

	/** Chat: needs a user (else sign-in opens); a shop without a chat setting refuses; a signed-in chat is recorded on the server. */
	@Test
	public void chatNeedsUserAndSettingAndIsRecorded() throws Exception {
		ShopHomeActivity a = home("S01", 5);
		click(header(a).findViewById(R.id.connectionShop));
		// Without a session, the chat button opens sign-in instead of a chat.
		next(a, LoginActivity.class);

		TestSupport.signIn("13800000001");
		// S03 has no chat setting, so even a signed-in user only gets the custom_service toast.
		click(header(home("S03", 5)).findViewById(R.id.connectionShop));
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.custom_service), ShadowToast.getTextOfLatestToast());

		// The first S01 screen is still open and is reused, now that a user is signed in.
		click(header(a).findViewById(R.id.connectionShop));
		// The record is written after the click, so the test polls records until it names shop
		// S01.
		assertTrue(TestSupport.idleUntil(() -> records().contains("\"outletId\":\"S01\"")));
	}

	static String records() {
		try {
			// The URL must use the port that setUp starts the server on.
			HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080/xn/record/getRecord.ihtml").openConnection();
			c.setRequestProperty("Cookie", CookieUtils.getCookie());
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			// Wrapping the failure in an unchecked exception lets records be called inside an
			// idleUntil lambda without a try block.
			throw new IllegalStateException(e);
		}
	}

	/** Shop categories: roots with the first one's subs; a sub, a root's "all in category" and "all goods" open the shop search with that category. */
	@Test
	public void shopCategoriesOpenShopSearch() throws Exception {
		ShopHomeProductCategoryActivity a = Robolectric.buildActivity(ShopHomeProductCategoryActivity.class,
				IntentUtils.shopHomeCategoryIntent(RuntimeEnvironment.getApplication(), "S01")).setup().get();
		ListView roots = a.findViewById(R.id.listView);
		LinearLayout subs = a.findViewById(R.id.root);
		// Two root categories are expected, and the first root's subs are shown as soon as the
		// roots arrive.
		assertTrue(TestSupport.idleUntil(() -> roots.getAdapter().getCount() == 2));
		// Child 0 is not a sub's row here; the sub checked below is at child 1.
		assertEquals(2, subs.getChildCount());
		assertEquals("国产水果", text(subs.getChildAt(1), R.id.tittle));
		click(subs.getChildAt(1).findViewById(R.id.tittle));
		// Tapping a sub's title opens the shop search with that sub's category number.
		assertEquals("SC0112", ((SearchShopProductParam) next(a, ShopSearchProductActivity.class).getSerializableExtra(ShopSearchProductActivity.KEY_PARAM)).getCatNo());

		// Selecting the second root replaces the sub rows, and this root has none.
		roots.performItemClick(null, 1, 1);
		assertEquals(0, subs.getChildCount());
		click(a.findViewById(R.id.getAllWithcatNo));
		SearchShopProductParam p = (SearchShopProductParam) next(a, ShopSearchProductActivity.class).getSerializableExtra(ShopSearchProductActivity.KEY_PARAM);
		assertEquals("S01", p.getShopId());
		// The "all in category" button passes the selected root's number, SC012.
		assertEquals("SC012", p.getCatNo());
		click(a.findViewById(R.id.allProduct));
		// "All goods" passes no category, so the search covers the whole shop.
		assertNull(((SearchShopProductParam) next(a, ShopSearchProductActivity.class).getSerializableExtra(ShopSearchProductActivity.KEY_PARAM)).getCatNo());
	}

	private ShopSearchProductActivity shopSearch(String catNo, String keyWord) {
		// Shop S01 is fixed, and catNo or keyWord may be null for a search that has no category or
		// no word.
		SearchShopProductParam p = new SearchShopProductParam();
		p.setShopId("S01");
		p.setCatNo(catNo);
		p.setKeyWord(keyWord);
		return Robolectric.buildActivity(ShopSearchProductActivity.class, IntentUtils.shopSearchIntent(RuntimeEnvironment.getApplication(), p)).setup().get();
	}

	/** Shop search of a category (its subs included): best sellers first; price toggles high/low; list time; a row opens its product. */
	@Test
	public void shopSearchSortsAndOpensProduct() throws Exception {
		ShopSearchProductActivity a = shopSearch("SC011", null);
		GridView grid = a.findViewById(R.id.gridView);
		assertTrue(TestSupport.idleUntil(() -> titles(grid).equals("智利车厘子,红富士苹果,海南香蕉")));
		// Price is clicked twice: the first click gives the high-to-low order, which matches the
		// default, and the second reverses it.
		int[] buttons = {R.id.price, R.id.price, R.id.listTime};
		String[] orders = {"智利车厘子,红富士苹果,海南香蕉", "海南香蕉,红富士苹果,智利车厘子", "智利车厘子,海南香蕉,红富士苹果"};
		for (int i = 0; i < buttons.length; i++) {
			click(a.findViewById(buttons[i]));
			String want = orders[i];
			assertTrue(want, TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 3 && titles(grid).equals(want)));
		}
		// the button sends the code's 优惠量 order, and its label says so
		assertEquals("优惠量", text(a.getWindow().getDecorView(), R.id.sales));
		// Position 2 after sorting by list time is P100101, the third title in the last order.
		grid.performItemClick(null, 2, 2);
		assertEquals("P100101", next(a, MainProductActivity.class).getStringExtra(MainProductActivity.KEY_PRODUCT_ID));
		// The three rows fit on one page, so loading more returns false and shows a toast.
		assertFalse(a.onBGARefreshLayoutBeginLoadingMore(a.refreshLayout));
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
	}

	/** A typed word searches the whole shop, dropping the category that came in; a word that matches nothing empties the grid. */
	@Test
	public void typedWordReplacesCategory() throws Exception {
		// SC012 holds one product, so its title marks when the first reply has arrived.
		ShopSearchProductActivity a = shopSearch("SC012", null);
		GridView grid = a.findViewById(R.id.gridView);
		assertTrue(TestSupport.idleUntil(() -> titles(grid).equals("每日坚果礼盒")));
		DEditText input = a.findViewById(R.id.selectSearch);
		input.setText("果");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The results include goods from outside SC012, which shows that the typed word replaced
		// the category the screen was opened with.
		assertTrue(TestSupport.idleUntil(() -> titles(grid).equals("智利车厘子,红富士苹果,每日坚果礼盒")));
		input.setText("无此商品");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertTrue(TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 0));
	}
}
