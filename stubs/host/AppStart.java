/*
 * The app's host for a run: Robolectric stands in for the device. main() starts the ad server
 * stand-in, points the app's ad addresses at it, launches the app's MainActivity, lets it run
 * through the splash and the ad switches, and prints what the app shows and what the stand-ins
 * received. Not part of the app: the README's start command runs it.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import adserver.StubAdServer;

import com.umeng.analytics.MobclickAgent;

import java.time.Duration;

import jp.cyderen.maouyusya.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public final class AppStart {
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AppStart.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		StubAdServer server = new StubAdServer(0);
		server.pointTheAppHere();
		System.out.println("ad server stand-in at " + server.url("/"));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		String shown = "";
		for (int tenths = 0; tenths <= 200; tenths++) {
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			String now = describe(activity.getWindow().getDecorView(), "  ");
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing())
				now += "  dialog:\n" + describe(dialog.getWindow().getDecorView(), "    ");
			if (!now.equals(shown))
				System.out.print("at " + tenths / 10.0 + " s the app shows:\n" + now);
			shown = now;
		}
		System.out.println("the ad server stand-in received:");
		for (String request : server.received)
			System.out.println("  " + request);
		System.out.println("the analytics stand-in received: " + MobclickAgent.events);
		server.stop();
	}

	// The shown views that carry content: pictures, texts, web pages
	static String describe(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE)
			return "";
		String line = "";
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null)
			line = "picture " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight();
		else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			line = "text \"" + ((TextView) view).getText() + "\"";
		else if (view instanceof WebView)
			line = "web page " + shadowOf((WebView) view).getLastLoadedUrl();
		String out = line.isEmpty() ? "" : indent + view.getClass().getSimpleName() + ": " + line + "\n";
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				out += describe(((ViewGroup) view).getChildAt(i), indent);
		return out;
	}
}
