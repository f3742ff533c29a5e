package com.selritra.adsdk.simple.ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selritra.adsdk.simple.runtime.RT;

/**
 * Puts the banner layout onto the Activity (message 1, sent by showBanner).
 */
final class BannerHandler extends Handler {
	BannerHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		RT.activity.addContentView(BannerAd.bannerView, BannerAd.bannerLayoutParams);
	}
}
