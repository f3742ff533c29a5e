/*
 * An ArrayList of strings that is also an OnAdListener: each callback appends one word, plus the
 * reason on failure, and tests compare its toString().
 */
package com.jalnotra.adbid;

import com.jalnotra.KyAdBaseView;
import com.jalnotra.interfaces.OnAdListener;

import java.util.ArrayList;

// Records what an ad view tells its listener, in order
final class RecordingListener extends ArrayList<String> implements OnAdListener {
	public void onAdClose(KyAdBaseView adView) {
		add("close");
	}

	public void onReceivedAd(KyAdBaseView adView) {
		add("received");
	}

	public void onConnectFailed(KyAdBaseView adView, String reason) {
		add("failed: " + reason);
	}

	public void onAdClicked(KyAdBaseView adView) {
		add("clicked");
	}
}
