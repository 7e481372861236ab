package com.lordara.android.sfilter.core;

import android.util.Log;

/**
 * The secure HTTP filter's log: android.util.Log under the tag "SFilter", each line naming the
 * class and method.
 */
public class Logger {
	private static final String TAG = "SFilter";

	private static String line(String clazz, String method, Object message) {
		return clazz + "." + method + " : " + message;
	}

	public static void debug(String clazz, String method, Object message) {
		Log.d(TAG, line(clazz, method, message));
	}

	public static void debug(String clazz, String method, Object message, Throwable t) {
		Log.d(TAG, line(clazz, method, message), t);
	}

	public static void info(String clazz, String method, Object message) {
		Log.i(TAG, line(clazz, method, message));
	}

	public static void warn(String clazz, String method, Object message) {
		Log.w(TAG, line(clazz, method, message));
	}

	public static void error(String clazz, String method, Object message) {
		Log.e(TAG, line(clazz, method, message));
	}

	public static void error(String clazz, String method, Object message, Throwable t) {
		Log.e(TAG, line(clazz, method, message), t);
	}
}
