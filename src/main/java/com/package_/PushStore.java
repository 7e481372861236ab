package com.package_;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrilia.smartcaremgr.push.LocalPushBroadcastReceiver;
import com.selrilia.sswf.core.base.BaseApplication;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * What the push client keeps on the device: the push token, the keys of the pushes already received (so a push sent
 * twice is shown once) and the local pushes scheduled for later.
 */
public class PushStore {

    private static final String PREFS = PushTokenStore.PREFS;
    private static final String KEY_TOKEN = PushTokenStore.KEY_TOKEN;
    private static final String KEY_RECEIVED = "received";

    private static PushStore instance = null;

    private String token = null;

    public static synchronized PushStore getInstance() {
        if (instance == null) {
            instance = new PushStore();
        }
        return instance;
    }

    public static PushStore instance() {
        return getInstance();
    }

    /** Forgets the token (an upgraded user registers again). */
    public static synchronized void reset() {
        Context context = BaseApplication.getBaseApplicationContext();
        if (context != null) {
            prefs(context).edit().remove(KEY_TOKEN).apply();
        }
        instance = null;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getToken() {
        if (token == null) {
            Context context = BaseApplication.getBaseApplicationContext();
            token = context == null ? "" : prefs(context).getString(KEY_TOKEN, "");
        }
        return token;
    }

    public void setToken(Context context, String token) {
        this.token = token;
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /** True when a push with this key was received before. */
    public static boolean contains(Context context, String key) {
        return prefs(context).getStringSet(KEY_RECEIVED, new HashSet<String>()).contains(key);
    }

    /** Remembers the key of a received push, the oldest forgotten past PushSettings.DEFAULT's limit. */
    public static void store(Context context, String key) {
        Set<String> keys = new HashSet<String>(prefs(context).getStringSet(KEY_RECEIVED, new HashSet<String>()));
        if (keys.size() >= PushSettings.DEFAULT.getKeepKeys()) {
            keys.clear();
        }
        keys.add(key);
        prefs(context).edit().putStringSet(KEY_RECEIVED, keys).apply();
    }

    /** Keeps a local push and schedules it for its time. */
    public void addPush(Context context, JsonKeyLookup2 push) {
        try {
            LocalPushBroadcastReceiver.storePush(context, push);
            LocalPushBroadcastReceiver.scheduleAlarm(context, push);
        } catch (IOException e) {
            // not kept: it is simply not shown
        }
    }
}
