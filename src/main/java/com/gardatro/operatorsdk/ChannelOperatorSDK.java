/*
 * Routes an app-store channel's init, pay, exit and lifecycle calls to ChannelSdk and turns its
 * integer results into listener codes and messages. The carrier adapters reuse payResult, so they
 * share the same 0, 1, 2 result scheme.
 */
package com.gardatro.operatorsdk;

import android.app.Activity;
import android.content.Context;

import com.gardatro.common.sdk.Constants;
import com.gardatro.interfaces.GardatroSDKInterface;
import com.gardatro.interfaces.OnIapExitListener;
import com.gardatro.interfaces.OnIapInitListener;
import com.gardatro.interfaces.OnIapPurchaseListener;
import com.gardatro.utils.BillingInfo;
import com.gardatro.utils.ConfigInfo;

import stub.ChannelSdk;

/**
 * The app-store channels' adapter: each channel's class only passes its constructor on.
 */
public class ChannelOperatorSDK implements GardatroSDKInterface, Constants {
	/**
	 * Supplies the appid for init and the channel id that the init report carries.
	 */
	private final ConfigInfo configInfo;

	public ChannelOperatorSDK(Activity activity, ConfigInfo configInfo) {
		this.configInfo = configInfo;
	}

	@Override
	public void init(Activity activity, final OnIapInitListener listener) {
		// The callback's result is not read: any callback from ChannelSdk.init reports
		// INIT_SUCCESS_CODE, and nothing is reported until that callback arrives.
		ChannelSdk.init(activity, configInfo.getAppid(), result -> listener.setOnListener(INIT_SUCCESS_CODE, INIT_SUCCESS_MSG, configInfo.getChannelId()));
	}

	@Override
	public void pay(Activity activity, BillingInfo billingInfo, final OnIapPurchaseListener listener) {
		ChannelSdk.pay(activity, billingInfo.getPayCode(), billingInfo.getPrice(), billingInfo.getName(), result -> payResult(listener, result));
	}

	@Override
	public void exit(Context context, final OnIapExitListener listener) {
		// The code is EXIT_SUCCESS_CODE plus the result, so confirm (0) gives 3000 and cancel (2)
		// gives 3002; any non-zero result takes the cancel message.
		ChannelSdk.exit(context, result -> listener.setOnListener(EXIT_SUCCESS_CODE + result, result == 0 ? EXIT_SUCCESS_MSG : EXIT_CANCLE_MSG));
	}

	@Override
	public void onResume(Context context) {
		ChannelSdk.onResume(context);
	}

	@Override
	public void onPause(Context context) {
		ChannelSdk.onPause(context);
	}

	@Override
	public void onDestroy(Context context) {
		ChannelSdk.onDestroy(context);
	}

	/** A billing SDK's result (0 paid, 1 unpaid, 2 cancelled) as 2000 / 2001 / 2002. */
	static void payResult(OnIapPurchaseListener listener, int result) {
		// result must be 0, 1 or 2 to index the messages; for example, 2 gives PAY_SUCCESS_CODE +
		// 2 = 2002 with PAY_CANCLE_MSG.
		listener.setOnListener(PAY_SUCCESS_CODE + result, new String[] {PAY_SUCCESSL_MSG, PAY_FAIL_MSG, PAY_CANCLE_MSG}[result]);
	}
}
