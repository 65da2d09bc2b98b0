// Master SDK stand-in (host program): created order.
package com.cs.master.entity.pay;

public class CSMasterGotPayInfo {
	private final String orderId, extra;

	public CSMasterGotPayInfo(String orderId, String extra) {
		this.orderId = orderId;
		this.extra = extra;
	}

	public String getOrderId() { return orderId; }

	public String getExtra() { return extra; }
}
