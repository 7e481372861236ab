package com.telrenor.android.sauth.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * DSPreferencesUtil
 *
 * - 데이터 Preference 관련 유틸 클래스
 */
public class DSPreferencesUtil {

    /**
     * PreferenceName : "Preferances"
     */
    private static String prefsName = "Preferances";

    /**
     * 저장된 SharedPreferences 를 return 한다.
     * @param context context
     * @return SharedPreferences 저장되어 있는 객체. {@link SharedPreferences}
     */
    private static SharedPreferences getPrefs(Context context) {
        // Every helper reads and writes this one private file. Renaming prefsName leaves the
        // device id and the counters behind in the old file.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Prefs 를 clear 한다.
     * @param context context
     * @return boolean clear 성공여부
     */
    public static boolean clearPreferencesParam(Context context) {
        // The commit() result is ignored. True only means no exception was thrown.
        try {
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.clear();
            editor.commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Key 에 해당하는 Value를 삭제한다.
     * @param key key
     * @param context context
     * @return boolean 삭제 성공 여부
     */
    public static boolean deletePreferencesParam(String key, Context context) {
        // The commit() result is ignored. A key that was not there still gives true.
        try {
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.remove(key);
            editor.commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 저장된 int 값을 return 한다.
     * @param key key
     * @param context context
     * @return int return 되는 값
     */
    public static int getInt(String key, Context context) {
        // A missing key gives 0, the same as a stored 0.
        return getPrefs(context).getInt(key, 0);
    }

    /**
     * 저장된 long 값을 return 한다.
     * @param key key
     * @param context context
     * @return long return 되는 값
     */
    public static long getLong(String key, Context context) {
        return getPrefs(context).getLong(key, 0);
    }

    /**
     * 저장된 String 객체를 return 한다.
     * @param key key
     * @param context context
     * @return String return 되는 값
     */
    public static String getPreferencesParam(String key, Context context) {
        // A missing key gives "", never null, so callers test for emptiness.
        return getPrefs(context).getString(key, "");
    }

    /**
     * data 를 저장한다.
     * @param key key
     * @param data 저장하고자 하는 int 값
     * @param context context
     * @return boolean 저장 성공 여부.
     */
    public static boolean setInt(String key, int data, Context context) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, data);
        // commit() writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    /**
     * data 를 저장한다.
     * @param key key
     * @param data 저장하고자 하는 long 값
     * @param context context
     * @return boolean 저장 성공 여부.
     */
    public static boolean setLong(String key, long data, Context context) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, data);
        return editor.commit();
    }

    /**
     * data 를 저장한다.
     * @param key key
     * @param data 저장하고자 하는 String 데이터
     * @param context context
     * @return boolean 저장 성공 여부.
     */
    public static boolean setPreferencesParam(String key, String data, Context context) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, data);
        return editor.commit();
    }
}
