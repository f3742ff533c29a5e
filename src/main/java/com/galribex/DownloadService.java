/*
 * Started with the extras "adview_url", "package" and "appname", it downloads the APK on its own
 * thread into the download folder as the package name plus ".apk". It then opens an install view
 * through DownloadProvider's content URI, and on any failure deletes the partial file.
 */
package com.galribex;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.galribex.exception.NetworkException;
import com.galribex.exception.StreamException;
import com.jalnotra.ads.DownloadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Downloads an ad's APK into the app's own storage and hands it to the package installer through DownloadProvider.
public final class DownloadService extends Service {
	static final String TAG = "DownloadService";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final DownloadInfo info = new DownloadInfo();
		info.setDownUrl(intent.getStringExtra("adview_url"));
		info.setPackageName(intent.getStringExtra("package"));
		info.setAppName(intent.getStringExtra("appname"));
		// getName keeps only the text after the last separator, so "com.x.y" gives "com.x.y.apk"
		// inside the folder.
		info.setFileName(new File(info.getPackageName() + ".apk").getName());
		info.setFile(new File(folder(this), info.getFileName()));
		new Thread(new Runnable() {
			public void run() {
				try {
					download(info);
					Intent install = new Intent(Intent.ACTION_VIEW);
					// The authority is the package plus ".download", which DownloadProvider
					// serves, and the read grant lets the installer open the file.
					install.setDataAndType(Uri.parse("content://" + getPackageName() + ".download/" + info.getFileName()), "application/vnd.android.package-archive");
					install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivity(install);
				} catch (Exception e) {
					Log.w(TAG, "download of " + info.getAppName() + " failed: " + e, e);
					info.getFile().delete();
				}
				// Passing startId stops the service only if no later start came in, so a second
				// download still running keeps it alive.
				stopSelf(startId);
			}
		}).start();
		return START_NOT_STICKY;
	}

	// The APKs' folder, which DownloadProvider serves to the installer
	static File folder(Context context) {
		return context.getDir("download", MODE_PRIVATE);
	}

	static void download(DownloadInfo info) throws IOException {
		if (info.getDownUrl() == null || info.getDownUrl().length() == 0)
			throw new NetworkException("no download address");
		HttpURLConnection conn = (HttpURLConnection) new URL(info.getDownUrl()).openConnection();
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
			throw new NetworkException("HTTP " + conn.getResponseCode() + " for " + info.getDownUrl());
		// The length is -1 when the server sends none, and the check after the copy is then
		// skipped.
		long length = conn.getContentLength();
		long done = 0;
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(info.getFile());
		try {
			byte[] buffer = new byte[8192];
			// read gives -1 at the end of the stream. done grows by each chunk written, so a
			// declared 1000 bytes ending at 800 throws StreamException, and the thread deletes the
			// file.
			for (int n; (n = in.read(buffer)) > 0; done += n)
				out.write(buffer, 0, n);
		} finally {
			out.close();
			in.close();
		}
		if (length >= 0 && done != length)
			throw new StreamException();
	}
}
