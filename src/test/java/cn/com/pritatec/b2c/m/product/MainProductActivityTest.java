/*
 * Robolectric tests of the product detail screen, run against a stub server that is started for
 * each test and stopped after it. open builds the screen through IntentUtils and waits until the
 * first replies have filled it. click idles the main looper after every click, and next takes the
 * next started Intent. tag taps a spec tag by row and position, and server reads back what the
 * server holds for the current cookie, so an action can be checked both on screen and on the
 * server. Tests that need a session call TestSupport.signIn before opening the screen. The others
 * cover the signed-out path.
 */
package cn.com.pritatec.b2c.m.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.main.MainActivity;
import cn.com.pritatec.b2c.m.main.MainTabController;
import cn.com.pritatec.b2c.m.order.OrderConfirmationActivity;
import cn.com.pritatec.b2c.m.order.OrderListActivity;
import cn.com.pritatec.b2c.m.shop.ShopHomeActivity;
import cn.com.pritatec.b2c.m.user.LoginActivity;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainProductActivityTest {

	@Before
	public void setUp() throws Exception {
		// Every URL in server uses this port, so the two must stay equal.
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	/** Opens the page as the home floor, search and cart do, and waits for the detail, stock and comment replies. */
	private static MainProductActivity open(String prodNo) throws Exception {
		MainProductActivity a = Robolectric.buildActivity(MainProductActivity.class,
				IntentUtils.mainProductIntent(RuntimeEnvironment.getApplication(), prodNo)).setup().get();
		// All three views must be non-empty, because they are filled by separate replies and any
		// one of them can arrive before the others.
		assertTrue(TestSupport.idleUntil(() -> text(a, R.id.stockView).length() > 0 && text(a, R.id.rateView).length() > 0
				&& text(a, R.id.selectText).length() > 0));
		return a;
	}

	private static String text(Activity a, int id) {
		// The view with this id must be a TextView, or the cast throws ClassCastException.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks and idles, so ButterKnife's debounce lets the next click through. */
	private static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	private static Intent next(Activity a) {
		// Robolectric removes the Intent it returns, and returns null when nothing was started.
		return shadowOf(a).getNextStartedActivity();
	}

	/** Taps a spec tag: row in the server's spec order, index in order of first appearance. */
	private static void tag(Activity a, int row, int index) {
		// specKind has one child per spec row, and each row holds its own tagFlowLayout of tags.
		ViewGroup tags = ((ViewGroup) a.findViewById(R.id.specKind)).getChildAt(row).findViewById(R.id.tagFlowLayout);
		// No idle follows the tap, so callers wait for any reply themselves, for example through
		// idleUntil.
		tags.getChildAt(index).performClick();
	}

	/** What the stub server holds for the signed-in user. */
	private static String server(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080" + path).openConnection();
		// Sending the app's saved cookie makes the server answer for the signed-in user rather
		// than for no user.
		c.setRequestProperty("Cookie", CookieUtils.getCookie());
		try (InputStream in = c.getInputStream()) {
			// readAllBytes needs Java 9 or later; the body is decoded as UTF-8 so that the product
			// codes and names compare as written.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void detailShowsProductStockShopCommentsAndRecommendations() throws Exception {
		MainProductActivity a = open("P100201");
		assertEquals("智利车厘子", text(a, R.id.productTitleView));
		assertEquals("59", text(a, R.id.priceView));
		assertEquals("20件", text(a, R.id.stockView));
		assertEquals("鲜丰果园", text(a, R.id.shopName));
		// With no tag tapped, the selection text shows the default spec values followed by the
		// quantity, which starts at 1.
		assertEquals("500g JJ 1件", text(a, R.id.selectText));
		// The comment list fills after the rating text, so it has its own wait for exactly two
		// rows.
		assertTrue(TestSupport.idleUntil(() -> ((ListView) a.findViewById(R.id.commentListView)).getAdapter().getCount() == 2));
		assertEquals("好评率 50.00%", text(a, R.id.rateView));
		ViewGroup group = a.findViewById(R.id.groupView);
		// Recommendations load separately into groupView, so the test waits for at least one child
		// before tapping the first.
		assertTrue(TestSupport.idleUntil(() -> group.getChildCount() > 0));
		group.getChildAt(0).performClick();
		Intent product = next(a);
		assertEquals(MainProductActivity.class.getName(), product.getComponent().getClassName());
		assertFalse(product.getStringExtra(MainProductActivity.KEY_PRODUCT_ID).isEmpty());
	}

	@Test
	public void tabsShowDescriptionAndComments() throws Exception {
		MainProductActivity a = open("P100101");
		// Opening the comment tab loads its own list, which holds four rows for P100101.
		click(a, R.id.commentLayout);
		assertTrue(TestSupport.idleUntil(() -> a.findViewById(R.id.listView) != null
				&& ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount() == 4));
		((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(1).performClick();
		// The description is loaded into the WebView as data with a base URL, so a non-null last
		// load shows that it has arrived.
		assertTrue(TestSupport.idleUntil(() -> shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null));
		WebView web = a.findViewById(R.id.webView);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("红富士苹果"));
		// A true result means the screen's WebViewClient handles page links itself instead of
		// letting the WebView follow them.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:18080/page/product.html"));
		click(a, R.id.back);
		// Back returns the pager to its first page, position 0.
		assertEquals(0, a.pager.getCurrentItem());
	}

	@Test
	public void chosenSpecsLoadThatVariant() throws Exception {
		MainProductActivity a = open("P100201");
		tag(a, 0, 1);
		// The second tag of the first row selects the variant whose stock is 10, so the stock text
		// marks when it has loaded.
		assertTrue(TestSupport.idleUntil(() -> text(a, R.id.stockView).equals("10件")));
		assertEquals("1kg JJ 1件", text(a, R.id.selectText));
		// The detail fragment now holds the variant's product id, not the id the screen was opened
		// with.
		assertEquals("P100202", ((ProductDetailFragment) a.getSupportFragmentManager().getFragments().get(0)).getProductId());
	}

	@Test
	public void favouriteAddsAndCancels() throws Exception {
		TestSupport.signIn("13800000002");
		MainProductActivity a = open("P100101");
		click(a, R.id.addFavoriteView);
		assertTrue(TestSupport.idleUntil(() -> text(a, R.id.addFavoriteView).equals("已收藏")));
		// Each toggle is checked on the server's favourites list as well as on the label.
		assertTrue(server("/mall/member/mobileMyCollect.ihtml").contains("P100101"));
		click(a, R.id.addFavoriteView);
		assertTrue(TestSupport.idleUntil(() -> text(a, R.id.addFavoriteView).equals("收藏")));
		assertFalse(server("/mall/member/mobileMyCollect.ihtml").contains("P100101"));
	}

	@Test
	public void addToCartPutsItInTheSessionsCart() throws Exception {
		TestSupport.signIn("13800000002");
		MainProductActivity a = open("P100101");
		click(a, R.id.addCartView);
		assertTrue(TestSupport.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
		// The cart is read back with the same cookie to show that the item went into this
		// session's cart.
		assertTrue(server("/mall/cart/mobileViewMyCart.ihtml").contains("P100101"));
	}

	@Test
	public void buyNowOpensOrderConfirmationForThisProduct() throws Exception {
		TestSupport.signIn("13800000001");
		MainProductActivity a = open("P100201");
		// One plus raises the quantity from 1 to 2, which the order Intent must carry.
		click(a, R.id.plusView);
		click(a, R.id.toSettlementView);
		Intent order = next(a);
		assertEquals(OrderConfirmationActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("P100201", order.getStringExtra(OrderConfirmationActivity.KEY_PRODS));
		assertTrue(order.getBooleanExtra(OrderConfirmationActivity.KEY_SINGLE_PRODUCT, false));
		// KEY_SINGLE_PRODUCT marks a direct purchase, so the confirmation screen takes the product
		// and quantity from the extras.
		assertEquals(2, order.getIntExtra(OrderConfirmationActivity.KEY_SINGLE_PRODUCT_NUM, 0));
	}

	@Test
	public void chatWithShopIsRecorded() throws Exception {
		TestSupport.signIn("13800000002");
		MainProductActivity a = open("P100401");
		click(a.connectionShop);
		assertTrue(TestSupport.idleUntil(() -> {
			try {
				// The chat record appears on the server after the click, so the read is repeated
				// inside the wait until it names shop S02.
				return server("/xn/record/getRecord.ihtml").contains("S02");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}));
	}

	@Test
	public void cartShopHomeAndMoreMenuNavigate() throws Exception {
		MainProductActivity a = open("P100401");
		click(a, R.id.toCart);
		Intent cart = next(a);
		assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
		// The cart is a tab of MainActivity, chosen by the extra "KEY_TAB_FLAG".
		assertEquals(MainTabController.TabTag.Cart, cart.getSerializableExtra("KEY_TAB_FLAG"));
		click(a, R.id.shopHome);
		Intent shop = next(a);
		assertEquals(ShopHomeActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("S02", shop.getStringExtra(ShopHomeActivity.KEY_SHOP_ID));
		click(a, R.id.more);
		// The more menu opens as a dialog, and its order entry opens the order list.
		click(ShadowDialog.getLatestDialog().findViewById(R.id.order));
		assertEquals(OrderListActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void withoutSessionEachGatedActionOpensLogin() throws Exception {
		MainProductActivity a = open("P100101");
		// Since next takes each Intent, every pass of the loop sees only the screen its own click
		// started.
		for (int id : new int[] {R.id.addFavoriteView, R.id.addCartView, R.id.toSettlementView}) {
			click(a, id);
			assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
		}
		click(a.connectionShop);
		assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void quantityIsCheckedAgainstStockHereAndOnTheServer() throws Exception {
		TestSupport.signIn("13800000002");
		// The P100202 variant has 10 in stock, which sets the limits tested below.
		MainProductActivity a = open("P100202");
		TextView input = a.findViewById(R.id.inputView);
		// A quantity of 0 is turned away on the device before any request is made.
		input.setText("0");
		click(a, R.id.addCartView);
		assertEquals("至少要购买一件哦", ShadowToast.getTextOfLatestToast());
		// 11 is more than the 10 in stock, so settling is refused.
		input.setText("11");
		click(a, R.id.toSettlementView);
		assertEquals("库存不足!", ShadowToast.getTextOfLatestToast());
		input.setText("10");
		// 10 equals the stock, so the plus button may not raise it further.
		click(a, R.id.plusView);
		assertEquals("已超过库存啦!", ShadowToast.getTextOfLatestToast());
		// The first add of 10 fits the stock, so the server accepts it.
		click(a, R.id.addCartView);
		assertTrue(TestSupport.idleUntil(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
		// The cart now holds all 10, so the server refuses the second add and reports that 0 more
		// can be added.
		click(a, R.id.addCartView);
		assertTrue(TestSupport.idleUntil(() -> "库存不足，最多还能加入0件".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void specsWithoutAVariantAskForAChoiceAndASoldOutVariantBlocksBuying() throws Exception {
		TestSupport.signIn("13800000002");
		MainProductActivity a = open("P100202");
		// Choosing only a second-row tag matches no variant, so the selection text asks for a spec
		// choice instead of showing a variant.
		tag(a, 1, 1);
		assertEquals("请选择规格 JJJ 1件", text(a, R.id.selectText));
		click(a, R.id.addCartView);
		assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
		tag(a, 0, 0);
		// The first tag of the first row now completes a variant with a stock of 0.
		assertTrue(TestSupport.idleUntil(() -> text(a, R.id.stockView).equals("0件")));
		// A sold-out variant disables both the add-to-cart and the buy buttons.
		assertFalse(a.addCartView.isEnabled());
		assertFalse(a.toSettlementView.isEnabled());
	}
}
