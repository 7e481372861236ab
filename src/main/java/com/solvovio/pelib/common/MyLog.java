/*
 * Routes library logging to android.util.Log at the verbose, info, warn and error levels.
 * Overloads without a name argument log under the fixed tag, and those with a name use it as the
 * tag. Every d overload has an empty body, so debug messages are dropped in every build. Overloads
 * given only an exception log the text "Error:" followed by its stack trace.
 */
package com.solvovio.pelib.common;

import android.util.Log;

/**
 * The type Log manager.
 */
public class MyLog {
    /**
     * Shared tag for every overload that takes no name argument, so filtering logcat on it shows
     * those messages together.
     */
    public static final String TAG = "PELIB";

    public MyLog() {
    }


    public static void v(String msg) {
        Log.v(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    // Debug logging is disabled.
    public static void d(String msg) {
    }

    public static void v(String msg, Exception e) {
        Log.v(TAG, msg, e);
    }

    public static void e(String msg, Exception e) {
        Log.e(TAG, msg, e);
    }

    public static void i(String msg, Exception e) {
        Log.i(TAG, msg, e);
    }

    public static void w(String msg, Exception e) {
        Log.w(TAG, msg, e);
    }

    public static void d(String msg, Exception e) {
    }

    public static void v(Exception e) {
        Log.v(TAG, "Error:", e);
    }

    public static void e(Exception e) {
        Log.e(TAG, "Error:", e);
    }

    public static void i(Exception e) {
        Log.i(TAG, "Error:", e);
    }

    public static void w(Exception e) {
        Log.w(TAG, "Error:", e);
    }

    public static void d(Exception e) {
    }

    public static void v(String name, String msg) {
        Log.v(name, msg);
    }

    public static void e(String name, String msg) {
        Log.e(name, msg);
    }

    public static void w(String name, String msg) {
        Log.w(name, msg);
    }

    public static void i(String name, String msg) {
        Log.i(name, msg);
    }

    public static void d(String name, String msg) {
    }

    public static void v(String name, String msg, Exception e) {
        Log.v(name, msg, e);
    }

    public static void e(String name, String msg, Exception e) {
        Log.e(name, msg, e);
    }

    public static void i(String name, String msg, Exception e) {
        Log.i(name, msg, e);
    }

    public static void w(String name, String msg, Exception e) {
        Log.w(name, msg, e);
    }

    public static void d(String name, String msg, Exception e) {
    }

    /**
     * Throwable overloads accept errors that are not Exceptions. For an Exception argument, Java
     * picks the more specific Exception overload, which logs the same way.
     */
    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void w(String msg, Throwable e) {
        Log.w(TAG, msg, e);
    }

    /**
     * The TAG parameter shadows the class constant, so these two overloads log under the caller's
     * tag.
     */
    public static void e(String TAG, String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }

    public static void w(String TAG, String msg, Throwable e) {
        Log.w(TAG, msg, e);
    }

}
