package com.jalnotra;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.galribex.AdviewWebView;
import com.galribex.DownloadService;
import com.jalnotra.ads.AdData;
import com.jalnotra.ads.ApiResult;
import com.jalnotra.ads.DeviceInfo;
import com.jalnotra.interfaces.OnAdListener;
import com.jalnotra.listener.AdSpreadListener;
import com.jalnotra.utils.AdUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledExecutorService;

// The base of the AdView ad views: the ad request and its answer, reports, clicks.
public abstract class KyAdBaseView extends RelativeLayout {
	// The splash's listeners: the one told of its ad, and the ones only held
	public static OnAdListener spreadAdListener;
	public static AdSpreadListener onAdSpreadListener;
	protected AdSpreadListener adSpreadListener;

	// The ad and the server's answer around it
	public AdData adsBean;
	public ApiResult retAdBean;
	protected int adSize;
	protected int adWidth;
	protected int adHeight;
	protected String userAgent;
	// A banner's or interstitial's picture, fetched with its answer
	protected Bitmap adPicture;

	// Brings the request's outcome to handlerMsgs on the main thread
	private final Handler answerHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			handlerMsgs(msg);
		}
	};

	public KyAdBaseView(Context context) {
		super(context);
		userAgent = WebSettings.getDefaultUserAgent(context);
	}

	// Whether the answer's ad has what it needs to be shown
	public abstract boolean createBitmap(Object obj);

	// Message 0: the ad came (adsBean, retAdBean); 1: the request failed, its reason in obj
	public abstract void handlerMsgs(Message msg);

	// A banner's or interstitial's createBitmap: an HTML ad needs its markup, a picture ad its picture, fetched here off the main thread
	protected final boolean loadAdPicture(AdData ad) {
		// Type 4 is HTML: it needs only its markup, no picture.
		if (ad.getAdType() == 4)
			return ad.getAdHtml() != null;
		try {
			// Only the first of the comma-separated pictures is used; a null picture address
			// throws here and counts as no picture.
			adPicture = BitmapFactory.decodeFile(AdUtils.getImagePath(getContext(), ad.getAdPictureUrl().split(",")[0]));
		} catch (Exception e) {
			return false;
		}
		return adPicture != null;
	}

	// Hits each tracking address of the map
	protected static void track(ScheduledExecutorService scheduler, HashMap urls) {
		// Each value is the String[] that urls() builds; a null map (no trackers) does nothing.
		// Each address gets a plain GET on the scheduler.
		if (urls != null)
			for (Object list : urls.values())
				for (String url : (String[]) list)
					scheduler.execute(new ReportTask("", url, false));
	}

	// The ad's size by its kind: 4, the splash, is a portrait screen; the others a banner
	protected final void calcAdSize() {
		// Example: adSize 4 gives 640x960, any other value 320x50.
		adWidth = adSize == 4 ? 640 : 320;
		adHeight = adSize == 4 ? 960 : 50;
	}

	// The request's token: md5 of the app key, the device id and the request time
	public static String getMd5Token(DeviceInfo info) {
		try {
			// The token hashes the request time, so setRequestTime must come first; getContent
			// sets a fresh time before calling this.
			byte[] md5 = MessageDigest.getInstance("MD5").digest((info.getAppId() + info.getUuid() + info.getRequestTime()).getBytes("UTF-8"));
			// signum 1 keeps the digest positive, and %032x pads with leading zeros, so the token
			// is always 32 hex characters.
			return String.format("%032x", new BigInteger(1, md5));
		} catch (Exception e) {
			// An empty token on failure; the request still goes out.
			return "";
		}
	}

	// Clicks count only where the app may use the network
	public static boolean checkClickPermission(Context context) {
		return context.getPackageManager().checkPermission(Manifest.permission.INTERNET, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}

	// A touch released within 50 ms of its press is taken as a miss touch: 1, else 0
	public int isMissTouch(MotionEvent event) {
		// Example: press at 1000 ms and release at 1040 ms gives 1; release at 1050 ms gives 0.
		return event.getEventTime() - event.getDownTime() < 50 ? 1 : 0;
	}

	// Opens what a click leads to: the download of the ad's app (its action 2) or the landing page at the address
	public static void clickEvent(Context context, AdData adData, String url) {
		// Action 2 hands the address to DownloadService, which saves it as <package>.apk; it reads
		// only the url, package and appname extras.
		if (adData.getAdAction() == 2) {
			Intent intent = new Intent(context, DownloadService.class);
			intent.putExtra("adview_url", url);
			intent.putExtra("package", adData.getAdPackage());
			intent.putExtra("appicon", adData.getAdAppIcon());
			intent.putExtra("appname", adData.getAdAppName());
			context.startService(intent);
		} else {
			context.startActivity(new Intent(context, AdviewWebView.class).putExtra("adviewurl", url));
		}
	}

	// The body of a click report: the ad, the device, the answer's report flags and the touch (ca)
	public static String getContent(AdData adData, DeviceInfo applyAdBean, ApiResult retAdBean, int missTouch) {
		// Seconds, and the same value goes into ti and into the token, so the two always agree.
		long now = System.currentTimeMillis() / 1000;
		applyAdBean.setRequestTime(String.valueOf(now));
		try {
			// Only the video and source addresses are URL-encoded; every other value goes in as it
			// is.
			String content = "adi=" + adData.getAdId() + "&ai=" + adData.getAdInfo() + "&bi=" + applyAdBean.getPackageName()
					+ "&sv=" + applyAdBean.getSdkVersion() + "&st=" + applyAdBean.getOrientation() + "&cv="
					+ applyAdBean.getCarrierType() + "&aid=" + applyAdBean.getAppId() + "&sy=" + applyAdBean.getOsType()
					+ "&as=" + applyAdBean.getAdSize() + "&tm=" + applyAdBean.getTestMode() + "&se="
					+ applyAdBean.getImei() + "&ud=" + applyAdBean.getUuid() + "&ti=" + now + "&to="
					+ getMd5Token(applyAdBean) + "&ro=" + applyAdBean.getAccessRoute() + "&src=" + adData.getAdSource()
					+ "&sgt=" + retAdBean.getVideoReportFlag() + "&agt=" + retAdBean.getSourceReportFlag();
			// With a flag of 1 the address travels in the report; the views hit it themselves only
			// when the flag is 0.
			if (retAdBean.getVideoReportFlag() == 1 && adData.getAdVideoUrl() != null)
				content += "&adl=" + URLEncoder.encode(adData.getAdVideoUrl(), "UTF-8");
			if (retAdBean.getSourceReportFlag() == 1 && adData.getAdSourceImpressionUrl() != null)
				content += "&agl=" + URLEncoder.encode(adData.getAdSourceImpressionUrl(), "UTF-8");
			// ca is always last, so callers can cut it off at lastIndexOf("&ca=") and append their
			// own.
			return content + "&ca=" + missTouch;
		} catch (Exception e) {
			return null;
		}
	}

	// Posts the content to the address (a plain GET when it is empty); gives the answer, null when it failed
	public static String getResponse(String url, String content) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Empty content makes the request a GET; null content throws and yields null like any
			// other failure.
			if (content.length() > 0) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(content.getBytes("UTF-8"));
				out.close();
			}
			// An error status of 400 or above throws here, so the caller gets null.
			InputStream in = conn.getInputStream();
			String answer = new String(in.readAllBytes(), "UTF-8");
			in.close();
			return answer;
		} catch (Exception e) {
			return null;
		}
	}

	// A report: the content posted to the address, or (post false) a plain hit on a tracking address
	public static final class ReportTask implements Runnable {
		private final String content;
		private final String url;
		private final boolean post;

		public ReportTask(String content, String url, boolean post) {
			this.content = content;
			this.url = url;
			this.post = post;
		}

		public final void run() {
			// The answer is discarded: a report is sent once, without a retry.
			getResponse(url, post ? content : "");
		}
	}

	// Asks the address for an ad (or takes an answer kept before) and fills retAdBean and adsBean from it:
	// a JSON object {"res":1 or 0,"msg":reason,"sgt":0|1,"agt":0|1,"ad":{...}}, see parseAd
	public final class AdRequestRunnable implements Runnable {
		private final String params;
		private final String url;
		private final int adType;
		private String answer;

		public AdRequestRunnable(String params, String url, int adType) {
			this.params = params;
			this.url = url;
			this.adType = adType;
		}

		/**
		 * With no url, run skips the network and parses the given answer.
		 */
		public AdRequestRunnable(String answer, int adType) {
			this(null, null, adType);
			this.answer = answer;
		}

		public final void run() {
			// Starts as a failure (1); only a full success switches it to 0, so every path sends
			// exactly one message.
			Message msg = answerHandler.obtainMessage(1);
			try {
				if (url != null) {
					answer = getResponse(url, params);
					// The splash keeps its answer, read again by a splash within 5 s
					if (adType == 4 && answer != null)
						getContext().getSharedPreferences("sp_spread_info", Context.MODE_PRIVATE).edit().putString("sp_cacheData", answer)
								.putLong("sp_cacheTime", System.currentTimeMillis() / 1000).commit();
				}
				// A null answer from a failed request throws here and is reported below as
				// NETWORK_ERROR.
				JSONObject json = new JSONObject(answer);
				retAdBean = new ApiResult();
				retAdBean.setResult(json.getInt("res"));
				retAdBean.setMessage(json.optString("msg"));
				retAdBean.setVideoReportFlag(json.optInt("sgt"));
				retAdBean.setSourceReportFlag(json.optInt("agt"));
				// Any res other than 1 is a failure, with the server's msg as its reason.
				if (retAdBean.getResult() != 1) {
					msg.obj = retAdBean.getMessage();
				} else {
					adsBean = parseAd(json.getJSONObject("ad"));
					// createBitmap runs on this worker thread, so picture decoding stays off the
					// main thread.
					if (createBitmap(adsBean))
						msg.what = 0;
					else
						msg.obj = "NO_AD_PICTURE";
				}
			} catch (Exception e) {
				// An answer that arrived but could not be parsed gives the parser's message
				// instead.
				msg.obj = answer == null ? "NETWORK_ERROR" : e.getMessage();
			}
			msg.sendToTarget();
		}
	}

	// The answer's ad: each key sets one AdData value; numbers left out are 0, texts null
	private static AdData parseAd(JSONObject json) throws Exception {
		AdData ad = new AdData();
		// optString with a null default, so a missing key gives null rather than "".
		ad.setAdId(json.optString("id", null)); // the ad's id (adi in reports)
		ad.setAdInfo(json.optString("info", null)); // ai in reports
		ad.setAdSource(json.optInt("src")); // src in reports; 4: links carry their target after ?url=
		ad.setAdType(json.optInt("type")); // 2 mixed, 4 HTML, 5 picture
		ad.setAdPictureUrl(json.optString("pic", null)); // picture addresses, comma-separated
		ad.setAdIconUrl(json.optString("icon", null)); // the mixed ad's icon
		ad.setAdHtml(json.optString("html", null));
		ad.setAdWidth(json.optInt("w")); // the HTML ad's size in dp
		ad.setAdHeight(json.optInt("h"));
		ad.setAdClickArea(json.optString("area", null)); // click area "(left,top,right,bottom)" in 1/1000 of the ad
		ad.setAdTitle(json.optString("title", null));
		ad.setAdSubtitle(json.optString("sub", null)); // the line under the title
		ad.setAdText(json.optString("text", null));
		ad.setAdTextColor(json.optString("color", null));
		ad.setAdBgColor(json.optString("bgcolor", null));
		ad.setAdStyle(json.optInt("style")); // where the splash sits: 1 top, 3 bottom, 4 centre
		ad.setAdShowBottom(json.optInt("bottom")); // 1: the splash keeps its bottom picture
		ad.setAdReportDelay(json.optInt("show")); // seconds from display to the impression report
		ad.setAdShowTime(json.optInt("time")); // seconds then until the ad closes
		ad.setAdAction(json.optInt("act")); // a click's action: 2 download, else landing page
		ad.setAdLink(json.optString("link", null)); // the landing page or the APK
		ad.setAdPackage(json.optString("pkg", null));
		ad.setAdAppIcon(json.optString("appicon", null));
		ad.setAdAppName(json.optString("appname", null));
		ad.setAdVideoUrl(json.optString("vurl", null)); // hit on impression unless sgt is 1
		ad.setAdSourceImpressionUrl(json.optString("surl", null)); // hit on impression unless agt is 1
		ad.setAdSourceUrl(json.optString("curl", null)); // hit on click unless agt is 1
		ad.setAdImpressionTrackers(urls(json.optJSONObject("imp"))); // tracking addresses hit on impression
		ad.setAdClickTrackers(urls(json.optJSONObject("clk"))); // and on click
		return ad;
	}

	// {"name":["address",...],...} as a map of address arrays
	private static HashMap<String, String[]> urls(JSONObject json) throws Exception {
		// A missing object gives null, which track treats as having no trackers.
		if (json == null)
			return null;
		HashMap<String, String[]> map = new HashMap<String, String[]>();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			// Each value must be an array; anything else throws and fails the whole answer.
			JSONArray array = json.getJSONArray(key);
			String[] values = new String[array.length()];
			for (int i = 0; i < values.length; i++)
				values[i] = array.getString(i);
			map.put(key, values);
		}
		return map;
	}
}
