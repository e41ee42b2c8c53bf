/*
 * Adds nothing: every method comes from ChannelOperatorSDK, built with the same activity and
 * config.
 */
package com.gardatro.operatorsdk;

import android.app.Activity;

import com.gardatro.utils.ConfigInfo;

public class AmigoOperatorSDK extends ChannelOperatorSDK {
	public AmigoOperatorSDK(Activity activity, ConfigInfo configInfo) {
		super(activity, configInfo);
	}
}
