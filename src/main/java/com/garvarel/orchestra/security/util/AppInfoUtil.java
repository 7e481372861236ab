/*
 * Builds cached identity strings for the app and device from an Android Context: a device UUID
 * made from telephony and settings identifiers, the package name, and the package version name.
 */
package com.garvarel.orchestra.security.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class AppInfoUtil {
	
	private final String tag = "SmartSafe."+AppInfoUtil.class.getSimpleName();

	private Context context;
	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}
	public AppInfoUtil(Context context) {
		this.context = context;
	}

	private String deviceId;
	public String getDeviceId() {
		// Computed once and cached. Each source is prefixed with "" so a null value hashes as the
		// text null instead of throwing. The ANDROID_ID hash fills the high 64 bits, and the low
		// 64 bits come from the device id and SIM serial hashes.
		if(this.deviceId == null) {
			final TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);

			final String tmDevice = "" + tm.getDeviceId();
			final String tmSerial = "" + tm.getSimSerialNumber();
			final String androidId = "" + android.provider.Settings.Secure.getString(this.context.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);

			UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
			deviceId = deviceUuid.toString();
		}
		return deviceId;
	}

	public String getAppId() {
		return this.context.getPackageName();
	}

	private String appVersion;
	public String getAppVersion() {
		// The lookup is cached only when it succeeds; any exception is swallowed and null is
		// returned, so the next call tries again.
		try {
			if (this.appVersion == null) {
				this.appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
			}
		} catch (Exception ex) {
		}
		return appVersion;
	}
}
