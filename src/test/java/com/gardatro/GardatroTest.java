/*
 * Robolectric tests that drive IAPSDKManager, LYDKApplication, Juhe and the XML and properties
 * helpers against in-process billing SDK classes and a local HTTP server. Each listener appends
 * "code info" to got, so assertions compare strings. setUp rebuilds the manager singleton and
 * resets the billing results to unpaid, and sim sets the IMSI and reinstalls the application.
 * Asynchronous work is awaited with waitFor, which idles the main looper so that posted callbacks
 * run.
 */
package com.gardatro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.gardatro.api.IAPSDKManager;
import com.gardatro.api.LYDKApplication;
import com.gardatro.common.sdk.*;
import com.gardatro.interfaces.OnIapExitListener;
import com.gardatro.interfaces.OnIapPurchaseListener;
import com.gardatro.utils.*;
import com.unicom.shield.unipay;

import java.lang.reflect.Field;
import java.util.*;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stub.ChannelSdk;
import stub.JuheServer;

@RunWith(RobolectricTestRunner.class)
public class GardatroTest {
	/**
	 * The prefixes 46000, 46001 and 46003 pick the first, second and third operator in IMSInfo's
	 * table.
	 */
	static final String CMCC = "460001234567890", UNICOM = "460011234567890", TELECOM = "460031234567890";
	static JuheServer server;
	final Application app = RuntimeEnvironment.getApplication();
	final List<String> got = new ArrayList<>();
	final OnIapPurchaseListener pay = (code, info) -> got.add(code + " " + info);
	final OnIapExitListener exit = (code, info) -> got.add(code + " " + info);
	final InitCallback juheInit = (platform, channelId) -> got.add(platform + " " + channelId);
	final OrderCallback juheOrder = (code, orderId) -> got.add(code + " " + orderId);
	Activity activity;
	IAPSDKManager manager;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new JuheServer(0, 1);
		// While this property is set, Sdk.request sends every Juhe request to this server.
		System.setProperty("gardatro.server", server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.http.stop(0);
		System.clearProperty("gardatro.server");
	}

