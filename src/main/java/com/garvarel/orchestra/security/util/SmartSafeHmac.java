/*
 * Static bridge to native code: Concat_HMAC hands its two strings to the native getHmac, and
 * getVersion reports the native library version, or "0.0.0" when that call throws an Exception.
 */
package com.garvarel.orchestra.security.util;

public class SmartSafeHmac {
	private static final String tag = SmartSafeHmac.class.getSimpleName();

	private static native String getHmac(String uuid, String deviceId);
	private static native String getLibVersion();
	
	public static String Concat_HMAC(String uuid, String deviceId) throws Exception {
		return getHmac(uuid, deviceId);
	}
	
	public static String getVersion() {
		try {
			return getLibVersion();
		} catch(Exception e) {
			return "0.0.0";
		}
	}
}
