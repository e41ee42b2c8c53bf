/*
 * Reads already-loaded properties into the switch number and the two ids that the channel adapter
 * uses.
 */
package com.gardatro.utils;

import android.content.Context;

import java.util.Properties;

//sdk.properties: usesdk, channelId, appid
public class ConfigInfo {
	private int usesdk;
	private String channelId;
	private String appid;

	/**
	 * Null properties, as from a missing asset, give null. usesdk defaults to 0 and is trimmed,
	 * and a non-number throws NumberFormatException; absent ids stay null.
	 */
	public static ConfigInfo initConfigBean(Context context, Properties properties) {
		if (properties == null) {
			return null;
		}
		ConfigInfo info = new ConfigInfo();
		info.usesdk = Integer.parseInt(properties.getProperty("usesdk", "0").trim());
		info.channelId = properties.getProperty("channelId");
		info.appid = properties.getProperty("appid");
		return info;
	}

	public int getUsesdk() {
		return usesdk;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getAppid() {
		return appid;
	}
}
