/*
 * Puts a banner ad view inside a RelativeLayout and passes the banner's callbacks on to an app
 * listener. The constructor creates the banner with KeyConfig.adViewKey and passes itself as its
 * OnAdListener. Close, receive and click then become onClosedAd, onDisplayAd and onClickAd.
 */
package com.galribex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galribex.interfaces.AdViewInterface;
import com.jalnotra.KyAdBaseView;
import com.jalnotra.adbid.BannerAdView;
import com.jalnotra.interfaces.OnAdListener;
import com.selritra.adsdk.simple.runtime.KeyConfig;

/**
 * The layout that holds an AdView banner for the app's AdView key and tells its AdViewInterface what becomes of the ad.
 */
public class AdViewLayout extends RelativeLayout implements OnAdListener {
	/**
	 * Must be set through setAdViewInterface before the banner reports a close, receive or click,
	 * because those callbacks call it without a check.
	 */
	AdViewInterface adViewInterface;

	public AdViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The key is read once, at inflation, so KeyConfig.parseParams must have run before this
		// layout is built.
		addView(new BannerAdView(context, KeyConfig.adViewKey, this));
	}

	public void setAdViewInterface(AdViewInterface adViewInterface) {
		this.adViewInterface = adViewInterface;
	}

	public void onAdClose(KyAdBaseView adView) {
		adViewInterface.onClosedAd();
	}

	public void onReceivedAd(KyAdBaseView adView) {
		adViewInterface.onDisplayAd();
	}

	/**
	 * Connection failures and their reason are dropped, and the app's interface is not told.
	 */
	public void onConnectFailed(KyAdBaseView adView, String reason) {
	}

	public void onAdClicked(KyAdBaseView adView) {
		adViewInterface.onClickAd();
	}
}
