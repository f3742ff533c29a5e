package com.selritra.adsdk.simple.ad;

import com.selritra.adsdk.simple.image.LoadListener;

/**
 * The inset picture's listener: shows the inset when the picture is done.
 */
final class InsetListener implements LoadListener {
	final InsetAd inset;

	InsetListener(InsetAd inset) {
		this.inset = inset;
	}

	@Override
	public void onLoadFinished() {
		InsetAd.handler.sendEmptyMessage(0);
	}
}
