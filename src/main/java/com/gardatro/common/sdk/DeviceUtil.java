/*
 * Reads the SIM's IMSI, the device id and the line-1 phone number from TelephonyManager, each
 * through one shared reader that maps a selector number (0, 1 or 2) to its getter and turns a null
 * result or any thrown exception into an empty string.
 */
package com.gardatro.common.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtil {
	public static String getImsi(Context context) {
		return read(context, 0);
	}

	public static String getImei(Context context) {
		return read(context, 1);
	}

	static String getPhoneNum(Context context) {
		return read(context, 2);
	}

	// "" when the SIM can't be read, or READ_PHONE_STATE is refused
	private static String read(Context context, int what) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String value = what == 0 ? tm.getSubscriberId() : what == 1 ? tm.getDeviceId() : tm.getLine1Number();
			return value == null ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}
}
