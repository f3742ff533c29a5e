package com.selritra.adsdk.simple.runtime;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selritra.adsdk.simple.ad.BannerAd;

/**
 * Shows the AdView banner when the banner switch is on, at the top when bannerPosition is 1.
 */
final class AdViewBannerHandler extends Handler {
	AdViewBannerHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (RT.bannerEnabled) {
			BannerAd.getInstance().showBanner("1".equals(RT.bannerPosition));
		}
	}
}
