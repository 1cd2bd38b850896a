package cn.com.pritatec.b2c;

import android.os.Looper;

import java.util.function.BooleanSupplier;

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
}
