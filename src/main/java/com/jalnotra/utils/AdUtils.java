package com.jalnotra.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

// Addresses of the AdView servers and the device facts an ad request carries.
public final class AdUtils {
	// Ad requests by access type (app, CMCC, WAP) and the report addresses: settable, tests point them at the stand-in
	public static String APP_REQUEST_URL = "https://ad.jalnotra.com/agent/app";
	public static String CMCC_REQUEST_URL = "https://ad.jalnotra.com/agent/cmcc";
	public static String WAP_REQUEST_URL = "https://ad.jalnotra.com/agent/wap";
	public static String CLICK_REPORT_URL = "https://ad.jalnotra.com/report/click";
	public static String DISPLAY_REPORT_URL = "https://ad.jalnotra.com/report/display";
	public static final int VERSION = 1;

	/**
	 * Pixels per density-independent pixel, e.g. 2.0 on a screen where 100 dp span 200 px.
	 */
	public static double getDensity(Activity activity) {
		return activity.getResources().getDisplayMetrics().density;
	}

	// The screen's width and height as shown; with current false, the device's resolution, shorter side first
	public static int[] getWidthAndHeight(Context context, boolean current) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int width = metrics.widthPixels, height = metrics.heightPixels;
		// A landscape 1920x1080 screen gives {1920, 1080} with current true and {1080, 1920} with
		// current false.
		return current || width < height ? new int[] { width, height } : new int[] { height, width };
	}

	public static String[] getModelInfo(Context context) {
		return new String[] { Build.MANUFACTURER, Build.MODEL };
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	// A random id made on first use and kept in the preferences
	public static String getDeviceUuid(Context context) {
		// The "sp_device" file is shared with getRequestCount, so the keys "uuid" and "count" must
		// stay apart.
		SharedPreferences sp = context.getSharedPreferences("sp_device", Context.MODE_PRIVATE);
		if (!sp.contains("uuid"))
			sp.edit().putString("uuid", UUID.randomUUID().toString()).commit();
		return sp.getString("uuid", null);
	}

	public static String getImei(Context context) {
		// Without READ_PHONE_STATE the id is left empty and getDeviceId is not called, since that
		// call would throw a SecurityException.
		if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
			return "";
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}

	public static String getBrand() {
		return Build.BRAND;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getNetType(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Empty when no network is active.
		return info == null ? "" : info.getTypeName();
	}

	// Counts the ad requests made, this one included
	public static int getRequestCount(Context context) {
		SharedPreferences sp = context.getSharedPreferences("sp_device", Context.MODE_PRIVATE);
		// The first call gives 1, and the stored value is always the count after this request.
		int count = sp.getInt("count", 0) + 1;
		sp.edit().putInt("count", count).commit();
		return count;
	}

	// The device's first IPv4 address that is not loopback
	public static String getIpAddress(Context context) {
		try {
			// Within the platform's enumeration order the first match wins, and IPv6 addresses are
			// passed over. If getNetworkInterfaces gives null, the NullPointerException lands in
			// the catch and the result is empty.
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces()))
				for (InetAddress address : Collections.list(face.getInetAddresses()))
					if (!address.isLoopbackAddress() && address instanceof Inet4Address)
						return address.getHostAddress();
		} catch (Exception e) {
		}
		return "";
	}

	public static String getLanguage(Context context) {
		return Locale.getDefault().getLanguage();
	}

	// Fetches the picture at the address into the cache folder and gives the file's path
	public static String getImagePath(Context context, String url) throws Exception {
		// The name comes from the address's hash, so every fetch of one address lands in one file;
		// a hash of 255 gives "ad_ff".
		File file = new File(context.getCacheDir(), "ad_" + Integer.toHexString(url.hashCode()));
		try (InputStream in = new URL(url).openStream()) {
			// REPLACE_EXISTING lets a later fetch overwrite that file instead of failing.
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file.getPath();
	}

	public static Rect createRect(int left, int top, int right, int bottom) {
		return new Rect(left, top, right, bottom);
	}

	// A round-cornered button background in the colour given
	public static Drawable createButtonDrawable(Context context, String color) {
		GradientDrawable drawable = new GradientDrawable();
		// parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException on text it
		// cannot read.
		drawable.setColor(Color.parseColor(color));
		// A 6 dp radius, which is 12 px at density 2.0.
		drawable.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
		return drawable;
	}
}
