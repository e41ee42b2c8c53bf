/*
 * Sdk.init calls this on the main thread, passing its platform number as resultCode.
 */
package com.gardatro.common.sdk;

public interface InitCallback {
	void onInitFinish(int resultCode, String channelId);
}
