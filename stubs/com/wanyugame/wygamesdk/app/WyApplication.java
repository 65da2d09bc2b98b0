// Channel SDK stand-in: the Application, which logs its start.
package com.wanyugame.wygamesdk.app;

public class WyApplication extends android.app.Application {
	@Override
	public void onCreate() {
		super.onCreate();
		android.util.Log.i("WyGame", "WyApplication onCreate " + getClass().getName());
	}
}
