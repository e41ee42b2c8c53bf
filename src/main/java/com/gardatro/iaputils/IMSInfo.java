package com.gardatro.iaputils;

import android.content.Context;

import com.gardatro.common.sdk.Constants;
import com.gardatro.common.sdk.DeviceUtil;

public class IMSInfo {
	// IMSI prefixes (MCC + MNC) of OPRATION_CMCC, OPRATION_UNICOM and OPRATION_TELCOM, in that order
	private static final String[][] PREFIXES = {{"46000", "46002", "46004", "46007", "46008"},
			{"46001", "46006", "46009"}, {"46003", "46005", "46011"}};
	private final Context context;

	public IMSInfo(Context context) {
		this.context = context;
	}

	/** 0 when the IMSI can't be read, else one of the OPRATION_ ids. */
	public int getOperatorsId() {
		String imsi = DeviceUtil.getImsi(context);
		if (imsi.isEmpty()) {
			return 0;
		}
		for (int i = 0; i < PREFIXES.length; i++) {
			for (String prefix : PREFIXES[i]) {
				if (imsi.startsWith(prefix)) {
					return Constants.OPRATION_CMCC + i;
				}
			}
		}
		return Constants.OPRATION_OTHER;
	}
}
