// Master SDK stand-in (host program): error entity.
package com.cs.master.entity;

public class CSMasterErrorInfo {
	private final int code;
	private final String msg;

	public CSMasterErrorInfo(int code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public int getCode() { return code; }

	@Override
	public String toString() { return code + " " + msg; }
}
