/*
 * Wraps the private preferences file "mobileauth_pref" with typed read, save and remove helpers.
 * Each write opens an editor and commits at once. Reads return "", false or 0 when a key is
 * absent. getInstance returns the static instance when it is set and otherwise builds a new
 * wrapper around the given context.
 */
package com.lorvadex.secure.util;

import android.content.Context;
import android.content.SharedPreferences;

public class MobileAuthPrefUtil {

    public static final String TAG = MobileAuthPrefUtil.class.getSimpleName();

    private static final String PREF_KEY = "mobileauth_pref";
    private static MobileAuthPrefUtil instance;

    private Context mContext;
    private SharedPreferences mPreferences;


    private MobileAuthPrefUtil(Context mContext) {
        this.mContext = mContext;
        // MODE_PRIVATE limits the file to the calling app.
        mPreferences = mContext.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
    }

    public static MobileAuthPrefUtil getInstance(Context context) {
        return instance==null ? new MobileAuthPrefUtil(context) : instance;
    }

    public String getPreferences(String key) {
        // The "" default makes a missing key look the same as a stored empty string.
        String value = mPreferences.getString(key, "");
        return value;
    }

    public boolean getPreferencesBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public int getPreferencesInteger(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void removePreference(String key) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(key);
        // commit writes synchronously before returning, unlike apply, so a read right after sees
        // the change.
        editor.commit();
    }

    public void savePreferences(String key, int value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void savePreferences(String key, String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void savePreferences(String key, boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

}
