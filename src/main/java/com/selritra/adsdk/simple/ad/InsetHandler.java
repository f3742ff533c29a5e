package com.selritra.adsdk.simple.ad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selritra.adsdk.simple.runtime.RT;

/**
 * Puts the inset view over the Activity once its picture is loaded.
 */
final class InsetHandler extends Handler {
	InsetHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		RT.activity.addContentView(InsetAd.insetView, InsetAd.insetLayoutParams);
	}
}