	@Before
	public void setUp() throws Exception {
		Field instance = IAPSDKManager.class.getDeclaredField("mIapSDkManager");
		instance.setAccessible(true);
		// Clearing the singleton makes getInstance build a fresh manager for each test.
		instance.set(null, null);
		manager = IAPSDKManager.getInstance();
		IAPSDKManager.ORDER_BEFORE_TIME = 0;
		// Every billing result starts at 1 (unpaid); tests set 0 or 2 where they need paid or
		// cancelled.
		GameInterface.result = EgamePay.result = unipay.result = ChannelSdk.result = 1;
		unipay.installed = unipay.created = false;
		// -1 removes any default-platform override, so the SIM decides.
		Juhe.setDefaultPlatform(-1);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	void sim(String imsi) {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		LYDKApplication.install(app, app);
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls for up to 500 rounds of 10 ms, idling the main looper each round; on timeout it
		// simply returns, and the following assertion fails.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A new manager initialised by a game on that SIM: its first init report. */
	String init(String imsi) throws Exception {
		// Calls setUp again, so each call starts from a fresh manager and reset results.
		setUp();
		sim(imsi);
		got.clear();
		manager.initFromActivity(activity, (code, info, gifts) -> got.add(code + " " + info));
		waitFor(() -> !got.isEmpty());
		return got.get(0);
	}

	String last() {
		// Idles first, so callbacks posted to the main looper have already landed.
		shadowOf(Looper.getMainLooper()).idle();
		return got.get(got.size() - 1);
	}

	void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	}

	// LYDKApplication

	@Test
	public void installReadsOperatorFromImsi() {
		String[] imsis = {"", CMCC, TELECOM, "460111234567890", "310260000000000"};
		// An empty IMSI gives 0, 46000 gives 1 and 46003 gives 3; 46011 is also telecom (3), and
		// an IMSI on no listed prefix gives 4.
		int[] operators = {0, 1, 3, 3, 4};
		for (int i = 0; i < imsis.length; i++) {
			sim(imsis[i]);
			assertEquals(imsis[i], operators[i], LYDKApplication.opration);
		}
		// No Unicom SIM has been seen yet, so unipay was not installed.
		assertFalse(unipay.installed);
		sim(UNICOM);
		assertEquals(2, LYDKApplication.opration);
		assertEquals(UNICOM, LYDKApplication.imsi);
		assertTrue(unipay.installed);
		// With the permission refused, the IMSI reads as empty and the operator falls back to 0.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		LYDKApplication.install(app, app);
		assertEquals(0, LYDKApplication.opration);
	}

	@Test
	public void onCreateCreatesUnicomApplication() {
		sim(UNICOM);
		LYDKApplication.onCreate(app);
		assertTrue(unipay.created);
	}

	// IAPSDKManager

	@Test
	public void initReportsPerCarrier() throws Exception {
		// An empty IMSI reports 1001, the mobile SIM reports a migu result, telecom and unicom
		// succeed, and an unknown card reports 2.
		assertEquals("1001 IMSI获取异常", init(""));
		assertEquals("1 MIGU result 5", init(CMCC));
		assertEquals("1 初始化成功", init(TELECOM));
		assertEquals("1 初始化成功", init(UNICOM));
		assertEquals("2 未知卡", init("310260000000000"));
		// The unknown-card init sends a second report later, which is awaited here.
		waitFor(() -> got.size() == 2);
		assertEquals("2 resultCode:0", last());
	}

	@Test
	public void orderBillsThroughTheCarrier() throws Exception {
		manager.order(activity, "1", "o1", pay);
		// Ordering before init is refused with 109.
		assertEquals("109 程序未初始化", last());
		String[] imsis = {CMCC, TELECOM, UNICOM};
		String[] results = {"2000 支付成功", "2001 支付失败", "2002 支付取消"};
		for (int i = 0; i < imsis.length; i++) {
			init(imsis[i]);
			// Mobile billing pays, unicom cancels and telecom stays unpaid, which gives 2000, 2001
			// and 2002 in the order of imsis.
			GameInterface.result = 0;
			unipay.result = 2;
			manager.order(activity, "1", "o1", pay);
			assertEquals(results[i], last());
			// A second order right after the first is refused as too frequent, with 108.
			manager.order(activity, "2", "o2", pay);
			assertEquals("108 支付频繁", last());
		}
	}

	@Test
	public void order1PaysThroughTheChannelOnceItsInitCallsBack() throws Exception {
		init("");
		manager.order1(activity, "1", "o1", pay);
		// order1 waits for the channel's init callback, which is posted to the main looper, so
		// only the init report is in got so far.
		assertEquals(1, got.size());
		waitFor(() -> got.size() == 2);
		assertEquals("2001 支付失败", last());
		// With the channel now paying, the next order1 reports 2000.
		ChannelSdk.result = 0;
		manager.order1(activity, "2", "o2", pay);
		assertEquals("2000 支付成功", last());
	}

	@Test
	public void exitThroughChannelMiguDialogOrDoublePress() throws Exception {
		init("");
		manager.exit(activity, exit);
		// Confirming the channel's exit dialog reports 3000.
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("3000 退出游戏成功", last());
		init(CMCC);
		manager.exit(activity, exit);
		// On a mobile SIM a dialog also asks, and cancelling it reports 3002.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("3002 退出游戏取消", last());
		init(TELECOM);
		manager.exit(activity, exit);
		// On telecom the first exit only shows a toast and reports nothing; a second press exits
		// with 3000.
		assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
		assertEquals(1, got.size());
		manager.exit(activity, exit);
		assertEquals("3000 退出游戏成功", last());
	}

	@Test
	public void moreGameShowsTelecomPage() throws Exception {
		init(TELECOM);
		manager.moreGame(activity);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void lifecycleReachesTheChannel() throws Exception {
		init("");
		manager.onPause(activity);
		assertEquals("pause", ChannelSdk.state);
		manager.onResume(activity);
		assertEquals("resume", ChannelSdk.state);
		manager.onDestroy(activity);
		assertEquals("destroy", ChannelSdk.state);
	}

	// utils

	@Test
	public void playInfoGivesEachCarrierItsItem() {
		// PlayInfo.xml from the assets, parsed into one section per carrier name.
		Element payInfo = DomManager.parseData(FileUtil.readFromAssets(activity, "PlayInfo.xml"));
		assertEquals("001", Contants.getBillingInfo("Migu", "1", payInfo).getPayCode());
		assertEquals("TOOL2", Contants.getBillingInfo("EG", "2", payInfo).getPayCode());
		assertEquals("600", Contants.getBillingInfo("CU", "2", payInfo).getPrice());
		// A code that is missing from the carrier's section gives null.
		assertNull(Contants.getBillingInfo("CU", "9", payInfo));
		// A missing properties asset gives null properties, and so a null config.
		assertNull(ConfigInfo.initConfigBean(activity, Utils.getProperties(activity, "missing.properties")));
	}

	// Juhe

	@Test
	public void juheInitGivesSimPlatformAndServerGifts() throws Exception {
		sim(CMCC);
		// The phone number that Juhe.init reads and getPhoneNum returns.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800000000");
		Juhe.init(activity, "c1", "a1", juheInit);
		waitFor(() -> !got.isEmpty());
		assertEquals("[2 c1]", got.toString());
		assertEquals(1, Juhe.getGiftsType());
		assertFalse(Juhe.isAuditVersion());
		assertEquals("13800000000", Juhe.getPhoneNum());
		assertEquals(2, Juhe.getCurrentPlatform());
	}

	@Test
	public void juheOrderReportsTheServersCode() throws Exception {
		Juhe.order(activity, "001", "cp", "1", "ok", "o1", juheOrder);
		// A null cpparam leaves that pair out of the query, and the server answers this order with
		// 2001.
		Juhe.order(activity, "001", null, "1", "ok", "o2", juheOrder);
		// Each order runs on its own thread, so the two reports can arrive in either order.
		waitFor(() -> got.size() == 2);
		assertTrue(got.contains("2000 o1"));
		assertTrue(got.contains("2001 o2"));
		assertEquals("o1", server.orders.get(server.orders.size() - 1).get("orderId"));
	}

	@Test
	public void juheCallsBackWhenTheServerIsDown() throws Exception {
		// Nothing listens on port 1, so both requests fail and fall back.
		System.setProperty("gardatro.server", "http://127.0.0.1:1/");
		try {
			sim(TELECOM);
			Juhe.init(activity, "c1", "a1", juheInit);
			Juhe.order(activity, "001", "cp", "1", "ok", "o1", juheOrder);
			waitFor(() -> got.size() == 2);
			// Init still reports the telecom platform 3, and the order reports the fallback 2001.
			assertTrue(got.contains("3 c1"));
			assertTrue(got.contains("2001 o1"));
		} finally {
			// Restored in finally, so later tests reach the server again.
			System.setProperty("gardatro.server", server.url());
		}
	}

	@Test
	public void juheDefaultPlatformAndPayInjection() {
		sim(UNICOM);
		// A Unicom SIM maps to platform 4.
		assertEquals(4, Juhe.getDefaultPlatform(activity));
		Juhe.setDefaultPlatform(1);
		assertEquals(1, Juhe.getDefaultPlatform(activity));
		// egPayStart turns injection on and selects platform 3.
		Juhe.egPayStart(activity);
		assertTrue(Juhe.isMiguInject());
		assertEquals(3, Juhe.getCurrentPlatform());
		// false turns injection off, and the platform falls back to the override of 1.
		Juhe.miguPayStart(activity, false);
		assertFalse(Juhe.isMiguInject());
		assertEquals(1, Juhe.getCurrentPlatform());
		Juhe.miguPayStart(activity);
		assertTrue(Juhe.isMiguInject());
		Juhe.miguPayEnd();
		assertFalse(Juhe.isMiguInject());
	}
}
