/*
 * Adapts unipay billing through static state: installFromApplication stores the context that
 * onCreateFromApplication later hands to unipay.onCreate, so install must come first. Init reports
 * success at once, and order stamps its start time and maps unipay's result through payResult.
 */
package com.gardatro.operatorsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.gardatro.api.IAPSDKManager;
import com.gardatro.common.sdk.Constants;
import com.gardatro.interfaces.OnIapInitListener;
import com.gardatro.interfaces.OnIapPurchaseListener;
import com.gardatro.utils.BillingInfo;
import com.unicom.shield.unipay;

//中国联通
public class WoOperatorSDK {
	/**
	 * Null until installFromApplication; onCreateFromApplication passes whatever is stored.
	 */
	private static Context context;

	public static void installFromApplication(Context context) {
		WoOperatorSDK.context = context;
	}

	public static void onCreateFromApplication() {
		unipay.onCreate(context);
	}

	public static void initFromActivity(Activity activity, OnIapInitListener listener, String channelId) {
		listener.setOnListener(1, Constants.INIT_SUCCESS_MSG, channelId);
	}

	public static void order(Activity activity, BillingInfo billingInfo, Handler handler, final OnIapPurchaseListener listener) {
		IAPSDKManager.ORDER_BEFORE_TIME = System.currentTimeMillis();
		unipay.pay(activity, billingInfo.getPayCode(), result -> ChannelOperatorSDK.payResult(listener, result));
	}
}
