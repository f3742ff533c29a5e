/*
 * Robolectric tests of RequestQueue.enqueue. They cover a request answered with its bytes, tag and
 * progress; a 404 reported both to the listener and to the analytics errors; and a request made
 * with no active network. The listener puts each result into a blocking queue as content, code,
 * message and tag, so a test polls for up to 5 seconds; it also keeps the last progress percent.
 */
package com.selritra.adsdk.simple.net;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adserver.StubAdServer;
import android.app.Activity;
import android.net.ConnectivityManager;
import com.selritra.adsdk.simple.R;
import com.selritra.adsdk.simple.runtime.RT;
import com.umeng.analytics.MobclickAgent;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestQueueTest {
	private StubAdServer server;
	private final BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();
	private int progress;
	private final ResponseListener listener = new ResponseListener() {
		@Override
		public void onResult(Object content, int code, String message, int tag) {
			results.add(new Object[] { content, code, message, tag });
		}

		@Override
		public void onProgress(int percent, int done, int total) {
			progress = percent;
		}
	};

	@Before
	public void setUp() throws Exception {
		server = new StubAdServer(0);
		RT.ins().init(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void requestAnswersWithItsTagAndProgress() throws Exception {
		AdRequest request = new AdRequest();
		// The space in the value is sent percent-encoded, as a%20b, in the GET query.
		request.put("app_id", "a b");
		// Tag 7 comes back unchanged as the fourth result field.
		RequestQueue.getInstance().enqueue(server.url("/files/landing.html"), request, 7, listener);
		Object[] result = results.poll(5, SECONDS);
		assertEquals(0, result[1]);
		assertEquals(7, result[3]);
		assertTrue(new String((byte[]) result[0]).contains("<html"));
		assertEquals(100, progress);
		assertNotNull(server.await("GET /files/landing.html?app_id=a%20b"));
	}

	@Test
	public void requestFailsOn404ToAnalyticsAndWithoutNetwork() throws Exception {
		String missing = server.url("/status/404");
		RequestQueue.getInstance().enqueue(missing, null, 0, listener);
		Object[] result = results.poll(5, SECONDS);
		assertEquals(404, result[1]);
		// The analytics error, 404 plus the address, can come later than the result, so the test
		// waits up to about 5 seconds for it.
		for (int i = 0; i < 100 && !MobclickAgent.errors.contains("404:" + missing); i++)
			Thread.sleep(50);
		assertTrue(MobclickAgent.errors.contains("404:" + missing));

		// With no active network the request fails with code -1 and the no-network text and never
		// reaches the server, whose count stays at 1 from the 404.
		shadowOf(RT.application.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		RequestQueue.getInstance().enqueue(server.url("/files/landing.html"), null, 0, listener);
		result = results.poll(5, SECONDS);
		assertEquals(-1, result[1]);
		assertEquals(RT.getString(R.string.mf_httpconnection_text_not_network), result[2]);
		assertEquals(1, server.received.size());
	}
}
