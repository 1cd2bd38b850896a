/*
 * Tests the home tab's floor list, a ListView whose items are ViewFloorItem, each with a
 * FloorStyle that picks the row's layout. setUp builds MainActivity against StubServer and waits
 * until the last row has the HomePageHint style, which marks the full floor list as loaded.
 * Helpers read a row's style, scroll a style's first row into view, collect every text under a
 * view, click and idle, and take the next started intent. The tests cover that every style
 * appears, each cell's jump, the search bar with its history, and recovery after a failed load.
 */
package cn.com.pritatec.b2c.m.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.common.CommonWebViewActivity;
import cn.com.pritatec.b2c.common.O2OWebViewActivity;
import cn.com.pritatec.b2c.m.merchantexchange.MerchantExchangeActivity;
import cn.com.pritatec.b2c.m.product.MainProductActivity;
import cn.com.pritatec.b2c.m.search.SearchActivity;
import cn.com.pritatec.b2c.m.search.SortSearchActivity;
import cn.com.pritatec.b2c.m.shop.ShopHomeActivity;
import cn.com.pritatec.b2c.utils.SearchHistoryStore;
import cn.com.pritatec.b2c.view.autoviewpager.AutoScrollViewPager;
import cn.com.pritatec.b2c.view.autoviewpager.FloorBannerAdapter;
import cn.com.pritatec.libs.b2c.data.code.CodeMap.FloorStyle;
import cn.com.pritatec.libs.b2c.data.view.ViewFloorItem;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFloorFragmentTest {

	private MainActivity main;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		// History is kept between tests, so it is cleared before the search test expects it to
		// start empty.
		SearchHistoryStore.clearHistory();
		// as SplashActivity hands over: a plain intent, so the Home tab shows
		main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
		list = main.findViewById(R.id.listView);
		// Waiting for the hint as the last row, not just any row, makes sure the recommendation
		// rows before it have arrived too.
		assertTrue(TestSupport.idleUntil(() -> list.getCount() > 0 && style(list.getCount() - 1) == FloorStyle.HomePageHint));
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	private FloorStyle style(int i) {
		// Fails with ClassCastException if the adapter ever holds an item other than
		// ViewFloorItem.
		return ((ViewFloorItem) list.getAdapter().getItem(i)).getFloorStyle();
	}

	/** The shown row of the first floor of that style (scrolled to, so its views are attached). */
	private View row(FloorStyle style) {
		for (int i = 0; i < list.getCount(); i++) {
			if (style(i) == style) {
				// setSelection scrolls row i into view, and the idle lets the list lay it out. The
				// row is then child i minus the first visible position; for example, i 12 with 10
				// first visible is child 2.
				list.setSelection(i);
				shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
				return list.getChildAt(i - list.getFirstVisiblePosition());
			}
		}
		// No floor of that style exists; the error names the style.
		throw new AssertionError(style);
	}

	private static void texts(View v, List<String> out) {
		// Walks depth-first, adding a view's own text before its children's, so the list follows
		// layout order.
		if (v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
		}
	}

	/** Clicks and idles: ButterKnife's debounced clicks are enabled again by a posted runnable. */
	private static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent next() {
		// Each call takes one intent off the queue, so calls must follow the clicks one to one.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void homeTabShowsEveryFloorRecommendationsAndRefreshReloads() throws Exception {
		List<FloorStyle> styles = new ArrayList<>();
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			styles.add(style(i));
			texts(list.getAdapter().getView(i, null, list), shown);
		}
		for (FloorStyle s : FloorStyle.values()) {
			// MisMatching is the only style the floor data need not contain.
			if (s != FloorStyle.MisMatching) assertTrue(s.name(), styles.contains(s));
		}
		// 7 recommended products in rows of 3, then the bottom hint
		assertEquals(FloorStyle.Recommend, style(list.getCount() - 2));
		// Seven products make three Recommend rows (3, 3, 1) just above the hint. The checks cover
		// the rows at count-2 and count-4, the two ends of that run.
		assertEquals(FloorStyle.Recommend, style(list.getCount() - 4));
		assertTrue(shown.toString(), shown.contains("今日特价") && shown.contains("更多") && shown.contains("五常稻花香大米"));
		// Scrolled into view so the inner grid has attached children, which the child count below
		// depends on.
		AdapterView<?> recommend = row(FloorStyle.Recommend).findViewById(R.id.recommendInnerLayout);
		shown.clear();
		texts(recommend.getAdapter().getView(0, null, recommend), shown);
		assertTrue(shown.toString(), shown.contains("智利车厘子"));
		// each row shows all three of its products
		assertEquals(3, recommend.getChildCount());

		// pull to refresh loads the floors anew, in place of the old ones, and ends the refresh
		int count = list.getCount();
		// Item 0's identity is kept because after a refresh the count and last style are the same,
		// and only new item objects show the reload happened.
		Object first = list.getAdapter().getItem(0);
		BGARefreshLayout refresh = main.findViewById(R.id.refreshLayout);
		refresh.beginRefreshing();
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItem(0) != first && list.getCount() == count
				&& style(count - 1) == FloorStyle.HomePageHint));
		// The layout must be back to IDLE once the new floors are shown.
		assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());

		// the top banner turns by itself (every 3 s)
		AutoScrollViewPager pager = row(FloorStyle.TopBanner).findViewById(R.id.autoScrollViewPager);
		int item = pager.getCurrentItem();
		// 3100 ms is just past the 3 s interval, so at least one automatic turn must have
		// happened.
		shadowOf(Looper.getMainLooper()).idleFor(3100, TimeUnit.MILLISECONDS);
		assertTrue(pager.getCurrentItem() > item);
	}

	@Test
	public void floorCellsAndHeadsJumpToTheirScreens() {
		// The first image of the irregular four-grid floor opens a product page carrying that
		// cell's id.
		click(row(FloorStyle.FourGridIrregular).findViewById(R.id.imageView1));
		Intent product = next();
		assertEquals(MainProductActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("P100401", product.getStringExtra(MainProductActivity.KEY_PRODUCT_ID));

		AdapterView<?> channels = row(FloorStyle.Channel).findViewById(R.id.channelInnerLayout);
		// Channel positions 0, 2, 3 and 4 each lead somewhere else: a category list, a search
		// word, the shop directory and a shop home. Position 1 is not clicked.
		channels.performItemClick(null, 0, 0);
		Intent category = next();
		assertEquals(SortSearchActivity.class.getName(), category.getComponent().getClassName());
		assertEquals("1001", category.getStringExtra(SortSearchActivity.KEY_CAT_NO));
		channels.performItemClick(null, 2, 2);
		assertEquals("大米", next().getStringExtra(SearchActivity.KEY_QUERY_WORD));
		channels.performItemClick(null, 3, 3);
		assertEquals(MerchantExchangeActivity.class.getName(), next().getComponent().getClassName());
		channels.performItemClick(null, 4, 4);
		assertEquals("S01", next().getStringExtra(ShopHomeActivity.KEY_SHOP_ID));

		AutoScrollViewPager pager = row(FloorStyle.TopBanner).findViewById(R.id.autoScrollViewPager);
		FloorBannerAdapter banners = (FloorBannerAdapter) pager.getAdapter();
		// The banner page for position 1 is built by calling the adapter with a null convertView,
		// and its image click starts the intent.
		banners.getView(1, null, pager).findViewById(R.id.imageView).performClick();
		Intent web = next();
		assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
		// The URL extra is read by a literal key, and the host and port match the stub server.
		assertEquals("http://localhost:18080/page/fresh.html", web.getStringExtra("CommonWebViewActivity_url"));
		banners.getView(2, null, pager).findViewById(R.id.imageView).performClick();
		assertEquals(O2OWebViewActivity.class.getName(), next().getComponent().getClassName());

		// a floor head's "more" jumps too: 今日特价 -> search with an empty word
		click(row(FloorStyle.FloorHead).findViewById(R.id.floorHead));
		// The floor head click is done through click() because it is a debounced view.
		Intent more = next();
		assertEquals(SearchActivity.class.getName(), more.getComponent().getClassName());
		assertEquals("", more.getStringExtra(SearchActivity.KEY_QUERY_WORD));
	}

	@Test
	public void searchBoxStoresWordsOpensSearchAndClearsHistory() throws Exception {
		// Each step opens the search bar again, because a search closes it.
		click(main.findViewById(R.id.btn_search));
		View bar = main.findViewById(R.id.searchBar);
		assertEquals(View.VISIBLE, bar.getVisibility());
		EditText word = main.findViewById(R.id.keyWord);

		// an empty box still opens the search screen but stores nothing
		word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("", next().getStringExtra(SearchActivity.KEY_QUERY_WORD));
		assertTrue(SearchHistoryStore.getHistory().isEmpty());

		click(main.findViewById(R.id.btn_search));
		// The spaces around the word are trimmed before it goes into the intent and the history.
		word.setText(" 苹果 ");
		word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("苹果", next().getStringExtra(SearchActivity.KEY_QUERY_WORD));
		assertEquals(View.GONE, bar.getVisibility());

		click(main.findViewById(R.id.btn_search));
		ListView history = main.findViewById(R.id.searchListView);
		ListAdapter rows = history.getAdapter();
		assertEquals(3, rows.getCount()); // header, 苹果, clear footer
		// Searching again from a stored word does not add a duplicate, so the history stays at one
		// entry.
		rows.getView(1, null, history).findViewById(R.id.historyData).performClick();
		assertEquals("苹果", next().getStringExtra(SearchActivity.KEY_QUERY_WORD));
		assertEquals(1, SearchHistoryStore.getHistory().size());

		// back closes the search bar instead of leaving the app
		click(main.findViewById(R.id.btn_search));
		// With the bar open, back closes the bar and the activity does not finish.
		main.onBackPressed();
		assertEquals(View.GONE, bar.getVisibility());
		assertTrue(!main.isFinishing());

		click(main.findViewById(R.id.btn_search));
		// Position 2 is the clear footer, and once the history is empty only the two rows without
		// a word remain.
		rows.getView(2, null, history).performClick();
		assertTrue(SearchHistoryStore.getHistory().isEmpty());
		assertEquals(2, history.getAdapter().getCount());
	}

	@Test
	public void aFailedLoadOffersReloadWhichLoadsTheFloors() throws Exception {
		// With the server stopped the refresh fails, so the reload button must show and the
		// refresh must end.
		StubServer.stop();
		BGARefreshLayout refresh = main.findViewById(R.id.refreshLayout);
		refresh.beginRefreshing();
		View reload = main.findViewById(R.id.reLoadBtn);
		// reload was looked up once before the wait, and the null guard keeps the lambda from
		// throwing if it was absent.
		assertTrue(TestSupport.idleUntil(() -> reload != null && reload.isShown()));
		assertEquals(BGARefreshLayout.RefreshStatus.IDLE, refresh.getCurrentRefreshStatus());

		// The server restarts on the same port before the reload is tapped.
		StubServer.start(18080);
		Object first = list.getAdapter().getItem(0);
		click(reload);
		// Success must swap in new items, show the list again and hide the reload button.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getItem(0) != first && list.isShown() && !reload.isShown()));
	}
}
