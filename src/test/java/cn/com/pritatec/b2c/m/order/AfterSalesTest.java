/*
 * Walks an after-sales return from a completed order's detail screen through
 * ApplicationForAfterSalesActivity and back to the order. Submit is refused until a reason is
 * picked and then a way, each taken as the first entry of a picker dialog. A photo is then fed
 * back as the result of TakePhotoActivity and uploaded. Only after that does submit finish the
 * screen. The click, find, row and text helpers come from OrderListTest, and open comes from
 * OrderDetailTest.
 */
package cn.com.pritatec.b2c.m.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.drabera.dianshang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.b2c.common.TakePhotoActivity;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import static cn.com.pritatec.b2c.m.order.OrderListTest.click;
import static cn.com.pritatec.b2c.m.order.OrderListTest.find;
import static cn.com.pritatec.b2c.m.order.OrderListTest.row;
import static cn.com.pritatec.b2c.m.order.OrderListTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		// The sign-in result from the server is saved through CookieUtils, so the app's requests
		// run as the first user.
		CookieUtils.save(StubServer.signIn("13800000001"));
	}

	@After
	public void tearDown() {
		// Pending main-thread work runs while the server is still up, before it stops.
		shadowOf(Looper.getMainLooper()).idle();
		StubServer.stop();
	}

	/** Picks the first entry of the picker the tap opened. */
	static void pick(View opener) {
		// Clicking the dialog's 确定 button without moving the wheel takes the entry the picker
		// starts on.
		click(opener);
		click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
	}

	/** A return from a completed order: reason and way picked, a photo uploaded, then applied; the order shows it. */
	@Test
	public void returnWithPhotoShowsOnTheOrder() throws Exception {
		OrderDetailActivity d = OrderDetailTest.open("O20160510001");
		ListView goods = d.findViewById(R.id.orderProductList);
		// The return button of the first product row starts the application screen, which is built
		// from the recorded intent.
		click(goods.getAdapter().getView(0, null, goods).findViewById(R.id.returnGoods));
		ApplicationForAfterSalesActivity a = Robolectric.buildActivity(ApplicationForAfterSalesActivity.class,
				shadowOf(d).getNextStartedActivity()).setup().get();
		View v = a.getWindow().getDecorView();
		assertEquals("退货理由:", text(v, R.id.reason));

		click(a.findViewById(R.id.submit));
		// Submitting with nothing chosen checks the reason first.
		assertEquals("您还没有选择退换货理由", ShadowToast.getTextOfLatestToast());
		pick(a.findViewById(R.id.returnReason));
		assertEquals("七天无理由退货", text(v, R.id.returnReason));
		click(a.findViewById(R.id.submit));
		assertEquals("您还没有选择退换货方式", ShadowToast.getTextOfLatestToast());
		pick(a.findViewById(R.id.returnWay));
		assertEquals("快递至商家", text(v, R.id.returnWay));

		click(a.findViewById(R.id.imgShow));
		// The photo screen is started for a result, so its answer must be delivered with
		// receiveResult on the same intent.
		ShadowActivity.IntentForResult take = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(TakePhotoActivity.class.getName(), take.intent.getComponent().getClassName());
		// the camera's part (a device stand-in): a picture file handed back as "imgUrl"
		File photo = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// imgUrl carries a local file path, which the screen then uploads.
		shadowOf(a).receiveResult(take.intent, Activity.RESULT_OK, new Intent().putExtra("imgUrl", photo.getPath()));
		// prodPic is private and is read by reflection; it stays null until the upload answers
		// with a URL.
		Field prodPic = ApplicationForAfterSalesActivity.class.getDeclaredField("prodPic");
		prodPic.setAccessible(true);
		assertTrue(TestSupport.idleUntil(() -> get(prodPic, a) != null));
		// The uploaded file is fetched back from its URL and compared byte for byte with the local
		// one.
		try (InputStream in = new URL(get(prodPic, a)).openStream()) {
			assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
		}

		click(a.findViewById(R.id.submit));
		// The activity finishes on success, and the toast is checked after the wait.
		assertTrue(TestSupport.idleUntil(a::isFinishing));
		assertEquals("退货成功!", ShadowToast.getTextOfLatestToast());
		OrderDetailActivity after = OrderDetailTest.open("O20160510001");
		// The detail is opened again so it shows the status fetched after the return was applied.
		row(after.findViewById(R.id.orderProductList), "退货处理中");
	}

	/**
	 * Turns IllegalAccessException into AssertionError so callers, including lambdas, need not
	 * handle a checked exception.
	 */
	static String get(Field f, Object o) {
		try {
			return (String) f.get(o);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}
}
