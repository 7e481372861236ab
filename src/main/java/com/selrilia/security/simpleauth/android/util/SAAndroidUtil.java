/*
 * Reads and writes string and long values in one private SharedPreferences file whose name is
 * decoded once when the class loads. It also builds device strings: a readable name from Build
 * fields, and a derived identifier from telephony IDs. Writes use commit, which blocks until the
 * change is stored.
 */
package com.selrilia.security.simpleauth.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.selrilia.security.simpleauth.crypto.SACryptoUtil;
import com.selrilia.security.simpleauth.message.SAMessageUtil;

public class SAAndroidUtil {

	/**
	 * Every preference method reaches this file through getPreferences.
	 */
	private static String PREFERANCES = SAMessageUtil.decodeText("");
	

	public static void setPreferencesParam(String k, String v, Context context) {
		SharedPreferences settings = getPreferences(context);
		SharedPreferences.Editor keyEditor = settings.edit();
		keyEditor.putString(k, v);
		// commit returns whether the write succeeded, but that result is ignored here.
		keyEditor.commit();
	}
	
	public static boolean clearPreferencesParam(Context context) {
		try {
			SharedPreferences settings = getPreferences(context);
			SharedPreferences.Editor keyEditor = settings.edit();
			keyEditor.clear();
			keyEditor.commit();
			// Reports true whenever no exception occurred, even if commit itself returned false.
			return true;
		} catch (Exception e) {
		}
		return false;
		
	}

	public static String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// For a manufacturer "foo" and a model "foo X1", the model alone is returned as "Foo X1";
		// otherwise the capitalized manufacturer, a decoded separator and the unchanged model are
		// joined.
		if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
			return capitalize(model);
		} else {
			return new StringBuilder().insert(0, capitalize(manufacturer)).append(SAMessageUtil.decodeText("")).append(model).toString();
		}
	}

	public static void setPreferencesParamLong(String k, long v, Context context) {
		SharedPreferences settings = getPreferences(context);
		SharedPreferences.Editor keyEditor = settings.edit();
		keyEditor.putLong(k, v);
		keyEditor.commit();
	}

	public static String getPreferencesParam(String k, Context context) {
		SharedPreferences settings = getPreferences(context);
		// A missing key yields "" rather than null.
		return settings.getString(k, "");
	}

	private static String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			// Only the first character changes; "bar" becomes "Bar".
			return Character.toUpperCase(first) + s.substring(1);
		}
	}

	public static String getUUID(Context context) {
		String uniqueId = "";
		try {
			TelephonyManager tManager = (TelephonyManager) context.getSystemService(SAMessageUtil.decodeText(""));
			// StringBuilder appends a null ID as the text "null", so the empty check below passes
			// only when both IDs are empty strings.
			uniqueId = new StringBuilder().append(tManager.getDeviceId())
					.append(tManager.getSubscriberId()).toString();
			if (uniqueId.isEmpty())
				return "";
			uniqueId = SACryptoUtil.kdf256(uniqueId.getBytes());
		} catch (Exception e) {
			// A missing permission or service, or a failure in kdf256, yields "".
			return "";
		}
		return uniqueId;
	}

	private static SharedPreferences getPreferences(Context context) {

		return context.getSharedPreferences(PREFERANCES, Context.MODE_PRIVATE);

	}
}
