package com.selritra.adsdk.simple.runtime;

/**
 * The app's keys, from the td file's params "umeng:KEY;adview:KEY".
 */
public final class KeyConfig {
	public static String umengAppKey = "";

	public static String adViewKey = "";

	public static void parseParams(String params) {
		for (String param : params.split(";")) {
			// The limit of 2 keeps any further colons in the key: "adview:a:b" gives "a:b".
			String[] pair = param.split(":", 2);
			// Entries with no colon or an unknown name are skipped, and for a repeated name the
			// last one wins.
			if (pair.length > 1) {
				if ("umeng".equals(pair[0])) {
					umengAppKey = pair[1];
				} else if ("adview".equals(pair[0])) {
					adViewKey = pair[1];
				}
			}
		}
	}
}
