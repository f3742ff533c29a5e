/*
 * Stand-in for the Umeng analytics SDK's AnalyticsConfig (the served package lacks what RT calls):
 * only the members the app calls; it sends nothing and keeps what it is told for a run or test to read.
 */
package com.umeng.analytics;

public final class AnalyticsConfig {
	public static String appkey;
	public static String channel;

	public static void setAppkey(String key) {
		appkey = key;
	}

	public static void setChannel(String channelCode) {
		channel = channelCode;
	}
}
