// Stand-in for Google Analytics for Android (com.google.android.gms.analytics), whose classes no
// served artifact holds. An analytics service: hits are built as maps and written to Logcat only.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private final Map<String, String> values = new HashMap<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String name) {
        values.put("&cd", name);
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(values);
        all.putAll(hit);
        Log.d("GoogleAnalytics", trackingId + " " + all);
    }
}
