package com.gardatro.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Utils {
	/** The asset's properties, or null when the asset is missing. */
	public static Properties getProperties(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			Properties properties = new Properties();
			properties.load(in);
			return properties;
		} catch (IOException e) {
			return null;
		}
	}
}
