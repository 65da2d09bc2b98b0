// Channel SDK stand-in: a guest sign-in per appId, billing that answers unpaid, an exit that confirms at once; all logged.
package com.wanyugame.wygamesdk.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.wanyugame.wygamesdk.bean.cp.*;
import com.wanyugame.wygamesdk.result.*;

import java.util.UUID;

public class WyGame {
	private static String appId;
	private static SwitchAccountListener switchAccountListener;

	private static void log(String msg) { Log.i("WyGame", msg); }

	public static void onCreate(Activity activity) { log("onCreate " + activity); }

	public static void init(String id, String secret, Activity activity, IResult<String> result) {
		appId = TextUtils.isEmpty(id) || TextUtils.isEmpty(secret) ? null : id;
		if (appId == null) {
			log("init refused");
			result.onFail("no appId or appSecret");
		} else {
			log("init " + id);
			result.onSuccess(id);
		}
	}

	public static void login(Activity activity, IResult<LoginInfo> result) {
		if (appId == null) {
			log("login refused");
			result.onFail("not initialised");
			return;
		}
		LoginInfo info = new LoginInfo("guest" + Integer.toHexString(appId.hashCode()), UUID.randomUUID().toString());
		log("login " + info.getUid());
		result.onSuccess(info);
	}

	public static void setSwitchAccountListener(SwitchAccountListener listener) { switchAccountListener = listener; }

	public static void logout() {
		log("logout");
		if (switchAccountListener != null)
			switchAccountListener.onLogout();
	}

	public static void pay(Activity activity, PaymentInfo info, IResult<String> result) {
		log("pay " + info + " unpaid");
		result.onFail("unpaid");
	}

	public static void commitRoleInfo(RoleInfo info) { log("commitRoleInfo " + info); }

	public static void exit(Activity activity, OnExitListener listener) {
		log("exit");
		listener.onExit();
	}

	public static void onPause(Activity activity) { log("onPause " + activity); }

	public static void onResume(Activity activity) { log("onResume " + activity); }

	public static void onNewIntent(Activity activity, Intent intent) { log("onNewIntent " + activity); }

	public static void onStop(Activity activity) { log("onStop " + activity); }

	public static void onConfigurationChanged(Activity activity, Configuration newConfig) { log("onConfigurationChanged " + activity); }

	public static void onWindowFocusChanged(Activity activity, boolean hasFocus) { log("onWindowFocusChanged " + activity); }

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { log("onRequestPermissionsResult " + requestCode); }

	public static void onRestart(Activity activity) { log("onRestart " + activity); }

	public static void onDestroy(Activity activity) { log("onDestroy " + activity); }

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { log("onActivityResult " + activity); }
}
