/*
 * Runs MainActivity under Robolectric against a local StubAdServer and follows the splash: its
 * picture, its display report, its removal, and the ads that follow. until() interleaves real
 * sleeps for the app's threads with main-looper idling.
 */
package jp.cyderen.maouyusya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import adserver.StubAdServer;

import com.selritra.adsdk.simple.ad.BannerAd;
import com.selritra.adsdk.simple.ad.InsetAd;
import com.selritra.adsdk.simple.runtime.KeyConfig;
import com.selritra.adsdk.simple.runtime.RT;
import com.umeng.analytics.MobclickAgent;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit builds a new instance per test, so each test gets its own server on a fresh port.
	 */
	final StubAdServer server = new StubAdServer(0);

	public MainActivityTest() throws Exception {
		server.pointTheAppHere();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void splashShowsAndLeavesThenTheAllowedAdsAppear() throws Exception {
		// Clearing RT.initialized lets startup run init again; clearing events makes its start
		// event the first entry.
		RT.initialized = false;
		MobclickAgent.events.clear();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(MobclickAgent.events.get(0).startsWith("SDKStart {"));
		assertSame(activity, MobclickAgent.resumed);
		// the splash shows its picture, then leaves after the ad's time
		assertTrue(until(() -> splashPictureShown(activity)));
		assertTrue(until(() -> activity.splash.getParent() == null));
		assertNotNull(server.await("POST /report/display adi=mao1&"));
		// the stand-in's switches: the AdView banner and the app's own screen picture
		assertTrue(until(() -> BannerAd.bannerView != null && BannerAd.bannerView.isShown()));
		assertTrue(until(() -> InsetAd.insetView != null && InsetAd.insetView.isShown()));
		// The entry right after the start event must be the banner's show event.
		assertEquals("[ShowBannerAD]", MobclickAgent.events.subList(1, 2).toString());
		assertSame(activity.findViewById(android.R.id.content), InsetAd.insetView.getParent());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void withNoSplashAdTheAppRunsOnPastTheSplashsOwnClose() throws Exception {
		// Keeping RT.initialized true while building stops init from replacing the ad key set
		// below, so the splash asks for an ad under that key.
		RT.initialized = true;
		KeyConfig.adViewKey = "no-splash";
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		RT.initialized = false;
		assertTrue(until(() -> activity.splash.getParent() == null));
		// Ten more looper seconds show the activity neither finishes nor brings the splash back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertTrue(!activity.isFinishing() && activity.splash.getParent() == null);
	}

	@Test
	public void theSplashLeavesWhenItsLandingPageComesBack() throws Exception {
		RT.initialized = false;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(until(() -> splashPictureShown(activity)));
		// An ACTION_UP at (10, 10) on view 70003 opens the landing page; its intent is kept to
		// answer it later.
		activity.splash.findViewById(70003).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		Intent landing = shadowOf(activity).getNextStartedActivity();
		// Twenty looper seconds pass with the landing page open and the splash must stay; only the
		// returned CANCELED result removes it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertNotNull(activity.splash.getParent());
		shadowOf(activity).receiveResult(landing, Activity.RESULT_CANCELED, null);
		assertNull(activity.splash.getParent());
	}

	// The splash shows its picture (the view is there once the ad's answer is in)
	static boolean splashPictureShown(MainActivity activity) {
		View picture = activity.splash.findViewById(70001);
		return picture != null && picture.isShown();
	}

	// Lets the app run (its threads and its main looper) until the condition holds, 20 s of its time at most
	static boolean until(BooleanSupplier condition) throws InterruptedException {
		// Each of at most 200 rounds sleeps 20 ms and advances the looper 100 ms, 20 looper
		// seconds in all; the final read counts the last round's effect.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		return condition.getAsBoolean();
	}
}
