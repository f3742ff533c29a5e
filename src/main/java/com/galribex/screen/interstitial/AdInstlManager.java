package com.galribex.screen.interstitial;

import android.app.Activity;

/**
 * The app's handle on the AdView interstitial (the interstitial issue fills it in).
 */
public final class AdInstlManager {
	Activity activity;
	String key;

	public AdInstlManager(Activity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	public void requestAndShow() {
	}
}
