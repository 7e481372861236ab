package com.zenrerix.nlogger.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** Values the logger attaches to every event, kept per kind in the app's preferences. */
public class Storage {
    public enum Type { APPLICATION, AD_INFLOW }

    private final SharedPreferences prefs;

    public Storage(Context context, Type type) {
        prefs = context.getSharedPreferences("nlogger_" + type.name().toLowerCase(), Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }

    public String get(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            all.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return all;
    }
}
