// Stand-in for Splunk MINT (com.splunk.mint), an analytics and crash-report service that no registry
// serves. Nothing is sent anywhere: events and exceptions go to Logcat unless the user opted out.
package com.splunk.mint;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Mint {
    private static final String TAG = "Mint";
    private static final Map<String, String> extraData = new HashMap<>();
    private static boolean optOut;
    private static String environment;

    private Mint() { }

    public static void initAndStartSessionHEC(Application application, String url, String token) { }

    public static void setApplicationEnvironment(String env) {
        environment = env;
    }

    public static void setUserOptOut(boolean out) {
        optOut = out;
    }

    public static void disableMemoryPressureMonitoring() { }

    public static void setAutoFlushMinimumInterval(int seconds) { }

    public static synchronized void addExtraData(String key, String value) {
        extraData.put(key, value);
    }

    public static synchronized void removeExtraData(String key) {
        extraData.remove(key);
    }

    public static synchronized void clearExtraData() {
        extraData.clear();
    }

    public static synchronized void logEvent(String name, MintLogLevel level, HashMap<String, Object> data) {
        if (!optOut) {
            Log.println(priority(level), TAG, name + " " + data + " " + extraData + " env=" + environment);
        }
    }

    public static void logException(String url, String tag, Exception e) {
        if (!optOut) {
            Log.e(TAG, url + " " + tag, e);
        }
    }

    public static void flush() { }

    private static int priority(MintLogLevel level) {
        switch (level) {
            case Verbose: return Log.VERBOSE;
            case Debug: return Log.DEBUG;
            case Warning: return Log.WARN;
            case Error: return Log.ERROR;
            default: return Log.INFO;
        }
    }
}
