package com.selritra.adsdk.simple.runtime;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows the AdView interstitial when the screen switch and instlEnabled allow.
 */
final class AdViewScreenHandler extends Handler {
	AdViewScreenHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (RT.screenEnabled && RT.instlEnabled) {
			RT.interstitialManager.requestAndShow();
		}
	}
}
