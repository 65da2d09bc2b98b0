// Master SDK stand-in (host program): pay request from the game.
package com.cs.master.entity.pay;

import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;

public class CSMasterCpPayInfo {
	private final String productId, productName;
	private final int amount;
	private final CSMasterPlatformSubUserInfo cpUserInfo;

	public CSMasterCpPayInfo(String productId, String productName, int amount, CSMasterPlatformSubUserInfo cpUserInfo) {
		this.productId = productId;
		this.productName = productName;
		this.amount = amount;
		this.cpUserInfo = cpUserInfo;
	}

	public String getZoneId() { return cpUserInfo.getZoneId(); }

	public String getProductId() { return productId; }

	public String getProductName() { return productName; }

	public int getAmount() { return amount; }

	public CSMasterPlatformSubUserInfo getCpUserInfo() { return cpUserInfo; }
}
