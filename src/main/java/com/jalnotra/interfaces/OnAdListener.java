package com.jalnotra.interfaces;

import com.jalnotra.KyAdBaseView;

// Told what becomes of an ad view's ad.
public interface OnAdListener {
	void onAdClose(KyAdBaseView adView);

	void onReceivedAd(KyAdBaseView adView);

	void onConnectFailed(KyAdBaseView adView, String reason);

	void onAdClicked(KyAdBaseView adView);
}
