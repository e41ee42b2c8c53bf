/*
 * Gets an exit code and its message, such as 3000 on confirm.
 */
package com.gardatro.interfaces;

public interface OnIapExitListener {
	void setOnListener(int result, String resultString);
}
