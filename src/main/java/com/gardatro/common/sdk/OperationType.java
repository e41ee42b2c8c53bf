/*
 * Names each carrier's billing platform; Sdk.miguPayStart takes its platform number when a type is
 * given.
 */
package com.gardatro.common.sdk;

public enum OperationType {
	MM(Constants.PLATFORM_CHINAMOBILE_MM), MG(Constants.PLATFORM_CHINAMOBILE_MIGU), EG(Constants.PLATFORM_TELCOM), CU(Constants.PLATFORM_UNICOM);

	final int platform;

	OperationType(int platform) {
		this.platform = platform;
	}
}
