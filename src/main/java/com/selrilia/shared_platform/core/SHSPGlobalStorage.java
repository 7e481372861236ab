/*
 * Process-wide key/value store backed by a single JSONObject behind a lazily created singleton.
 * Any code can put, read, remove or clear entries, and getGlobalStorage returns the live object
 * itself, so changes made through it are shared.
 */
package com.selrilia.shared_platform.core;

import com.selrilia.shared_platform.core.component.SHSPLog;

import org.json.JSONObject;

public class SHSPGlobalStorage {
    private static volatile SHSPGlobalStorage __instance = null;

    public static SHSPGlobalStorage instance() {
        if(__instance == null) {
            synchronized (SHSPNavigator.class) {
                if(__instance == null) {
                    __instance = new SHSPGlobalStorage();
                }
            }
        }
        return __instance;
    }

    private JSONObject _object = new JSONObject();

    public void put(String key, Object value) {
        try {
            // putOpt does nothing when the key or value is null, so storing null leaves any
            // existing entry in place.
            _object.putOpt(key, value);
        }catch(Exception e) {
            SHSPLog.trace(e);
        }
    }

    public Object get(String key) {
        return _object.opt(key);
    }

    public void remove(String key) {
        _object.remove(key);
    }

    public void clear() {
         // Swaps in a new object, so a reference taken earlier from getGlobalStorage keeps the old
         // contents.
         _object = new JSONObject();
    }

    public JSONObject getGlobalStorage() {
        return _object;
    }
}
