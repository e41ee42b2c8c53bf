/*
 * Keeps Juhe's shared static state (platform, gifts type, phone number, ids and the migu inject
 * flag) and sends its init and order reports to the server. init and order read SIM data on the
 * caller's thread, then each starts a thread that calls request and posts its callback to the main
 * looper, so a callback never runs inside the init or order call. request builds a GET query from
 * name/value pairs and turns the first response line into an int, falling back on any failure.
 * Until init runs, channelId and appId are null, and order then leaves those pairs out of its
 * query.
 */
package com.gardatro.common.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gardatro.iaputils.IMSInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Juhe's state and its two requests to the Juhe server. The system property gardatro.server, a
 * base URL ending in /, replaces URL_ADMIN for both.
 */
class Sdk implements Constants {
	/**
	 * Set by init and by miguPayStart; init's callback reports it.
	 */
	static int platform;
	/**
	 * The server's answer to init; a failed request keeps the old value, because that value is
	 * passed as the fallback.
	 */
	static int giftsType;
	static String phoneNum = "";
	/**
	 * Override for getDefaultPlatform; any negative value, as here, means the SIM decides.
	 */
	private static int defaultPlatform = -1;
	private static boolean miguInject;
	private static String channelId, appId;

	static void init(Activity act, final String channelId, String appId, boolean needSafe, final InitCallback cb) {
		Sdk.channelId = channelId;
		Sdk.appId = appId;
		platform = getDefaultPlatform(act);
		phoneNum = DeviceUtil.getPhoneNum(act);
		final String imsi = DeviceUtil.getImsi(act);
		new Thread(() -> {
			giftsType = request(URL_INIT, INIT_TEMP, giftsType, "channelId", channelId, "appId", appId, "imsi", imsi, "platform", platform);
			post(() -> cb.onInitFinish(platform, channelId));
		}).start();
	}

	static void order(Activity act, String payCode, String cpparam, String code, String status, final String orderId, final OrderCallback cb) {
		// Values are captured now, on the caller's thread; a null value, such as a null cpparam,
		// drops that pair from the query.
		final Object[] record = {"payCode", payCode, "cpparam", cpparam, "code", code, "status", status, "orderId", orderId,
				"channelId", channelId, "appId", appId, "imsi", DeviceUtil.getImsi(act)};
		new Thread(() -> {
			int result = request(URL_ORDER, PAY_TEMP, PAY_FAIL_CODE, record);
			post(() -> cb.onOrderFinish(result, orderId));
		}).start();
	}

	static int getDefaultPlatform(Context context) {
		// An override set by setDefaultPlatform wins over the SIM: with a Unicom SIM and an
		// override of 1, the result is 1.
		if (defaultPlatform >= 0) {
			return defaultPlatform;
		}
		// Carrier from the IMSI prefix; an unreadable IMSI or an unlisted carrier falls through to
		// 0.
		switch (new IMSInfo(context).getOperatorsId()) {
		case OPRATION_CMCC:
			return PLATFORM_CHINAMOBILE_MIGU;
		case OPRATION_UNICOM:
			return PLATFORM_UNICOM;
		case OPRATION_TELCOM:
			return PLATFORM_TELCOM;
		default:
			return 0;
		}
	}

	static void setDefaultPlatform(int platform) {
		defaultPlatform = platform;
	}

	static void miguPayStart(Context context) {
		miguPayStart(context, true, null);
	}

	static void miguPayStart(Context context, boolean isOK, OperationType type) {
		miguInject = isOK;
		// No type means the SIM's default, so the one-argument miguPayStart also uses the SIM or
		// the override.
		platform = type == null ? getDefaultPlatform(context) : type.platform;
	}

	static void miguPayEnd() {
		miguInject = false;
	}

	static boolean isMiguInject() {
		return miguInject;
	}

	private static void post(Runnable r) {
		// A Handler on the main looper, so callbacks run on the UI thread rather than the worker
		// thread.
		new Handler(Looper.getMainLooper()).post(r);
	}

	/** Asks url with the name/value pairs in its query; the number it answers, or fallback. */
	private static int request(String url, int timeout, int fallback, Object... query) {
		try {
			String server = System.getProperty("gardatro.server");
			// The property's server replaces the URL_ADMIN prefix, so url must start with
			// URL_ADMIN: a url of URL_ADMIN followed by a path p goes to the server followed by p.
			StringBuilder sb = new StringBuilder(server == null ? url : server + url.substring(URL_ADMIN.length()));
			for (int i = 0; i < query.length; i += 2) {
				if (query[i + 1] != null) {
					// The first kept pair opens the query with '?' and later ones add '&'; only
					// values are URL-encoded, while names go in as they are.
					sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(query[i]).append('=').append(URLEncoder.encode(String.valueOf(query[i + 1]), "UTF-8"));
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
			// Timeout is in milliseconds and bounds both the connect and each read.
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
				// Only the first line counts; an empty body, a non-number or any I/O error ends in
				// the catch and returns fallback.
				return Integer.parseInt(in.readLine().trim());
			}
		} catch (Exception e) {
			return fallback;
		}
	}
}
