package com.veltania.pushlib;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The fields of one push message, by the payload's key names. */
public class PushInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private final HashMap<String, String> values = new HashMap<>();
    private long when;

    public String getPushInfo(String key) {
        return values.get(key);
    }

    public void setPushInfo(String key, String value) {
        values.put(key, value);
    }

    /** When a local push is to be shown, in System.currentTimeMillis() terms. */
    public long getWhen() {
        return when;
    }

    public void setWhen(long when) {
        this.when = when;
    }

    public Map<String, String> getAll() {
        return new HashMap<>(values);
    }
}
