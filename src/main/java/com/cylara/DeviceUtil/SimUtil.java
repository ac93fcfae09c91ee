/*
 * Looks up SIM and subscriber details by reflection, on telephony classes, methods and fields
 * found by name at run time. getChipPlatform classifies the device from two system properties.
 * DeviceInfoUtil uses that label to choose getDataSimSlot with getSubscriberIdBySlot,
 * getDefaultDataPhoneId with getSubscriberIdForSim, or the plain getSubscriberId2. Reflective
 * lookups catch every exception, print it and return null or -1, so callers must handle those
 * values.
 */
package com.cylara.DeviceUtil;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SimUtil {
	/**
	 * Reads a system setting holding the data-connection SIM ID; -1 comes back when it is absent.
	 */
	public static long getGprsSimSetting(Context context) {
		return Settings.System.getLong(context.getContentResolver(), "gprs_connection_sim_setting", -1L);
	}

	/**
	 * Matches the setting's SIM ID against each inserted SIM and takes the slot of the last match.
	 * With no match it falls back to the first SIM's slot, and with no SIM list it returns -1.
	 * E.g. SIMs (slot 0, id 3) and (slot 1, id 5) with setting 5 give slot 1.
	 */
	public static int getDataSimSlot(Context context) {
		List<SimInfo> siminfos = SimUtil.getInsertedSimList(context);
		long simid = SimUtil.getGprsSimSetting(context);

		int slot = -1;
		// getInsertedSimList returns either null or a non-empty list, so index 0 exists whenever
		// this block runs.
		if (siminfos != null) {
			for (int i = 0; i < siminfos.size(); i++) {
				if (siminfos.get(i).simId == simid) {
					slot = siminfos.get(i).slot;
				}
			}

			if (slot == -1) {
				slot = siminfos.get(0).slot;
			}
		}

		return slot;
	}

	public static List<SimInfo> getInsertedSimList(Context context) {
		List<SimInfo> siminfos = null;
		try {
			Class<?> simInfoClass = Class.forName("android.provider.Telephony$SIMInfo");
			Method method = simInfoClass.getDeclaredMethod("getInsertedSIMList", Class.forName("android.content.Context"));
			Field slotField = simInfoClass.getDeclaredField("mSlot");
			Field iccIDField = simInfoClass.getDeclaredField("mICCId");
			Field simIDField = simInfoClass.getDeclaredField("mSimId");

			// The looked-up method is called as static, so invoke ignores the class object passed
			// as its receiver.
			List<Object> sims = (ArrayList<Object>)method.invoke(simInfoClass, context);
			if ((sims != null) && (sims.size() > 0)) {
				siminfos = new ArrayList<SimInfo>();

				for (int i = 0; i < sims.size(); i++) {
					SimInfo simInfo = new SimInfo();

					simInfo.slot = (Integer)slotField.get(sims.get(i));
					simInfo.simId = (Long)simIDField.get(sims.get(i));

					String iccID = (String)iccIDField.get(sims.get(i));
					if (iccID != null) {
						// ICCID prefixes sort each SIM into carrier codes "CM", "CU" or "CT"; a
						// null or unmatched ICCID keeps "UNKNOWN".
						if (iccID.startsWith("898600") || iccID.startsWith("898602") || iccID.startsWith("898607")) {
							simInfo.carrier = "CM";
						}
						else if (iccID.startsWith("898601")) {
							simInfo.carrier = "CU";
						}
						else if (iccID.startsWith("898603")) {
							simInfo.carrier = "CT";
						}
					}

					siminfos.add(simInfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Partial results are dropped, so a failure midway yields null rather than a short
			// list.
			siminfos = null;
		}

		return siminfos;
	}

	/**
	 * Returns "mtk" when both strings contain "mt", and "zhanxun" when the RIL string contains
	 * "android" and the hardware contains "sp". Otherwise it returns "greyproduct". Matching
	 * ignores case because both strings are lowercased first.
	 */
	public static String getChipPlatform() {
		String rilImplVer = SystemPropertyUtil.getRilImplVersion();
		String hardware = SystemPropertyUtil.getHardwarePlatform();

		rilImplVer = rilImplVer.toLowerCase();
		hardware = hardware.toLowerCase();

		String chipPlatform = "greyproduct";

		if ((-1 != rilImplVer.indexOf("mt")) && (-1 != hardware.indexOf("mt"))) {
			chipPlatform = "mtk";
		}
		else if ((-1 != rilImplVer.indexOf("android")) && (-1 != hardware.indexOf("sp"))) {
			chipPlatform = "zhanxun";
		}

		return chipPlatform;
	}

	/**
	 * Builds a new TelephonyManager through its Context constructor and calls
	 * getSubscriberIdGemini with the slot. setAccessible lets a non-public method be invoked.
	 * Returns null if any step throws.
	 */
	public static String getSubscriberIdBySlot(Context context, int slot) {
		String subscriberID = null;

		try {
			Class<?> telephonyManagerClass = Class.forName("android.telephony.TelephonyManager");
			Constructor<?> constructor = telephonyManagerClass.getConstructor(Context.class);
			Object tm = constructor.newInstance(context);

			Method method = telephonyManagerClass.getDeclaredMethod("getSubscriberIdGemini", int.class);
			if (!method.isAccessible()) {
				method.setAccessible(true);
			}

			subscriberID = (String)method.invoke(tm, slot);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return subscriberID;
	}

	/**
	 * Constructs a TelephonyManager bound to the given SIM ID through a two-argument constructor,
	 * then calls its getSubscriberId; returns null on any failure.
	 */
	public static String getSubscriberIdForSim(Context context, int simID) {
		String subscriberID = null;
		try {
			Class<?> telephonyManagerClass = Class.forName("android.telephony.TelephonyManager");
			Constructor<?> constructor = telephonyManagerClass.getConstructor(Context.class, int.class);
			Object tm = constructor.newInstance(context, simID);
			
			Method method = telephonyManagerClass.getDeclaredMethod("getSubscriberId");
			if (!method.isAccessible()) {
				method.setAccessible(true);
			}

			subscriberID = (String)method.invoke(tm);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return subscriberID;
	}

	/**
	 * Calls getDefaultDataPhoneId(Context) by name on the system TelephonyManager, and returns -1
	 * when that method is absent or throws.
	 */
	public static int getDefaultDataPhoneId(Context context) {
	    int phoneId = -1;
	    try {
	        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	        Method method = tm.getClass().getMethod("getDefaultDataPhoneId", Context.class);
	        phoneId = (Integer) method.invoke(tm, context);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return phoneId;
	}
	
	/**
	 * Standard single-SIM lookup, used for platforms classed as neither "mtk" nor "zhanxun".
	 */
	public static String getSubscriberId2(Context context) {
	    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    return tm.getSubscriberId();
	}
}
