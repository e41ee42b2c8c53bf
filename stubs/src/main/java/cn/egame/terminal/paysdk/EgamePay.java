/*
 * Stand-in for China Telecom's game payment SDK, a billing service that can't be had here. Pay is
 * refused before init and otherwise answers result: 0 paid, 1 unpaid, 2 cancelled. It stays unpaid
 * unless a test sets it. moreGame shows a plain dialog in place of the store's page.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;

public class EgamePay {
	public static int result = 1;
	private static boolean initialized;

	public interface PayCallback {
		void onResult(int result);
	}

	public static void init(Activity activity) {
		initialized = true;
	}

	public static void pay(Activity activity, String toolAlias, String price, PayCallback callback) {
		callback.onResult(initialized ? result : 1);
	}

	public static void moreGame(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("更多游戏").setPositiveButton("关闭", null).show();
	}
}
