package jp.cyderen.maouyusya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalnotra.KyAdBaseView;
import com.jalnotra.adbid.SpreadAdView;
import com.jalnotra.interfaces.OnAdListener;
import com.selritra.adsdk.simple.runtime.KeyConfig;
import com.selritra.adsdk.simple.runtime.RT;

// The app's start: starts the ad SDK, forwards the lifecycle to it and shows the splash over the app.
public final class MainActivity extends Activity implements OnAdListener {
	RelativeLayout splash;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This empty frame is the content that the splash is laid over.
		setContentView(new FrameLayout(this));
		// The SDK gets the Activity before its own onCreate runs.
		RT.ins().init(this);
		RT.ins().onCreate(true, true);
		if (RT.splashEnabled) {
			splash = new RelativeLayout(this);
			// addContentView stacks the splash above the frame, covering the whole screen.
			addContentView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// Set before the SpreadAdView is built, because that view reports through this static
			// listener.
			KyAdBaseView.spreadAdListener = this;
			// No field keeps the view; onAdClose removes the splash container it fills.
			new SpreadAdView(this, KeyConfig.adViewKey, splash, 997, false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		RT.ins().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		RT.ins().onPause();
	}

	// The splash's listener is static: it lets go of this Activity when it is destroyed
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (KyAdBaseView.spreadAdListener == this) {
			KyAdBaseView.spreadAdListener = null;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		RT.ins().onRestart();
	}

	// The splash's landing page came back (SpreadAdView starts it with request code 1)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			onAdClose(null);
		}
	}

	// The splash leaves when its ad closes or cannot be had
	public void onAdClose(KyAdBaseView adView) {
		// The parent check keeps a second close, such as the landing page coming back after the ad
		// closed, harmless.
		if (splash.getParent() != null) {
			((ViewGroup) splash.getParent()).removeView(splash);
		}
	}

	public void onConnectFailed(KyAdBaseView adView, String reason) {
		// A failed request also removes the splash, so the app is not left covered.
		onAdClose(adView);
	}

	public void onReceivedAd(KyAdBaseView adView) {
	}

	public void onAdClicked(KyAdBaseView adView) {
	}
}
