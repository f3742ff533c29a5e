/*
 * Checks that the id tables resolved by name give the same ids as the generated R class, for one
 * dimen and one drawable. RT.application is set first so the lookup has a Context.
 */
package com.selritra.adsdk.simple;

import static org.junit.Assert.assertEquals;

import com.selritra.adsdk.simple.runtime.RT;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
	@Test
	public void idTablesResolveByName() {
		RT.application = RuntimeEnvironment.getApplication();
		assertEquals(R.dimen.mf_float_title_height, DimenResourceIds.mf_float_title_height);
		assertEquals(R.drawable.mf_btn_close, DrawableResourceIds.mf_btn_close);
	}
}
