// Master SDK stand-in (host program): quit callback.
package com.cs.master.callback;

public interface CSMasterQuitCallBack {
	void quit();
}
