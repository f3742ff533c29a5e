/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent: only the members the app calls; it sends
 * nothing and keeps what it is told (events, errors, the resumed Activity) for a run or test to read.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
	/** Each event as "id" or "id {params}". */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	public static final List<String> errors = Collections.synchronizedList(new ArrayList<String>());
	/** The context between onResume and onPause, else null. */
	public static Context resumed;
	public static boolean durationTrack = true;
	public static boolean debugMode;

	public static void openActivityDurationTrack(boolean enabled) {
		durationTrack = enabled;
	}

	public static void setDebugMode(boolean enabled) {
		debugMode = enabled;
	}

	/**
	 * Umeng's MobclickAgent sends events to its service; this stub only keeps them in events.
	 */
	public static void onEvent(Context context, String id) {
		events.add(id);
	}

	public static void onEvent(Context context, String id, Map<String, String> params) {
		events.add(id + " " + params);
	}

	public static void reportError(Context context, String error) {
		errors.add(error);
	}

	public static void onResume(Context context) {
		resumed = context;
	}

	public static void onPause(Context context) {
		resumed = null;
	}
}
