// Master SDK stand-in (host program): the base of a channel adapter; its login-verify and order servers answer here.
package com.cs.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.cs.master.callback.*;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.*;
import com.cs.master.entity.user.*;

import java.util.*;

public abstract class CSMasterBaseSDK {
	public static class Config {
		private final Map<String, Object> sdkConfigMap = new HashMap<>();
		private boolean landscape;

		public Map<String, Object> getSdkConfigMap() { return sdkConfigMap; }

		public boolean isLandscape() { return landscape; }

		public void setLandscape(boolean landscape) { this.landscape = landscape; }
	}

	public final Config masterConfig = new Config();
	protected final Config configInfo = new Config();
	protected Activity mActivity;
	protected long startTime;
	protected CSMasterCallBack<CSMasterGotUserInfo> loginCallBack;
	protected CSMasterCallBack<Bundle> payCallBack;
	protected CSMasterQuitCallBack quitCallBack;

	public abstract String[] getConfigKeys();

	public abstract String getChannelName();

	public abstract String getPlatformVersion();

	public abstract boolean hadPlatformQuitUI();

	public abstract void quit(Context context, CSMasterQuitCallBack quitCallBack);

	public abstract void logout(Context context, CSMasterCallBack<String> logoutCallBack);

	public void initGameActivity(Activity activity) { mActivity = activity; }

	public void onCreate(Context context) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			for (String key : getConfigKeys())
				configInfo.sdkConfigMap.put(key, meta.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) { loginCallBack = callBack; }

	protected void onGotUserInfo(Context context, String channel, Map<String, String> params, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
		String uid = params.get("uid"), token = params.get("token");
		if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token))
			callBack.onFailed(new CSMasterErrorInfo(-100104, "verify failed"));
		else
			callBack.onSuccess(new CSMasterGotUserInfo(channel + "_" + uid, token));
	}

	public void doPayBySDK(Context context, CSMasterCpPayInfo payInfo, CSMasterCallBack<Bundle> callBack) {
		payCallBack = callBack;
		startTime = SystemClock.elapsedRealtime();
	}

	/** True once 3000 ms have passed since start; 0 means no pay yet. */
	protected boolean timeOut(long start) { return start == 0 || SystemClock.elapsedRealtime() - start >= 3000; }

	protected void onGotOrderInfo(Context context, String channel, CSMasterCpPayInfo payInfo, Map<String, Object> params, CSMasterCallBack<CSMasterGotPayInfo> callBack) {
		if (payInfo.getAmount() <= 0 || TextUtils.isEmpty(payInfo.getProductId())) {
			callBack.onFailed(new CSMasterErrorInfo(-100201, "bad order"));
			return;
		}
		String orderId = channel + UUID.randomUUID().toString().replace("-", "");
		callBack.onSuccess(new CSMasterGotPayInfo(orderId, "order=" + orderId));
	}

	public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo info) { }

	public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) { }

	public void onPause(Context context) { }

	public void onResume(Context context) { }

	public void onNewIntent(Context context, Intent intent) { }

	public void onStop(Context context) { }

	public void onConfigurationChanged(Context context, Configuration newConfig) { }

	public void onWindowFocusChanged(boolean hasFocus) { }

	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) { }

	public void onRestart(Context context) { }

	public void onDestroy(Context context) { }

	public void onStart(Context context) { }

	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) { }

	public void destroySDK(Context context) { }
}
