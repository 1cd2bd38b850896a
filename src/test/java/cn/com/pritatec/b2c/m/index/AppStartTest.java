/*
 * Follows a cold start: the launcher intent, the splash screen's timed hand-off to MainActivity,
 * the four bottom tabs, and the double back press. Time passes only when the test idles
 * Robolectric's main looper by a fixed amount, so the splash delay is checked to the second.
 * shownFragment finds the current tab as the one fragment in mainContentContainer that is not
 * hidden.
 */
package cn.com.pritatec.b2c.m.index;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import cn.com.pritatec.b2c.m.cart.CartFragment;
import cn.com.pritatec.b2c.m.category.CategoryFragment;
import cn.com.pritatec.b2c.m.main.HomeFloorFragment;
import cn.com.pritatec.b2c.m.main.MainActivity;
import cn.com.pritatec.b2c.m.user.UserCenterFragment;
import stubserver.StubServer;

import com.drabera.dianshang.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void launcherShowsSplashThenMainWithFourTabsAndBackTwiceLeaves() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The manifest's launcher entry must resolve to the splash activity.
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
		SplashActivity splash = controller.get();
		assertNotNull(splash.findViewById(android.R.id.content));
		// Two seconds in, the three-second delay has not run out, so the splash is still open.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertFalse(splash.isFinishing());
		// leaving and coming back starts the three seconds again, and the jump comes once
		controller.pause().resume();
		// After pause and resume the count starts again. Two more seconds makes four in all, and
		// the splash still stays, so the first timer was dropped.
		shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
		assertFalse(splash.isFinishing());
		// The third second after resume reaches the delay, and the splash finishes and starts the
		// main screen.
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Three more seconds with no further started activity shows the jump came once, not a
		// second time from a timer that should have been dropped.
		shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertTrue(shownFragment(main) instanceof HomeFloorFragment);
		// tabs and fragments are parallel arrays. homeView comes last, so the loop also checks
		// returning to Home after leaving it.
		int[] tabs = {R.id.categoryView, R.id.cartView, R.id.meView, R.id.homeView};
		Class<?>[] fragments = {CategoryFragment.class, CartFragment.class, UserCenterFragment.class, HomeFloorFragment.class};
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			// Idling runs the posted fragment transaction before the shown fragment is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(fragments[i].isInstance(shownFragment(main)));
		}

		// The first back press only warns; the second one finishes the activity.
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	/**
	 * Returns null when nothing matches, which makes the isInstance and instanceof checks fail.
	 */
	private static Fragment shownFragment(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			// Tabs are swapped by hiding, so several fragments may sit in the container, and only
			// the shown tab is not hidden.
			if (f.getId() == R.id.mainContentContainer && !f.isHidden()) {
				return f;
			}
		}
		return null;
	}
}
