/*
 * Stand-in for China Unicom's billing SDK, a billing service that can't be had here. Pay is refused
 * before install and otherwise answers result: 0 paid, 1 unpaid, 2 cancelled. It stays unpaid
 * unless a test sets it.
 */
package com.unicom.shield;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public class unipay {
	public static int result = 1;
	public static boolean installed, created;

	public interface PayCallback {
		void onResult(int result);
	}

	public static void install(Application application, Context context) {
		installed = true;
	}

	public static void onCreate(Context context) {
		created = installed;
	}

	public static void pay(Activity activity, String payCode, PayCallback callback) {
		callback.onResult(installed ? result : 1);
	}
}
