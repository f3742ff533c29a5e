/*
 * Tests RT under Robolectric against a local StubAdServer that setUp starts and points the app's
 * ad-info and report URLs at. The tests rerun init, drive onCreate through the server's ad-info
 * answer to attached views, and feed ScreenAdCallback JSON directly to see which pictures each
 * switch fetches.
 */
package com.selritra.adsdk.simple.runtime;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adserver.StubAdServer;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import com.selritra.adsdk.simple.ad.BannerAd;
import com.selritra.adsdk.simple.ad.InsetAd;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import java.time.Duration;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTTest {
	private StubAdServer server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, and url() reads the bound port back for every
		// address handed to the app.
		server = new StubAdServer(0);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		RT.ins().init(activity);
		server.pointTheAppHere();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void initReadsTdLoadsPhoneIdsLogsStartAndForwardsLifecycle() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("861234");
		// Clearing RT.initialized and the events lets init, already run in setUp, run again with
		// the permission and device id set, so its start event is the first entry.
		RT.initialized = false;
		MobclickAgent.events.clear();
		RT.ins().init(activity);
		// Appkey and channel are joined with a space so one assertion checks both.
		assertEquals("5f3a9c0e8a1b2c3d4e5f6a7b 10086", AnalyticsConfig.appkey + " " + AnalyticsConfig.channel);
		assertEquals("SDK20160910030544k2mxk1fwu5t0q9h", KeyConfig.adViewKey);
		String start = MobclickAgent.events.get(0);
		assertTrue(start, start.startsWith("SDKStart {") && start.contains("IMEI=861234"));
		// The MobclickAgent recorder keeps the context given to onResume and drops it on onPause,
		// so these checks show RT forwards both.
		RT.ins().onResume();
		assertSame(activity, MobclickAgent.resumed);
		RT.ins().onPause();
		assertNull(MobclickAgent.resumed);
	}

	@Test
	public void onCreateAnswerTurnsSwitchesAndShowsWhatTheyAllow() throws Exception {
		// Both switches start off, so both being true later shows the answer turned them on.
		RT.bannerEnabled = RT.screenEnabled = false;
		RT.ins().onCreate(true, true);
		assertNotNull(RT.interstitialManager);
		assertNotNull(server.await("GET /api/ad/info?&app_id=jp.cyderen.maouyusya"));
		// Polls up to 100 × 50 ms, five real seconds, until screenDelayHandler holds message 0,
		// the sign that the answer was handled.
		for (int i = 0; i < 100 && !RT.screenDelayHandler.hasMessages(0); i++)
			Thread.sleep(50);
		assertTrue(RT.bannerEnabled && RT.screenEnabled);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// the AdView banner at the top (td: bannerPosition=1), the own screen picture over the app
		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) BannerAd.adViewLayout.getLayoutParams();
		assertEquals(RelativeLayout.TRUE, layout.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		// The picture loads outside the main looper, so this waits up to five real seconds for it
		// before idling ten looper seconds for both views to attach.
		for (int i = 0; i < 100 && InsetAd.insetImage.getDrawable() == null; i++)
			Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		View content = activity.findViewById(android.R.id.content);
		assertSame(content, BannerAd.bannerView.getParent());
		assertSame(content, InsetAd.insetView.getParent());
	}

	@Test
	public void ownBannerAndAdViewScreenTypesFollowTheirSwitches() throws Exception {
		RT.instlEnabled = false;
		ScreenAdCallback callback = new ScreenAdCallback();
		// The two %d fields are open_banner and open_screen: (0, 1) first, then (1, 0).
		String answer = "{data: {banner_type: 1, screen_type: 0, open_banner: %d, open_screen: %d, banner_url: 'u', banner_pic: '"
				+ server.url("/files/adinfo/banner.png") + "'}}";
		callback.handleAdData(new JSONObject(String.format(answer, 0, 1)));
		assertFalse(RT.bannerEnabled);
		assertTrue(RT.screenEnabled);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		callback.handleAdData(new JSONObject(String.format(answer, 1, 0)));
		assertTrue(RT.bannerEnabled);
		assertFalse(RT.screenEnabled);
		assertEquals("u", RT.bannerUrl);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		for (int i = 0; i < 100 && InsetAd.insetImage.getDrawable() == null; i++)
			Thread.sleep(50);
		// only the switched-on own banner asked for its picture; the interstitial waits for instlEnabled
		assertEquals(Arrays.asList("GET /files/adinfo/banner.png "), server.received);
	}
}
