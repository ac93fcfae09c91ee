/*
 * Collects device, network, locale and app facts as strings for reporting, filling gaps with
 * "UNKNOWN" and handing the lookups to DeviceInfoUtil and NetworkUtil. The static Context set by
 * init is shared by every Context-based getter, so init must run before any of them, and
 * getScreenResolution also needs that Context to be an Activity. The device ID and its type are
 * cached together in the "device_id.xml" preferences file. Whichever of getDeviceID or
 * getDeviceIDType runs first fixes the pair for later calls. The channel ID and type are plain
 * static values set from outside.
 */
package com.cylara.DeviceUtil;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

public class AnalysisUtil {
	/**
	 * Null until init runs, so every getter that dereferences it needs init called first.
	 */
	private static Context mContext = null;

	/**
	 * Returned unchanged by the channel getters until the matching setter replaces it; setters
	 * accept any value, including null.
	 */
	private static String mChannelID = "UNKNOWN";
	private static String mChannelType = "UNKNOWN";

	public static void init(Context ctx) {
		mContext = ctx;
	}

	public static void setChannelID(String id) {
		mChannelID = id;
	}

	public static void setChannelType(String type) {
		mChannelType = type;
	}

	/**
	 * Reads the cached ID first. On a miss it tries the IMEI, then the UUID kept by
	 * DeviceInfoUtil, then "UNKNOWN", and stores the chosen value with a matching type so
	 * getDeviceIDType reports the same source. For example, with no IMEI but a stored UUID, the
	 * keys become that UUID and "UUID".
	 */
	public static String getDeviceID() {
		SharedPreferences sp = mContext.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
		String deviceID = sp.getString("device_id", null);
		if ((deviceID == null) || (deviceID.length()==0) || (deviceID == "UNKNOWN")) {
			deviceID = DeviceInfoUtil.getImei(mContext);
			String deviceIDType = "IMEI";
			if ((deviceID == null) || (deviceID.length()==0)) {
				deviceID = DeviceInfoUtil.getUuid(mContext);
				deviceIDType = "UUID";
			}

			if ((deviceID == null) || (deviceID.length()==0)) {
				deviceID = "UNKNOWN";
				deviceIDType = "UNKNOWN";
			}

			// commit writes synchronously, so the pair is on disk before the value is returned.
			sp.edit().putString("device_id", deviceID)
					.putString("device_id_type", deviceIDType)
					.commit();
		}

		return deviceID;
	}

	/**
	 * Mirrors getDeviceID's fallback chain but is keyed on the stored type, so whichever of the
	 * two runs first writes both keys.
	 */
	public static String getDeviceIDType() {
		SharedPreferences sp = mContext.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
		String deviceIDType = sp.getString("device_id_type", null);
		if ((deviceIDType == null) || (deviceIDType.length()==0) || (deviceIDType == "UNKNOWN")) {
			String deviceID = DeviceInfoUtil.getImei(mContext);
			// Set before the IMEI is checked; the checks below overwrite it when the IMEI is
			// empty.
			deviceIDType = "IMEI";
			if ((deviceID == null) || (deviceID.length()==0)) {
				deviceID = DeviceInfoUtil.getUuid(mContext);
				deviceIDType = "UUID";
			}

			if ((deviceID == null) || (deviceID.length()==0)) {
				deviceID = "UNKNOWN";
				deviceIDType = "UNKNOWN";
			}

			sp.edit().putString("device_id", deviceID)
					.putString("device_id_type", deviceIDType)
					.commit();
		}

		return deviceIDType;
	}

	public static String getPhoneModel() {
		String phoneModel = DeviceInfoUtil.getModelName();
		if ((phoneModel == null) || (phoneModel.length() == 0)) {
			phoneModel = "UNKNOWN";
		}

		return phoneModel;
	}

	public static String getOperator() {
		String operator = DeviceInfoUtil.getOperatorName(mContext);
		if ((operator == null) || (operator.length() == 0)) {
			operator = "UNKNOWN";
		}

		return operator;
	}

	public static String getIMSI() {
		String imsi = DeviceInfoUtil.getImsi(mContext);
		if ((imsi == null) || (imsi == "")) {
			imsi = "UNKNOWN";
		}

		return imsi;
	}

	/**
	 * Returns the API level number as text, e.g. 19 becomes "19", not a release name.
	 */
	public static String getAndroidVersion() {
		return String.valueOf(DeviceInfoUtil.getSdkVersion());
	}

	public static String getAccess() {
		return NetworkUtil.getNetworkTypeName(mContext);
	}

	/**
	 * "1.0.0" is returned when the package lookup throws.
	 */
	public static String getVersion() {
		String appVer = "1.0.0";

		try {
			appVer = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
		}
		catch (Exception e) {
		}

		return appVer;
	}

	public static String getPackageName() {
		String packageName = "UNKNOWN";

		try {
			packageName = mContext.getPackageName();
		}
		catch (Exception e) {
		}

		return packageName;
	}

	public static String getCountry() {
		return DeviceInfoUtil.getCountryCode();
	}

	public static String getLanguage() {
		return DeviceInfoUtil.getLanguageCode();
	}

	public static String getTimeZone() {
		return DeviceInfoUtil.getTimeZoneName();
	}

	/**
	 * Casts the shared Context to Activity, so this works only if init was given an Activity. The
	 * result is width, "X", height, e.g. "1080X1920".
	 */
	public static String getScreenResolution() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);


		StringBuilder sb = new StringBuilder();
		sb.append(dm.widthPixels).append("X").append(dm.heightPixels);

		return sb.toString();
	}

	/**
	 * Returns a ConnectivityManager type constant, or -1 when nothing is connected or connecting.
	 */
	public static int getNetworkState() {
		return NetworkUtil.getActiveNetworkType(mContext);
	}

	public static String getChannelID() {
		return mChannelID;
	}

	public static String getChannelType() {
		return mChannelType;
	}
}
