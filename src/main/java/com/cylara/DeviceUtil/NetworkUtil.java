/*
 * Describes the active network connection using ConnectivityManager and, for mobile data,
 * TelephonyManager. getNetworkTypeName turns the connection into a label such as "WIFI" or a
 * mobile technology name. getActiveNetworkType returns the raw type constant or -1.
 */
package com.cylara.DeviceUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {
	/**
	 * Starts at "UNKNOWN" and keeps it when the connectivity service or active network is missing,
	 * so the result is never null.
	 */
	public static String getNetworkTypeName(Context context) {
		String name = "UNKNOWN";

		ConnectivityManager connMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null != connMan) {
			NetworkInfo networkInfo = connMan.getActiveNetworkInfo();
			if (null != networkInfo) {
				if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
					// Only the listed technologies get names; any other value, such as LTE, falls
					// to the default "UNKNOWN".
					switch (tm.getNetworkType()) {
						case TelephonyManager.NETWORK_TYPE_UNKNOWN:
							name = "UNKNOWN";
							break;
						case TelephonyManager.NETWORK_TYPE_GPRS:
							name = "GPRS";
							break;
						case TelephonyManager.NETWORK_TYPE_EDGE:
							name = "EDGE";
							break;
						case TelephonyManager.NETWORK_TYPE_UMTS:
							name = "UMTS";
							break;
						case TelephonyManager.NETWORK_TYPE_CDMA:
							name = "CDMA";
							break;
						case TelephonyManager.NETWORK_TYPE_EVDO_0:
							name = "EVDO_0";
							break;
						case TelephonyManager.NETWORK_TYPE_EVDO_A:
							name = "EVDO_A";
							break;
						case TelephonyManager.NETWORK_TYPE_1xRTT:
							name = "1xRTT";
							break;
						case TelephonyManager.NETWORK_TYPE_HSDPA:
							name = "HSDPA";
							break;
						case TelephonyManager.NETWORK_TYPE_HSUPA:
							name = "HSUPA";
							break;
						case TelephonyManager.NETWORK_TYPE_HSPA:
							name = "HSPA";
							break;
						default:
							name = "UNKNOWN";
							break;
					}
				}
				else {
					// Types other than mobile and Wi-Fi, such as Ethernet, are reported as
					// "UNKNOWN".
					if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
						name = "WIFI";
					}
					else {
						name = "UNKNOWN";
					}
				}
			}
		}

		return name;
	}
	
	/**
	 * Counts a network only when it is connected or connecting; with no active network, or one
	 * that is neither, -1 is returned.
	 */
	public static int getActiveNetworkType(Context context) {
		ConnectivityManager connMan = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMan.getActiveNetworkInfo();
		
		return networkInfo != null && networkInfo.isConnectedOrConnecting() ? networkInfo.getType() : -1;
	}
}
