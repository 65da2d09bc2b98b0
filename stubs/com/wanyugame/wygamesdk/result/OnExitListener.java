// Channel SDK stand-in: exit listener.
package com.wanyugame.wygamesdk.result;

public interface OnExitListener {
	void onExit();
}
