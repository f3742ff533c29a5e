/*
 * Robolectric tests of the banner ad view reached through BannerAd.showBanner. They cover an image
 * banner that shows, reports its impression, opens its landing page on a tap and closes after its
 * time; a key with no ad; and an HTML banner whose link starts a download. The constructor
 * initialises RT with the test Activity, points the app at the test server and clears the events
 * MobclickAgent recorded, which the tests read as the record of shows and clicks. The show helper
 * sets the key, shows the banner and waits for the view's queued work.
 */
package com.jalnotra.adbid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import adserver.StubAdServer;

import com.selritra.adsdk.simple.ad.BannerAd;
import com.selritra.adsdk.simple.runtime.KeyConfig;
import com.selritra.adsdk.simple.runtime.RT;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {
	final StubAdServer server = new StubAdServer(0);
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	public BannerAdViewTest() throws Exception {
		// RT gets this Activity because BannerHandler adds the banner layout to RT.activity.
		RT.ins().init(activity);
		server.pointTheAppHere();
		MobclickAgent.events.clear();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void bannerShowsReportsItsImpressionAndItsClickOpensTheLandingPage() throws Exception {
		BannerAdView view = show("banner-img");
		assertEquals("[ShowBannerAD]", MobclickAgent.events.toString());
		String request = server.await("POST /agent/app");
		// The banner asks for the 320x50 size, not the 300x250 the interstitial test sets.
		assertTrue(request, request.contains("&aid=banner-img&") && request.contains("&as=320x50&"));
		assertTrue(server.await("POST /report/display").contains("adi=bn1&ai=img&"));
		assertNotNull(server.await("GET /track/imp?ad=bn1"));
		assertNotNull(server.await("GET /track/show?ad=bn1"));
		assertNotNull(server.await("GET /track/video?ad=bn1"));
		// the click address is hit on a click only
		assertFalse(server.received.toString().contains("/track/click"));
		// Advancing the main looper 10 seconds runs what was posted with a delay before the
		// picture is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(view.adImage.isShown());
		// A down then an up at the same point is a tap, which must add ClickBannerAD and send the
		// click reports.
		view.adImage.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.adImage.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals("[ShowBannerAD, ClickBannerAD]", MobclickAgent.events.toString());
		assertTrue(server.await("POST /report/click").contains("adi=bn1&ai=img&"));
		assertNotNull(server.await("GET /track/clk?ad=bn1"));
		assertNotNull(server.await("GET /track/click?ad=bn1"));
		assertEquals(server.url("/files/landing.html"), shadowOf(activity).getNextStartedActivity().getStringExtra("adviewurl"));
		// the ad closes after its time (30 s)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		// After 10 + 20 seconds of looper time, the 30 s display time has passed and the view has
		// removed its children.
		assertEquals(0, view.getChildCount());
	}

	@Test
	public void noAdShowsNothingAndHtmlBannerLinksStartTheDownload() throws Exception {
		BannerAdView view = show("banner-none");
		// banner-none gets no ad, so nothing is added and no show event is recorded.
		assertEquals(0, view.getChildCount());
		assertEquals("[]", MobclickAgent.events.toString());
		view = show("banner-html");
		assertEquals("[ShowBannerAD]", MobclickAgent.events.toString());
		// An HTML banner has no picture view, only adWebView.
		assertNull(view.adImage);
		assertTrue(shadowOf(view.adWebView).getLastLoadData().data.contains(server.url("/files/app.apk")));
		// Loading the apk address through the page's client starts a service that carries the
		// address and the package name in its extras.
		shadowOf(view.adWebView).getWebViewClient().shouldOverrideUrlLoading(view.adWebView, server.url("/files/app.apk"));
		Intent download = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(server.url("/files/app.apk"), download.getStringExtra("adview_url"));
		assertEquals("com.example.game", download.getStringExtra("package"));
	}

	// Shows the banner for the key and lets its answer arrive
	BannerAdView show(String key) throws Exception {
		// The banner is requested under KeyConfig.adViewKey, so the key is set before showBanner.
		KeyConfig.adViewKey = key;
		BannerAd.getInstance().showBanner(false);
		BannerAdView view = (BannerAdView) BannerAd.adViewLayout.getChildAt(0);
		// Waiting up to 5 seconds for an empty task on the view's scheduler gives work queued
		// before it time to run. Idling the main looper then delivers what that work posted.
		view.scheduler.submit(() -> {}).get(5, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		return view;
	}
}
