/*
 * Adapts the CSMaster base SDK to the WyGame channel SDK, with each base hook forwarding to a
 * WyGame call or wrapping one in a callback chain. onCreate initialises WyGame and sets inited on
 * success, and login refuses to run until then. A channel login stores uid and token for later pay
 * and role calls, then verifies the user through onGotUserInfo before loginCallBack hears of it.
 * Payment first creates an order with onGotOrderInfo and then passes its id and extra to
 * WyGame.pay.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.cs.master.api.CSMasterBaseSDK;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.LogUtil;
import com.wanyugame.wygamesdk.bean.cp.LoginInfo;
import com.wanyugame.wygamesdk.bean.cp.PaymentInfo;
import com.wanyugame.wygamesdk.bean.cp.RoleInfo;
import com.wanyugame.wygamesdk.common.WyGame;
import com.wanyugame.wygamesdk.result.IResult;
import com.wanyugame.wygamesdk.result.OnExitListener;
import com.wanyugame.wygamesdk.result.SwitchAccountListener;

import java.util.HashMap;
import java.util.Map;

public class CSMasterSDK extends CSMasterBaseSDK {

	private static CSMasterSDK masterSDK = null;
	/** 渠道的名称 */
	private final String CHANNEL_NAME = "xxgame";
	/**
	 * Set only by the init success callback. Until then, login fails at once with -100103.
	 */
	private boolean inited = false;
	/**
	 * Channel uid and token from the last successful WyGame login, null before any login. uid is
	 * also sent with payments and role reports.
	 */
	private String uid;
	private String token;

	/**
	 * Set by setFloatViewSwitchAccountListener. While it is null, a channel logout is ignored.
	 */
	private CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;

	public CSMasterSDK() {

	}

	/**
	 * Creates the instance on the first call. The null check is repeated inside the lock so that
	 * two threads racing on that first call still end up with one instance.
	 */
	public static CSMasterSDK getInstance() {
		if (masterSDK == null) {
			synchronized (CSMasterSDK.class) {
				if (masterSDK == null)
					masterSDK = new CSMasterSDK();
			}
		}
		return masterSDK;
	}

	@Override
	public void initGameActivity(Activity activity) {
		super.initGameActivity(activity);
	}

	@Override
	public void onCreate(Context context) {
		super.onCreate(context);
		WyGame.onCreate(mActivity);
		// appId and appSecret are read under the same keys that getConfigKeys declares and cast to
		// String. Init reports back through a callback, so a login that arrives before onSuccess
		// still sees inited as false, and onFail leaves it false.
		WyGame.init((String) configInfo.getSdkConfigMap().get("appId"), (String) configInfo.getSdkConfigMap().get("appSecret"), mActivity, new IResult<String>() {
			@Override
			public void onSuccess(String result) {
				LogUtil.i("==========init success==========");
				inited = true;
			}

			@Override
			public void onFail(String failMsg) {

			}
		});

	}

	/** 登录 */
	@Override
	public void login(final Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
		super.login(context, callBack);
		// Runs after super.login. Failures go through the loginCallBack field, not straight to the
		// callBack argument.
		if (!inited) {
			loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
			return;
		}
		LogUtil.i("==========xx login invoke==========");
		channelLogin();
		// Registered again on every login call. When the channel logs the user out, the game is
		// told through switchCallBack with code -1000103.
		WyGame.setSwitchAccountListener(new SwitchAccountListener() {
			@Override
			public void onLogout() {
				// 切换账号
				if (switchCallBack != null) {
					switchCallBack.onFailed(new CSMasterErrorInfo(-1000103, "用户失效"));
				}
			}
		});
	}

	private void channelLogin() {
		WyGame.login(mActivity, new IResult<LoginInfo>() {
			@Override
			public void onSuccess(LoginInfo loginInfo) {
				LogUtil.i("==========xx login success==========");
				// Stored before server verification so the inner callback and later pay and role
				// calls can read them.
				uid = loginInfo.getUid();
				token = loginInfo.getToken();
				Map<String, String> map = new HashMap<>();
				map.put("uid", uid);
				map.put("token", token);
				// 告诉服务器用户信息需要获取的key
				onGotUserInfo(mActivity, getChannelName(), map, new CSMasterCallBack<CSMasterGotUserInfo>() {

					@Override
					public void onSuccess(CSMasterGotUserInfo t) {
						Log.e("tag", "Get user information success");
						t.setChanenelUid(uid);
						loginCallBack.onSuccess(t);

					}

					@Override
					public void onFailed(CSMasterErrorInfo data) {
						Log.e("tag", "Get user information faile");
						loginCallBack.onFailed(data);
					}
				});

			}

			@Override
			public void onFail(String failMsg) {
				// Every channel login failure gets the same code, -100103, as the not-initialised
				// case, and failMsg is not passed on.
				loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
			}
		});
	}

	/** 支付 */
	@Override
	public void doPayBySDK(final Context context, final CSMasterCpPayInfo masterCpPayInfo, final CSMasterCallBack<Bundle> masterPayCallBack) {
		// The pay flow starts only when timeOut(startTime) is true. Otherwise the request is only
		// logged and no callback is invoked.
		if (timeOut(startTime)) {
			super.doPayBySDK(context, masterCpPayInfo, masterPayCallBack);
			channelPay(masterCpPayInfo);
		} else {
			Log.e("libMaster", "支付操作频繁");
		}

	}

	private void channelPay(final CSMasterCpPayInfo masterCpPayInfo) {
		Map<String, Object> paymap = new HashMap<String, Object>();
		onGotOrderInfo(mActivity, getChannelName(), masterCpPayInfo, paymap, new CSMasterCallBack<CSMasterGotPayInfo>() {

			@Override
			public void onSuccess(CSMasterGotPayInfo t) {
				// Product, amount and role come from the game's pay info, while the bill number
				// and extra come from the server-created order. uid comes from the last login, so
				// paying depends on an earlier successful login.
				PaymentInfo paymentInfo = new PaymentInfo();
				paymentInfo.setServerId(masterCpPayInfo.getZoneId());
				paymentInfo.setSubject(masterCpPayInfo.getProductName());
				paymentInfo.setSubjectId(masterCpPayInfo.getProductId());
				paymentInfo.setRoleId(masterCpPayInfo.getCpUserInfo().getRoleId());
				paymentInfo.setRoleLevel(masterCpPayInfo.getCpUserInfo().getGameLevel());
				paymentInfo.setRoleName(masterCpPayInfo.getCpUserInfo().getRoleName());
				paymentInfo.setCpBillNo(t.getOrderId());
				paymentInfo.setOrderAmount(masterCpPayInfo.getAmount());
				paymentInfo.setUid(uid);
				paymentInfo.setExtraInfo(t.getExtra());
				WyGame.pay(mActivity, paymentInfo, new IResult<String>() {
					@Override
					public void onSuccess(String data) {
						// Success carries an empty Bundle. On failure, failMsg is replaced by code
						// -100205.
						payCallBack.onSuccess(new Bundle());
					}

					@Override
					public void onFail(String failMsg) {
						payCallBack.onFailed(new CSMasterErrorInfo(-100205, "支付失败"));
					}
				});
			}

			@Override
			public void onFailed(CSMasterErrorInfo data) {
				// A failed order creation is reported as -100204 and stops before WyGame.pay is
				// called.
				payCallBack.onFailed(new CSMasterErrorInfo(-100204, "生成订单失败"));
			}

		});
	}

	@Override
	public void submitUserInfo(final Context context, CSMasterGameAction masterGameAction,
			final CSMasterPlatformSubUserInfo masterPlatformSubUserInfo) {
		super.submitUserInfo(context, masterGameAction, masterPlatformSubUserInfo);
		// Only entering a server and levelling up are forwarded to the channel. Every other action
		// reaches the base class only.
		if (masterGameAction == CSMasterGameAction.ENTER_SERVER || masterGameAction == CSMasterGameAction.LEVEL_UP) {
			RoleInfo roleInfo = new RoleInfo();
			roleInfo.setUid(uid);
			roleInfo.setGameServerId(masterPlatformSubUserInfo.getZoneId());
			roleInfo.setRoleLev(masterPlatformSubUserInfo.getGameLevel());
			roleInfo.setRoleName(masterPlatformSubUserInfo.getRoleName());
			roleInfo.setRoleId(masterPlatformSubUserInfo.getRoleId());
			WyGame.commitRoleInfo(roleInfo);
		}
	}

	@Override
	public void setFloatViewSwitchAccountListener(Context context,
			CSMasterCallBack<CSMasterGotUserInfo> floatViewLoginCallBack) {
		super.setFloatViewSwitchAccountListener(context, floatViewLoginCallBack);
		// Kept for the switch-account listener that login registers.
		switchCallBack = floatViewLoginCallBack;
	}

	@Override
	public boolean hadPlatformQuitUI() {
		// Returns true, in line with quit, which hands exiting to WyGame.exit.
		return true;
	}

	@Override
	public void quit(Context context, final CSMasterQuitCallBack quitCallBack) {
		LogUtil.i("==========quit==========");
		// quitCallBack.quit() is called only from WyGame's onExit.
		this.quitCallBack = quitCallBack;
		WyGame.exit(mActivity, new OnExitListener() {
			@Override
			public void onExit() {
				quitCallBack.quit();
			}
		});
	}

	/** 注销 */
	@Override
	public void logout(Context context, CSMasterCallBack<String> logoutCallBack) {
		LogUtil.i("==========logout==========");
		// Success is reported as soon as WyGame.logout returns, without waiting for any channel
		// result.
		WyGame.logout();
		logoutCallBack.onSuccess("注销成功");
	}

	@Override
	public String[] getConfigKeys() {
		return new String[]{"appId", "appSecret"};
	}

	@Override
	public String getChannelName() {
		return CHANNEL_NAME;
	}

	@Override
	public String getPlatformVersion() {
		return "2.9.4";
	}

	/**
	 * This hook and the lifecycle hooks below it call the base first, then forward to WyGame with
	 * mActivity rather than the passed context.
	 */
	@Override
	public void onPause(Context context) {
		super.onPause(context);
		WyGame.onPause(mActivity);
	}

	@Override
	public void onResume(Context context) {
		super.onResume(context);
		WyGame.onResume(mActivity);
	}


	@Override
	public void onNewIntent(Context context, Intent intent) {
		super.onNewIntent(context, intent);
		WyGame.onNewIntent(mActivity, intent);
	}

	@Override
	public void onStop(Context context) {
		super.onStop(context);
		WyGame.onStop(mActivity);
	}

	@Override
	public void onConfigurationChanged(Context context, Configuration newConfig) {
		super.onConfigurationChanged(context, newConfig);
		WyGame.onConfigurationChanged(mActivity, newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		WyGame.onWindowFocusChanged(mActivity, hasFocus);

	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
		// WyGame's permission handler takes no activity.
		WyGame.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onRestart(Context context) {
		super.onRestart(context);
		WyGame.onRestart(mActivity);
	}

	@Override
	public void onDestroy(Context context) {
		super.onDestroy(context);
		WyGame.onDestroy(mActivity);
	}

	@Override
	public void onStart(Context context) {
		// Only the base class runs here, so WyGame gets no start event, unlike onStop and
		// onRestart.
		super.onStart(context);
	}

	@Override
	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
		super.onActivityResult(context, requestCode, resultCode, data);
		WyGame.onActivityResult(mActivity, requestCode, resultCode, data);
	}

	@Override
	public void destroySDK(Context context) {
		super.destroySDK(context);
	}

}
