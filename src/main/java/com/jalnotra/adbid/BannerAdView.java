package com.jalnotra.adbid;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalnotra.KyAdBaseView;
import com.jalnotra.ads.AdData;
import com.jalnotra.ads.DeviceInfo;
import com.jalnotra.interfaces.OnAdListener;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.AdWebView;
import com.jalnotra.utils.view.AdTouchListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// The AdView banner: asks for a banner for the app's key, shows its picture or its HTML,
// reports its impression and its clicks and tells its listener.
public final class BannerAdView extends KyAdBaseView {
	public DeviceInfo applyAdBean = new DeviceInfo();
	Context context;
	ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	private final OnAdListener adListener;
	ImageView adImage;
	AdWebView adWebView;

	public BannerAdView(Context context, String key, OnAdListener adListener) {
		super(context);
		// adSize is left at 0, so this gives 320x50, and AdRequestRunnable does not keep the
		// answer.
		calcAdSize();
		this.context = context;
		this.adListener = adListener;
		applyAdBean.setAppId(key);
		applyAdBean.setAppName(AdUtils.getAppName(context));
		applyAdBean.setPackageName(context.getPackageName());
		applyAdBean.setSdkVersion(AdUtils.VERSION);
		applyAdBean.setOsType(0);
		applyAdBean.setAccessRoute(0);
		applyAdBean.setUuid(AdUtils.getDeviceUuid(context));
		applyAdBean.setImei(AdUtils.getImei(context));
		// The time is set before the token below, which hashes it.
		applyAdBean.setRequestTime(String.valueOf(System.currentTimeMillis() / 1000));
		applyAdBean.setAdSize(adWidth + "x" + adHeight);
		applyAdBean.setToken(getMd5Token(applyAdBean));
		scheduler.execute(new AdRequestRunnable("bi=" + applyAdBean.getPackageName() + "&an=" + Uri.encode(applyAdBean.getAppName()) + "&aid=" + key
				+ "&sv=" + applyAdBean.getSdkVersion() + "&sy=" + applyAdBean.getOsType() + "&as=" + applyAdBean.getAdSize()
				+ "&se=" + applyAdBean.getImei() + "&ti=" + applyAdBean.getRequestTime() + "&ud=" + applyAdBean.getUuid() + "&to="
				+ applyAdBean.getToken() + "&ro=" + applyAdBean.getAccessRoute(), AdUtils.APP_REQUEST_URL, adSize));
	}

	public boolean createBitmap(Object obj) {
		return loadAdPicture((AdData) obj);
	}

	// Shows the ad, reports its impression and closes it after its time (if it has one); a failure goes to the listener
	public void handlerMsgs(Message msg) {
		// Any message other than 0 is a failure, with its reason string in obj.
		if (msg.what != 0) {
			adListener.onConnectFailed(this, (String) msg.obj);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		View view;
		if (adsBean.getAdType() == 4) {
			view = adWebView = new AdWebView(context);
			adWebView.setWebViewClient(new BannerWebViewClient(this, adsBean));
			adWebView.loadData(adsBean.getAdHtml(), "text/html; charset=UTF-8", null);
			addView(view, new LayoutParams((int) (adsBean.getAdWidth() * density), (int) (adsBean.getAdHeight() * density)));
		} else {
			view = adImage = new ImageView(context);
			adImage.setImageBitmap(adPicture);
			// The picture spans the full width at the banner height in pixels: 50 dp at density 2
			// gives 100 px.
			addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adHeight * density)));
		}
		// A click: the ad's click listener reports it, the listener is told, a picture opens its link (HTML links open themselves)
		final BannerClickListener clickListener = new BannerClickListener(this, adsBean);
		view.setOnTouchListener(new AdTouchListener() {
			public void onTouchClick(MotionEvent event) {
				clickListener.onTouchClick(event);
				if (checkClickPermission(context)) {
					adListener.onAdClicked(BannerAdView.this);
					// adImage is set only for a picture ad; an HTML ad handles its own links.
					if (adImage != null)
						clickEvent(context, adsBean, adsBean.getAdLink());
				}
			}
		});
		reportImpression();
		adListener.onReceivedAd(this);
		// The show time is in seconds; 0 or less keeps the ad up.
		if (adsBean.getAdShowTime() > 0)
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					// Only the ad's views are removed; the banner itself stays in its parent.
					removeAllViews();
					adListener.onAdClose(BannerAdView.this);
				}
			}, adsBean.getAdShowTime() * 1000L);
	}

	// The impression: the ad's own show addresses (unless the answer reports them itself), its tracking addresses, the display report
	void reportImpression() {
		if (retAdBean.getVideoReportFlag() == 0 && adsBean.getAdVideoUrl() != null)
			scheduler.execute(new BannerUrlRunnable(this));
		if (retAdBean.getSourceReportFlag() == 0 && adsBean.getAdSourceImpressionUrl() != null)
			scheduler.execute(new BannerImpressionRunnable(this));
		track(scheduler, adsBean.getAdImpressionTrackers());
		// getContent sets a new request time, so the display report carries its own time and
		// token.
		scheduler.execute(new ReportTask(getContent(adsBean, applyAdBean, retAdBean, 0), AdUtils.DISPLAY_REPORT_URL, true));
	}
}
