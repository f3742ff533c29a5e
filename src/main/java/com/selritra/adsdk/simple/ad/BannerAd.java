/*
 * Builds a banner from the mf_bubble layout inside the current RT activity, pins its AdViewLayout
 * to the top or bottom of its RelativeLayout parent, and registers itself for that view's click,
 * close and display callbacks, which it reports to EventLogger. State lives in static fields
 * shared by the lazily created single instance, and each showBanner call also queues a delayed
 * message on a BannerHandler.
 */
package com.selritra.adsdk.simple.ad;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galribex.AdViewLayout;
import com.galribex.interfaces.AdViewInterface;
import com.selritra.adsdk.simple.R;
import com.selritra.adsdk.simple.logging.AdEvent;
import com.selritra.adsdk.simple.logging.EventLogger;
import com.selritra.adsdk.simple.runtime.RT;

public final class BannerAd implements AdViewInterface {
	public static BannerAd instance = null;
	public static View bannerView;
	public static AdViewLayout adViewLayout;
	public static ViewGroup.LayoutParams bannerLayoutParams;
	static Handler handler = new BannerHandler();

	public static BannerAd getInstance() {
		if (instance == null) {
			instance = new BannerAd();
		}
		return instance;
	}

	/**
	 * banner
	 * 
	 * @param alignTop 为 true 时显示在顶部，否则显示在底部
	 */
	public final void showBanner(boolean alignTop) {
		bannerLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bannerView = RT.activity.getLayoutInflater().inflate(R.layout.mf_bubble, null);
		adViewLayout = (AdViewLayout) bannerView.findViewById(R.id.adview_ayout);
		// The cast requires the view's params to be RelativeLayout.LayoutParams; any other type
		// throws ClassCastException here.
		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) adViewLayout.getLayoutParams();

		if (!alignTop) {
			layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		} else {
			layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		}
		adViewLayout.setLayoutParams(layout);
		adViewLayout.setAdViewInterface(this);
		adViewLayout.setVisibility(View.VISIBLE);

		// Message 1 reaches BannerHandler ten seconds (10 * 1000 ms) after each call, so repeated
		// calls queue one message each.
		handler.sendEmptyMessageDelayed(1, 10 * 1000);
	}

	@Override
	public void onClickAd() {
		EventLogger.logEvent(AdEvent.ClickBannerAD);
	}

	@Override
	public void onClosedAd() {
	}

	@Override
	public void onDisplayAd() {
		EventLogger.logEvent(AdEvent.ShowBannerAD);
	}

}
