/*
 * Stand-in for China Mobile's game billing SDK, a billing service that can't be had here. Billing
 * is refused before initializeApp and otherwise answers result: 0 paid, 1 unpaid, 2 cancelled. It
 * stays unpaid unless a test sets it.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class GameInterface {
	public static int result = 1;
	private static boolean initialized;

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int result);
	}

	public static void initializeApp(Activity activity) {
		initialized = true;
	}

	public static void doBilling(Context context, String payCode, String cpParam, IPayCallback callback) {
		callback.onResult(initialized ? result : 1);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("确定退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> callback.onConfirmExit())
				.setNegativeButton("取消", (dialog, which) -> callback.onCancelExit()).show();
	}
}
