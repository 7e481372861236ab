/*
 * Reads device identifiers from platform APIs: the hardware serial, the user-visible device name
 * and the Android ID. On an exception each getter logs and returns an empty string rather than
 * throwing. Where a setting is unset, the settings readers may still return null.
 */
package com.solvovio.pelib.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

public abstract class DeviceIdentifiers {
    public static String getSerialNumber(Context context) {
        // Without READ_PHONE_STATE the read is skipped. Any exception from the read itself, such
        // as a SecurityException, also yields "".
        if (ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            MyLog.w("Failed to read serial number. Permission denied");
            return "";
        }

        try {
            // API 26 and later expose the serial through Build.getSerial(); older versions use the
            // Build.SERIAL field.
            if (Build.VERSION.SDK_INT >= 26) {
                return Build.getSerial();
            } else {
                return Build.SERIAL;
            }
        } catch (Exception e) {
            MyLog.w("can't get serial number", e);
            return "";
        }
    }

    public static String getDeviceName(Context context) {
        try {
            String deviceName = Settings.Global.getString(
                    context.getContentResolver(), Settings.Global.DEVICE_NAME);
            // Settings.Global.getString returns null when the setting is absent, and that null is
            // logged and passed through.
            MyLog.d("Read device name: " + deviceName);
            return deviceName;
        } catch (Exception e) {
            MyLog.e("Failed to read device name", e);
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return androidId;
        } catch (Exception e) {
            MyLog.e("Failed to read android id", e);
            return "";
        }
    }
}
