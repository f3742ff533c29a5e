package com.selritra.adsdk.simple.runtime;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selritra.adsdk.simple.ad.InsetAd;

/**
 * Shows the app's own banner picture when the banner switch is on.
 */
final class OwnBannerHandler extends Handler {
	OwnBannerHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (RT.bannerEnabled) {
			InsetAd.getInstance().showInset(RT.bannerPic);
		}
	}
}
