package com.selrilia.deviceutil.util;

import android.content.Context;

/** Int values in the private preferences file of the device-id library. */
public final class PreferenceHelper {

    private static final String FILE = "deviceutil_prefs";

    private PreferenceHelper() {
    }

    public static int getPreferenceIntValue(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void setPreferenceIntValue(Context context, String key, int value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
