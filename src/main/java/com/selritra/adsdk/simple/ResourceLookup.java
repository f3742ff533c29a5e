package com.selritra.adsdk.simple;

import android.content.Context;

/**
 * Resource ids looked up by type and name in the app's package.
 */
public final class ResourceLookup {
	public static int getIdentifier(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
