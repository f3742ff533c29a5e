/*
 * Robolectric tests of SpreadAdView built straight into a RelativeLayout that is the Activity's
 * content. They cover an image splash that shows, reports, closes on its own and opens its landing
 * page from a tap on its upper half; a download ad served from a recent answer; failures; HTML and
 * mixed ads; and AdData.copy. The constructor points the app at the test server and makes the
 * recording listener the static spreadAdListener, the same field MainActivity sets. The show
 * helper builds the view and pumps the main looper until the first callback, and idle advances
 * looper time so the splash's timed steps run.
 */
package com.jalnotra.adbid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import adserver.StubAdServer;

import com.galribex.AdviewWebView;
import com.galribex.DownloadService;
import com.jalnotra.KyAdBaseView;
import com.jalnotra.ads.AdData;
import com.jalnotra.utils.AdUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpreadAdViewTest {
	final StubAdServer server = new StubAdServer(0);
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final RelativeLayout container = new RelativeLayout(activity);
	final RecordingListener events = new RecordingListener();

	public SpreadAdViewTest() throws Exception {
		activity.setContentView(container);
		server.pointTheAppHere();
		// The listener field is static, so each test instance installs its own recorder here.
		KyAdBaseView.spreadAdListener = events;
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void splashShowsItsPictureReportsClosesAndOpensTheLandingPage() throws Exception {
		SpreadAdView view = show("splash-img");
		assertEquals("[received]", events.toString());
		assertTrue(view.adImage.isShown());
		// The shown bitmap is the very object cached under the ad id sp1.
		assertSame(view.imageCache.get("sp1"), ((BitmapDrawable) view.adImage.getDrawable()).getBitmap());
		String request = server.await("POST /agent/app");
		// The splash asks for 640x960.
		assertTrue(request, request.contains("&aid=splash-img&") && request.contains("&as=640x960&"));
		// Three seconds of looper time run the timed steps that send the display report and
		// tracking calls.
		idle(3);
		assertTrue(server.await("POST /report/display").contains("adi=sp1&ai=img&"));
		assertNotNull(server.await("GET /track/imp?ad=sp1"));
		assertNotNull(server.await("GET /track/video?ad=sp1"));
		// Five more seconds, 8 in all, and the splash has closed itself.
		idle(5);
		assertEquals("[received, close]", events.toString());
		// the click area is the picture's upper half
		View content = container.findViewById(70003);
		// An up at y=200 falls outside the click area and starts nothing, while the next one at
		// y=10 falls inside it.
		content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 200, 0));
		assertNull(shadowOf(activity).getNextStartedActivity());
		content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals("[received, close, clicked]", events.toString());
		assertTrue(server.await("POST /report/click").contains("adi=sp1&ai=img&"));
		assertNotNull(server.await("GET /track/clk?ad=sp1"));
		assertNotNull(server.await("GET /track/click?ad=sp1"));
		Intent landing = shadowOf(activity).getNextStartedActivity();
		// The landing page opens in AdviewWebView, with the address in the adviewurl extra.
		assertEquals(AdviewWebView.class.getName(), landing.getComponent().getClassName());
		assertEquals(server.url("/files/landing.html"), landing.getExtras().getString("adviewurl"));
	}

	@Test
	public void downloadAdFromAnAnswerUnderFiveSecondsOld() throws Exception {
		// The first show fetches the answer and the second, made right after, reuses it, so only
		// one agent request reaches the server.
		show("splash-apk");
		events.clear();
		SpreadAdView view = show("splash-apk");
		assertEquals("[received]", events.toString());
		assertEquals(1, server.received.stream().filter(line -> line.startsWith("POST /agent/")).count());
		// A tap on a download ad starts DownloadService with the apk address, package and app name
		// instead of a landing page.
		container.findViewById(70003).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		Intent download = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		assertEquals(server.url("/files/app.apk"), download.getStringExtra("adview_url"));
		assertEquals("com.example.game", download.getStringExtra("package"));
		assertEquals("Game", download.getStringExtra("appname"));
		// the server reports the ad's own addresses: the report names them
		assertTrue(server.await("POST /report/click").contains("&sgt=1&agt=1&adl="));
	}

	@Test
	public void failedRequestsReachOnConnectFailed() throws Exception {
		// A 500 answer surfaces as NETWORK_ERROR. The address is then set back to /agent/app so
		// the next key reaches the server and gets its no-ad reason.
		AdUtils.APP_REQUEST_URL = server.url("/status/500");
		show("splash-img");
		assertEquals("[failed: NETWORK_ERROR]", events.toString());
		events.clear();
		AdUtils.APP_REQUEST_URL = server.url("/agent/app");
		show("no-such-app");
		assertEquals("[failed: no ad for this app]", events.toString());
	}

	@Test
	public void htmlAndMixedAds() throws Exception {
		SpreadAdView view = show("splash-html");
		assertEquals("[received]", events.toString());
		// The HTML splash is loaded as data that holds the landing page link.
		assertTrue(shadowOf(view.adWebView).getLastLoadData().data.contains(server.url("/files/landing.html")));
		// a tap on the page reports the click, its link opens the landing page
		view.adWebView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.adWebView.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 5, 5, 0));
		assertTrue(server.await("POST /report/click").contains("adi=sp3&ai=html&"));
		shadowOf(view.adWebView).getWebViewClient().shouldOverrideUrlLoading(view.adWebView, server.url("/files/landing.html"));
		assertEquals(server.url("/files/landing.html"), shadowOf(activity).getNextStartedActivity().getStringExtra("adviewurl"));
		events.clear();
		// The sp_spread_info preferences are cleared so the mixed show starts without what earlier
		// shows wrote there.
		activity.getSharedPreferences("sp_spread_info", 0).edit().clear().commit();
		view = show("splash-mixed");
		assertEquals("[received]", events.toString());
		// A mixed ad fills the icon view's background.
		assertNotNull(view.iconImage.getBackground());
	}

	@Test
	public void adCopyKeepsShowBottomColoursAndTitle() {
		// Only the fields set here are compared, so this checks that copy carries the bottom flag,
		// both colours and the title.
		AdData ad = new AdData();
		ad.setAdShowBottom(1);
		ad.setAdTextColor("#ff0000");
		ad.setAdBgColor("#00ff00");
		ad.setAdTitle("Maou");
		AdData copy = AdData.copy(ad);
		assertEquals(Arrays.asList(1, "#ff0000", "#00ff00", "Maou"),
				Arrays.asList(copy.getAdShowBottom(), copy.getAdTextColor(), copy.getAdBgColor(), copy.getAdTitle()));
	}

	SpreadAdView show(String key) throws InterruptedException {
		SpreadAdView view = new SpreadAdView(activity, key, container, 997, false);
		// Up to 100 rounds of 50 ms, about 5 seconds, stopping at the first callback.
		for (int i = 0; i < 100 && events.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return view;
	}

	void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}
}
