/*
 * Adapts GameInterface billing: initFromActivity initializes it, and order stamps its start time,
 * bills, and maps the result through ChannelOperatorSDK.payResult.
 */
package com.gardatro.operatorsdk;

import android.app.Activity;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.gardatro.api.IAPSDKManager;
import com.gardatro.interfaces.OnIapPurchaseListener;
import com.gardatro.utils.BillingInfo;

//中国移动游戏基地
public class JDOperatorSDK {
	public void initFromActivity(Activity activity) {
		GameInterface.initializeApp(activity);
	}

	public void order(Activity activity, BillingInfo billingInfo, String orderId, Handler handler, final OnIapPurchaseListener listener) {
		IAPSDKManager.ORDER_BEFORE_TIME = System.currentTimeMillis();
		// The order id goes to GameInterface as its cpParam.
		GameInterface.doBilling(activity, billingInfo.getPayCode(), orderId, result -> ChannelOperatorSDK.payResult(listener, result));
	}
}
