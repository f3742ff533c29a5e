package com.galribex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import adserver.StubAdServer;

import java.io.File;
import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LandingAndDownloadTest {
	/**
	 * Each test gets a new server, and stop() shuts it afterwards.
	 */
	final StubAdServer server = new StubAdServer(0);
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Declared because a field initialiser throws a checked exception, and Java then requires
	 * every constructor to declare it.
	 */
	public LandingAndDownloadTest() throws Exception {
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void landingPageOpensInTheAppsWebScreen() {
		Bundle bundle = new Bundle();
		bundle.putString("adviewurl", server.url("/files/landing.html"));
		Intent intent = new Intent(app, AdviewWebView.class).putExtras(bundle);
		AdviewWebView screen = Robolectric.buildActivity(AdviewWebView.class, intent).setup().get();
		assertEquals(server.url("/files/landing.html"), shadowOf(screen.webView).getLastLoadedUrl());
		// false means links inside the landing page keep loading in the same WebView.
		assertFalse(shadowOf(screen.webView).getWebViewClient()
				.shouldOverrideUrlLoading(screen.webView, server.url("/files/next.html")));
	}

	@Test
	public void downloadedApkIsHandedToTheInstaller() throws Exception {
		// The package name becomes the file name, as in "com.example.game.apk".
		startDownload(server.url("/files/app.apk"), "com.example.game");
		Intent install = awaitInstall();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// a content address the installer may read: a file address fails on Android 7 and later
		assertEquals("content", install.getData().getScheme());
		// Without the read grant the installer could not open the content address.
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		assertEquals("com.example.game.apk", install.getData().getLastPathSegment());
		InputStream served = StubAdServer.class.getResourceAsStream("files/app.apk");
		// The file handed to the installer must match the served bytes exactly.
		assertArrayEquals(served.readAllBytes(), app.getContentResolver().openInputStream(install.getData()).readAllBytes());
	}

	@Test
	public void packageNameWithPathSeparatorsStaysInTheDownloadFolder() throws Exception {
		File folder = app.getDir("download", 0);
		startDownload(server.url("/files/app.apk"), "../game");
		// Only the last part of "../game" is kept, so the file lands in the download folder and
		// not its parent.
		assertEquals("game.apk", awaitInstall().getData().getLastPathSegment());
		assertTrue(new File(folder, "game.apk").exists());
		assertFalse(new File(folder.getParentFile(), "game.apk").exists());
	}

	@Test
	public void failedDownloadsInstallNothing() throws Exception {
		startDownload(server.url("/status/500"), "com.example.game");
		assertTrue(awaitLog().contains("HTTP 500"));
		// An empty address is refused with its own log line.
		startDownload("", "com.example.game");
		assertTrue(awaitLog().contains("no download address"));
		// Neither failure starts an activity.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	void startDownload(String url, String packageName) {
		Intent intent = new Intent(app, DownloadService.class).putExtra("adview_url", url)
				.putExtra("package", packageName).putExtra("appicon", server.url("/files/icon.png"))
				.putExtra("appname", "Game");
		// startCommand returns at once, and the download finishes later, which is why the install
		// is polled for.
		Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
	}

	Intent awaitInstall() throws InterruptedException {
		Intent install = null;
		// This polls up to 100 times at 50 ms each, about 5 s, and gives null if nothing started.
		for (int i = 0; i < 100 && install == null; i++) {
			Thread.sleep(50);
			install = shadowOf(app).getNextStartedActivity();
		}
		return install;
	}

	String awaitLog() throws InterruptedException {
		// Same 5 s limit. The log is cleared on a match, so the next call sees only new lines; it
		// gives "" if no "failed" line comes.
		for (int i = 0; i < 100; i++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(DownloadService.TAG))
				if (item.msg.contains("failed")) {
					ShadowLog.clear();
					return item.msg;
				}
			Thread.sleep(50);
		}
		return "";
	}
}
