/*
 * Provides a static entry point for a game to drive the SDK; apart from the empty
 * initInApplication, each method delegates to Sdk, and Juhe keeps no state beyond its tag and
 * version strings. Initialization goes through init, which logs and hands the activity, channel
 * id, app id, safety flag and callback to Sdk.init, while order passes its arguments and
 * OrderCallback straight through. The pay-start methods differ only in the isOK flag and
 * OperationType they supply to Sdk. The getters read Sdk's static fields directly.
 */
package com.gardatro.common.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Juhe {
	public static final String TAG = "Juhe";
	public static final String SDK_VERSION = "1.1.2";
	public static final void initInApplication(Context context)
	{
	}
	public static final void init(Activity act, String channelId, String appId,InitCallback cb)
	{
		// The short form defaults needSafe to false and soChecker to true.
		init(act, channelId,appId, false,true, cb);
	}
	public static final void init(Activity act, String channelId, String appId,boolean needSafe,boolean soChecker, InitCallback cb)
	{
		Log.d(TAG, "juhe init");
		Sdk.init(act, channelId, appId, needSafe, cb);
	}
	public static final void order(Activity act, String payCode, String cpparam, String code,String status,String orderId, OrderCallback cb)
	{
		Sdk.order(act, payCode, cpparam, code,status,orderId, cb);
	}
	
	public static final int getDefaultPlatform(Context context)
	{
		// Unlike getCurrentPlatform, which reads Sdk.platform directly, this asks Sdk to work out
		// the platform from the context.
		return Sdk.getDefaultPlatform(context);
	}
	
	public static final void setDefaultPlatform(int platform)
	{
		Sdk.setDefaultPlatform(platform);
	}
	
	public static final int getCurrentPlatform()
	{
		return Sdk.platform;
	}
	/**
	 * 手动注入启动方法
	 */
	public static final void miguPayStart(Context context)
	{
		// Calls a separate one-argument Sdk overload, whereas the other pay-start wrappers go
		// through the three-argument Sdk.miguPayStart.
		Sdk.miguPayStart(context);
	}
	public static final void miguPayStart(Context context,boolean isOK)
	{
		// Passes a null OperationType, unlike the typed wrappers that follow.
		Sdk.miguPayStart(context, isOK,null);
	}	
	/**
	 * Each operator-specific pair passes a fixed OperationType, and the one-argument form of each
	 * pair fixes isOK to true.
	 */
	public static final void mmPayStart(Context context,boolean isOK)
	{
		Sdk.miguPayStart(context, isOK,OperationType.MM);
	}
	public static final void mmPayStart(Context context)
	{
		Sdk.miguPayStart(context, true,OperationType.MM);
	}
	public static final void mgPayStart(Context context,boolean isOK)
	{
		Sdk.miguPayStart(context, isOK,OperationType.MG);
	}
	public static final void mgPayStart(Context context)
	{
		Sdk.miguPayStart(context, true,OperationType.MG);
	}
	public static final void egPayStart(Context context,boolean isOK)
	{
		Sdk.miguPayStart(context, isOK,OperationType.EG);
	}
	public static final void egPayStart(Context context)
	{
		Sdk.miguPayStart(context, true,OperationType.EG);
	}
	public static final void cuPayStart(Context context,boolean isOK)
	{
		Sdk.miguPayStart(context, isOK,OperationType.CU);
	}
	public static final void cuPayStart(Context context)
	{
		Sdk.miguPayStart(context, true,OperationType.CU);
	}
	
	/**
	 * juhePayStart lets the caller choose the OperationType instead of a fixed one; its shorter
	 * overload again sets isOK to true.
	 */
	public static final void juhePayStart(Context context,boolean isOK,OperationType operationType)
	{
		Sdk.miguPayStart(context, isOK, operationType);
	}
	public static final void juhePayStart(Context context,OperationType operationType)
	{
		Sdk.miguPayStart(context, true, operationType);
	}
	
	public static final void miguPayEnd()
	{
		Sdk.miguPayEnd();
	}
	
	public static boolean isMiguInject()
	{
		return Sdk.isMiguInject();
	}
	
	public static String getPhoneNum()
	{
		// Returns Sdk's field as it stands at call time, with no copy or check made here.
		return Sdk.phoneNum;
	}
	
	public static final int getGiftsType()
	{
		return Sdk.giftsType;
	}
	
	/**
	 * 审核模式：giftsType == 0
	 */
	public static final boolean isAuditVersion()
	{
		// Any giftsType other than 0 counts as not audit mode, so both 1 and -1 give false.
		return Sdk.giftsType == 0;
	}
	
}
