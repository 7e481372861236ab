/*
 * A Hashtable of string pairs whose reads consume entries: get removes the key it returns, and
 * getTable hands back a copy while emptying the store.
 */
package com.melvivio.nfilter;

import java.util.Enumeration;
import java.util.Hashtable;

public class DataManager {
    /**
     * Hashtable rejects null keys and values, so put with either null throws NullPointerException.
     */
    private Hashtable<String, String> pair = new Hashtable<>();

    public void put(String key, String value) {
        this.pair.put(key, value);
    }

    public String get(String key) {
        // An absent key makes get return null, and toString then throws NullPointerException.
        String result = this.pair.get(key).toString();
        this.pair.remove(key);
        if (this.pair.isEmpty()) {
            this.pair.clear();
        }
        return result;
    }

    public Hashtable<String, String> getTable() {
        // The shallow clone is separate from the live table, so later puts do not show up in it.
        Hashtable<String, String> val = (Hashtable) this.pair.clone();
        this.pair.clear();
        return val;
    }

    public Enumeration<String> keys() {
        return this.pair.keys();
    }

    public void clear() {
        this.pair.clear();
    }

    public boolean isEmpty() {
        return this.pair.isEmpty();
    }
}
