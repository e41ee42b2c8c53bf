package com.gardatro.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class FileUtil {
	/** The asset's text, or null when the asset is missing. */
	public static String readFromAssets(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} catch (IOException e) {
			return null;
		}
	}
}
