// Master SDK stand-in (host program): role entity.
package com.cs.master.entity.user;

public class CSMasterPlatformSubUserInfo {
	private final String zoneId, roleId, roleName, gameLevel;

	public CSMasterPlatformSubUserInfo(String zoneId, String roleId, String roleName, String gameLevel) {
		this.zoneId = zoneId;
		this.roleId = roleId;
		this.roleName = roleName;
		this.gameLevel = gameLevel;
	}

	public String getZoneId() { return zoneId; }

	public String getRoleId() { return roleId; }

	public String getRoleName() { return roleName; }

	public String getGameLevel() { return gameLevel; }
}
