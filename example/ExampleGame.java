// Example game: joins the adapter as a game does, under Robolectric, and prints each step's result.
import android.app.Activity;
import android.os.*;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.lib.csmaster.sdk.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	/**
	 * A splash screen built on the unshown CSMasterSplashActivity. It prints the uptime when the
	 * splash opens and when it finishes. It also prints whether the requested orientation is 0,
	 * which is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
	 */
	public static class GameSplash extends CSMasterSplashActivity {
		protected void onSplashBefore(Activity activity, Bundle savedInstanceState) { print("splash opens at " + SystemClock.uptimeMillis()); }

		protected void onSplashFinish() { print("splash finishes at " + SystemClock.uptimeMillis() + ", landscape " + (getRequestedOrientation() == 0)); }
	}

	static void print(String line) { System.out.println(">> " + line); }

	/**
	 * Builds a callback that labels its output with the step name. A success prints the value's
	 * toString. A failure prints the CSMasterErrorInfo as "code msg".
	 */
	static CSMasterCallBack callBack(String step) {
		return new CSMasterCallBack() {
			public void onSuccess(Object t) { print(step + ": " + t); }

			public void onFailed(CSMasterErrorInfo error) { print(step + " failed: " + error); }
		};
	}

	@Test
	public void run() {
		CSMasterSDK sdk = CSMasterSDK.getInstance();
		// Landscape is set before the splash is built, so the setting is already in place when the
		// splash starts.
		sdk.masterConfig.setLandscape(true);
		Robolectric.buildActivity(GameSplash.class).setup();
		// Advances the main looper's simulated clock by 2000 ms, running any task the splash
		// posted to run within that span.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		// Called before initGameActivity and onCreate, to print what sign-in reports when done out
		// of order.
		sdk.login(game, callBack("login before init"));
		sdk.initGameActivity(game);
		sdk.onCreate(game);
		sdk.setFloatViewSwitchAccountListener(game, callBack("switch account"));
		sdk.login(game, callBack("login"));
		CSMasterPlatformSubUserInfo role = new CSMasterPlatformSubUserInfo("zone1", "role1", "Hero", "10");
		// Reports the role once for each CSMasterGameAction value: CREATE_ROLE, ENTER_SERVER and
		// LEVEL_UP.
		for (CSMasterGameAction action : CSMasterGameAction.values()) {
			print("submitUserInfo " + action);
			sdk.submitUserInfo(game, action, role);
		}
		// Makes two 600 orders, then a 0 order. The 0 order is refused by onGotOrderInfo because
		// its amount is <= 0 (-100201). The 3000 ms sleep before it matches the window timeOut
		// checks, so timeOut on the previous start then gives true.
		for (int amount : new int[] {600, 600, 0}) {
			if (amount == 0)
				SystemClock.sleep(3000);
			sdk.doPayBySDK(game, new CSMasterCpPayInfo("gem", "gems", amount, role), callBack("pay " + amount));
		}
		sdk.onPause(game);
		sdk.onResume(game);
		sdk.onActivityResult(game, 1, Activity.RESULT_OK, null);
		sdk.logout(game, callBack("logout"));
		sdk.quit(game, () -> print("game quits"));
	}
}
