/*
 * Robolectric tests of the keyword search screen and the category product list, run against a stub
 * server that is started for each test and stopped after it. search and sortSearch open a screen
 * through IntentUtils and wait until its grid holds rows. titles turns the grid into a
 * comma-joined string of titles, so whole orders can be compared in one assertion. titles and
 * opensProduct are package-visible statics that other tests in the package can reuse.
 */
package cn.com.pritatec.b2c.m.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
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

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.product.MainProductActivity;
import cn.com.pritatec.b2c.utils.IntentUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Titles of the grid's rows, as the rows show them. */
	static String titles(GridView grid) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each row is built through the adapter with no view to reuse, so rows are read even
			// when they are off screen. Positions after the first are preceded by a comma.
			sb.append(i == 0 ? "" : ",").append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.titleView)).getText());
		}
		return sb.toString();
	}

	static void opensProduct(android.app.Activity a, GridView grid, String prodNo) {
		// A click at position 0 opens the first row, and the started Intent must name that row's
		// product.
		grid.performItemClick(null, 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(MainProductActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(prodNo, next.getStringExtra(MainProductActivity.KEY_PRODUCT_ID));
	}

	private SearchActivity search(String word) throws Exception {
		SearchActivity a = Robolectric.buildActivity(SearchActivity.class, IntentUtils.searchIntent(RuntimeEnvironment.getApplication(), word)).setup().get();
		GridView grid = a.findViewById(R.id.gridView);
		// Any row at all means the first reply has arrived; the tests check the exact rows
		// themselves.
		assertTrue(TestSupport.idleUntil(() -> grid.getAdapter().getCount() > 0));
		return a;
	}

	/** Keyword search from the Home box: rows by sales volume; each sort button re-queries; a row opens its product. */
	@Test
	public void keywordSearchSortsAndOpensProduct() throws Exception {
		SearchActivity a = search("水果");
		GridView grid = a.findViewById(R.id.gridView);
		// The default order, by sales volume, puts P100201 first, which opensProduct checks at the
		// end.
		assertEquals("智利车厘子,红富士苹果,海南香蕉", titles(grid));
		assertEquals("水果", ((TextView) a.findViewById(R.id.searchText)).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.searchClear).getVisibility());
		int[] buttons = {R.id.price, R.id.listTime, R.id.prefrence};
		// Each button at index i must produce the order at the same index in this array.
		String[] orders = {"海南香蕉,红富士苹果,智利车厘子", "智利车厘子,海南香蕉,红富士苹果", "智利车厘子,红富士苹果,海南香蕉"};
		for (int i = 0; i < buttons.length; i++) {
			a.findViewById(buttons[i]).performClick();
			// want is copied into a local so the lambda can capture it, and it becomes the
			// assertion's message when the wait fails.
			String want = orders[i];
			assertTrue(want, TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 3 && titles(grid).equals(want)));
		}
		opensProduct(a, grid, "P100201");
	}

	/** The search bar: a typed word runs a query and enters the history; a history row searches again; clear empties the word; pull-up appends the next page, and a new word starts again from page 1; no match leaves the grid empty. */
	@Test
	public void searchBarHistoryClearAndNoMatch() throws Exception {
		SearchActivity a = search("水果");
		GridView grid = a.findViewById(R.id.gridView);
		a.findViewById(R.id.toSearchBar).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.searchBar).getVisibility());
		EditText input = a.findViewById(R.id.keyWord);
		input.setText("龙井");
		// Sending IME_ACTION_SEARCH does what the keyboard's search key does, and the bar closes
		// at once, before any reply arrives.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(View.GONE, a.findViewById(R.id.searchBar).getVisibility());
		assertTrue(TestSupport.idleUntil(() -> titles(grid).equals("西湖龙井")));
		opensProduct(a, grid, "P101001");

		a.findViewById(R.id.toSearchBar).performClick();
		ListView history = a.findViewById(R.id.searchListView);
		// The row is built once and kept, so clicking it later shows that a history row runs its
		// word again.
		View row = history.getAdapter().getView(1, null, history);
		assertEquals("龙井", ((TextView) row.findViewById(R.id.historyData)).getText().toString());
		input.setText("");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// An empty word matches everything, and the first page holds 10 rows.
		assertTrue(TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 10));
		// true means a next page was requested; the second page adds the remaining 2 rows, for 12
		// in all.
		assertTrue(a.onBGARefreshLayoutBeginLoadingMore(a.refreshLayout));
		assertTrue(TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 12));
		a.findViewById(R.id.toSearchBar).performClick();
		input.setText("虾");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A new word starts again from page 1, so the grid holds only this word's single match.
		assertTrue(TestSupport.idleUntil(() -> titles(grid).equals("厄瓜多尔白虾")));
		a.findViewById(R.id.toSearchBar).performClick();
		row.findViewById(R.id.historyData).performClick();
		assertTrue(TestSupport.idleUntil(() -> titles(grid).equals("西湖龙井")));
		// Searching from the history row also writes its word back into the search text.
		assertEquals("龙井", ((TextView) a.findViewById(R.id.searchText)).getText().toString());

		a.findViewById(R.id.clear).performClick();
		assertEquals("", ((TextView) a.findViewById(R.id.searchText)).getText().toString());
		// Clearing empties the search text and hides the clear button again.
		assertEquals(View.GONE, a.findViewById(R.id.searchClear).getVisibility());

		// queryData is called directly here, without the search bar, to show that a word with no
		// match leaves the grid empty.
		a.queryData("无此商品");
		assertTrue(TestSupport.idleUntil(() -> grid.getAdapter().getCount() == 0));
	}

	/** Category product list as the Category tab opens it (goods of the category and its subs); past the last page pull-up asks nothing;
	 *  a home floor jump gives no name, so the server's category name becomes the title. */
	@Test
	public void categoryListShowsGoodsPagesAndTitle() throws Exception {
		SortSearchActivity a = sortSearch("10", "生鲜", 6);
		GridView grid = a.findViewById(R.id.gridView);
		assertEquals("智利车厘子,红富士苹果,海南香蕉,厄瓜多尔白虾,阳澄湖大闸蟹,散养土鸡蛋", titles(grid));
		assertEquals("生鲜", ((TextView) a.findViewById(R.id.centerView)).getText().toString());
		opensProduct(a, grid, "P100201");
		// All six rows fit on the first page, so loading more returns false and only shows a
		// toast.
		assertFalse(a.onBGARefreshLayoutBeginLoadingMore(a.refreshLayout));
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		// An empty name makes the screen use the category name from the server's reply as its
		// title.
		assertEquals("水果", ((TextView) sortSearch("1001", "", 3).findViewById(R.id.centerView)).getText().toString());
	}

	private SortSearchActivity sortSearch(String catNo, String catName, int rows) throws Exception {
		SortSearchActivity a = Robolectric.buildActivity(SortSearchActivity.class,
				IntentUtils.sortSearchIntent(RuntimeEnvironment.getApplication(), catNo, catName)).setup().get();
		// The exact row count is awaited, because each category holds a known number of goods.
		assertTrue(TestSupport.idleUntil(() -> ((GridView) a.findViewById(R.id.gridView)).getAdapter().getCount() == rows));
		return a;
	}
}
