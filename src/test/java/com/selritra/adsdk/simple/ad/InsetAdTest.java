/*
 * Robolectric test of InsetAd. showInset loads the picture at a test server address, and
 * InsetListener's message then lets InsetHandler add the inset view to the Activity's content. A
 * tap on the picture records its click event and opens RT.bannerUrl in a VIEW intent, and the
 * close button hides the content. The loop waits up to about 5 seconds for the picture; idling the
 * main looper then delivers the handler's message, which the parent check proves.
 */
package com.selritra.adsdk.simple.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adserver.StubAdServer;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.selritra.adsdk.simple.runtime.RT;
import com.umeng.analytics.MobclickAgent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InsetAdTest {
	@Test
	public void insetShowsItsPictureOpensTheUrlAndCloses() throws Exception {
		StubAdServer server = new StubAdServer(0);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RT.ins().init(activity);
		RT.bannerUrl = server.url("/files/landing.html");
		InsetAd.getInstance().showInset(server.url("/files/adinfo/screen.png"));
		for (int i = 0; i < 100 && InsetAd.insetImage.getDrawable() == null; i++)
			Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(activity.findViewById(android.R.id.content), InsetAd.insetView.getParent());
		MobclickAgent.events.clear();
		InsetAd.insetImage.performClick();
		assertEquals(Arrays.asList("ClickSelritraScreenAD"), MobclickAgent.events);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(RT.bannerUrl, opened.getDataString());
		InsetAd.closeButton.performClick();
		assertEquals(View.GONE, InsetAd.getInstance().insetContent.getVisibility());
		server.stop();
	}
}
