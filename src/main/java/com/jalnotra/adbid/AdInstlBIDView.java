package com.jalnotra.adbid;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.galribex.AdViewTargeting;
import com.jalnotra.KyAdBaseView;
import com.jalnotra.ads.DeviceInfo;
import com.jalnotra.interfaces.OnAdListener;
import com.jalnotra.listener.AdSpreadListener;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.AdWebView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

// The AdView interstitial: requests its ad for the key and shows it in a dialog over the Activity.
public final class AdInstlBIDView extends KyAdBaseView implements View.OnClickListener {
	// The interstitial's listeners: the one told of its ad, and the one only held
	public static OnAdListener instlAdListener;
	public static AdSpreadListener onAdInstlListener;

	final Context context;
	Dialog instlDialog;
	// The report body (without its ca) of the display and click reports
	String content;
	final DeviceInfo applyAdBean = new DeviceInfo();
	/**
	 * A single thread, so the request and all reports run in the order they were queued.
	 */
	final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

	public AdInstlBIDView(Context context, String key) {
		super(context);
		this.context = context;
		// Its kind (not the splash's 4) and the size the app set
		adSize = 1;
		adWidth = AdViewTargeting.adWidth;
		adHeight = AdViewTargeting.adHeight;
		applyAdBean.setAppId(key);
		applyAdBean.setAdSize(adWidth + "x" + adHeight);
		applyAdBean.setAppName(AdUtils.getAppName(context));
		applyAdBean.setPackageName(context.getPackageName());
		applyAdBean.setUuid(AdUtils.getDeviceUuid(context));
		applyAdBean.setImei(AdUtils.getImei(context));
		applyAdBean.setSdkVersion(AdUtils.VERSION);
		// The time is set before the token below is computed, since the token hashes it.
		applyAdBean.setRequestTime(String.valueOf(System.currentTimeMillis() / 1000));
		scheduler.execute(new AdRequestRunnable("bi=" + applyAdBean.getPackageName() + "&an=" + Uri.encode(applyAdBean.getAppName()) + "&aid=" + key
				+ "&sv=" + applyAdBean.getSdkVersion() + "&sy=" + applyAdBean.getOsType() + "&as=" + applyAdBean.getAdSize()
				+ "&se=" + applyAdBean.getImei() + "&ti=" + applyAdBean.getRequestTime() + "&ud=" + applyAdBean.getUuid() + "&to="
				+ getMd5Token(applyAdBean), AdUtils.APP_REQUEST_URL, adSize));
	}

	@Override
	public boolean createBitmap(Object obj) {
		// obj is ignored; adsBean is set by the request just before this call.
		return loadAdPicture(adsBean);
	}

	// The ad came: the dialog with the picture or the page (its size the ad's) and the close button as the switch says
	@Override
	public void handlerMsgs(Message msg) {
		// Only 1 means failure; any other message is handled as an ad.
		if (msg.what == 1) {
			if (instlAdListener != null)
				instlAdListener.onConnectFailed(this, String.valueOf(msg.obj));
			return;
		}
		String report = getContent(adsBean, applyAdBean, retAdBean, 0);
		// Built once with its ca cut off, so each report appends its own; it keeps the time and
		// token set here.
		content = report.substring(0, report.lastIndexOf("&ca="));
		float density = context.getResources().getDisplayMetrics().density;
		View ad;
		if (adsBean.getAdType() == 4) {
			AdWebView webView = new AdWebView(context);
			webView.setAdClickListener(new InstlClickListener(this, adsBean));
			webView.setWebViewClient(new InstlWebViewClient(this, adsBean));
			webView.loadData(adsBean.getAdHtml(), "text/html; charset=UTF-8", null);
			ad = webView;
			// An HTML ad is sized from its own dp; a picture from the targeting size. Example:
			// 300x250 at density 2 gives 600x500 px.
			addView(ad, new LayoutParams((int) (adsBean.getAdWidth() * density), (int) (adsBean.getAdHeight() * density)));
		} else {
			ImageView image = new ImageView(context);
			image.setImageBitmap(adPicture);
			image.setOnClickListener(this);
			ad = image;
			addView(ad, new LayoutParams((int) (adWidth * density), (int) (adHeight * density)));
		}
		// Id 1 lets the close button align to the ad's top and right edges.
		ad.setId(1);
		((LayoutParams) ad.getLayoutParams()).addRule(CENTER_IN_PARENT);
		if (AdViewTargeting.instlSwitcher == AdViewTargeting.InstlSwitcher.CANCLOSED) {
			ImageView close = new ImageView(context);
			close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
			close.setOnClickListener(new CloseClickListener(this));
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(ALIGN_TOP, 1);
			params.addRule(ALIGN_RIGHT, 1);
			addView(close, params);
		}
		// A translucent theme, so the Activity stays visible around the ad.
		instlDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		instlDialog.setContentView(this);
		instlDialog.setOnShowListener(new DialogShowListener(this, context));
		instlDialog.setOnDismissListener(new OrientationRestoreListener(this, context));
		instlDialog.show();
		if (instlAdListener != null)
			instlAdListener.onReceivedAd(this);
	}

	// On show: the ad's own addresses, its impression tracking addresses and the display report
	void reportImpression() {
		scheduler.execute(new ImpressionUrlRunnable(this));
		track(scheduler, adsBean.getAdImpressionTrackers());
		scheduler.execute(new ReportTask(content, AdUtils.DISPLAY_REPORT_URL, true));
	}

	// A click on the picture: told, reported with the ad's click and tracking addresses, then the landing page or download
	public void onClick(View view) {
		if (!checkClickPermission(context))
			return;
		if (instlAdListener != null)
			instlAdListener.onAdClicked(this);
		// The source click address is hit here only when agt is 0; otherwise the report carries
		// it.
		if (retAdBean.getSourceReportFlag() == 0 && adsBean.getAdSourceUrl() != null)
			new ReportClickRunnable(this).run();
		// ca is always 0 here, since a picture click does not check the touch time.
		scheduler.execute(new ReportTask(content + "&ca=0", AdUtils.CLICK_REPORT_URL, true));
		track(scheduler, adsBean.getAdClickTrackers());
		clickEvent(context, adsBean, adsBean.getAdLink());
	}
}
