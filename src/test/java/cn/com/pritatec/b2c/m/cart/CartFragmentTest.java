/*
 * Tests the Cart tab of MainActivity against the stub server: grouping and totals, checking,
 * quantity changes, deleting, opening products, settling and the signed-out state. The cart is
 * filled by calling the add endpoint directly with the app's session cookie, then the tab is
 * opened and the fragment is found by its tag. Most actions are confirmed by waiting for the total
 * price to show an expected text.
 */
package cn.com.pritatec.b2c.m.cart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.m.main.MainActivity;
import cn.com.pritatec.b2c.m.main.MainTabController;
import cn.com.pritatec.b2c.m.order.OrderConfirmationActivity;
import cn.com.pritatec.b2c.m.product.MainProductActivity;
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
public class CartFragmentTest {

	private MainActivity main;
	private CartFragment cart;

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		// runs ButterKnife's posted re-enable of debounced clicks, which would otherwise stay off for the next test
		idle();
		StubServer.stop();
	}

	/** Signs in, fills the cart through the add endpoint (fresh: P100101 x2, P100401, P100301; non-fresh: P100701), opens the Cart tab. */
	private void openFilledCart() throws Exception {
		TestSupport.signIn("13800000001");
		add("P100101", 2);
		add("P100401", 1);
		add("P100301", 1);
		add("P100701", 1);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.cartView).performClick();
		findCart();
		// The three fresh products make three rows; the non-fresh P100701 appears only after the
		// nonSeafood switch.
		waitFor(() -> cart.listView.getAdapter().getCount() == 3);
	}

	private void findCart() throws InterruptedException {
		// Assigns cart inside the condition, so the loop keeps looking until the fragment has been
		// added under the Cart tab's tag.
		waitFor(() -> (cart = (CartFragment) main.getSupportFragmentManager().findFragmentByTag(MainTabController.TabTag.Cart.tag)) != null);
	}

	private static void add(String prodNo, int num) throws Exception {
		// Adds directly on the server, bypassing the UI, and sends the signed-in cookie so the
		// item goes into that user's cart.
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080/mall/cart/mobileAddProdToCart.ihtml?prodNo=" + prodNo + "&num=" + num).openConnection();
		c.setRequestProperty("Cookie", CookieUtils.getCookie());
		assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"200\""));
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		assertTrue(TestSupport.idleUntil(condition));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View row(int position) {
		return cart.listView.getAdapter().getView(position, null, cart.listView);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks, then waits until the total shows exactly the expected text, which also covers
	 * changes that need a server reply.
	 */
	private void click(View v, String total) throws InterruptedException {
		v.performClick();
		waitFor(() -> total.equals(cart.totalPrice.getText().toString()));
	}

	@Test
	public void cartTabListsItemsGroupedByShopWithTotalsAndReloads() throws Exception {
		openFilledCart();
		// All three rows are checked; the steps below show row 0 (two at 29.90) is 59.80, so the
		// other rows make up 187.90.
		assertEquals("247.70", cart.totalPrice.getText().toString());
		View first = row(0);
		assertEquals("红富士苹果", text(first, R.id.goods_title));
		assertEquals("鲜丰果园", text(first, R.id.fresh_seafood_txt));
		assertEquals("2", text(first, R.id.goods_num));
		// The seller header shows on the first row of each shop: rows 0 and 1 share a shop, and
		// row 2 starts another.
		assertEquals(View.VISIBLE, first.findViewById(R.id.sellerView).getVisibility());
		assertEquals(View.GONE, row(1).findViewById(R.id.sellerView).getVisibility());
		assertEquals(View.VISIBLE, row(2).findViewById(R.id.sellerView).getVisibility());
		assertTrue(cart.allCheck.isChecked());

		add("P100501", 1);
		// Switching away from the Cart tab and back reloads the list, which picks up the item
		// added on the server.
		main.findViewById(R.id.meView).performClick();
		main.findViewById(R.id.cartView).performClick();
		waitFor(() -> cart.listView.getAdapter().getCount() == 4);
		add("P100201", 1);
		cart.refreshLayout.beginRefreshing();
		waitFor(() -> cart.listView.getAdapter().getCount() == 5);

		main.findViewById(R.id.nonSeafood).performClick();
		waitFor(() -> cart.listView.getAdapter().getCount() == 1 && "49.90".equals(cart.totalPrice.getText().toString()));
		assertEquals("五常稻花香大米", text(row(0), R.id.goods_title));
	}

	@Test
	public void checkingOneItemAndAllItemsMovesTheTotal() throws Exception {
		openFilledCart();
		// Unchecking row 0 drops 2 × 29.90 = 59.80, leaving 187.90.
		click(row(0).findViewById(R.id.check), "187.90");
		assertFalse(cart.allCheck.isChecked());
		// The first click on all-check checks every row again (247.70); the second clears them all
		// (0.00) and disables settle.
		click(cart.allCheck, "247.70");
		click(cart.allCheck, "0.00");
		assertFalse(cart.settle.isEnabled());
	}

	@Test
	public void quantityPlusMinusAndDialogWithItsRefusals() throws Exception {
		openFilledCart();
		// One more unit adds 29.90, and minus takes it back.
		click(row(0).findViewById(R.id.add_bt), "277.60");
		click(row(0).findViewById(R.id.sub_bt), "247.70");
		row(0).findViewById(R.id.goods_num).performClick();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText edit = dialog.findViewById(R.id.editNum);
		assertEquals("2", edit.getText().toString());
		// An empty or zero quantity is refused with a toast, and the dialog stays open.
		String[][] refused = {{"", "请输入购买数量"}, {"0", "购买数量不能为0"}};
		for (String[] r : refused) {
			edit.setText(r[0]);
			dialog.findViewById(R.id.confirm).performClick();
			idle();
			assertEquals(r[1], ShadowToast.getTextOfLatestToast());
			assertTrue(dialog.isShowing());
		}
		// 81 is sent, and the reply reports a stock shortage; the total stays unchanged.
		edit.setText("81");
		dialog.findViewById(R.id.confirm).performClick();
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("库存不足"));
		assertEquals("247.70", cart.totalPrice.getText().toString());

		row(0).findViewById(R.id.goods_num).performClick();
		idle();
		edit.setText("5");
		// Five units: 247.70 + 3 × 29.90 = 337.40.
		click(dialog.findViewById(R.id.confirm), "337.40");
		assertEquals("5", text(row(0), R.id.goods_num));
	}

	@Test
	public void deleteRefusesAnEmptySelectionThenDeletesTheCheckedItem() throws Exception {
		openFilledCart();
		// With nothing checked, the delete is refused after confirmation and no row goes.
		click(cart.allCheck, "0.00");
		confirmDelete();
		assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
		assertEquals(3, cart.listView.getAdapter().getCount());

		// Only row 0 (59.80) is checked, so the delete removes just that row and 海南香蕉 moves up to
		// row 0.
		click(row(0).findViewById(R.id.check), "59.80");
		confirmDelete();
		waitFor(() -> cart.listView.getAdapter().getCount() == 2);
		assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("海南香蕉", text(row(0), R.id.goods_title));
	}

	private void confirmDelete() throws InterruptedException {
		cart.delete.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void rowOpensItsProductAndSettleOpensConfirmationWithCheckedItems() throws Exception {
		openFilledCart();
		cart.listView.performItemClick(row(1), 1, 1);
		Intent product = shadowOf(main).getNextStartedActivity();
		assertEquals(MainProductActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("P100301", product.getStringExtra(MainProductActivity.KEY_PRODUCT_ID));

		click(row(1).findViewById(R.id.check), "227.80");
		cart.settle.performClick();
		Intent settle = shadowOf(main).getNextStartedActivity();
		assertEquals(OrderConfirmationActivity.class.getName(), settle.getComponent().getClassName());
		// Unchecking row 1 (19.90) leaves P100101 and P100401, passed comma-joined; KEY_IS_FRESH
		// is "0" for this selection.
		assertEquals("P100101,P100401", settle.getStringExtra(OrderConfirmationActivity.KEY_PRODS));
		assertEquals("0", settle.getStringExtra(OrderConfirmationActivity.KEY_IS_FRESH));
	}

	@Test
	public void signedOutCartOffersSignIn() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class, IntentUtils.mainTabIntent(RuntimeEnvironment.getApplication(), MainTabController.TabTag.Cart)).setup().get();
		findCart();
		// The tip view can be missing until the signed-out layout is in place, so the null check
		// comes first.
		waitFor(() -> cart.getView().findViewById(R.id.tipView) != null && "请您登录查看".equals(text(cart.getView(), R.id.tipView)));
		assertEquals(View.GONE, cart.delete.getVisibility());
		cart.getView().findViewById(R.id.reLoadBtn).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
