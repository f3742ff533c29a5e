/*
 * Static holder for the device IMEI and IMSI, filled by DeviceInfo.loadPhoneIds.
 */
package com.selritra.adsdk.simple.runtime;

public final class PhoneInfo {
	public static String imei = "";

	public static String imsi = "";

	public static int retryCount = 0;

	public static boolean readyFlag;
	
}
