/*
 * Sdk.order calls this on the main thread with the server's code, or PAY_FAIL_CODE, and the order
 * id.
 */
package com.gardatro.common.sdk;

public interface OrderCallback {
	void onOrderFinish(int resultCode, String orderId);
}
