package cn.com.pritatec.b2c.m.user;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import cn.com.pritatec.b2c.TestSupport;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.utils.CookieUtils;
import cn.com.pritatec.libs.downloader.DownloadQuery;
import cn.com.pritatec.libs.downloader.dialog.UpdateDialog;
import stubserver.StubServer;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.network.config.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	@Before
	public void setUp() throws Exception {
		StubServer.start(18080);
		TestSupport.signIn("13800000001");
	}

	@After
	public void tearDown() throws Exception {
		// the downloader makes its default folder "file:///storage/..." as a path relative to the working directory
		if (Files.exists(Paths.get("file:"))) {
			try (Stream<Path> made = Files.walk(Paths.get("file:"))) {
				made.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
			}
		}
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		StubServer.stop();
	}

	/** Started as the Me tab's settings entry does. */
	private static SettingActivity open() {
		return Robolectric.buildActivity(SettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
	}

	private static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Shows the version; about shows it too; clearing the cache asks first and reports when done. */
	@Test
	public void versionAboutAndClearCache() throws Exception {
		SettingActivity setting = open();
		assertEquals("1.0", ((TextView) setting.findViewById(R.id.versionInfoView)).getText().toString());
		click(setting.findViewById(R.id.aboutLayout));
		Intent about = shadowOf(setting).getNextStartedActivity();
		AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		assertEquals("Version:1.0", ((TextView) aboutActivity.findViewById(R.id.versionInfoView)).getText().toString());

		click(setting.findViewById(R.id.clearCacheLayout));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(TestSupport.idleUntil(() -> "已清除缓存".equals(ShadowToast.getTextOfLatestToast())));
	}

	/** Exit opens the logout page; its success redirect forgets the user, and the server has ended the session. Signed out, exit is hidden. */
	@Test
	public void exitSignsOut() throws Exception {
		String cookie = CookieUtils.getCookie();
		SettingActivity setting = open();
		Button exit = setting.findViewById(R.id.exitView);
		assertEquals(View.VISIBLE, exit.getVisibility());
		click(exit);
		Intent intent = shadowOf(setting).getNextStartedActivity();
		assertEquals(LoginActivity.TYPE_LOGOUT, intent.getStringExtra(LoginActivity.KEY_TYPE));
		LoginActivity logout = LoginActivityTest.startLogin(intent, Api.Logout.url);
		LoginActivityTest.pageGoesTo(logout, LoginActivityTest.page("/mobi/sso-v1/logout.do", cookie)[1]);
		assertTrue(logout.isFinishing());
		assertTrue(UserApi.isCookieBlank());
		assertNull(UserApi.getCurrentUser());
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:18080/mall/member/mobileLoginMemberInfo.ihtml").openConnection();
		c.setRequestProperty("Cookie", cookie);
		assertTrue(new String(c.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":\"201\""));

		assertEquals(View.GONE, open().findViewById(R.id.exitView).getVisibility());
	}

	/**
	 * The update service's host is written in UpdateChecker; the JVM's proxy setting sends it to the stub server.
	 * Build 1 is below the minimum, so the update is forced; accepting enqueues the download.
	 */
	@Test
	public void checkVersionForcesUpdateAndDownloads() throws Exception {
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "18080");
		SettingActivity setting = open();
		click(setting.findViewById(R.id.checkVersionLayout));
		assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
		Dialog update = ShadowDialog.getLatestDialog();
		assertEquals("发现新版本", ((TextView) update.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("修复若干问题，优化购物体验", ((TextView) update.findViewById(R.id.txt_msg)).getText().toString());
		assertEquals("退出应用", ((TextView) update.findViewById(R.id.btn_cancel)).getText().toString());
		click(update.findViewById(R.id.btn_update));
		DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("http://127.0.0.1:18080/download/app.apk", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
	}

	/** A blank app key is refused before any request; a current build hears there is no new version. */
	@Test
	public void checkVersionRefusalsAndNoUpdate() throws Exception {
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "18080");
		PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.applicationInfo.metaData.putString("DJ_APPKEY", "");
		click(open().findViewById(R.id.checkVersionLayout));
		assertEquals("appKey不能为空", ShadowToast.getTextOfLatestToast());

		info.applicationInfo.metaData.putString("DJ_APPKEY", "local-djkey");
		info.versionCode = 21;
		click(open().findViewById(R.id.checkVersionLayout));
		assertTrue(TestSupport.idleUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast())));
		// each screen's check made a downloader; only the newest one still watches the downloads
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.getContentObservers(DownloadQuery.myDownloadsUri).size());
	}
}
