// Channel SDK stand-in: account-switch listener.
package com.wanyugame.wygamesdk.result;

public interface SwitchAccountListener {
	void onLogout();
}
