/*
 * Defines, as compile-time constants in one interface, the SDK's result codes and their messages,
 * the platform and operator identifiers, and the server endpoints. Callers compare returned codes
 * against these values and use the identifiers to select a platform. Because interface fields are
 * implicitly static and final, the values are fixed at compile time.
 */
package com.gardatro.common.sdk;

public interface Constants {
	public static final int INIT_TEMP = 40000;
	public static final int PAY_TEMP = 20000;
	/**
	 * Result codes put the operation in the thousands digit (1 init, 2 pay, 3 exit) and the
	 * outcome in the last digit (0 success, 1 fail, 2 cancel), so 2002 is a cancelled payment;
	 * init has no cancel code.
	 */
	public static final int INIT_SUCCESS_CODE = 1000;
	public static final int INIT_FAIL_CODE = 1001;
	public static final int PAY_SUCCESS_CODE = 2000;
	public static final int PAY_FAIL_CODE = 2001;
	public static final int PAY_CANCLE_CODE = 2002;
	public static final int EXIT_SUCCESS_CODE = 3000;
	public static final int EXIT_FAIL_CODE = 3001;
	public static final int EXIT_CANCLE_CODE = 3002;


	/**
	 * Each message string pairs with the result code of the same name only by naming, so a new
	 * code needs its own message constant added here.
	 */
	public static final String INIT_SUCCESS_MSG = "初始化成功";
	public static final String INIT_FAIL_MSG= "初始化失败";
	public static final String PAY_SUCCESSL_MSG="支付成功";
	public static final String PAY_FAIL_MSG="支付失败";
	public static final String PAY_CANCLE_MSG = "支付取消";
	public static final String EXIT_SUCCESS_MSG="退出游戏成功";
	public static final String EXIT_FAIL_MSG="退出游戏失败";
	public static final String EXIT_CANCLE_MSG = "退出游戏取消";

	/**
	 * Platform identifiers run from 1 to 16 without gaps; a value outside that range has no
	 * constant here.
	 */
	public static final int PLATFORM_CHINAMOBILE_MM = 1;
	public static final int PLATFORM_CHINAMOBILE_MIGU = 2;
	public static final int PLATFORM_TELCOM = 3;
	public static final int PLATFORM_UNICOM = 4;
	public static final int PLATFORM_MeiZu = 5;
	public static final int PLATFORM_MI = 6;
	public static final int PLATFORM_VIVO = 7;
	public static final int PLATFORM_Qihoo = 8;
	public static final int PLATFORM_Amigo = 9;
	public static final int PLATFORM_OPPO = 10;
	public static final int PLATFORM_Baidu = 11;
	public static final int PLATFORM_UC = 12;
	public static final int PLATFORM_Anzhi = 13;
	public static final int PLATFORM_MZW = 14;
	public static final int PLATFORM_YYH = 15;
	public static final int PLATFORM_Sogou = 16;


	/**
	 * Operator identifiers start again at 1, so they share numeric values with the platform
	 * identifiers and the two sets must not be mixed.
	 */
	public static final int OPRATION_CMCC = 1;
	public static final int OPRATION_UNICOM = 2;
	public static final int OPRATION_TELCOM = 3;
	public static final int OPRATION_OTHER = 4;



	public static final long ORDER_SPACE = 13000;

	public static final String URL_ORDER = "http://203.0.113.10:8090/api/sdk/order";
	public static final String URL_ADMIN = "http://203.0.113.10:8090/api/";
	/**
	 * URL_INIT is built by concatenation, so URL_ADMIN must keep its trailing slash or the path
	 * segments would run together.
	 */
	public static final String URL_INIT = URL_ADMIN+"sdk/init";

}
