/*
 * Checks under Robolectric that the app's package name and string resources reach the running
 * Application.
 */
package jp.cyderen.maouyusya;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
	@Test
	public void aaptResourcesReachTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("jp.cyderen.maouyusya", app.getPackageName());
		assertEquals("maouyusya", app.getString(R.string.app_name));
		// Equal ids show the app's R and the SDK's R index one merged resource table.
		assertEquals(R.string.app_name, com.selritra.adsdk.simple.R.string.app_name);
	}
}
