/*
 * Tests the main screen's category tab under Robolectric. StubServer on port 18080 answers the
 * tab's requests, and each test starts it before and stops it after. The one test waits for three
 * roots to load and checks which root is marked and the sub grid beside it. It then switches to
 * another root and reads the intent that a sub click starts.
 */
package cn.com.pritatec.b2c.m.category;

import android.content.Intent;
import android.view.View;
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

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.main.MainActivity;
import cn.com.pritatec.b2c.m.search.SortSearchActivity;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

	@Before
	public void setUp() throws Exception {
		// The server must be running before the activity is built, because opening the tab sends
		// the category request at once.
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/**
	 * Casts the found view to TextView. It throws NullPointerException if the row has no view with
	 * that id, and ClassCastException if the view is another kind.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Category tab: roots on the left (first marked), its subs on the right; another root swaps them; a sub opens its product list. */
	@Test
	public void categoryTabShowsTreeAndOpensSubCategoryList() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
		main.findViewById(R.id.categoryView).performClick();
		// The lambda checks listView1 for null first, because the tab's views may not exist yet
		// straight after the click; the wait ends only once three roots are in the adapter.
		assertTrue(TestSupport.idleUntil(() -> main.findViewById(R.id.listView1) != null
				&& ((ListView) main.findViewById(R.id.listView1)).getAdapter().getCount() == 3));
		ListView roots = main.findViewById(R.id.listView1);
		GridView subs = main.findViewById(R.id.listView2);
		assertEquals("生鲜", text(roots.getAdapter().getView(0, null, roots), R.id.nodeNameView));
		// The leftLine marker shows the selected root, and before any click only row 0 carries it.
		assertEquals(View.VISIBLE, roots.getAdapter().getView(0, null, roots).findViewById(R.id.leftLine).getVisibility());
		assertEquals(View.GONE, roots.getAdapter().getView(1, null, roots).findViewById(R.id.leftLine).getVisibility());
		assertEquals(3, subs.getAdapter().getCount());
		assertEquals("水果", text(subs.getAdapter().getView(0, null, subs), R.id.nodeNameView));

		// A null view still reaches the item-click listener with position 1, just as a tap on the
		// second root would; the grid is then expected to hold that root's two subs.
		roots.performItemClick(null, 1, 1);
		assertEquals(View.VISIBLE, roots.getAdapter().getView(1, null, roots).findViewById(R.id.leftLine).getVisibility());
		assertEquals(2, subs.getAdapter().getCount());
		// Position 1 of the second root's subs is the one whose number and name must arrive as the
		// started intent's extras.
		subs.performItemClick(null, 1, 1);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(SortSearchActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2002", next.getStringExtra(SortSearchActivity.KEY_CAT_NO));
		assertEquals("休闲零食", next.getStringExtra(SortSearchActivity.KEY_CAT_NAME));
	}
}
