package com.selritra.adsdk.simple.runtime;

import java.io.File;

/**
 * The SDK's folders on the storage: the request cache and the image cache.
 */
public final class DataStore {
	public DataStore() {
		new File(RT.cacheDir).mkdirs();
		new File(RT.imagesDir).mkdirs();
	}
}
