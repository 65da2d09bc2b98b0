// Channel SDK stand-in: signed-in account.
package com.wanyugame.wygamesdk.bean.cp;

public class LoginInfo {
	private final String uid, token;

	public LoginInfo(String uid, String token) {
		this.uid = uid;
		this.token = token;
	}

	public String getUid() { return uid; }

	public String getToken() { return token; }
}
