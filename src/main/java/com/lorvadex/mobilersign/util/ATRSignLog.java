/*
 * Routes log messages from static helpers through one shared ATRSignLog instance to
 * android.util.Log, and drops any message whose level is below a class-wide threshold. The d, i, v
 * and w helpers and their _f variants first check Debug(), while e, e_f, msg and msg_f go straight
 * to log. CreateLog replaces the default instance only the first time it is called, and both the
 * constructor and UpdateLog overwrite the same static threshold. The GetStackTrace helpers turn
 * the current thread's stack, or an exception, into text.
 */
package com.lorvadex.mobilersign.util;

import android.util.Log;

public class ATRSignLog {
	/**
	 * Static initializers run in textual order, so this tag is already set when the DEFAULT_LOG
	 * constructor below logs with it.
	 */
	protected	static							String 			COMMON_TAG				= "ATRSignLog";
	public static final boolean ENABLE_LOGGING = false;


	//Debug Level
	public static final int						LOG_LEVEL_V				= 0;
	public static final int						LOG_LEVEL_D				= 1;
	public static final int						LOG_LEVEL_I				= 2;
	public static final int						LOG_LEVEL_W				= 3;
	public static final int						LOG_LEVEL_E				= 4;
	public static final int						LOG_LEVEL_A				= 5;
	public static final int						LOG_LEVEL_N 			= (LOG_LEVEL_A + 1);

	/**
	 * Indexed by the level constants 0 to 5, so LOG_LEVEL_ARRAY[LOG_LEVEL_W] is "W".
	 */
	private static final String[]			LOG_LEVEL_ARRAY			= new String[]{ "V", "D", "I", "W", "E", "A" };
	private static final String				LOG_LEVEL_0				= LOG_LEVEL_ARRAY[LOG_LEVEL_V];
	private static final String				LOG_LEVEL_1				= LOG_LEVEL_ARRAY[LOG_LEVEL_D];
	private static final String				LOG_LEVEL_2				= LOG_LEVEL_ARRAY[LOG_LEVEL_I];
	private	static final String				LOG_LEVEL_3				= LOG_LEVEL_ARRAY[LOG_LEVEL_W];
	private static final String				LOG_LEVEL_4				= LOG_LEVEL_ARRAY[LOG_LEVEL_E];
	private	static final String				LOG_LEVEL_5				= LOG_LEVEL_ARRAY[LOG_LEVEL_A];

	/**
	 * One threshold shared by every instance; it starts at the int default 0.
	 */
	private	static int							DEFAULT_LOG_LEVEL;
	
	/**
	 * Built while DEFAULT_LOG_LEVEL is still 0, so the starting threshold is V and every level
	 * passes it.
	 */
	protected static final ATRSignLog			DEFAULT_LOG				= new ATRSignLog(DEFAULT_LOG_LEVEL);
	/**
	 * msg dispatches through this instance; CreateLog compares it with DEFAULT_LOG by identity.
	 */
	protected static		   ATRSignLog			s_LogInstance			= DEFAULT_LOG;
	/**
	 * Read by Debug(); while it is false, d, i, v, w and their _f forms return before logging
	 * anything.
	 */
	private static			   boolean				DEBUG_LOG				= false;
			
	protected ATRSignLog(int debugLevel) {
		// Writing the static field means that constructing any instance resets the threshold for
		// all logging.
		DEFAULT_LOG_LEVEL = debugLevel;

		Log.i(COMMON_TAG, String.format("%s:Create DebugLevel[%d]", ATRSignLog.class.getName(), DEFAULT_LOG_LEVEL));
	}
	public static void CreateLog(int debugLevel) {
		// Once the instance has been replaced this check fails, so later calls change neither the
		// instance nor the level; use UpdateLog after that.
		if (s_LogInstance == DEFAULT_LOG) {
			s_LogInstance = new ATRSignLog(debugLevel);
		}
	}
	
