/*
 * Derives a device identifier by joining the OS release, model, product, SDK string and Android ID
 * in that fixed order, then hashing the text through DigestProvider with the algorithm name
 * SHA256, so reordering the parts changes every identifier.
 */
package com.lordara.ssonapps.android.device;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.lordara.ssonapps.android.crypto.DigestProvider;

public class DeviceManager {

	private static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}
	private static String getAndroidId(Application app) {
		return android.provider.Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	/**
	 * Any exception from DigestProvider or its digester is printed and swallowed, so the caller
	 * gets null instead of an identifier.
	 */
	private static String digest(String target, String algoritm) {
		String devId = null;
		
		DigestProvider dp;
		try {
			dp = DigestProvider.getInstance();
			devId = dp.getDigester(algoritm).digest(target);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return devId;

	}
	private static String toHexString(byte[] b) {
		String hex = "";
		for(int i=0; i < b.length; i++){
			// Masking with 0xff turns a negative byte into 0 to 255; byte -1 gives ff, and byte 10
			// gives a, which the padding below makes 0a.
			String str = Integer.toHexString(0xff & b[i]);
			if(str.length() < 2){
				str = "0"+str;
			}
			hex += str;
		}
		return hex;
	}
	
	private static String getModel() {
		return Build.MODEL;
	}
	
	private static String getProduct() {
		return Build.PRODUCT;
	}
	
	private static String getSdkVersion() {
		return Build.VERSION.SDK;
	}
	
	public static String getUniqueId(Application app) {
		
		// Concatenation writes the text null for any part that is null, so a missing Android ID
		// still yields a digest.
		String target = getOsVersion() + getModel() + getProduct() + getSdkVersion() + getAndroidId(app);
		return digest(target, "SHA256");
	}
	
}
