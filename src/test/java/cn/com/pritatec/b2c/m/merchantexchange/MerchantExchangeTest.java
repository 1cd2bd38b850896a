/*
 * Tests the shop directory MerchantExchangeActivity, opened with the intent from
 * IntentUtils.merchantExchangeIntent, against StubServer. One test checks the first page of shops,
 * each shop's goods grid, and the jumps to a shop home and a product. The other opens the region
 * panel, picks a province and waits for the list to be queried again. Rows and grids come from
 * calling the adapters' getView with a null convertView, so the views checked are newly built
 * ones, not the list's attached children.
 */
package cn.com.pritatec.b2c.m.merchantexchange;

import android.content.Intent;
import android.os.Looper;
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
import cn.com.pritatec.b2c.m.product.MainProductActivity;
import cn.com.pritatec.b2c.m.shop.ShopHomeActivity;
import cn.com.pritatec.b2c.utils.IntentUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MerchantExchangeTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/**
	 * Throws if the view is missing or is not a TextView, which fails the test at that spot.
	 */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Takes the next started intent and checks its target class before the caller reads extras; if
	 * nothing was started, getComponent throws on null.
	 */
	private static Intent next(MerchantExchangeActivity a, Class<?> cls) {
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Shop directory from a shopList floor: every shop with up to three goods; a shop opens its home, a good its page; the last page asks no more. */
	@Test
	public void directoryListsShopsAndLeadsOn() throws Exception {
		MerchantExchangeActivity a = Robolectric.buildActivity(MerchantExchangeActivity.class,
				IntentUtils.merchantExchangeIntent(RuntimeEnvironment.getApplication())).setup().get();
		ListView list = a.findViewById(R.id.listView);
		// Seven rows make up the whole national shop list, all on the one page.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 7));
		// View.findViewById returns the view itself when its id matches, so the label can be
		// looked up on itself.
		assertEquals("当前位置: 全国", text(a.findViewById(R.id.currentLocation), R.id.currentLocation));
		View shop = list.getAdapter().getView(0, null, list);
		assertEquals("鲜丰果园", text(shop, R.id.shopName));
		// locationSum of the first shop must read 4.
		assertEquals("4", text(shop, R.id.locationSum));
		shop.findViewById(R.id.toShopHome).performClick();
		assertEquals("S01", next(a, ShopHomeActivity.class).getStringExtra(ShopHomeActivity.KEY_SHOP_ID));

		// Each shop shows up to three goods, and the second shop fills all three cells.
		GridView goods = (GridView) list.getAdapter().getView(1, null, list).findViewById(R.id.productInfo);
		assertEquals(3, goods.getAdapter().getCount());
		goods.performItemClick(null, 1, 1);
		assertEquals("P100201", next(a, MainProductActivity.class).getStringExtra(MainProductActivity.KEY_PRODUCT_ID));
		// A null layout is accepted here, and false means no further page is requested after the
		// only one.
		assertFalse(a.onBGARefreshLayoutBeginLoadingMore(null));
	}

	/** Choosing a province in the region panel closes it and lists only that province's shops. */
	@Test
	public void provinceChoiceRequeries() throws Exception {
		MerchantExchangeActivity a = Robolectric.buildActivity(MerchantExchangeActivity.class,
				IntentUtils.merchantExchangeIntent(RuntimeEnvironment.getApplication())).setup().get();
		ListView list = a.findViewById(R.id.listView);
		ListView regions = a.findViewById(R.id.geoRegionListView);
		// The region list loads on its own, so the wait needs both the seven shops and the four
		// regions.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 7 && regions.getAdapter().getCount() == 4));
		a.findViewById(R.id.clickLocationView).performClick();
		// Idling lets the panel's show take effect before its visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.geoRegionView).getVisibility());
		View[] rows = new View[4];
		for (int i = 0; i < rows.length; i++) {
			// Each region row is built once and kept, so the province grid clicked below belongs
			// to a row held here.
			rows[i] = regions.getAdapter().getView(i, null, regions);
		}
		assertEquals("华东", text(rows[1], R.id.geoRegion));
		GridView provinces = (GridView) rows[1].findViewById(R.id.gridView);
		View shanghai = provinces.getAdapter().getView(0, null, provinces);
		assertEquals("上海市", text(shanghai, R.id.name));
		shanghai.performClick();
		// The panel closes at once on the click, but the new shop list needs the wait below.
		assertEquals(View.GONE, a.findViewById(R.id.geoRegionView).getVisibility());
		// Picking the province cuts the list from seven shops to three.
		assertTrue(TestSupport.idleUntil(() -> list.getAdapter().getCount() == 3));
		assertEquals("海之味水产", text(list.getAdapter().getView(0, null, list), R.id.shopName));
		assertEquals("当前位置: 上海市", text(a.findViewById(R.id.currentLocation), R.id.currentLocation));
	}
}
