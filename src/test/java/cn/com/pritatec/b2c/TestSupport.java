package cn.com.pritatec.b2c;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Bounded waits for replies that arrive on the main looper. */
public class TestSupport {

	/** Idles the main looper until the condition holds or timeoutMs has passed; returns whether it held. */
	public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(10);
		}
	}

	public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
		return idleUntil(condition, 10000);
	}

	/** Signs a user in on the stub server and keeps its session cookie as the sign-in page would. */
	public static void signIn(String mobile) {
		CookieUtils.save(StubServer.signIn(mobile));
	}
}
