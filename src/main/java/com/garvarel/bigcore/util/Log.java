package com.garvarel.bigcore.util;

/**
 * Log of the scraping engine, under one tag.
 */
public class Log {

    private static final String TAG = "BigScrap";

    public static void d(String msg) {
        android.util.Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        android.util.Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (msg instanceof Throwable) {
            android.util.Log.e(TAG, ((Throwable) msg).getMessage(), (Throwable) msg);
        } else {
            android.util.Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void l(String msg) {
        android.util.Log.i(TAG, String.valueOf(msg));
    }

    public static void l(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }
}
