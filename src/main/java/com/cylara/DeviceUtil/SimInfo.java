/*
 * One SIM's slot, ID and carrier code; -1 and "UNKNOWN" mean unset.
 */
package com.cylara.DeviceUtil;

public class SimInfo {
	public String carrier = "UNKNOWN";
	public long simId = -1L;
	public int slot = -1;
}
