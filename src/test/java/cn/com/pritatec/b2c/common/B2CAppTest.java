/*
 * Checks that application start-up fetches the server's properties and stores the image URL
 * prefix. A stub server on port 18080 is started once before the class and stopped after it.
 */
package cn.com.pritatec.b2c.common;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.libs.b2c.data.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class B2CAppTest {

	@BeforeClass
	public static void startServer() throws Exception {
		// Started before any test runs, so the request made while the application is created finds
		// a server.
		StubServer.start(18080);
	}

	@AfterClass
	public static void stopServer() {
		StubServer.stop();
	}

	/** B2CApp.onCreate (run by Robolectric from the manifest) asks the server for the properties and stores the image prefix. */
	@Test
	public void startUpStoresTheServersImagePrefix() throws Exception {
		// Waits until the prefix is non-empty, since the reply arrives on the main looper after
		// start-up.
		assertTrue(TestSupport.idleUntil(() -> !SPUtils.getImageUrlPrefix().isEmpty()));
		assertEquals("http://localhost:18080/img/", SPUtils.getImageUrlPrefix());
	}
}
