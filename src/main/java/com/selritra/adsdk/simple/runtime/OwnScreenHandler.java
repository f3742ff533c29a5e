package com.selritra.adsdk.simple.runtime;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selritra.adsdk.simple.ad.InsetAd;

/**
 * Shows the app's own screen picture when the screen switch is on.
 */
final class OwnScreenHandler extends Handler {
	OwnScreenHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (RT.screenEnabled) {
			InsetAd.getInstance().showInset(RT.screenPic);
		}
	}
}
