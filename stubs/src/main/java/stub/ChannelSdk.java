/*
 * Stand-in for the ten app-store channels' SDKs (Baidu, MeiZu, UC, Amigo, Qihoo, Anzhi, Oppo, MZW,
 * ViVo, SoGou), sign-in and billing services that can't be had here. init calls back on the main
 * thread; pay answers result: 0 paid, 1 unpaid, 2 cancelled, unpaid unless a test sets it; exit
 * shows a dialog (0 confirm, 2 cancel); state is the lifecycle call it was last given.
 */
package stub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ChannelSdk {
	public static int result = 1;
	public static String state = "";

	public interface Callback {
		void onResult(int result);
	}

	public static void init(Activity activity, String appId, Callback callback) {
		state = "init";
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(0));
	}

	public static void pay(Activity activity, String payCode, String price, String name, Callback callback) {
		callback.onResult(result);
	}

	public static void exit(Context context, Callback callback) {
		new AlertDialog.Builder(context).setMessage("退出游戏？")
				.setPositiveButton("确定", (dialog, which) -> callback.onResult(0))
				.setNegativeButton("取消", (dialog, which) -> callback.onResult(2)).show();
	}

	public static void onResume(Context context) {
		state = "resume";
	}

	public static void onPause(Context context) {
		state = "pause";
	}

	public static void onDestroy(Context context) {
		state = "destroy";
	}
}
