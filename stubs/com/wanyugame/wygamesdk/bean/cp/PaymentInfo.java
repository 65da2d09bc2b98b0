// Channel SDK stand-in: payment request.
package com.wanyugame.wygamesdk.bean.cp;

import java.util.*;

public class PaymentInfo {
	private final Map<String, Object> fields = new LinkedHashMap<>();

	public void setServerId(String serverId) { fields.put("serverId", serverId); }

	public void setSubject(String subject) { fields.put("subject", subject); }

	public void setSubjectId(String subjectId) { fields.put("subjectId", subjectId); }

	public void setRoleId(String roleId) { fields.put("roleId", roleId); }

	public void setRoleLevel(String roleLevel) { fields.put("roleLevel", roleLevel); }

	public void setRoleName(String roleName) { fields.put("roleName", roleName); }

	public void setCpBillNo(String cpBillNo) { fields.put("cpBillNo", cpBillNo); }

	public void setOrderAmount(int orderAmount) { fields.put("orderAmount", orderAmount); }

	public void setUid(String uid) { fields.put("uid", uid); }

	public void setExtraInfo(String extraInfo) { fields.put("extraInfo", extraInfo); }

	@Override
	public String toString() { return fields.toString(); }
}
