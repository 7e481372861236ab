/*
 * Stores values in a private SharedPreferences file named after the app package, encrypting each
 * value with AESCrypto and saving every type as a string. Each putData overload encrypts the text
 * form and commits at once through the editor created in the constructor. The typed getters read
 * through getString(key, default), decrypt and parse. When encryption fails, the plain text is
 * stored; when decryption fails, the stored text is returned as read, so a numeric getter can then
 * throw a parse exception.
 */
package com.selrilia.sswf.core.data.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;

import com.google.zxing.client.android.integration.IntentResult;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.util.AESCrypto;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;

public class SWPreference extends Preference {
	private Logger log = new Logger(getClass(), Constants.LOG_LEVEL);

	private Context context;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public SWPreference(Context context) {
		super(context);
		this.context = context;
		prefs = this.context.getSharedPreferences(SystemInfo.getPackageName(context) + IntentResult.a(""), Context.MODE_PRIVATE);
		// One editor serves all writes for the life of this object.
		editor = prefs.edit();
	}

	public void putData(String key, String value) {
		try {
			value = AESCrypto.encrypt(value);
		} catch (Exception e) {
			log.error(e);
		}
		editor.putString(key, value);
		// commit writes synchronously, so each put waits until the file is saved.
		editor.commit();
	}

	public String getString(String key) {
		// A missing key gives an empty string, which is returned without a decrypt attempt.
		String value = prefs.getString(key, "");
		if (StringUtil.isEmptyString(value)) {
			return value;
		}
		try {
			value = AESCrypto.decrypt(value);
		} catch (Exception e) {
			log.error(e);
		}
		return value;
	}

	public String getString(String key, String defaultValue) {
		String storedValue = prefs.getString(key, defaultValue);
		// A stored value equal to the default is not decrypted. A missing key also ends here,
		// because the default is what getString returns for it.
		if (defaultValue.equals(storedValue)) {
			return defaultValue;
		}
		try {
			storedValue = AESCrypto.decrypt(storedValue);
		} catch (Exception e) {
			log.error(e);
		}
		return storedValue;
	}

	public void putData(String key, int value) {
		String storedValue = null;
		try {
			storedValue = AESCrypto.encrypt(String.valueOf(value));
		} catch (Exception e) {
			log.error(e);
			storedValue = String.valueOf(value);
		}
		editor.putString(key, storedValue);
		editor.commit();
	}

	public int getInt(String key) {
		// A missing key yields "0" and so 0.
		return Integer.parseInt(getString(key, "0"));
	}

	public int getInt(String key, int defaultValue) {
		return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
	}

	public void putData(String key, double value) {
		String storedValue = null;
		try {
			storedValue = AESCrypto.encrypt(String.valueOf(value));
		} catch (Exception e) {
			log.error(e);
			storedValue = String.valueOf(value);
		}
		editor.putString(key, storedValue);
		editor.commit();
	}

	public double getDouble(String key) {
		return Double.parseDouble(getString(key, "0"));
	}

	/**
	 * The default is taken as a long and turned into text, so a default of 5 reads back as 5.0
	 * when the key is absent.
	 */
	public double getDouble(String key, long defaultValue) {
		return Double.parseDouble(getString(key, String.valueOf(defaultValue)));
	}

	public void putData(String key, long value) {
		String storedValue = null;
		try {
			storedValue = AESCrypto.encrypt(String.valueOf(value));
		} catch (Exception e) {
			log.error(e);
			storedValue = String.valueOf(value);
		}
		editor.putString(key, storedValue);
		editor.commit();
	}

	public long getLong(String key) {
		return Long.parseLong(getString(key, "0"));
	}

	public long getLong(String key, long defaultValue) {
		return Long.parseLong(getString(key, String.valueOf(defaultValue)));
	}

	public void putData(String key, float value) {
		String storedValue = null;
		try {
			storedValue = AESCrypto.encrypt(String.valueOf(value));
		} catch (Exception e) {
			log.error(e);
			storedValue = String.valueOf(value);
		}
		editor.putString(key, storedValue);
		editor.commit();
	}

	public float getFloat(String key) {
		return Float.parseFloat(getString(key, "0"));
	}

	public float getFloat(String key, float defaultValue) {
		return Float.parseFloat(getString(key, String.valueOf(defaultValue)));
	}

	public void putData(String key, boolean value) {
		String storedValue = null;
		try {
			storedValue = AESCrypto.encrypt(String.valueOf(value));
		} catch (Exception e) {
			log.error(e);
			storedValue = String.valueOf(value);
		}
		editor.putString(key, storedValue);
		editor.commit();
	}

	public boolean getBoolean(String key) {
		String storedValue = getString(key, "");
		// Only the exact decrypted text "true" gives true; a missing key or any other value gives
		// false.
		return StringUtil.notNullString(storedValue).equals("true") ? true : false;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		// This reads through getString(key), so a missing key gives an empty string, which matches
		// neither literal and falls through to defaultValue.
		String storedValue = getString(key);
		if (StringUtil.notNullString(storedValue).equals("true")) {
			return true;
		} else if (StringUtil.notNullString(storedValue).equals("false")) {
			return false;
		} else {
			return defaultValue;
		}
	}
}
