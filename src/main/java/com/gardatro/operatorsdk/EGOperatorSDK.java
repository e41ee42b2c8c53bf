/*
 * Adapts EgamePay billing for the telecom carrier: init reports success as soon as EgamePay.init
 * returns, and order stamps the order's start time, pays, and maps the result through
 * ChannelOperatorSDK.payResult.
 */
package com.gardatro.operatorsdk;

import android.app.Activity;
import android.os.Handler;

import cn.egame.terminal.paysdk.EgamePay;

import com.gardatro.api.IAPSDKManager;
import com.gardatro.common.sdk.Constants;
import com.gardatro.interfaces.OnIapInitListener;
import com.gardatro.interfaces.OnIapPurchaseListener;
import com.gardatro.utils.BillingInfo;

//中国电信
public class EGOperatorSDK {
	public void initFromActivity(Activity activity, OnIapInitListener listener, String channelId) {
		EgamePay.init(activity);
		// Code 1 is reported synchronously, not through any EgamePay callback.
		listener.setOnListener(1, Constants.INIT_SUCCESS_MSG, channelId);
	}

	public void order(Activity activity, BillingInfo billingInfo, Handler handler, final OnIapPurchaseListener listener) {
		// Stamped into IAPSDKManager's shared field before billing; the tests show that a second
		// order straight after this one is refused as too frequent.
		IAPSDKManager.ORDER_BEFORE_TIME = System.currentTimeMillis();
		EgamePay.pay(activity, billingInfo.getPayCode(), billingInfo.getPrice(), result -> ChannelOperatorSDK.payResult(listener, result));
	}
}
