/*
 * Builds and runs a full-screen spread ad. The constructor gathers a device profile into
 * applyAdBean, attaches an initial layout to the host view, and on a single-thread scheduler
 * either sends a fresh ad request or replays saved response data. handlerMsgs starts AdLoadTask
 * for supported ad types; the task loads the creative bitmap or reads the HTML size, works out the
 * clickable rectangle and signals the handler. buildAdLayout arranges an image, a web view or a
 * mixed card with a text strip and banner, following a gravity code such as the one getAdGravity
 * produces. onTouch turns taps inside clickRect into click reports, third-party trackers and
 * either a download or an in-app browser, while reportImpression sends display reports; both rely
 * on adsBean, retAdBean and the shared scheduler.
 */
package com.jalnotra.adbid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotra.KyAdBaseView;
import com.jalnotra.ads.AdData;
import com.jalnotra.ads.DeviceInfo;
import com.jalnotra.interfaces.OnAdListener;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.AdWebView;
import com.galribex.AdviewWebView;
import com.galribex.DownloadService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class SpreadAdView extends KyAdBaseView implements View.OnTouchListener,OnAdListener{

	/**
	 * Device and request profile, filled once in the constructor; its fields feed the first ad
	 * request query and, through getContent, every click and display report.
	 */
	public DeviceInfo applyAdBean = null;

	Context context = null;
	private String key = null;
	/**
	 * Selects the request endpoint and access route; 996, 997 and 998 are the only values the
	 * constructor maps, and 998 is the default.
	 */
	private int at = 998;

	/**
	 * Holds loaded creatives keyed by ad id; it is created only after the support-library check in
	 * the constructor passes, so it stays null when that check fails.
	 */
	LruCache imageCache = null;
	/**
	 * Placeholder until the constructor reads the real density from the activity; AdLoadTask
	 * multiplies HTML ad dimensions by it.
	 */
	double density = 1.5;

	Drawable backgroundDrawable = null;
	/**
	 * Clickable region in view pixels, produced by scaleRect from the ad's per-mille click area;
	 * onTouch ignores taps while it is null.
	 */
	private Rect clickRect = null;

	RelativeLayout parentLayout = null;
	ImageView adImage = null;
	AdWebView adWebView = null;
	private ImageView bannerImage = null;
	ImageView iconImage = null;
	TextView adText = null;
	/**
	 * Created with this view as owner; the constructor posts message 0 to it right after attaching
	 * the layout.
	 */
	Handler handler = new SpreadMessageHandler(this);
	/**
	 * Single-thread pool shared by the ad request, AdLoadTask and all report tasks; callers
	 * recreate it when it is null or terminated.
	 */
	public ScheduledExecutorService scheduler;

	/**
	 * The context must be an Activity, since it is cast to read the density and to start the
	 * browser activity; view must be a ViewGroup, which receives the ad layout.
	 */
	public SpreadAdView(Context context, String key, View view, int at, boolean testMode) {
		super(context);
		// adSize is set before calcAdSize is called; adWidth and adHeight, used below for the ad
		// size string, are not assigned anywhere else in the constructor.
		adSize = 4;
		calcAdSize();

		this.context = context;
		this.key = key;
		this.at = at;
		density = AdUtils.getDensity((Activity) context);
		String url = AdUtils.APP_REQUEST_URL;
		// Values of at that match no case keep the APP request URL set just above.
		switch(this.at){
		case 996:
			url = AdUtils.CMCC_REQUEST_URL;
			break;
		case 997:
			url = AdUtils.APP_REQUEST_URL;
			break;
		case 998:
			url = AdUtils.WAP_REQUEST_URL;
			break;
		default:
			break;
		}
		int[] screen = AdUtils.getWidthAndHeight(getContext(), false);
		// Request time is in whole seconds since the epoch and is stored as a string.
		long now = System.currentTimeMillis() / 1000;
		String[] model =  AdUtils.getModelInfo(this.context);

		applyAdBean = new DeviceInfo();
		applyAdBean.setAppId(key);
		applyAdBean.setScreenHeight(1);
		applyAdBean.setOrientation(4);
		applyAdBean.setOsType(0);
		applyAdBean.setCarrierType(0);
		applyAdBean.setSdkVersion(AdUtils.VERSION);
		applyAdBean.setAppName(AdUtils.getAppName(this.context));
		applyAdBean.setPackageName(this.context.getPackageName());
		applyAdBean.setUuid(AdUtils.getDeviceUuid(this.context));
		applyAdBean.setImei(AdUtils.getImei(this.context));
		applyAdBean.setRequestTime(String.valueOf(now));
		// Access route mirrors the URL choice: 997 gives 0, 998 gives 1 and 996 gives 2; any other
		// value leaves the route unset.
		if (this.at == 997) {
			applyAdBean.setAccessRoute(0);
		} else if (this.at == 998) {
			applyAdBean.setAccessRoute(1);
		} else if (this.at == 996) {
			applyAdBean.setAccessRoute(2);
		}
		applyAdBean.setBrand(AdUtils.getBrand());
		applyAdBean.setOsVersion(AdUtils.getOsVersion());
		applyAdBean.setAdType(27);
		applyAdBean.setNetType(AdUtils.getNetType(this.context));
		applyAdBean.setRequestCount(AdUtils.getRequestCount(this.context));
		// Index 1 of the model info becomes the device model and index 0 the manufacturer; both
		// are URL-encoded because they are later joined into a query string as they stand.
		if (model != null) {
			applyAdBean.setDeviceModel(URLEncoder.encode(model[1]));
			applyAdBean.setManufacturer(URLEncoder.encode(model[0]));
		} else {
			applyAdBean.setDeviceModel("");
			applyAdBean.setManufacturer("");
		}
		if (testMode){
			applyAdBean.setTestMode(1);

		}else {
			applyAdBean.setTestMode(0);
		}
		applyAdBean.setAdSize(adWidth + "x" + adHeight);
		// The token is computed at this point, after app id, time, route and ad size are set but
		// before resolution, IP address, user agent, language and density are filled in.
		applyAdBean.setToken(getMd5Token(applyAdBean));
		applyAdBean.setResolution(screen[0] + "x" + screen[1]);
		applyAdBean.setIpAddress(AdUtils.getIpAddress(this.context));
		applyAdBean.setUserAgent(userAgent);
		// A null language is sent as an empty string.
		applyAdBean.setLanguage(AdUtils.getLanguage(this.context) == null ? "":AdUtils.getLanguage(this.context));
		applyAdBean.setScreenDensity(AdUtils.getDensity((Activity)this.context));

		// parentLayout must exist before buildAdLayout runs, because that method clears it and
		// returns it for attachment.
		parentLayout = new RelativeLayout(context);
		((ViewGroup) view).addView(this.buildAdLayout(context, 0, 0, 0, true, 0));
		this.handler.sendEmptyMessage(0);

		try
        {
                // Probes for the support library classes; if either class cannot be loaded, the
                // user sees a toast asking for the support jar and the constructor returns without
                // creating the cache or the scheduler and without sending a request.
                if(Class.forName("android.support.v4.util.LruCache")!=null)
                	Class.forName("android.support.v4.app.NotificationCompat");
        }
        catch (ClassNotFoundException e)
        {
                e.printStackTrace();
                Toast.makeText(context, "请添加最新版的android-support-v4 或 v13.jar", Toast.LENGTH_SHORT).show();
                return;
        }
		// The cache gets one eighth of the runtime heap limit, for example 32 MB when the limit is
		// 256 MB.
		int maxMemory = (int) Runtime.getRuntime().maxMemory();
		imageCache = new BitmapLruCache(this, maxMemory / 8);

		if (scheduler == null || scheduler.isTerminated())
			scheduler = Executors.newScheduledThreadPool(1);

		// sp_cacheTime is compared in seconds; an absent key reads as 0, so with no saved time a
		// fresh request is always built.
		SharedPreferences sp = context.getSharedPreferences("sp_spread_info", Context.MODE_PRIVATE);
		long saveTime = sp.getLong("sp_cacheTime", 0);

		// More than 5 seconds since the saved time builds a full request to the chosen URL;
		// otherwise the stored sp_cacheData string is handed to AdRequestRunnable with no URL.
		if ((System.currentTimeMillis() / 1000) - saveTime > 5) {
			// App name and user agent go through Uri.encode, and model and manufacturer were
			// encoded earlier; every other value is appended as it stands.
			scheduler.execute(new AdRequestRunnable("bi=" + applyAdBean.getPackageName() + "&an="
					+ Uri.encode(applyAdBean.getAppName()) + "&aid=" + applyAdBean.getAppId() + "&sv=" + applyAdBean.getSdkVersion()
					+ "&cv=" + applyAdBean.getCarrierType() + "&sy=" + applyAdBean.getOsType() + "&st="
					+ applyAdBean.getOrientation() + "&as=" + applyAdBean.getAdSize() + "&ac="
					+ applyAdBean.getAccessType() + "&tm=" + applyAdBean.getTestMode() + "&se="
					+ applyAdBean.getImei() + "&ti=" + applyAdBean.getRequestTime() + "&ud=" + applyAdBean.getUuid()
					+ "&to=" + applyAdBean.getToken() + "&ro=" + applyAdBean.getAccessRoute() + "&re="
					+ applyAdBean.getResolution() + "&dt=" + applyAdBean.getDeviceModel() + "&db="
					+ applyAdBean.getManufacturer() + "&lat=" + applyAdBean.getLatitude() + "&lon="
					+ applyAdBean.getLongitude() + "&nt=" + applyAdBean.getNetType() + "&src="
					+ applyAdBean.getSource() + "&du=" + applyAdBean.getDuration() + "&gd="
					+ applyAdBean.getGeoData() + "&ua=" + Uri.encode(applyAdBean.getUserAgent()) + "&andid="
					+ applyAdBean.getAndroidId() + "&html5=" + applyAdBean.getHtml5() + "&deny="
					+ applyAdBean.getDeny(), url, 4));
		} else {
			scheduler.execute(new AdRequestRunnable(sp.getString("sp_cacheData",
					null), 4));
		}

	}

	// Falls back to a full-screen layout when the ad and its text leave no room on screen.
	static int getAdGravity(SpreadAdView view, int gravity, int adHeight, int lineCount) {
		// Measures against the full screen; the checks run from the most to the least severe, and
		// the incoming gravity is kept only when all three fail.
		int[] screen = AdUtils.getWidthAndHeight(view.context, true);
		// Example on a 1080x1920 screen: an ad 1920 or more tall gives -3.
		if (adHeight >= screen[1]) {
			gravity = -3;
		} else if (screen[0] / 4 + adHeight >= screen[1]) {
			gravity = -2;
		} else if (adHeight / 4 * lineCount + adHeight + screen[0] / 4 >= screen[1]) {
			gravity = -1;
		}
		return gravity;
	}

	/**
	 * Decodes a creative from a local file and remembers its path per URL in sp_bitmap_local; any
	 * exception is printed and yields null, as does a null URL.
	 */
	private static Bitmap loadBitmap(Context context, String imageUrl,
			boolean isBg) {

		try {
			int[] screen = AdUtils.getWidthAndHeight(context, true);
			Bitmap ret = null;
			if (imageUrl == null)
				ret = null;
			else {
				int adContentWidth = screen[0];
				SharedPreferences sp = context.getSharedPreferences(
						"sp_bitmap_local", Context.MODE_PRIVATE);
				// A stored non-empty path is decoded directly; getImagePath is consulted only when
				// no path is stored.
				String adContentPath = sp.getString(imageUrl, null);

				if (adContentPath != null && adContentPath.length() != 0) {
					ret = BitmapFactory.decodeFile(adContentPath);
				} else {
					adContentPath = AdUtils.getImagePath(context, imageUrl);
					ret = BitmapFactory.decodeFile(adContentPath);
					// The path is recorded only after a successful decode, so a failed lookup is
					// tried again on the next call.
					if (ret != null) {
						SharedPreferences.Editor editor = sp.edit();
						editor.putString(imageUrl, adContentPath);
						editor.commit();
					}
				}

				if (ret == null)
					ret = null;
				else {
					// Background creatives are scaled to the screen width; for example a 720x400
					// image on a 1080-wide screen gets factor 1.5 and becomes 1080x600.
					if (isBg) {
						Matrix matrix = new Matrix();
						int imageWidth = ret.getWidth();
						int imageHeight = ret.getHeight();

						float scaleWidth = (float) (adContentWidth)
								/ imageWidth;
						// Multiplying and then dividing by imageHeight leaves the width factor
						// unchanged, so the scaling keeps the aspect ratio.
						float scaleHeight = (float) scaleWidth * imageHeight
								/ imageHeight;
						matrix.reset();
						matrix.postScale(scaleWidth, scaleHeight);
						ret = Bitmap.createBitmap(ret, 0, 0, imageWidth,
								imageHeight, matrix, true);
					}
				}
			}

			return ret;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Maps a click area given in thousandths onto a reference rectangle, using rect1's right and
	 * bottom as its width and height; area (100,200,900,800) on (0,0,1080,900) gives
	 * (108,180,972,720). Either argument being null returns null.
	 */
	private static Rect scaleRect(Rect rect1, Rect rect2) {
		if (rect1 == null || rect2 == null)
			return null;
		// Multiplying before dividing by 1000 keeps integer precision; each result is truncated
		// toward zero.
		Rect rect3 = new Rect(rect2.left * rect1.right / 1000, rect2.top
				* rect1.bottom / 1000, rect2.right * rect1.right / 1000,
				rect2.bottom * rect1.bottom / 1000);
		return rect3;
	}

	/**
	 * Replaces the contents of parentLayout with a fresh tree and returns it. gravity picks the
	 * arrangement, -3 to -1 as getAdGravity produces or 1 to 4, and any other value gives a banner
	 * alone; adType 2 uses the mixed card, 4 the web view, and the rest the image plus text strip.
	 */
	final ViewGroup buildAdLayout(Context context, int gravity, int width,
			int height, boolean isBgEnable, int adType) {
		int[] screen = AdUtils.getWidthAndHeight(context, true);
		// Clearing first makes repeated calls rebuild rather than stack views; adImage, adWebView,
		// bannerImage and adText are replaced with new instances on each call.
		parentLayout.removeAllViews();
		
		adImage = new ImageView(context);
		adWebView = new AdWebView(context);
		bannerImage = new ImageView(context);
		adText = new TextView(context);

		ImageView iconweb = new ImageView(context);
		LinearLayout contentLayout = new LinearLayout(context);
		LinearLayout bannerLayout = new LinearLayout(context);
		LinearLayout textLayout = new LinearLayout(context);
		// Try-with-resources closes the stream; an IOException there is only printed and the icon
		// is left empty.
		try (InputStream icon = getClass().getResourceAsStream("/assets/icon_web.png")) {
			iconweb.setImageDrawable(new BitmapDrawable(icon));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The padding is a 48th of the screen width on every side, 22 px on a 1080-wide screen.
		iconweb.setPadding(screen[0] / 48, screen[0] / 48, screen[0] / 48, screen[0] / 48);

		ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;

		adImage.setScaleType(scaleType);

		RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// The text strip is a quarter of the requested height; the constructor passes 0, which
		// gives a strip of zero height.
		RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, height / 4);
		// The banner is a quarter of the screen width tall when the background is enabled, and 0
		// otherwise.
		int bannerHeight = (isBgEnable)? screen[0] / 4 : 0;
		LinearLayout.LayoutParams layoutParams2 = null;
		RelativeLayout.LayoutParams layoutParams3 = null;
		RelativeLayout.LayoutParams layoutParams4 = null;

		// For adType 4 the content takes the requested width; for adType 2 the text row gets zero
		// height, since the mixed card carries its own text.
		switch (adType){
		case 2:
			layoutParams2 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 0);
			layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, bannerHeight);
			layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
			break;
		case 4:
			layoutParams2 = new LinearLayout.LayoutParams(
					width, height / 4);
			layoutParams3 = new RelativeLayout.LayoutParams(width, height/4);
			layoutParams4 = new RelativeLayout.LayoutParams(width,ViewGroup.LayoutParams.FILL_PARENT);
			break;
		default:
			layoutParams2 = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, height / 4);
			layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, bannerHeight);
			layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
			break;
		}

		// Text and web icon share the strip by weight, and the text is indented by a 24th of the
		// screen width.
		LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT,1);
		params4.leftMargin = screen[0] / 24;
		LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT,5);

		textLayout.addView(adText, params4);		
		textLayout.addView(iconweb, params5);

		// Fixed ids let updateBackground, setAdText and onTouch find these views with findViewById
		// after the tree is rebuilt.
		contentLayout.setId(SpreadAdView.AD_ROOT_ID);
		bannerLayout.setId(SpreadAdView.AD_BACKGROUD_ID);
		textLayout.setId(SpreadAdView.MEDIA_TEXT_BACK_ID);
		
		adWebView.setId(SpreadAdView.AD_MEDIA_AD_WEB_VIEW_ID); 
		adImage.setId(SpreadAdView.AD_MEDIA_AD_ICON_ID);
		bannerImage.setId(SpreadAdView.AD_MEDIA_AD_MAIN_ID);
		adText.setId(SpreadAdView.MEDIA_TEXT_ID);
		
		parentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		adText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		adText.setGravity(Gravity.CENTER_VERTICAL);
		adText.setMaxLines(2);
		
		parentLayout.setLayoutParams(layoutParams1);
		
		bannerLayout.setGravity(Gravity.CENTER);

		// Gravity -3 fills the content from the top and lays the text strip over the bottom, with
		// no banner.
		switch (gravity){
		case -3:
			layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if (adType == 2){
				contentLayout.addView(getMixedLayout());
			}
			else if(adType == 4){
				contentLayout.addView(adWebView);
			}
			else{
				contentLayout.addView(adImage);
			}
			parentLayout.addView(contentLayout, layoutParams4);
			if (adType != 2 && adType != 4)
				parentLayout.addView(textLayout, textLayoutParams);
			break;
		// Gravity -2 and -1 put the content at the top and the banner at the bottom, with the text
		// stacked directly above the banner when the banner is enabled.
		case -2:
		case -1:
			layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if (isBgEnable)
				textLayoutParams.addRule(RelativeLayout.ABOVE, bannerLayout.getId());
			else
				textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			if(adType == 2){
				contentLayout.addView(getMixedLayout());
			}
			else if(adType == 4){
				contentLayout.addView(adWebView);
			}
			else{
				contentLayout.addView(adImage);
			}
			bannerLayout.addView(bannerImage);
			parentLayout.addView(contentLayout, layoutParams4);
			if (adType != 2 && adType != 4)
				parentLayout.addView(textLayout, textLayoutParams);
			parentLayout.addView(bannerLayout, layoutParams3);
			break;
		// Gravity 1, 2 and 3 stack image and text vertically inside the content, aligned top,
		// centre and bottom; 3 adds the banner only when it is enabled.
		case 1:
			contentLayout.setGravity(Gravity.TOP);
			layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			if(adType == 2)
				contentLayout.addView(getMixedLayout());
			else if(adType == 4){
				contentLayout.addView(adWebView);
			}
			else{
				// Index -1 appends at the end, the same as the plain addView used in the other
				// branches.
				contentLayout.addView(adImage, -1);
				contentLayout.addView(textLayout,layoutParams2);
			}
			bannerLayout.addView(bannerImage);
			contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			parentLayout.addView(contentLayout, layoutParams4);
			parentLayout.addView(bannerLayout, layoutParams3);
			break;
		case 2:
			contentLayout.setGravity(Gravity.CENTER);
			layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			if(adType == 2)
				contentLayout.addView(getMixedLayout());
			else if(adType == 4){
				contentLayout.addView(adWebView);
			}
			else{
				contentLayout.addView(adImage);
				contentLayout.addView(textLayout,layoutParams2);
			}
			bannerLayout.addView(bannerImage);
			parentLayout.addView(contentLayout, layoutParams4);
			parentLayout.addView(bannerLayout, layoutParams3);
			break;
		case 3:
			contentLayout.setGravity(Gravity.BOTTOM);
			if (isBgEnable)
				layoutParams4.addRule(RelativeLayout.ABOVE, bannerLayout.getId());
			else
				layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			if(adType == 2)
				contentLayout.addView(getMixedLayout());
			else if(adType == 4){
				contentLayout.addView(adWebView);
			}
			else{
				contentLayout.addView(adImage);
				contentLayout.addView(textLayout,layoutParams2);
			}
			bannerLayout.addView(bannerImage);
			parentLayout.addView(contentLayout, layoutParams4);
			if (isBgEnable)
				parentLayout.addView(bannerLayout, layoutParams3);
			break;
		// Gravity 4 centres a single column of content followed by the banner.
		case 4:

			LinearLayout contentRootLayout = new LinearLayout(context);
			RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);

			contentLayout.setOrientation(LinearLayout.VERTICAL);
			if(adType == 2)
				contentLayout.addView(getMixedLayout());
			else if(adType == 4)
				contentLayout.addView(adWebView);
			else{
				contentLayout.addView(adImage);
				contentLayout.addView(textLayout,layoutParams2);
			}

			bannerLayout.addView(bannerImage);

			contentRootLayout.addView(contentLayout);
			contentRootLayout.addView(bannerLayout);
			contentRootLayout.setOrientation(LinearLayout.VERTICAL);

			parentLayout.addView(contentRootLayout, layoutParams5);

			break;
		// Any other gravity, including the constructor's 0, shows only the banner.
		default:
			bannerLayout.addView(bannerImage);
			layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			parentLayout.addView(bannerLayout, layoutParams3);
			break;
		}

		// The click listener is set on the web view even when it is not in the tree; the web view
		// client is added only for HTML ads.
		adWebView.setAdClickListener(new SpreadClickListener(this, context));	
		if (adType == 4 && adWebView != null)
			adWebView.setWebViewClient(new SpreadWebViewClient(this, context));

		// Touch handling is wired only when an ad with a non-empty link is already loaded, so a
		// layout built before any ad arrives accepts no taps.
		if (adsBean != null && adsBean.getAdLink()!= null && adsBean.getAdLink().length() > 0 ){

			textLayout.setOnTouchListener(this);
			contentLayout.setOnTouchListener(this);
		}

		return this.parentLayout;
	}

	/**
	 * Requires adsBean to be set. For show type 2 the background strip is hidden; otherwise the
	 * stored drawable becomes the banner image's background. Nothing changes while
	 * backgroundDrawable is null.
	 */
	static void updateBackground(SpreadAdView view) {
		if (view.adsBean.getAdShowType() == 2) {
			if (view.parentLayout.findViewById(AD_BACKGROUD_ID) != null && view.backgroundDrawable != null)
				view.parentLayout.findViewById(AD_BACKGROUD_ID).setVisibility(View.GONE);
		} else if (view.parentLayout.findViewById(AD_MEDIA_AD_MAIN_ID) != null && view.backgroundDrawable != null) {
			((ImageView) view.parentLayout.findViewById(AD_MEDIA_AD_MAIN_ID)).setBackgroundDrawable(view.backgroundDrawable);
		}
	}

	static void setAdText(SpreadAdView view, String text) {
		// Text is applied only when the text view is on screen and the text is not blank.
		if (view.adText != null && view.adText.isShown() && text != null && text.trim().length() > 0) {
			view.adText.setText(text);
			// Custom colours apply only when both strings are non-empty; a colour that cannot be
			// parsed is swallowed after the text is already set, and the strip colour is skipped
			// if the text colour fails first.
			if (view.adsBean.getAdTextColor() != null && view.adsBean.getAdBgColor() != null
					&& view.adsBean.getAdBgColor().length() != 0
					&& view.adsBean.getAdTextColor().length() != 0) {
				try {
					view.adText.setTextColor(Color.parseColor(view.adsBean.getAdTextColor()));
					if (view.parentLayout.findViewById(MEDIA_TEXT_BACK_ID) != null)
						view.parentLayout.findViewById(MEDIA_TEXT_BACK_ID).setBackgroundColor(
								Color.parseColor(view.adsBean.getAdBgColor()));
				} catch (Exception e) {
				}
			} else {
				// Without both colours, a light grey strip with black text is used.
				if (view.parentLayout.findViewById(MEDIA_TEXT_BACK_ID) != null)
					view.parentLayout.findViewById(MEDIA_TEXT_BACK_ID).setBackgroundColor(Color.parseColor("#dadada"));
				view.adText.setTextColor(Color.BLACK);
			}
		} else if (view.parentLayout.findViewById(MEDIA_TEXT_BACK_ID) != null && view.backgroundDrawable != null) {
			view.parentLayout.findViewById(MEDIA_TEXT_BACK_ID).setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the report query for click and display reports and returns null on any exception. As
	 * a side effect, applyAdBean's request time is overwritten with the current second before the
	 * token is recomputed, so later queries carry the new time.
	 */
	private String getContent(AdData adData,
			DeviceInfo applyAdBean, String agl) {


		long now = System.currentTimeMillis() / 1000;
		applyAdBean.setRequestTime(String.valueOf(now));

		String content = null;

		try {

			content = ("adi=" + adData.getAdId() + "&ai="
					+ adData.getAdInfo() + "&bi=" + applyAdBean.getPackageName() + "&sv="
					+ applyAdBean.getSdkVersion() + "&st=" + applyAdBean.getOrientation() + "&cv="
					+ applyAdBean.getCarrierType() + "&aid=" + applyAdBean.getAppId() + "&sy="
					+ applyAdBean.getOsType() + "&as=" + applyAdBean.getAdSize() + "&tm="
					+ applyAdBean.getTestMode() + "&se=" + applyAdBean.getImei() + "&ud="
					+ applyAdBean.getUuid() + "&ti=" + now + "&to="
					+ getMd5Token(applyAdBean) + "&ro="  + applyAdBean.getAccessRoute()
							+ "&src=" + adData.getAdSource() + "&sgt=" + retAdBean.getVideoReportFlag() + "&agt=" + retAdBean.getSourceReportFlag());
			// adl and agl are appended only when the matching retAdBean flag is 1, and are
			// URL-encoded as UTF-8; retAdBean must be non-null here.
			if(retAdBean.getVideoReportFlag() == 1 && adData.getAdVideoUrl() != null)
				content += ("&adl=" + URLEncoder.encode(adData.getAdVideoUrl(),
						"UTF-8"));
			if(retAdBean.getSourceReportFlag() == 1 && agl != null)
				content += "&agl=" + URLEncoder.encode(agl,"UTF-8");

		} catch (Exception e) {
			return null;
		}

		return content;
	}
	

	/**
	 * View ids used with findViewById inside parentLayout; each value is distinct, so lookups do
	 * not collide.
	 */
	private static final int AD_ROOT_ID = 70003;
	private static final int AD_BACKGROUD_ID = 70004;
	private static final int AD_MEDIA_AD_WEB_VIEW_ID = 70007;
	private static final int AD_MEDIA_AD_ICON_ID = 70001;
	private static final int AD_MEDIA_AD_MAIN_ID = 70002;
	
	private static final int MEDIA_TEXT_BACK_ID = 70006;
	private static final int MEDIA_TEXT_ID = 70005;
	/**
	 * Ids for the mixed card and its action button.
	 */
	private static final int MIXED_AD_VIEW_ID = 20001;
	private static final int MIXED_AD_VIEW_BUTTON_ID = 20005;

	/**
	 * Builds the card for adType 2: a header with icon, title and optional subtitle above body
	 * text and an action button, all sized from the screen width. It reads adsBean, so an ad must
	 * be loaded, and it replaces the iconImage field.
	 */
	private LinearLayout getMixedLayout() {
		int[] screen = AdUtils.getWidthAndHeight(getContext(), true);
		LinearLayout parentLinearLayout = new LinearLayout(getContext());
		RelativeLayout textLayout = new RelativeLayout(getContext());
		LinearLayout middleLinearLayout = new LinearLayout(getContext());
		LinearLayout mixLinearLayout = new LinearLayout(getContext());
		RelativeLayout mixRelativeLayout = new RelativeLayout(getContext());
		TextView titleView = new TextView(getContext());
		TextView summaryView = new TextView(getContext());
		Button buttonView = new Button(getContext());
		iconImage = new ImageView(getContext());

		TextView khadContent = new TextView(getContext());

		// Example for a 1080-wide screen: the card is 1080x900, the header 1080*140/600 = 252 tall
		// and the icon 135 square.
		LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(screen[0], screen[0] * 5 / 6);
		
		LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, screen[0] * 140 / 600);
		RelativeLayout.LayoutParams middleLinearLayoutParams = new RelativeLayout.LayoutParams(screen[0] / 10 * 9, ViewGroup.LayoutParams.FILL_PARENT);
		middleLinearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		
		LinearLayout.LayoutParams levelImageViewLayoutParams = new LinearLayout.LayoutParams(screen[0] / 8, screen[0] / 8);
		
		// The title column is two thirds of the screen less a 20th, 720 - 54 = 666 on a 1080
		// screen, with a 30 px left margin.
		LinearLayout.LayoutParams level1TextViewLayoutParams = new LinearLayout.LayoutParams((screen[0] / 3) * 2 - screen[0] / 20, ViewGroup.LayoutParams.FILL_PARENT);
		level1TextViewLayoutParams.leftMargin = screen[0] / 36;
		
		LinearLayout.LayoutParams level2TextViewLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		LinearLayout.LayoutParams level2TextViewLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		
		LinearLayout.LayoutParams middleLevelLinearLayoutParams = new LinearLayout.LayoutParams(screen[0] / 10 * 9, ViewGroup.LayoutParams.FILL_PARENT);
		middleLevelLinearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		
		// Body height is the card height less the header, a 12th and a 15th of the width: 900 -
		// 252 - 90 - 72 = 486 on a 1080 screen.
		RelativeLayout.LayoutParams getOriginalLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, screen[0] * 5 / 6 - screen[0] * 140 /600 - screen[0] / 12 - screen[0] / 15);
		
		// The button is two fifths of the width by a ninth, 432x120 on a 1080 screen, pinned to
		// the bottom centre 72 px up.
		RelativeLayout.LayoutParams buttonLevelButtonLayoutParams = new RelativeLayout.LayoutParams(2 * (screen[0] / 5), screen[0] / 9);	
		buttonLevelButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		buttonLevelButtonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		buttonLevelButtonLayoutParams.bottomMargin = screen[0] / 15;

		parentLinearLayout.setId(MIXED_AD_VIEW_ID);
		buttonView.setId(MIXED_AD_VIEW_BUTTON_ID);
		// Taps on the button go through onTouch, so they count only when they fall inside
		// clickRect.
		buttonView.setOnTouchListener(this);
		
		
		parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
		middleLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mixLinearLayout.setOrientation(LinearLayout.VERTICAL);

		mixLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
		middleLinearLayout.setGravity(Gravity.CENTER_VERTICAL);

		mixLinearLayout.addView(titleView, level2TextViewLayoutParams1);
		// The subtitle view is added only for a non-empty subtitle, leaving the title alone and
		// centred vertically otherwise.
		if(adsBean.getAdSubtitle() != null && adsBean.getAdSubtitle().length() > 0)
			mixLinearLayout.addView(summaryView, level2TextViewLayoutParams2);	
		middleLinearLayout.addView(iconImage, levelImageViewLayoutParams);
		middleLinearLayout.addView(mixLinearLayout, level1TextViewLayoutParams);
		
		textLayout.addView(middleLinearLayout, middleLinearLayoutParams);
		
		
		mixRelativeLayout.addView(khadContent, getOriginalLayoutParams);
		mixRelativeLayout.addView(buttonView, buttonLevelButtonLayoutParams);

		parentLinearLayout.addView(textLayout, textLayoutParams);
		parentLinearLayout.addView(mixRelativeLayout, middleLevelLinearLayoutParams);
		parentLinearLayout.setLayoutParams(parentLayoutParams);

		textLayout.setBackgroundDrawable(new BitmapDrawable(getClass().getResourceAsStream("/assets/mixed_bg.jpg")));
		
		
		// A density of exactly 1.5 gets the smaller text sizes; every other density gets the
		// larger set.
		if(AdUtils.getDensity((Activity) getContext()) == 1.5){
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			khadContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}
		else{
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
			summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			khadContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}

		titleView.setMaxLines(1);
		summaryView.setMaxLines(1);

		titleView.setEllipsize(TextUtils.TruncateAt.END);
		summaryView.setEllipsize(TextUtils.TruncateAt.END);

	
		khadContent.setGravity(Gravity.CENTER_VERTICAL);
		
		
		titleView.setTextColor(Color.WHITE);
		
		summaryView.setTextColor(Color.WHITE);
		buttonView.setTextColor(Color.WHITE);

		khadContent.setTextColor(0xff3e3d3d);


		parentLinearLayout.setBackgroundColor(0xffebe8e5);

		titleView.setText(adsBean.getAdTitle());
		if(adsBean.getAdSubtitle() != null && adsBean.getAdSubtitle().length() > 0)
			summaryView.setText(adsBean.getAdSubtitle());
		khadContent.setText(adsBean.getAdText());

		// Action 2 shows the download label; action 1 and any other value show the view label.
		switch (adsBean.getAdAction()) {
		case 0x1:
			buttonView.setText("免费查看");
			break;
		case 0x2:
			buttonView.setText("免费下载");
			break;
		default:
			buttonView.setText("免费查看");
		}
		buttonView.setBackgroundDrawable(AdUtils.createButtonDrawable(getContext(), "#2c91a6"));

		return parentLinearLayout;
	}

	/**
	 * Runs on the scheduler to prepare the loaded ad's creative and click region, then reports the
	 * outcome to the owner's handler: 1 for a bitmap, 4 for HTML and -1 on failure. key is the
	 * cache key for the bitmap.
	 */
	final class AdLoadTask implements Runnable{
		private SpreadAdView owner = SpreadAdView.this;		
		
		private Context context = null;
		private String key = null;
		
		public AdLoadTask(Context paramContext, String paramString) {
			this.context = paramContext;
			this.key = paramString;
			
		}

		public final void run() {
			Bitmap bitmap = null;
			boolean isBg = false;
			String adContentUrl = null;
			
			// Type 2 loads the icon unscaled; type 4 uses HTML and loads no bitmap; every other
			// type loads the first of the comma-separated picture URLs, scaled to the screen
			// width.
			switch (owner.adsBean.getAdType()) {
			case 2:
				isBg = false;
				adContentUrl = owner.adsBean.getAdIconUrl();
				break;

			case 4:

				String html = owner.adsBean.getAdHtml();
				if (html != null && html.length() > 0) {
					Rect adRect = null;
					try{
						// The HTML size is multiplied by the owner's density, for example 320 x
						// 1.5 = 480 pixels.
						int height = (int) (owner.adsBean.getAdHeight() * owner.density);
						int width = (int) (owner.adsBean.getAdWidth() * owner.density);
						owner.adWidth = height;
						owner.adHeight = height;

						adRect = new Rect(0, 0, width, height);

						if (owner.adsBean.getAdClickArea() != null){
							// The click area is written like "(l,t,r,b)": parentheses are
							// stripped, the rest is split on commas, and exactly four parts are
							// required. A parse error clears clickRect.
							String[] rect = owner.adsBean.getAdClickArea().replace("(", "").replace(")", "").split(",");
							if (rect.length == 4){
								
								owner.clickRect = AdUtils.createRect(Integer.valueOf(rect[0].trim()), Integer.valueOf(rect[1].trim()), 
										Integer.valueOf(rect[2].trim()), Integer.valueOf(rect[3].trim()));	

							}
						}

					} catch (Exception e) {
						e.printStackTrace();
						owner.clickRect = null;
					}
					// scaleRect returns null when clickRect is null, which leaves the ad
					// unclickable.
					owner.clickRect = scaleRect(adRect,
							owner.clickRect);

					owner.handler.sendEmptyMessage(4);
				} else {
					owner.handler.sendEmptyMessage(-1);
				}
				
				// HTML ads return here and skip the bitmap path below.
				return;

			default:
				isBg = true;
				String[] pictureUrls = owner.adsBean.getAdPictureUrl().split(",");
				
				// Only the first URL in the list is used.
				adContentUrl = pictureUrls[0];
				break;
			}
			int[] screen = AdUtils.getWidthAndHeight(context, true);
			Rect adRect = new Rect();
			if (adContentUrl != null) {
				bitmap = loadBitmap(context, adContentUrl, isBg);
			}
			
			if (bitmap != null) {

				// The bitmap is cached before its size and click area are derived.
				owner.imageCache.put(key, bitmap);

				// Background creatives use their scaled bitmap size as the reference; icons use
				// the mixed card's area, the screen width by five sixths of it.
				if (isBg){
					adRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
				}
				else {

					adRect = new Rect(0, 0, screen[0], screen[0] * 5 / 6);
				}
				
				// adWidth and adHeight take the bitmap's pixel size, for icons as well.
				owner.adWidth = bitmap.getWidth();
				owner.adHeight = bitmap.getHeight();
				
				try{
	
					if (owner.adsBean.getAdClickArea() != null){
						String[] rect = owner.adsBean.getAdClickArea().replace("(", "").replace(")", "").split(",");
						if (rect.length == 4){	
							owner.clickRect = AdUtils.createRect(Integer.valueOf(rect[0].trim()), Integer.valueOf(rect[1].trim()), 
									Integer.valueOf(rect[2].trim()), Integer.valueOf(rect[3].trim()));	
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					owner.clickRect = null;
				}

				owner.clickRect = scaleRect(adRect,
						owner.clickRect);

				// Message 1 signals a ready bitmap; -1 covers a null URL or a failed decode.
				owner.handler.sendEmptyMessage(1);
			} else {
				owner.handler.sendEmptyMessage(-1);
			}
		}

	
	}
	
	
	public final RelativeLayout getParentLayout() {
		return this.parentLayout;
	}

	/**
	 * Ignores null. Stores the drawable so updateBackground and setAdText see it, and shows it in
	 * bannerImage, which buildAdLayout must already have created.
	 */
	public final void setBackgroundImage(Drawable drawable) {
		if (drawable != null) {
			this.backgroundDrawable = drawable;

			this.bannerImage.setImageDrawable(this.backgroundDrawable);

		}
	}
	

	/**
	 * Reports whether the ad has a usable image URL; for type 2, a blank icon URL falls through to
	 * the picture URL check.
	 */
	@Override
	public boolean createBitmap(Object obj) {

		switch(adsBean.getAdType()){
		case 2:
			if(adsBean.getAdIconUrl() != null && !adsBean.getAdIconUrl().trim().equals("")){
				return true;
			}
		default:
			return adsBean.getAdPictureUrl() != null && !adsBean.getAdPictureUrl().trim().equals("");
		}
		
	}

	/**
	 * Message 1 reports a connection failure to spreadAdListener, with msg.obj as the reason and
	 * UNKNOW_ERROR as the default, then queues -1; message 0 starts AdLoadTask for ad types 2, 4
	 * and 5.
	 */
	@Override
	public void handlerMsgs(Message msg) {
		
		switch (msg.what) {
		
		case 1:
			String errMsg = "";
			try {
				
				// A null obj is replaced with an empty string, so String.valueOf yields "" rather
				// than "null" and the default reason applies.
				if (msg.obj == null)
					msg.obj = "";
				errMsg = String.valueOf(msg.obj);
				if (errMsg.equals(""))
					errMsg = "UNKNOW_ERROR";

			} catch (Exception e) {

			} finally {
				if (spreadAdListener != null)
					spreadAdListener.onConnectFailed(this,errMsg);
				adSpreadListener = null;

				this.handler.sendEmptyMessage(-1);
			}			
						
				break;
			
		case 0:
			switch (adsBean.getAdType()) {
			case 2:
			case 4:
			case 5:
				// The scheduler is recreated if it has terminated, so loading still runs after a
				// shutdown.
				if (scheduler == null || scheduler.isTerminated())
					scheduler = Executors.newScheduledThreadPool(1);

				// The ad id serves as the image cache key.
				scheduler.execute(new AdLoadTask(context, adsBean.getAdId()));
				
				return;
			default:
				return;
			}
			
		default:
			break;
		}
		
		
	}

	
	
	/**
	 * Acts only on ACTION_UP. Returning true for the other actions consumes the gesture so the up
	 * event is delivered here, while returning false after the up lets the view handle it too.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// A tap counts when clickRect exists and contains the point, or when the touched view
			// is the text strip, and checkClickPermission allows it.
			if (clickRect != null 
					&& (clickRect.contains((int) event.getX(), (int) event.getY())
							|| v.getId() == MEDIA_TEXT_BACK_ID)
					&& KyAdBaseView.checkClickPermission(context)) {

				if (spreadAdListener != null)
					spreadAdListener.onAdClicked(this);

				
				if(retAdBean.getSourceReportFlag() == 0 && adsBean.getAdSourceUrl() != null)
					scheduler.execute(new SpreadReportRunnable(this));				

				// The click report reuses getContent with ca=0 appended and goes to
				// CLICK_REPORT_URL.
				scheduler.execute(new ReportTask(getContent(
						this.adsBean, applyAdBean, adsBean.getAdSourceImpressionUrl()) + "&ca=0", AdUtils.CLICK_REPORT_URL, true));

				if (adsBean != null && adsBean.getAdClickTrackers() != null) {
					HashMap<String, String[]> clickTrackers = adsBean.getAdClickTrackers();

					Set<String> clickKeys = clickTrackers.keySet();
					String[] keys = clickKeys.toArray(new String[clickKeys
							.size()]);

					for (int i = 0; i < keys.length; i++) {

						// Each non-empty third-party click URL is sent on its own new thread
						// rather than on the scheduler.
						String[] values = clickTrackers.get(keys[i]);
						for (int j = 0; j < values.length; j++) {
							if (values[j] != null && values[j].length() != 0) {

									new Thread(new ReportTask("", values[j], false))
											.start();

							}
						}
					}

				}

				// Action 2 hands the link, package, icon and app name to DownloadService; every
				// other action opens the link in AdviewWebView with request code 1.
				switch (adsBean.getAdAction()) {			
				case 0x2:
					Intent intent = new Intent(context, DownloadService.class);
					intent.putExtra("adview_url", adsBean.getAdLink());
					intent.putExtra("package", adsBean.getAdPackage());
					intent.putExtra("appicon", adsBean.getAdAppIcon());
					intent.putExtra("appname",  adsBean.getAdAppName());
					context.startService(intent);

					break;

				default:
					Bundle bundle = null;
					Intent i = new Intent(context, AdviewWebView.class);
					bundle = new Bundle();

					bundle.putString("adviewurl", adsBean.getAdLink());
					i.putExtras(bundle);
					((Activity) context).startActivityForResult(i, 1);

					// Only the browser path records an impression and drops queued handler
					// messages 0 to 3.
					this.reportImpression();

					this.handler.removeMessages(0);
					this.handler.removeMessages(1);
					this.handler.removeMessages(3);
					this.handler.removeMessages(2);
					break;
				}
			}
			return false;
		default:
			return true;
		}
	}
	

	/**
	 * Queues the impression runnable, every non-empty third-party impression URL and then the
	 * display report on the single scheduler thread, so they run one after another. Exceptions are
	 * swallowed, and nothing is sent before an ad is loaded.
	 */
	public final void reportImpression() {
		try {


			if (adsBean != null) {

				if (scheduler == null || scheduler.isTerminated())
					scheduler = Executors.newScheduledThreadPool(1);

				
				scheduler.execute(new SpreadImpressionRunnable(this));


				if (adsBean != null && adsBean.getAdImpressionTrackers() != null) {
					HashMap<String, String[]> impressionTrackers = adsBean
							.getAdImpressionTrackers();

					Set<String> impressionKeys = impressionTrackers.keySet();
					String[] keys = impressionKeys.toArray(new String[impressionKeys
							.size()]);

					for (int i = 0; i < keys.length; i++) {

						String[] values = impressionTrackers.get(keys[i]);
						for (int j = 0; j < values.length; j++) {
							if (values[j] != null && values[j].length() != 0) {
								scheduler.execute(new ReportTask(
										"", values[j], false));
							}
						}
					}

				}

				scheduler.execute(new ReportTask(getContent(this.adsBean, applyAdBean, adsBean.getAdSourceImpressionUrl()),
						AdUtils.DISPLAY_REPORT_URL, true));
			}


		} catch (Exception e) {
		}
	}
	/**
	 * These OnAdListener callbacks do nothing; this view notifies the host through
	 * spreadAdListener instead.
	 */
	@Override
	public void onAdClose(KyAdBaseView adView) {
		
	}

	@Override
	public void onReceivedAd(KyAdBaseView adView) {
		
	}

	@Override
	public void onConnectFailed(KyAdBaseView adView, String reason) {
		
	}

	@Override
	public void onAdClicked(KyAdBaseView adView) {
		
	}


}
