/*
 * Applies the ad-info response to RT: for banner and screen alike, a type of 0 only sets the
 * enabled switch and posts to the AdView handler, while any other type also stores the link and
 * picture URLs and posts to the matching own-ad handler. Every post is delayed 3000 ms.
 */
package com.selritra.adsdk.simple.runtime;

import com.selritra.adsdk.simple.net.AdRequestCallback;

import org.json.JSONObject;

final class ScreenAdCallback extends AdRequestCallback {
	@Override
	public boolean handleAdData(JSONObject response) {
		try {
			// A missing data object makes the next optInt throw a NullPointerException, which the
			// catch prints, leaving every RT field unchanged.
			JSONObject data = response.optJSONObject("data");
			// optInt returns 0 for an absent key, so a response without banner_type takes the
			// AdView branch.
			int bannerType = data.optInt("banner_type");
			int screenType = data.optInt("screen_type");
			if (bannerType == 0) {
				int openBanner = data.optInt("open_banner");
				if (openBanner == 0) {
					RT.bannerEnabled = false;
				} else {
					RT.bannerEnabled = true;
				}
				RT.bannerHandler.sendEmptyMessageDelayed(0, 3000);
			} else {
				int openBanner = data.optInt("open_banner");
				RT.bannerUrl = data.optString("banner_url");
				RT.bannerPic = data.optString("banner_pic");
				if (openBanner == 0) {
					RT.bannerEnabled = false;
				} else {
					RT.bannerEnabled = true;
				}
				RT.bannerDelayHandler.sendEmptyMessageDelayed(0, 3000);
			}
			if (screenType == 0) {
				int openScreen = data.optInt("open_screen");
				if (openScreen == 0) {
					RT.screenEnabled = false;
				} else {
					RT.screenEnabled = true;
				}
				RT.screenHandler.sendEmptyMessageDelayed(0, 3000);
			} else {
				RT.screenUrl = data.optString("screen_url");
				RT.screenPic = data.optString("screen_pic");
				int openScreen = data.optInt("open_screen");
				if (openScreen == 0) {
					RT.screenEnabled = false;
				} else {
					RT.screenEnabled = true;
				}
				RT.screenDelayHandler.sendEmptyMessageDelayed(0, 3000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns false whatever the response held.
		return false;
	}

}
