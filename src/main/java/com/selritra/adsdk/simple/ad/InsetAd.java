/*
 * Shows an interstitial image: showInset inflates the mf_own_insert layout, wires the image and
 * close button to this listener, and hands the URL to ImageLoader with an InsetListener attached.
 * A tap on the image logs a click and opens RT.bannerUrl through an ACTION_VIEW intent, while the
 * close button hides the content container. Views are kept in fields, mostly static, that each
 * showInset call replaces.
 */
package com.selritra.adsdk.simple.ad;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selritra.adsdk.simple.R;
import com.selritra.adsdk.simple.image.ImageLoader;
import com.selritra.adsdk.simple.image.ImageParams;
import com.selritra.adsdk.simple.logging.AdEvent;
import com.selritra.adsdk.simple.logging.EventLogger;
import com.selritra.adsdk.simple.runtime.RT;

public final class InsetAd implements View.OnClickListener {
	public static InsetAd instance = null;
	public static ImageView insetImage;
	public RelativeLayout insetContent;
	public static ImageView closeButton;
	public static ViewGroup.LayoutParams insetLayoutParams;
	public static Handler handler = new InsetHandler();
	public static View insetView;

	public static InsetAd getInstance() {
		if (instance == null) {
			instance = new InsetAd();
		}
		return instance;
	}

	/**
	 * 插屏
	 * 
	 * @param imageUrl 图片地址
	 */
	public final void showInset(String imageUrl) {
		insetLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		insetView = RT.activity.getLayoutInflater().inflate(R.layout.mf_own_insert, null);
		insetContent = (RelativeLayout) insetView.findViewById(R.id.mf_own_insert_content);
		insetImage = (ImageView) insetView.findViewById(R.id.mf_inset_image);
		closeButton = (ImageView) insetView.findViewById(R.id.mf_close_btn);
		closeButton.setOnClickListener(this);
		insetImage.setOnClickListener(this);
		ImageParams param = new ImageParams(imageUrl);
		param.setListener(new InsetListener(this));
		// Loading runs through ImageLoader, and the InsetListener built above receives the load
		// events for this instance.
		ImageLoader.getInstance().displayRequest(param, insetImage);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mf_inset_image) {
			EventLogger.logEvent(AdEvent.ClickSelritraScreenAD);
			// RT.bannerUrl is filled by ScreenAdCallback from the ad-info response; until then it
			// is an empty string.
			Uri uri = Uri.parse(RT.bannerUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK is needed because the launch goes through the application context rather
			// than an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			RT.activity.getApplicationContext().startActivity(intent);
		} else if (v.getId() == R.id.mf_close_btn) {
			// Only the content container is hidden; insetView and both listeners are left in
			// place.
			insetContent.setVisibility(View.GONE);
		}
	}
}
