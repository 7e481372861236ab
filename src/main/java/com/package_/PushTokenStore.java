package com.package_;

import android.content.Context;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class PushTokenStore {
    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String getKeyName(String s) {
        return s;
    }

    public static String getValue(String s) {
        return s;
    }

    /** Preferences where the push client keeps its token (PushStore writes it). */
    public static final String PREFS = "push_store";
    public static final String KEY_TOKEN = "token";

    /** The push token this device registered with ("" before the first registration). */
    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }
}
