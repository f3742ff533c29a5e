package com.galribex;

/**
 * The app's settings for AdView ads: the interstitial's close switch, the ad size, the China view.
 */
public final class AdViewTargeting {
	/** CANCLOSED: the interstitial shows its close button; UNCANCLOSED: it has none. */
	public enum InstlSwitcher {
		CANCLOSED, UNCANCLOSED
	}

	public static InstlSwitcher instlSwitcher = InstlSwitcher.CANCLOSED;
	public static int adWidth;
	public static int adHeight;
	public static int adChinaView;

	public static void setInstlSwitcherMode(InstlSwitcher mode) {
		instlSwitcher = mode;
	}

	public static void setAdWidthHeight(int width, int height) {
		adWidth = width;
		adHeight = height;
	}

	public static void setAdChinaView(int chinaView) {
		adChinaView = chinaView;
	}
}
