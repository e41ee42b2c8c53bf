/*
 * Adds nothing: every method comes from ChannelOperatorSDK, built with the same activity and
 * config.
 */
package com.gardatro.operatorsdk;

import android.app.Activity;

import com.gardatro.utils.ConfigInfo;

public class MeiZuOperatorSDK extends ChannelOperatorSDK {
	public MeiZuOperatorSDK(Activity activity, ConfigInfo configInfo) {
		super(activity, configInfo);
	}
}
