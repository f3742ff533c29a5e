/*
 * Reads the IMEI and IMSI through TelephonyManager into PhoneInfo, only when READ_PHONE_STATE is
 * granted.
 */
package com.selritra.adsdk.simple.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.selritra.adsdk.simple.runtime.PhoneInfo;

public final class DeviceInfo {
	
	static int[] sizes = new int[2];
	
	public static String lastValue = "";

	/**
	 * @category 加载手机的imei、imsi
	 */
	public static void loadPhoneIds(Context context) {

		try {
			if (context != null) {
				TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
				String value1 = null, value2 = null;
				// Without the permission both values stay null and are stored as empty strings, so
				// PhoneInfo holds empty strings rather than null.
				if (context.getApplicationContext().checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
					value1 = tm.getDeviceId();
					value2 = tm.getSubscriberId();
				}

				PhoneInfo.imei = value1 == null ? "" : value1;
				PhoneInfo.imsi = value2 == null ? "" : value2;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
}
