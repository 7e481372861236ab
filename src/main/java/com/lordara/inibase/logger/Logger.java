package com.lordara.inibase.logger;

import android.util.Log;

/**
 * A named log of the INISAFE modules: android.util.Log under the class's simple name.
 * "notice" is logged at the info level.
 */
public class Logger {
	private final String tag;

	private Logger(String tag) {
		this.tag = tag.length() > 23 ? tag.substring(0, 23) : tag;
	}

	public static Logger getLogger(Class<?> clazz) {
		return new Logger(clazz.getSimpleName());
	}

	public void debug(Object message) {
		Log.d(tag, String.valueOf(message));
	}

	public void debug(Object message, Throwable t) {
		Log.d(tag, String.valueOf(message), t);
	}

	public void info(Object message) {
		Log.i(tag, String.valueOf(message));
	}

	public void info(Object message, Throwable t) {
		Log.i(tag, String.valueOf(message), t);
	}

	public void notice(Object message) {
		Log.i(tag, String.valueOf(message));
	}

	public void notice(Object message, Throwable t) {
		Log.i(tag, String.valueOf(message), t);
	}

	public void warn(Object message) {
		Log.w(tag, String.valueOf(message));
	}

	public void warn(Object message, Throwable t) {
		Log.w(tag, String.valueOf(message), t);
	}

	public void error(Object message) {
		Log.e(tag, String.valueOf(message));
	}

	public void error(Object message, Throwable t) {
		Log.e(tag, String.valueOf(message), t);
	}
}
