/*
 * Stores and reads string values in private SharedPreferences files named by adding ".preference"
 * to the given name. Every access is serialised on the class object, so all instances share one
 * lock. Deleting writes an empty string instead of removing the key, so getValue returns "" for
 * both missing and deleted keys.
 */
package com.garvarel.bigcore.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class UsePreference {
    private static SharedPreferences getPreferences(String preName, Context context)
    {
    	return context.getSharedPreferences(preName + ".preference", Context.MODE_PRIVATE);
    }
    
    /**
     * A non-empty existing value is first blanked and then overwritten; commit writes
     * synchronously.
     */
    public void setValue(String preName, Context context, String key, String value) {
    	if(!this.getValue(preName, context, key).equals("")) {
    		this.deleteValue(preName, context, key);
    	}
    	synchronized (UsePreference.class) {
	        SharedPreferences.Editor edit=UsePreference.getPreferences(preName, context).edit();
	        edit.putString(key, value);
	        edit.commit();
    	}
    }

    public  String getValue(String preName, Context context, String key) {
    	synchronized (UsePreference.class) {
	        SharedPreferences pref = UsePreference.getPreferences(preName, context);
	        String s = pref.getString(key, "");
	        return s;
    	}
    }
    
    /**
     * Blanked keys still appear in this map with empty values.
     */
    public Map<String, ?> getKeys(String preName, Context context)
    {
    	synchronized (UsePreference.class) {
        SharedPreferences pref = UsePreference.getPreferences(preName, context);

	        return pref.getAll();
    	}
    }

    public void deleteValue(String preName, Context context, String key) {
    	synchronized (UsePreference.class) {
	        SharedPreferences.Editor edit=UsePreference.getPreferences(preName, context).edit();
	        edit.putString(key, "");
	        edit.commit();
    	}
    }
}
