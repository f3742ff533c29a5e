/*
 * Robolectric tests of ImageLoader.displayRequest. They cover a plain image that comes from the
 * network once, then from the memory cache and, after that cache is cleared, from disk, and a
 * sized, round request. Each test has its own server and an RT initialised with a fresh Activity.
 * display waits up to about 5 seconds for the ImageView to get a drawable and returns its bitmap.
 */
package com.selritra.adsdk.simple.image;

import static org.junit.Assert.*;

import adserver.StubAdServer;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.selritra.adsdk.simple.runtime.RT;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
	private StubAdServer server;
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		server = new StubAdServer(0);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		RT.ins().init(activity);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Bitmap display(ImageParams params) throws InterruptedException {
		ImageView view = new ImageView(activity);
		ImageLoader.getInstance().displayRequest(params, view);
		for (int i = 0; i < 100 && view.getDrawable() == null; i++)
			Thread.sleep(50);
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void imageLoadsFromNetworkThenMemoryThenDisk() throws Exception {
		ImageParams params = new ImageParams(server.url("/files/adinfo/screen.png"));
		assertEquals(6, display(params).getWidth());
		// There is only one request, so the second display is served without the network.
		assertEquals(1, server.received.size());
		assertEquals(6, display(params).getWidth());
		ImageLoader.memoryCache.clear();
		// With memory cleared, the bitmap is read back from disk: its pixel is still blue and the
		// server count stays at 1.
		assertEquals(Color.BLUE, display(params).getPixel(3, 3));
		assertEquals(1, server.received.size());
	}

	@Test
	public void sizedRequestAsksForTheSizeAndRoundCropsToASquare() throws Exception {
		ImageParams params = new ImageParams(server.url("/files/adinfo/banner.png"));
		params.setSize(20, 10);
		params.setRoundBound(true);
		Bitmap round = display(params);
		// setSize(20, 10) puts /w/20/h/10 into the query of the picture request.
		assertNotNull(server.await("GET /files/adinfo/banner.png?imageView2/1/w/20/h/10"));
		// 40x20 decoded at half size, then cut to the square of the circle
		assertEquals(10, round.getWidth());
		assertEquals(10, round.getHeight());
	}
}
