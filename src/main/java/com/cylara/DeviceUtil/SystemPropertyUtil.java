/*
 * Reads system properties for the two keys used in chip detection, checking Java properties first
 * and then Android's SystemProperties.get through reflection.
 */
package com.cylara.DeviceUtil;

import java.lang.reflect.Method;

public class SystemPropertyUtil {
	/**
	 * A null reflective result becomes "unknown"; if reflection throws, the trace is printed and
	 * null is returned.
	 */
	private static String getSystemProperty(String key) {
		String value = System.getProperty(key);
		if (value == null) {
			try {
				Class<?> c = Class.forName("android.os.SystemProperties");
				Method m = c.getDeclaredMethod("get", String.class);

				value = (String)m.invoke(c, key);
				if (value == null) {
					value = "unknown";
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		return value;
	}

	/*
	* 获取Ril实现版本
	*/
	public static String getRilImplVersion() {
		return getSystemProperty("gsm.version.ril-impl");
	}
	
	/*
	* 获取硬件平台
	*/
	public static String getHardwarePlatform() {
		return getSystemProperty("ro.hardware");
	}
}
