/*
 * Robolectric tests of the interstitial bid view, driven through AdInstlManager against a test
 * server. They cover an image ad that is received, reported, clicked and closed, an HTML ad shown
 * without its close button whose link starts a download, and requests that fail. The constructor
 * points the app at the server, sets the close-switch mode and the 300x250 ad size, and makes the
 * recording listener the view's static listener. Each test then compares the listener's string
 * with the expected order of callbacks. The show helper requests an ad, pumps the main looper
 * until a callback arrives and takes the view from the newest dialog.
 */
package com.jalnotra.adbid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import adserver.StubAdServer;

import com.galribex.AdViewTargeting;
import com.galribex.DownloadService;
import com.galribex.screen.interstitial.AdInstlManager;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.AdWebView;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdInstlBIDViewTest {
	final StubAdServer server = new StubAdServer(0);
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final RecordingListener events = new RecordingListener();

	public AdInstlBIDViewTest() throws Exception {
		server.pointTheAppHere();
		AdViewTargeting.setInstlSwitcherMode(AdViewTargeting.InstlSwitcher.CANCLOSED);
		AdViewTargeting.setAdWidthHeight(300, 250);
		// The listener field is static, so each test instance replaces the previous test's
		// recorder here.
		AdInstlBIDView.instlAdListener = events;
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void interstitialShowsReportsHoldsOrientationClicksAndCloses() throws Exception {
		AdInstlBIDView view = show("instl-img");
		assertEquals("[received]", events.toString());
		String request = server.await("POST /agent/app");
		// The agent request carries the app key and the size set in the constructor: 300 and 250
		// give as=300x250.
		assertTrue(request, request.contains("&aid=instl-img&") && request.contains("&as=300x250&"));
		assertTrue(view.instlDialog.isShowing());
		ImageView image = (ImageView) view.getChildAt(0);
		// The view's first child is the ad picture, and its drawable must be 64 pixels wide.
		assertEquals(64, image.getDrawable().getIntrinsicWidth());
		assertTrue(server.await("POST /report/display").contains("adi=in1&ai=img&"));
		assertNotNull(server.await("GET /track/imp?ad=in1"));
		assertNotNull(server.await("GET /track/show?ad=in1"));
		// While the interstitial is shown the Activity is held in portrait, and after closing it
		// goes back to full sensor.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		image.performClick();
		assertEquals("[received, clicked]", events.toString());
		assertTrue(server.await("POST /report/click").contains("adi=in1&ai=img&"));
		assertNotNull(server.await("GET /track/clk?ad=in1"));
		assertNotNull(server.await("GET /track/click?ad=in1"));
		// The click starts the landing page Activity with the page address in its adviewurl extra.
		assertEquals(server.url("/files/landing.html"), shadowOf(activity).getNextStartedActivity().getStringExtra("adviewurl"));
		// The second child is the close button, which is there because the mode is CANCLOSED.
		// Idling the looper lets the dismissal run before the checks.
		view.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(view.instlDialog.isShowing());
		assertEquals("[received, clicked, close]", events.toString());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, activity.getRequestedOrientation());
	}

	@Test
	public void htmlInterstitialWithoutCloseButtonDownloadsFromItsLink() throws Exception {
		// UNCANCLOSED leaves the view with only its web page and no close button, as the next
		// lines check.
		AdViewTargeting.setInstlSwitcherMode(AdViewTargeting.InstlSwitcher.UNCANCLOSED);
		AdInstlBIDView view = show("instl-html");
		assertEquals(1, view.getChildCount());
		AdWebView page = (AdWebView) view.getChildAt(0);
		// The loaded HTML holds the link between its first pair of single quotes, so splitting on
		// the quote and taking index 1 gives the link.
		String link = shadowOf(page).getLastLoadData().data.split("'")[1];
		// A down and an up at the same point, 200 ms apart, is released within the touch slop of
		// where it was pressed, which AdTouchListener counts as a click.
		page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, 5, 5, 0));
		String report = server.await("POST /report/click");
		assertTrue(report, report.contains("adi=in2&ai=html&") && report.contains("&agl=") && report.endsWith("&ca=0"));
		// src 4: the link's target after ?url= goes encoded to the download
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
		Intent download = shadowOf(activity.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
		assertEquals(server.url("/go?url=") + java.net.URLEncoder.encode(server.url("/files/app.apk"), "UTF-8"), download.getStringExtra("adview_url"));
		// sgt and agt 1: the server hits the ad's own addresses, the app does not
		assertFalse(server.received.toString().contains("/track/"));
	}

	@Test
	public void noAdShowsNoDialog() throws Exception {
		// A key the server does not know gives no dialog and a failure callback with the server's
		// reason.
		assertNull(show("no-such-app"));
		assertEquals("[failed: no ad for this app]", events.toString());
		// With the request address on a path that answers 500, the same key fails as
		// NETWORK_ERROR. The events are cleared so that only this failure is read.
		AdUtils.APP_REQUEST_URL = server.url("/status/500");
		events.clear();
		assertNull(show("instl-img"));
		assertEquals("[failed: NETWORK_ERROR]", events.toString());
	}

	AdInstlBIDView show(String key) throws InterruptedException {
		new AdInstlManager(activity, key).requestAndShow();
		// Waits at most 100 rounds of 50 ms, about 5 seconds, and idles the main looper each round
		// so callbacks posted to it are delivered. It stops at the first recorded event.
		for (int i = 0; i < 100 && events.isEmpty(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// When no dialog is shown the helper returns null; otherwise the ad view is the first
		// child of the dialog's content frame.
		return ShadowDialog.getLatestDialog() == null ? null
				: (AdInstlBIDView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
	}
}
