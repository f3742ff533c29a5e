package com.galribex.interfaces;

/**
 * What an AdViewLayout tells the app about its banner.
 */
public interface AdViewInterface {
	void onClickAd();

	void onClosedAd();

	void onDisplayAd();
}
