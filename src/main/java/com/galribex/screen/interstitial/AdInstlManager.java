package com.galribex.screen.interstitial;

import android.app.Activity;

import com.jalnotra.adbid.AdInstlBIDView;

/**
 * The app's handle on the AdView interstitial.
 */
public final class AdInstlManager {
	Activity activity;
	String key;

	public AdInstlManager(Activity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	// Requests an interstitial for the key; it shows in a dialog over the Activity when it comes
	public void requestAndShow() {
		new AdInstlBIDView(activity, key);
	}
}
