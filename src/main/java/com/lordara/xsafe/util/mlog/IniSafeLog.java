package com.lordara.xsafe.util.mlog;

import android.util.Log;

import com.lordara.xsafe.util.IniSafeBaseLog;

/**
 * The module's log: android.util.Log under the tag "INISAFE XSafe", filtered by the level of
 * IniSafeBaseLog, each line prefixed with the calling class and method.
 */
public class IniSafeLog extends IniSafeBaseLog {
	private static final String TAG = "INISAFE XSafe";

	public static void debug(String msg) {
		write(DEBUG, msg, null);
	}

	public static void info(String msg) {
		write(INFO, msg, null);
	}

	public static void warn(String msg) {
		write(WARN, msg, null);
	}

	public static void error(String msg) {
		write(ERROR, msg, null);
	}

	public static void error(String msg, Throwable t) {
		write(ERROR, msg, t);
	}

	private static void write(int mLevel, String msg, Throwable t) {
		if (!checkLevel(mLevel)) {
			return;
		}
		String text = line(msg);
		switch (mLevel) {
		case DEBUG:
			Log.d(TAG, text, t);
			break;
		case INFO:
			Log.i(TAG, text, t);
			break;
		case WARN:
			Log.w(TAG, text, t);
			break;
		default:
			Log.e(TAG, text, t);
			break;
		}
	}

	private static String line(String msg) {
		return getCallingClass() + " " + msg;
	}
}
