/*
 * Checks the CSMasterSDK adapter against the channel stubs under Robolectric. Each test drives the
 * adapter through its public calls, then reads what reached the channel from the "WyGame" log tag
 * through count, or what reached the game from a Got callback. Each test instance gets a new
 * activity and a new CSMasterSDK whose game activity is already set. onCreate, which reads the
 * manifest metadata, runs only when a test calls login(true).
 */
package com.lib.csmaster.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.*;
import android.view.*;
import android.widget.ImageView;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.wanyugame.wygamesdk.common.WyGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CSMasterSDKTest {
	/**
	 * Keeps the last result as text: a success as String.valueOf, a failure as "failed <code>". It
	 * stays null when no callback ran before the call returned.
	 */
	static class Got implements CSMasterCallBack {
		String got;

		public void onSuccess(Object t) { got = String.valueOf(t); }

		public void onFailed(CSMasterErrorInfo error) { got = "failed " + error.getCode(); }
	}

	public static class GameSplash extends CSMasterSplashActivity {
		boolean finished;

		protected void onSplashBefore(Activity activity, Bundle savedInstanceState) { }

		protected void onSplashFinish() { finished = true; }
	}

	private static final CSMasterPlatformSubUserInfo ROLE = new CSMasterPlatformSubUserInfo("z1", "r1", "Hero", "7");
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final CSMasterSDK sdk = new CSMasterSDK();

	{
		sdk.initGameActivity(activity);
	}

	/**
	 * Joins every WyGame entry into one line so a ".*" in the pattern can span entries. The limit
	 * -1 keeps trailing empty pieces, so the number of pieces minus one is the number of matches:
	 * "a x a" split on "a" gives three pieces, which counts 2.
	 */
	private static int count(String regex) {
		return ShadowLog.getLogsForTag("WyGame").toString().replace('\n', ' ').split(regex, -1).length - 1;
	}

	private String login(boolean init) {
		if (init)
			sdk.onCreate(activity);
		Got got = new Got();
		sdk.login(activity, got);
		return got.got;
	}

	private String pay(String productId, int amount) {
		Got got = new Got();
		sdk.doPayBySDK(activity, new CSMasterCpPayInfo(productId, "Gems", amount, ROLE), got);
		return got.got;
	}

	@Test
	public void appStartRunsWyApplication() {
		assertEquals(1, count("WyApplication onCreate " + CSMasterApplication.class.getName()));
	}

	@Test
	public void splashShowsImageInConfiguredOrientationThenFinishes() {
		// Set before the splash is built, because its orientation is checked right after setup; 0
		// is SCREEN_ORIENTATION_LANDSCAPE.
		CSMasterSDK.getInstance().masterConfig.setLandscape(true);
		GameSplash splash = Robolectric.buildActivity(GameSplash.class).setup().get();
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertEquals(0, splash.getRequestedOrientation()); // landscape
		assertNotNull(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable());
		assertFalse(splash.finished);
		// The paused main looper holds delayed posts until its clock is advanced, so the finish
		// runs only here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(splash.finished);
	}

	@Test
	public void loginRefusedUntilInitSucceedsThenGivesUserInfoWithChannelUid() {
		assertEquals("failed -100103", login(false));
		// Edits the package's metadata in place, so the next onCreate reads the new appId.
		Bundle meta = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
		meta.putString("appId", "");
		assertEquals("failed -100103", login(true));
		// Zero matches, not even "login refused", shows that the adapter never called WyGame.login
		// while init was refused.
		assertEquals(0, count("login"));
		meta.putString("appId", "a1");
		// Matches the stub's guest uid, "guest" plus the hex of the appId's hashCode.
		String got = login(true), uid = "guest" + Integer.toHexString("a1".hashCode());
		assertEquals(1, count("init refused.*onCreate " + activity + ".*init a1.*login " + uid));
		// The userId is the channel name, "_" and the channel uid, as built by onGotUserInfo.
		assertTrue(got, got.matches("userId=xxgame_" + uid + " token=\\S+ chanenelUid=" + uid));
		meta.putString("appId", "");
		// A success from an earlier onCreate is not kept once the appId read is empty again.
		assertEquals("failed -100103", login(true));
	}

	@Test
	public void logoutReachesSwitchCallbackOnceSet() {
		login(true);
		// Called before the listener is set, so it only logs; this is why count("logout") is 2.
		WyGame.logout();
		Got switched = new Got(), loggedOut = new Got();
		sdk.setFloatViewSwitchAccountListener(activity, switched);
		sdk.logout(activity, loggedOut);
		assertEquals("failed -1000103", switched.got);
		assertEquals("注销成功", loggedOut.got);
		assertEquals(2, count("logout"));
	}

	@Test
	public void payHandsOrderToChannelOnceInThrottleWindow() {
		login(true);
		assertEquals("failed -100205", pay("p1", 600));
		// The second order comes within the 3000 ms window, so neither callback runs.
		assertNull(pay("p1", 600));
		// The back-reference requires extraInfo to carry the same bill number that onGotOrderInfo
		// generated.
		assertEquals(1, count("pay \\{serverId=z1, subject=Gems, subjectId=p1, roleId=r1, roleLevel=7, roleName=Hero, cpBillNo=(xxgame\\w+), orderAmount=600, uid=guest\\w+, extraInfo=order=\\1} unpaid"));
	}

	@Test
	public void orderFailureReachesPayCallback() {
		// The base rejects an amount of 0 with -100201, yet the game receives -100204, and nothing
		// reaches the channel.
		assertEquals("failed -100204", pay("p1", 0));
		assertEquals(0, count("pay "));
	}

	@Test
	public void onlyEnterServerAndLevelUpReachChannel() {
		for (CSMasterGameAction action : CSMasterGameAction.values())
			sdk.submitUserInfo(activity, action, ROLE);
		// uid is null because this test never logs in; only two of the three actions are
		// forwarded.
		assertEquals(2, count("commitRoleInfo \\{uid=null, gameServerId=z1, roleLev=7, roleName=Hero, roleId=r1}"));
	}

	@Test
	public void quitOpensChannelExitThenGameQuits() {
		assertTrue(sdk.hadPlatformQuitUI());
		sdk.quit(activity, () -> WyGame.logout());
		// The game's quit callback logs through WyGame.logout, so the pattern proves that exit
		// came first.
		assertEquals(1, count("exit.*logout"));
	}

	@Test
	public void lifecycleReachesChannelExceptStart() {
		sdk.onPause(activity);
		sdk.onResume(activity);
		sdk.onNewIntent(activity, null);
		sdk.onStop(activity);
		sdk.onConfigurationChanged(activity, null);
		// Logged with the activity even though only a boolean is passed, so the adapter uses the
		// activity from initGameActivity.
		sdk.onWindowFocusChanged(true);
		sdk.onRequestPermissionsResult(activity, 7, null, null);
		sdk.onRestart(activity);
		sdk.onDestroy(activity);
		sdk.onActivityResult(activity, 8, 9, null);
		sdk.onStart(activity);
		for (String call : "onPause onResume onNewIntent onStop onConfigurationChanged onWindowFocusChanged onRestart onDestroy onActivityResult".split(" "))
			assertEquals(call, 1, count(call + " " + activity));
		assertEquals(1, count("onRequestPermissionsResult 7"));
		assertEquals(0, count("onStart"));
	}

	@Test
	public void channelFacts() {
		assertEquals("xxgame", sdk.getChannelName());
		assertEquals("2.9.4", sdk.getPlatformVersion());
		assertArrayEquals(new String[] {"appId", "appSecret"}, sdk.getConfigKeys());
	}
}
