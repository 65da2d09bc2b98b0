// Channel SDK stand-in: role report.
package com.wanyugame.wygamesdk.bean.cp;

import java.util.*;

public class RoleInfo {
	private final Map<String, String> fields = new LinkedHashMap<>();

	public void setUid(String uid) { fields.put("uid", uid); }

	public void setGameServerId(String gameServerId) { fields.put("gameServerId", gameServerId); }

	public void setRoleLev(String roleLev) { fields.put("roleLev", roleLev); }

	public void setRoleName(String roleName) { fields.put("roleName", roleName); }

	public void setRoleId(String roleId) { fields.put("roleId", roleId); }

	@Override
	public String toString() { return fields.toString(); }
}