	public static boolean Debug() {
		return DEBUG_LOG;
	}
	public static final String GetStackTrace() {
		StackTraceElement[] 	stece = Thread.currentThread().getStackTrace();
		StringBuffer			sb = new StringBuffer();
	    // Starts at index 3, leaving out the first three entries of the array; each remaining
	    // frame becomes one " at class.method(file:line), " line.
	    for (int i = 3; i < stece.length; i++) {
	    	sb.append(String.format(" at %s.%s(%s:%d), \n", stece[i].getClassName(), stece[i].getMethodName(), stece[i].getFileName(), stece[i].getLineNumber()));
	    }	
		return sb.toString();
	}
	public static final String GetStackTrace(Exception e) {
		// A null exception gives an empty string; a null message is appended by StringBuffer as
		// the text "null".
		if (e == null) return "";
		StringBuffer			sb = new StringBuffer();
		sb.append(e.getMessage());
	    for (StackTraceElement stece : e.getStackTrace()) {
	    	sb.append(String.format(" at %s.%s(%s:%d), \n", stece.getClassName(), stece.getMethodName(), stece.getFileName(), stece.getLineNumber()));
	    }	
		return sb.toString();
	}
	public static void UpdateLog(int debugLevel) {
		DEFAULT_LOG_LEVEL = debugLevel;

		Log.i(COMMON_TAG, String.format("%s:Update DebugLevel[%d]", s_LogInstance.getClass().getName(), DEFAULT_LOG_LEVEL));
	}

	public final void log(int logLevel, String tag, String contents) {
		if (logLevel < DEFAULT_LOG_LEVEL) {
			return;
		}
		if (contents == null) {
			return;
		}
		// A null tag becomes an empty string, while null contents were already dropped above.
		if (tag == null) tag = "";
		// Only V through E have cases; LOG_LEVEL_A, LOG_LEVEL_N or any other value that passes the
		// threshold prints nothing.
		switch (logLevel) {
		case LOG_LEVEL_D:
			Log.d(tag, contents);
			break;
		case LOG_LEVEL_I:
			Log.i(tag, contents);
			break;
		case LOG_LEVEL_W:
			Log.w(tag, contents);
			break;
		case LOG_LEVEL_E:
			Log.e(tag, contents);
			break;
		case LOG_LEVEL_V:
			Log.v(tag, contents);
			break;
		}
	}
	
	public static void msg(int logLevel, String tag, String contents) {
		s_LogInstance.log(logLevel, tag, contents);
	}
	public static final void msg_f(int logLevel, String tag, String format, Object...args) {
		// The string is formatted before the threshold check, so an invalid format throws even
		// when the message would be dropped.
		msg (logLevel, tag, String.format(format, args));
	}

	public static final void d(String tag, String msg) {
		// The Debug() gate comes before the level threshold, so both must allow the message.
		if (!Debug ()) return;
		msg (LOG_LEVEL_D, tag, msg);
	}
	public static final void d_f(String tag, String format, Object... args) {
		if (!Debug ()) return;
		msg_f (LOG_LEVEL_D, tag, format, args);
	}
	public static final void e(String tag, String msg) {
		// Errors are not gated by Debug(), so they depend only on the threshold.
		msg (LOG_LEVEL_E, tag, msg);
	}
	public static final void e(Exception e) {
		e(COMMON_TAG, e);
	}
	public static final void e(String tag, Exception e) {
    	if (e == null) return;
    	// The class-and-message header line appears only for a non-empty message; the stack frames
    	// are logged either way.
    	if (e.getMessage() != null && ! e.getMessage().isEmpty()) {
    		e(tag, e.getClass().getName()+": "+e.getMessage());
    	}
	    for (StackTraceElement stece : e.getStackTrace()) {
			// Each frame goes out as a separate error-level line under the same tag.
			e_f(tag, "at %s.%s(%s:%d)", (Object[])new Object[]{stece.getClassName(), stece.getMethodName(), stece.getFileName(), stece.getLineNumber()});
	    }	
	}
	public static final void e_f(String tag, String format, Object...args) {
		msg_f (LOG_LEVEL_E, tag, format, args);
	}
	public static final void i(String tag, String msg) {
		if (!Debug ()) return;
		msg (LOG_LEVEL_I, tag, msg);
	}
	public static final void i_f(String tag, String format, Object...args) {
		if (!Debug ()) return;
		msg_f (LOG_LEVEL_I, tag, format, args);
	}
	public static final void v(String tag, String msg) {
		if (!Debug ()) return;
		msg (LOG_LEVEL_V, tag, msg);
	}
	public static final void v_f(String tag, String format, Object... args) {
		if (!Debug ()) return;
		msg_f (LOG_LEVEL_V, tag, format, args);
	}
	public static final void w(String tag, String msg) {
		if (!Debug ()) return;
		msg (LOG_LEVEL_W, tag, msg);
	}
	public static final void w_f(String tag, String format, Object... args) {
		if (!Debug ()) return;
		msg_f (LOG_LEVEL_W, tag, format, args);
	}
}
