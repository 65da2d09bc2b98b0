// Master SDK stand-in (host program): verified user.
package com.cs.master.entity.user;

public class CSMasterGotUserInfo {
	private final String userId, token;
	private String chanenelUid;

	public CSMasterGotUserInfo(String userId, String token) {
		this.userId = userId;
		this.token = token;
	}

	public void setChanenelUid(String chanenelUid) { this.chanenelUid = chanenelUid; }

	@Override
	public String toString() { return "userId=" + userId + " token=" + token + " chanenelUid=" + chanenelUid; }
}
