/*
 * Routes in-app purchases, exit prompts and lifecycle calls to one of two targets: a carrier
 * billing SDK chosen by a Juhe callback, or a store SDK chosen by the config's usesdk value.
 * initFromActivity loads sdk.properties, starts the store SDK and reads the carrier id that
 * LYDKApplication.install must have set. If that id is unusable it sets isInit2; otherwise it asks
 * Juhe which carrier to use, and juheResult records the answer and loads the PlayInfo.xml billing
 * table. order serves the carrier path, order1 serves the store path, and exit picks its flow from
 * both. One shared instance holds all this state.
 */
package com.gardatro.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.gardatro.common.sdk.InitCallback;
import com.gardatro.common.sdk.Juhe;
import com.gardatro.interfaces.GardatroSDKInterface;
import com.gardatro.interfaces.OnIapExitListener;
import com.gardatro.interfaces.OnIapInitListener;
import com.gardatro.interfaces.OnIapPurchaseListener;
import com.gardatro.operatorsdk.AmigoOperatorSDK;
import com.gardatro.operatorsdk.AnzhiOperatorSDK;
import com.gardatro.operatorsdk.BaiduOperatorSDK;
import com.gardatro.operatorsdk.EGOperatorSDK;
import com.gardatro.operatorsdk.JDOperatorSDK;
import com.gardatro.operatorsdk.MZWOperatorSDK;
import com.gardatro.operatorsdk.MeiZuOperatorSDK;
import com.gardatro.operatorsdk.OppoOperatorSDK;
import com.gardatro.operatorsdk.QihooOperatorSDK;
import com.gardatro.operatorsdk.SoGouOperatorSDK;
import com.gardatro.operatorsdk.UCOperatorSDK;
import com.gardatro.operatorsdk.ViVoOperatorSDK;
import com.gardatro.operatorsdk.WoOperatorSDK;
import com.gardatro.utils.BillingInfo;
import com.gardatro.utils.ConfigInfo;
import com.gardatro.utils.Contants;
import com.gardatro.utils.DomManager;
import com.gardatro.utils.Element;
import com.gardatro.utils.FileUtil;
import com.gardatro.utils.Utils;

import java.util.Properties;

import static com.gardatro.common.sdk.Constants.*;

//聚合SDK
public class IAPSDKManager {

	/**
	 * Overwritten from LYDKApplication.opration in initFromActivity, where -1 and 0 are both
	 * reported as init failures.
	 */
	private int operatorId = -1;
	/**
	 * Reassigned before every payment; order1's deferred pay call reads this field when its init
	 * callback fires, not when order1 was called.
	 */
	private static BillingInfo billings=new BillingInfo();
	private OnIapInitListener iapInitListener;
	private static final String proFile = "sdk.properties";
	private Properties pro;
	private static ConfigInfo configInfo;
	/**
	 * Set only by juheResult; order answers 109 until then.
	 */
	private boolean isInit=false;
	/**
	 * Created at class load, so getInstance hands out this same object.
	 */
	private static IAPSDKManager mIapSDkManager=new IAPSDKManager();
	private long mExitTime;
	public static final int ORDER_SUCCESS = 1;
	public static final int ORDER_FAIL = 2;
	public static final int ORDER_CANCEL = 3;
	private static final int INIT = 10;
	private static final int ORDER_START = 11;
	public static final int ORDER_RESULT = 12;
	/**
	 * order compares the current time against this stamp; with the initial 0 the difference is the
	 * whole epoch time, so the first order always passes the throttle.
	 */
	public static long ORDER_BEFORE_TIME = 0;
	public static IAPSDKManager getInstance() {
		if (mIapSDkManager == null) {
			mIapSDkManager = new IAPSDKManager();
		}
		return mIapSDkManager;
	}
	private Element payInfo;

