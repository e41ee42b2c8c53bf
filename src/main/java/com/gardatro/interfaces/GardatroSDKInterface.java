/*
 * The contract each channel adapter meets: init and pay answer through listeners, exit goes
 * through the user, and the last three methods pass an activity's lifecycle events on.
 */
package com.gardatro.interfaces;

import android.app.Activity;
import android.content.Context;

import com.gardatro.utils.BillingInfo;

//渠道SDK
public interface GardatroSDKInterface {
	void init(Activity activity, OnIapInitListener listener);
	void pay(Activity activity, BillingInfo billingInfo, OnIapPurchaseListener listener);
	void exit(Context context, OnIapExitListener listener);
	void onResume(Context context);
	void onPause(Context context);
	void onDestroy(Context context);
}
