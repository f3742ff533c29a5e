package com.jalnotra.utils;

import android.content.Context;
import android.webkit.WebView;

import com.jalnotra.utils.view.AdTouchListener;

// The web view an HTML ad is shown in.
public final class AdWebView extends WebView {
	public AdWebView(Context context) {
		super(context);
	}

	// Clicks on the ad's page go to the ad's click listener
	public final void setAdClickListener(AdTouchListener listener) {
		setOnTouchListener(listener);
	}
}
