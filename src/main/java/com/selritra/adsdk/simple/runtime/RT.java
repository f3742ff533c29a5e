/*
 * Central runtime state for the ad SDK: static fields hold the host Activity and Application, ad
 * switches, image and link URLs, storage paths and the handlers that ScreenAdCallback schedules.
 * The static initializer settles the storage root under external storage before cacheDir and
 * imagesDir are derived from it. Hosts call init with their Activity, which reads the td asset
 * config, loads phone IDs and starts Umeng analytics, then onCreate, which configures the AdView
 * interstitial manager and requests ad info whose response lands in ScreenAdCallback. onResume and
 * onPause forward to MobclickAgent.
 */
package com.selritra.adsdk.simple.runtime;

import android.app.Activity;
import android.app.Application;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.galribex.AdViewTargeting;
import com.galribex.screen.interstitial.AdInstlManager;
import com.selritra.adsdk.simple.config.AdConfig;
import com.selritra.adsdk.simple.logging.AdEvent;
import com.selritra.adsdk.simple.logging.EventLogger;
import com.selritra.adsdk.simple.net.AdRequest;
import com.selritra.adsdk.simple.net.AdRequestCallback;
import com.selritra.adsdk.simple.net.RequestQueue;
import com.selritra.adsdk.simple.util.DeviceInfo;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class RT {
	private static RT instance = null;
	public static DataStore dataStore;
	public static Activity activity = null;
	public static Application application = null;
	public static final String nullString = null;
	public static boolean debugMode = false;
	private static AdRequestCallback requestCallback;
	public static boolean unusedFlag = false;
	public static boolean initialized;

	public static boolean screenEnabled = true;
	public static boolean bannerEnabled = true;
	public static boolean instlEnabled = true;
	public static boolean splashEnabled = true;
	public static String bannerPic = "";
	public static String screenPic = "";
	public static String bannerUrl = "";
	public static String screenUrl = "";
	static Handler bannerHandler = new AdViewBannerHandler();
	static Handler screenHandler = new AdViewScreenHandler();
	static Handler bannerDelayHandler = new OwnBannerHandler();
	static Handler screenDelayHandler = new OwnScreenHandler();
	public static String bannerPosition = "0";

	public static AdInstlManager interstitialManager;
	/**
	 * Computed when the class loads, so it reflects the external storage directory at that moment.
	 */
	public static String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	public static String folderName = "selritra_sdk";
	public static String rootDir = sdCardPath.concat("/").concat(folderName);

	public static String cacheDir;
	public static String imagesDir;
	public static boolean cacheEnabled;

	static {
		try {
			File baseFile = new File(rootDir.endsWith("/") ? rootDir : rootDir.concat("/"));
			if (!baseFile.exists()) {
				// 如果sd卡下存在selritra这个目录，则更改名称为selritra_sdk
				String oldFolder = sdCardPath.concat("/").concat("selritra");
				File oldFile = new File(oldFolder);
				boolean isSuccess = false;
				// An existing legacy selritra folder is renamed to the new root; if the rename
				// fails, that old folder becomes the root instead.
				if (oldFile.exists()) {
					isSuccess = oldFile.renameTo(baseFile);
					if (!isSuccess) {
						rootDir = oldFolder;
					}
				} else {
					// With no folder at all the root is created; if that fails while storage is
					// writable, rootDir is rebuilt from sdCardPath and folderName.
					isSuccess = baseFile.mkdirs();
					if (!isSuccess && isMount()) {
						folderName = "selritra_sdk";
						rootDir = sdCardPath.concat("/").concat(folderName);
					}
				}
			}
		} catch (Throwable e) {
			// Any failure here, such as a denied storage permission, is only printed, leaving
			// rootDir at whatever it last held.
			e.printStackTrace();
		}

		// Derived after the block so both paths follow any change to rootDir, such as the fallback
		// to the old folder.
		cacheDir = rootDir.concat("/cache/");
		imagesDir = rootDir.concat("/images/");
		cacheEnabled = true;
		initialized = false;
		// Every getAdInfo request shares this one callback instance.
		requestCallback = new ScreenAdCallback();
	}

	private RT() {
	}

	public static synchronized RT ins() {
		if (instance == null) {
			instance = new RT();
		}
		return instance;
	}

	public static boolean isMount() {
		File file = new File(sdCardPath);
		if (file.canWrite()) {
			return true;
		}
		return false;
	}

	/**
	 * Sends the host package name as app_id to AdConfig.adInfoUrl through the shared RequestQueue;
	 * a JSONException while building is printed and the request is still queued.
	 */
	public static void getAdInfo() {
		AdRequest request = new AdRequest();
		try {
			request.put("app_id", RT.application.getPackageName());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestQueue.getInstance().enqueue(AdConfig.adInfoUrl, request, 0, requestCallback);
	}

	public static String getString(int resId) {
		return application.getString(resId);
	}

	/**
	 * Reads the td asset as key=value lines into a map and copies known keys into AppConfig,
	 * bannerPosition and KeyConfig.
	 */
	public static void initTDInfo() {
		Map<String, String> configMap = new HashMap<String, String>();
		BufferedReader reader = null;
		InputStreamReader ir = null;
		InputStream in = null;
		try {
			AssetManager assetManager = application.getAssets();
			in = assetManager.open("td");
			ir = new InputStreamReader(in);
			reader = new BufferedReader(ir);
			String line = null;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				// The split is on every "=", so only the first two parts count: "params=a=b"
				// stores "a" under "params", and lines without "=" are skipped.
				String[] pair = line.split("=");
				if (pair != null && pair.length > 1) {
					configMap.put(pair[0], pair[1]);
				}
			}
			String channelCode = configMap.get("channelcode");
			if (!TextUtils.isEmpty(channelCode)) {
				AppConfig.channelCode = channelCode;
			}
			String embedPlatform = configMap.get("embedplatform");
			if (!TextUtils.isEmpty(embedPlatform)) {
				AppConfig.embedPlatform = embedPlatform;
			}
			// Unlike the other keys this is assigned unchecked, so a td file without
			// bannerPosition sets it to null rather than keeping "0".
			bannerPosition = configMap.get("bannerPosition");
			String params = configMap.get("params");
			if (!TextUtils.isEmpty(params)) {
				KeyConfig.parseParams(params);
			}
			EventLogger.log("devuser", "channelcode=" + AppConfig.channelCode + " EmbedPlatform=" + AppConfig.embedPlatform);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The streams are closed in turn; an IOException from one stops the remaining closes.
			try {
				if (reader != null) {
					reader.close();
				}
				if (ir != null) {
					ir.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Activity, application and dataStore are replaced on every call, but the setup steps run only
	 * on the first call, under the instance lock.
	 */
	public void init(Activity act) {
		RT.activity = act;
		application = act.getApplication();
		dataStore = new DataStore();
		synchronized (this) {
			if (!initialized) {
				try {
					initTDInfo();
					DeviceInfo.loadPhoneIds(application);
					initUMengSDK();
				} catch (Exception e) {
					e.printStackTrace();
				} catch (UnsatisfiedLinkError e) {
					e.printStackTrace();
				} catch (NoClassDefFoundError e) {
					e.printStackTrace();
				}
				// Set even when a step threw, so a failed setup is not retried by later init
				// calls.
				initialized = true;
			}
		}
	}

	/**
	 * The Umeng appkey comes from KeyConfig and the channel from AppConfig, so initTDInfo must run
	 * first for the td overrides to apply.
	 */
	private void initUMengSDK() {
		// 启用umengsdk 统计功能
		AnalyticsConfig.setAppkey(KeyConfig.umengAppKey);
		// 配置值制定了具体渠道
		AnalyticsConfig.setChannel(AppConfig.channelCode);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.setDebugMode(true);
		try {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("Channel", AppConfig.channelCode);
			params.put("Embed", AppConfig.embedPlatform);
			params.put("IMEI", PhoneInfo.imei);
			params.put("IMSI", PhoneInfo.imsi);
			// The start event carries channel, embed platform, IMEI and IMSI; the IDs are empty
			// strings when loadPhoneIds could not read them.
			EventLogger.logEventWithParams(AdEvent.SDKStart, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs init to have set RT.activity, since the interstitial manager is built from it; the
	 * parameters shadow the static switches, hence the RT. prefix.
	 */
	public void onCreate(boolean splashEnabled, boolean instlEnabled) {
		AdViewTargeting.setInstlSwitcherMode(AdViewTargeting.InstlSwitcher.CANCLOSED);
		AdViewTargeting.setAdWidthHeight(300, 250);
		AdViewTargeting.setAdChinaView(0);
		interstitialManager = new AdInstlManager(RT.activity, KeyConfig.adViewKey);
		RT.instlEnabled = instlEnabled;
		RT.splashEnabled = splashEnabled;
		RT.getAdInfo();
	}

	public void onResume() {
		MobclickAgent.onResume(activity);
	}

	public void onRestart() {
	}

	public void onPause() {
		MobclickAgent.onPause(activity);
	}

}