	private JDOperatorSDK mJdOperatorSDK;
	private Handler mHandler;
	private EGOperatorSDK egOperatorSDK;
	/**
	 * Set by any reply from a store SDK's init, whatever its code; order1 uses it to decide
	 * whether to init again before paying.
	 */
	private boolean init=false;
	/**
	 * Carrier picked by Juhe; it selects the branch in order, exit and moreGame, and stays 0 until
	 * juheResult runs.
	 */
	private int juheResultId;
	private GardatroSDKInterface sdkapi=null;
	/**
	 * True when the carrier path was rejected (id -1 or 0); order1 then rebuilds the store SDK and
	 * loads the billing table, and exit takes its first branch.
	 */
	private boolean isInit2;
	//聚合SDK
	public void initFromActivity(final Activity activity, OnIapInitListener iapInitListener) {
		pro = Utils.getProperties(activity, proFile);
		configInfo = ConfigInfo.initConfigBean(activity, pro);
		// When the config cannot be built nothing else runs: no listener call, mHandler stays null
		// and order keeps answering 109.
		if(configInfo != null){
			int usesdk = configInfo.getUsesdk();
			// usesdk values with no case leave sdkapi as it was, null on a first call.
			switch (usesdk) {
			case PLATFORM_Baidu:
				sdkapi=new BaiduOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_MeiZu:
				sdkapi=new MeiZuOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_UC:
				sdkapi=new UCOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_Amigo:
				sdkapi=new AmigoOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_Qihoo:
				sdkapi=new QihooOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_Anzhi:
				sdkapi=new AnzhiOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_OPPO:
				sdkapi=new OppoOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_MZW:
				sdkapi=new MZWOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_VIVO:
				sdkapi=new ViVoOperatorSDK(activity, configInfo);
				break;
			case PLATFORM_Sogou:
				sdkapi=new SoGouOperatorSDK(activity,configInfo);
				break;
			}
			if(sdkapi!=null){//这个判断，对初始化聚合SDK做兼容，拒绝空指针异常
				sdkapi.init(activity,new OnIapInitListener() {
					@Override
					public void setOnListener(int code, String info, String gifts) {
						init=true;
					}
				});
			}

			// Depends on LYDKApplication.install having run first; if it never ran, opration is
			// still 0 and the IMSI failure branch is taken.
			operatorId=LYDKApplication.opration;
			Log.i(TAG, operatorId+"");
			this.iapInitListener=iapInitListener;
			// Must precede Juhe.init, because juheResult posts INIT to mHandler.
			initHandler();
			if(operatorId==-1){
				iapInitListener.setOnListener(INIT_FAIL_CODE, "未加载程序初始化", "");
				isInit2=true;
			}else if(operatorId==0){
				iapInitListener.setOnListener(INIT_FAIL_CODE, "IMSI获取异常", "");
				isInit2=true;
			}else {
				//聚合SDK
				Juhe.init(activity, configInfo.getChannelId(), configInfo.getAppid(), new InitCallback() {
					
					@Override
					public void onInitFinish(int resultCode, String channelId) {
						System.out.println("----platform "+resultCode);
						juheResult(activity,resultCode,channelId);
					}
				});
				// The three known carriers do nothing here; any other id reports code 2 right
				// away, even though Juhe.init is already running and juheResult may call the
				// listener again.
				switch (operatorId) {
				case OPRATION_CMCC:

					break;

				case OPRATION_UNICOM:

					break;
				case OPRATION_TELCOM:


					break;
				default:
					iapInitListener.setOnListener(2, "未知卡", "");
					break;
				}
			}
		}
	}
	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// Bound to the calling thread's looper; the only message it handles, INIT, is just logged.
		this.mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case INIT:
					System.out.println("初始化成功");
					break;
				}
			}
		};
		
	}

	private void juheResult(Activity activity,int result,String channelId) {
		Log.i(TAG, "result:"+result);
		String mcontent = FileUtil.readFromAssets(activity, "PlayInfo.xml");	
		payInfo=DomManager.parseData(mcontent);
		juheResultId=result;
		isInit=true;
		// MIGU reports success (code 1) itself, TELCOM and UNICOM SDKs get the listener and
		// channelId and report on their own, MM reports nothing, and any other result reports code
		// 2 with the number in the message.
		switch (result) {
		case PLATFORM_CHINAMOBILE_MM:
			break;
		case PLATFORM_CHINAMOBILE_MIGU:
			mJdOperatorSDK = new JDOperatorSDK();
			mJdOperatorSDK.initFromActivity(activity);
			iapInitListener.setOnListener(1, "MIGU result 5",channelId);
			mHandler.sendEmptyMessage(INIT);
			break;
		case PLATFORM_TELCOM:
			egOperatorSDK = new EGOperatorSDK();
			egOperatorSDK.initFromActivity(activity,iapInitListener,channelId);
			mHandler.sendEmptyMessage(INIT);
			break;
		case PLATFORM_UNICOM:
			WoOperatorSDK.initFromActivity(activity,iapInitListener,channelId);
			mHandler.sendEmptyMessage(INIT);
			break;
		default:
			iapInitListener.setOnListener(2, "resultCode:"+result, "");
			mHandler.sendEmptyMessage(INIT);
			break;
		}  
	}

	//聚合SDK
	public void order(Activity activity,String code,String orderId,OnIapPurchaseListener listener) {
		if(!isInit){
			listener.setOnListener(109, "程序未初始化");
			return ;
		}
		// Payments closer together than ORDER_SPACE ms after ORDER_BEFORE_TIME get 108, unless
		// Juhe says this is an audit version.
		if(!Juhe.isAuditVersion() && System.currentTimeMillis()-ORDER_BEFORE_TIME < ORDER_SPACE){
			listener.setOnListener(108, "支付频繁");
			return;
		}
		// Each carrier looks the pay code up under its own key ("Migu", "EG", "CU") in the same
		// parsed table; the MM case returns without any callback.
		switch (juheResultId) {
		case PLATFORM_CHINAMOBILE_MM:
			break;
		case PLATFORM_CHINAMOBILE_MIGU:
			billings = Contants.getBillingInfo("Migu", code, payInfo);
			mJdOperatorSDK.order(activity,billings,orderId, mHandler, listener);
			break;
		case PLATFORM_TELCOM:
			billings = Contants.getBillingInfo("EG", code, payInfo);
			Log.d(TAG, "payCode is :"+code);
			egOperatorSDK.order(activity,billings, mHandler, listener);
			break;
		case PLATFORM_UNICOM:
			billings = Contants.getBillingInfo("CU", code, payInfo);
			WoOperatorSDK.order(activity,billings,mHandler, listener);
			break;
		default:
			listener.setOnListener(ORDER_FAIL,"");
			break;
		}

	}
	public void order1(final Activity activity,String code,String orderId,final OnIapPurchaseListener listener) {
		// Runs once after a failed carrier init: it loads the table and rebuilds the store SDK,
		// then clears the flag.
		if(isInit2){
			String mcontent = FileUtil.readFromAssets(activity, "PlayInfo.xml");	
			payInfo=DomManager.parseData(mcontent);
			isInit2=false;
			int usesdk = configInfo.getUsesdk();
			switch (usesdk) {
			case PLATFORM_Baidu:
				sdkapi=new BaiduOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_MeiZu:
				sdkapi=new MeiZuOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_UC:
				sdkapi=new UCOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_Amigo:
				sdkapi=new AmigoOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_Qihoo:
				sdkapi=new QihooOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_Anzhi:
				sdkapi=new AnzhiOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_OPPO:
				sdkapi=new OppoOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_Sogou:
				sdkapi=new SoGouOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_MZW:
				sdkapi=new MZWOperatorSDK(activity,configInfo);
				break;
			case PLATFORM_VIVO:
				sdkapi=new ViVoOperatorSDK(activity, configInfo);
				break;
			}
			if(sdkapi!=null){
				sdkapi.init(activity,new OnIapInitListener() {
					@Override
					public void setOnListener(int code, String info, String gifts) {
						init=true;
					}
				});
			}
		}
		// The store path also uses the "Migu" entry of the billing table.
		billings = Contants.getBillingInfo("Migu", code, payInfo);
		// If no init reply has been seen yet, init again and start the payment from that callback
		// instead.
		if(!init){
			sdkapi.init(activity,new OnIapInitListener() {
				@Override
				public void setOnListener(int code, String info, String gifts) {
						sdkapi.pay(activity, billings, listener);
						init=true;
					}
			});
		}else{
			sdkapi.pay(activity, billings, listener);
		}
	}
	public void exit(final Context context,final OnIapExitListener onIapExitListener) {
		if(isInit2){
			// usesdk values above PLATFORM_UNICOM have their own exit flow; otherwise a double
			// press is needed: a press at t shows the toast, one at t+1500 ms exits, one at t+2500
			// ms shows the toast again.
			if (configInfo.getUsesdk() > PLATFORM_UNICOM) {
				sdkapi.exit(context, onIapExitListener);
			}else{
				if ((System.currentTimeMillis() - mExitTime) > 2000L) {
					Toast.makeText(context, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
					mExitTime = System.currentTimeMillis();
				}else{
					onIapExitListener.setOnListener(EXIT_SUCCESS_CODE,"退出游戏成功");
				}
			}
		}else{
			// These seven store SDKs show their exit first; only a success result goes on, through
			// the MIGU confirmation if that carrier was chosen, and other results are dropped.
			if (configInfo.getUsesdk() == PLATFORM_Qihoo || configInfo.getUsesdk() == PLATFORM_OPPO
					|| configInfo.getUsesdk() == PLATFORM_VIVO || configInfo.getUsesdk() == PLATFORM_Sogou || configInfo.getUsesdk() == PLATFORM_Baidu || configInfo.getUsesdk() == PLATFORM_UC ||  configInfo.getUsesdk() == PLATFORM_Anzhi) {
				sdkapi.exit(context, new OnIapExitListener() {
					@Override
					public void setOnListener(int result, String resultString) {
						if(result == EXIT_SUCCESS_CODE){
							if(juheResultId == PLATFORM_CHINAMOBILE_MIGU){
								GameInterface.exit(context, new GameInterface.GameExitCallback()
								{
									public void onConfirmExit()
									{
										onIapExitListener.setOnListener(EXIT_SUCCESS_CODE,"退出游戏成功");
									}

									public void onCancelExit()
									{
										onIapExitListener.setOnListener(EXIT_CANCLE_CODE,"退出游戏取消");
									}
								});
							}else{
								onIapExitListener.setOnListener(EXIT_SUCCESS_CODE,"退出游戏成功");
							}
						}
					}
				});
			}else{
				// Without a store exit, MIGU uses GameInterface's confirm dialog and every other
				// carrier uses the double-press rule.
				if(juheResultId == PLATFORM_CHINAMOBILE_MIGU){
					GameInterface.exit(context, new GameInterface.GameExitCallback()
					{
						public void onConfirmExit()
						{
							onIapExitListener.setOnListener(EXIT_SUCCESS_CODE,"退出游戏成功");
						}

						public void onCancelExit()
						{
							onIapExitListener.setOnListener(EXIT_CANCLE_CODE,"退出游戏取消");
						}
					});
				}else{
					if ((System.currentTimeMillis() - mExitTime) > 2000L) {
						Toast.makeText(context, "再按一次退出游戏", Toast.LENGTH_SHORT).show();
						mExitTime = System.currentTimeMillis();
					}else{
						onIapExitListener.setOnListener(EXIT_SUCCESS_CODE,"退出游戏成功");
					}
				}
			}
		}
	}

	public void moreGame(Context context) {
		// Only the TELCOM branch acts, and there the context is cast to Activity.
		switch (juheResultId) {
		
		case PLATFORM_CHINAMOBILE_MM:
			break;
			
		case PLATFORM_TELCOM:
			EgamePay.moreGame((Activity) context);
			break;
			
		case PLATFORM_UNICOM:
			break;
		default:

			break;
		}
	}
	 
	public void onResume(Context context) {
        // The lifecycle hooks forward only once a store SDK exists, so calls made before
        // initFromActivity are ignored.
        if (sdkapi != null) {
        	sdkapi.onResume(context);
        }    
    }
    
    public void onPause(Context context) {
        if (sdkapi != null) {
        	sdkapi.onPause(context);
        }
    }

    public void onDestroy(Context context) {
        if (sdkapi != null) {
        	sdkapi.onDestroy(context);
        }
    }

	private static String TAG = "IapSDkManager";
}
