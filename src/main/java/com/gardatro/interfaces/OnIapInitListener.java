/*
 * Gets an init code and message; adapters pass their channel id third.
 */
package com.gardatro.interfaces;

public interface OnIapInitListener {
	void setOnListener(int code, String info, String gifts);
}
