/*
 * Stores and reads values in named private SharedPreferences files, where each call names both the
 * file (pref) and the key. Strings and string sets go through SHSPAES: they are encrypted on write
 * and decrypted on read. Ints, booleans and longs are stored raw. No SharedPreferences handle is
 * kept: every method opens the file by name from the held Context, and every write ends with a
 * synchronous commit. The constants are key and file names for callers to pass in.
 */
package com.selrilia.shared_platform.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrilia.shared_platform.core.security.SHSPAES;

import java.util.HashSet;
import java.util.Set;

public class SHSPPreference {
	public final static String PREF_META						= "SHSP_PROPERTY";
	public final static String PREF_KEY_USE_DUMMY_SCRAPING		= "USE_DUMMY_SCRAPING";
	public final static String PREF_KEY_REAL_TERM				= "REAL_TERM";
	public final static String PREF_KEY_DATE					= "PREFERENCE_DATE";
	public final static String PREF_KEY_USE_PREPARE_META		= "USE_PREPARE_META";
	public final static String PREF_KEY_IS_NONMEMBER			= "IS_NONMEMBER";
	public final static String PREF_KEY_META_REPLACE			= "META_REPLACE";
	public final static String PREF_KEY_DELETE_META				= "DELETE_META";

	public final static String PREF_DATA_FILE					= "FILE";
	public final static String PREF_DATA_CODE					= "CODE";
	public final static String PREF_DATA_VERSION				= "VERSION";
	public final static String PREF_KEY_VERSION				    = "PREF_VERSION";
	public final static String PREF_KEY_CUSTOM_DOMAIN			= "CUSTOM_DOMAIN";
	public final static String PREF_KEY_LOGGING					= "LOGGING";

	public final static String PREF_KEY_CAPTURE_ENABLE			= "CAPTURE_ENABLE";
	public final static String PREF_KEY_MAIN_HOME_AMOUNT_HIDE	= "HOME_HIDE_AMOUNT";

	public final static String PREF_KEY_FRONT_ENVIRONMENT_DISPERSION	= "FRONT_ENVIRONMENT_DISPERSION";
	public final static String PREF_KEY_FRONT_ENVIRONMENT				= "FRONT_ENVIRONMENT";

	public final static String PREF_KEY_SHINHAN_APP_TASK_REMOVED		= "SHINHAN_APP_TASK_REMOVED";
	public final static String PREF_KEY_NOTICE_DISABLE					= "NOTICE_DISABLE";
	public final static String PREF_KEY_UPDATE_NOTICE					= "PREF_UPDATE_NOTICE";
	public final static String PREF_KEY_REG_PUSH_TOKEN					= "regPushToken";
	public final static String PREF_KEY_JOIN_CONFIRM					= "joinConfirm";
	public final static String PREF_KEY_JOIN_EXTRA						= "joinExtra";
	public static final String PREF_KEY_DEV_HOST = "DEV_HOST";
	public static final String PREF_KEY_TEST_HOST = "TEST_HOST";

    /**
     * Held for the object's lifetime and used on every call to open the named preferences file.
     */
    private Context mContext = null;
	
	public SHSPPreference(Context context) {
		this.mContext = context;
	}
	
	public void put(String pref, String key, String value) {	    
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref_.edit();
        // commit() persists the value before returning, so a later read on any thread sees it, but
        // it blocks the calling thread while writing.
        editor.putString(key, SHSPAES.getEncryptedString(value));
        editor.commit();
	}

	/**
	 * Each element is encrypted on its own into a new HashSet. A null set stays null, which
	 * SharedPreferences treats the same as removing the key.
	 */
	public void put(String pref, String key, Set<String> value) {
		SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref_.edit();

		try {
			Set<String> valueEnc = null;

			if (value != null) {
				valueEnc = new HashSet<>();
				for (String val : value) {
					valueEnc.add(SHSPAES.getEncryptedString(val));
				}
			}

			editor.putStringSet(key, valueEnc);
		} catch (Exception e) {
			e.printStackTrace();
			// If encrypting any element throws, the caller's original elements are written under
			// the key instead, unencrypted.
			editor.putStringSet(key, value);
		}

		editor.commit();
	}
	
	public void put(String pref, String key, int  value) {
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref_.edit();
        editor.putInt(key, value);
        editor.commit();
	}

	public void put(String pref, String key, boolean  value) {
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref_.edit();
        editor.putBoolean(key, value);
        editor.commit();
	}
	
	public void put(String pref, String key, long  value) {
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref_.edit();
        editor.putLong(key, value);
        editor.commit();
	}
	
	public String getString(String pref, String key) {
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        String value = null;
        // A missing key gives null here, and that null is still handed to the decryptor.
        value = pref_.getString(key, null);
        return SHSPAES.getDecryptedString(value);
	}
	
	public Set<String> getStringSet(String pref, String key) {
		SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
		// Returns null, not an empty set, when the key is missing. Because the result is a set,
		// two stored elements that decrypt to the same text come back as one.
		Set<String> valueEnc = pref_.getStringSet(key, null);

		Set<String> value = null;

		if (valueEnc != null) {
			value = new HashSet<>();
			for (String val : valueEnc) {
				value.add(SHSPAES.getDecryptedString(val));
			}
		}

		return value;
	}

	public int getInt(String pref, String key) {
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        int value = 0;
        // A missing key and a stored 0 both return 0; use contains() to tell them apart.
        value = pref_.getInt(key, 0);
        return value;
	}
	
	public boolean getBoolean(String pref, String key) {
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        boolean value = false;
        // A missing key and a stored false both return false.
        value = pref_.getBoolean(key, false);
        return value;
	}
	
	public void delete(String pref, String key) {
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref_.edit();
        editor.remove(key);
        editor.commit();
	}
	
	/**
	 * Checks the raw key only, so it works the same for encrypted and unencrypted entries.
	 */
	public boolean contains(String pref, String key) {
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        return pref_.contains(key);
	}
	
	public void clear(String pref) {
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref_.edit();
        // Removes every key in the named file, not just the keys listed in this class.
        editor.clear();
        editor.commit();
	}
	
	public long getLong(String pref, String key) {
        SharedPreferences pref_ = this.mContext.getSharedPreferences(pref, Context.MODE_PRIVATE);
        long value = 0;
        // A missing key returns 0, as with getInt.
        value = pref_.getLong(key, 0);
        return value;
	}
}
