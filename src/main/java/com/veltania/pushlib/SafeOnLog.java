package com.veltania.pushlib;

import android.util.Log;

/** Log of the push library; every line is tagged with the library's prefix. */
public class SafeOnLog {
    private static final String PREFIX = "SafeOn:";

    private SafeOnLog() { }

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(PREFIX + tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(PREFIX + tag, String.valueOf(msg), tr);
    }
}
