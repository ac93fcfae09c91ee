/*
 * Reads hardware and locale details from system services, build constants and java.util defaults.
 * getImsi picks a subscriber-ID lookup in SimUtil by chip platform. getOperatorName builds on
 * getImsi, mapping prefixes to a carrier label and then falling back to the SIM's own operator
 * name. getUuid keeps a random UUID in "uuid.xml" so it survives restarts.
 */
package com.cylara.DeviceUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceInfoUtil {
	public static String getImei(Context context) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

		return tm.getDeviceId();
	}
	
	/**
	 * Removes every character outside A–Z, a–z and 0–9, so a model like "SM-G900F" becomes
	 * "SMG900F".
	 */
	public static String getModelName() {
		Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
		Matcher matcher = pattern.matcher(Build.MODEL);
		String modelName = matcher.replaceAll("").trim();

		return modelName;
	}

	/**
	 * The "mtk" branch finds the data SIM's slot and asks by slot, "zhanxun" asks by default data
	 * phone ID, and any other platform uses the standard TelephonyManager call.
	 */
	public static String getImsi(Context context) {
		String imsi = null;
		
		String chipPlatform = SimUtil.getChipPlatform();
		if (chipPlatform.equals("mtk")) {
			int slot = SimUtil.getDataSimSlot(context);
			imsi = SimUtil.getSubscriberIdBySlot(context, slot);
		}
		else if (chipPlatform.equals("zhanxun")) {
			int simID = SimUtil.getDefaultDataPhoneId(context);
			imsi = SimUtil.getSubscriberIdForSim(context, simID);
		} else {
		    imsi = SimUtil.getSubscriberId2(context);
		}
		
		// Null, empty or whitespace-only results all become "UNKNOWN", so the value returned is
		// never null.
		if ((imsi == null) || (imsi == "") || (imsi.trim().length() == 0)) {
			imsi = "UNKNOWN";
		}

		return imsi;
	}

	public static String getOperatorName(Context context) {
		// The SIM operator code is read only when getImsi returned its "UNKNOWN" fallback;
		// otherwise the IMSI itself is matched against the prefixes below.
		String operator = DeviceInfoUtil.getImsi(context);
		if (operator == "UNKNOWN") {
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			operator = tm.getSimOperator();
		}

		String operatorName = "UNKNOWN";
		// Three prefix groups each map to one carrier name; any other prefix leaves operatorName
		// at "UNKNOWN".
		if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
			// 中国移动
			operatorName = "中国移动";
		}
		else if (operator.startsWith("46001") || operator.startsWith("46006")) {
			// 中国联通
			operatorName = "中国联通";
		}
		else if (operator.startsWith("46003") || operator.startsWith("46005")) {
			// 中国电信
			operatorName = "中国电信";
		}

		// With no prefix match, the SIM's reported operator name is returned as is, which may be
		// empty.
		if (operatorName == "UNKNOWN") {
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			operatorName = tm.getSimOperatorName();
		}

		return operatorName;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Only a missing key triggers generation. The new UUID is committed before returning, so later
	 * calls get the same value.
	 */
	public static String getUuid(Context context) {
		SharedPreferences sp = context.getSharedPreferences("uuid.xml", Context.MODE_PRIVATE);
		String uuid = sp.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();

			sp.edit().putString("uuid", uuid).commit();
		}

		return uuid;
	}

	public static String getCountryCode() {
		String country = Locale.getDefault().getCountry();
		if ((country == null) || (country.length() == 0)) {
			country = "UNKNOWN";
		}

		return country;
	}

	public static String getLanguageCode() {
		String language = Locale.getDefault().getLanguage();
		if ((language == null) || (language.length() == 0)) {
			language = "UNKNOWN";
		}

		return language;
	}

	public static String getTimeZoneName() {
		// Uses the short, non-daylight name of the default zone, rendered in the default locale.
		String timeZoneName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.getDefault());
		if ((timeZoneName == null) || (timeZoneName.length() == 0)) {
			timeZoneName = "UNKNOWN";
		}

		return timeZoneName;
	}
}
