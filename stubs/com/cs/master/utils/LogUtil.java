// Master SDK stand-in (host program): logger.
package com.cs.master.utils;

public class LogUtil {
	public static void i(String msg) { android.util.Log.i("CSMaster", msg); }
}
