/*
 * Gets a purchase code, from 2000 for paid to 2002 for cancelled, and its message.
 */
package com.gardatro.interfaces;

public interface OnIapPurchaseListener {
	void setOnListener(int code, String info);
}
