/*
 * Reads the SIM's IMSI, IMEI and carrier id into static fields at application start, for
 * IAPSDKManager.initFromActivity to read later. install must run before onCreate and before
 * initFromActivity; only the unicom carrier gets application-level setup, in both methods.
 */
package com.gardatro.api;

import android.app.Application;
import android.content.Context;

import com.gardatro.common.sdk.DeviceUtil;
import com.gardatro.iaputils.IMSInfo;
import com.gardatro.operatorsdk.WoOperatorSDK;
import com.unicom.shield.unipay;

import static com.gardatro.common.sdk.Constants.*;

public class LYDKApplication {
	
	public static String imsi = "";
	public static String imei = "";
	public static int opration;
	
	
	
	
	public static void install(Application application,Context context){
		IMSInfo imsInfo = new IMSInfo(context);
		imsi = DeviceUtil.getImsi(context);
		imei = DeviceUtil.getImei(context);
		// The carrier id stays 0 until this runs.
		opration = imsInfo.getOperatorsId();
		System.out.println("opration is :"+opration);
		switch (opration) {
		case OPRATION_CMCC:
			System.out.println("MM is :init");
			break;
		case OPRATION_UNICOM:
			// 联通
			unipay.install(application, context);
			WoOperatorSDK.installFromApplication(context);
			break;
		default:
			break;
		}
	
	}

	public static void onCreate(Context context){
		switch (opration) {
		case OPRATION_UNICOM:
			WoOperatorSDK.onCreateFromApplication();
			break;
		default:
			break;
		}
	}

}
