package com.lordara.core.util;

import com.lordara.inibase.logger.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes a stack trace to a module log at the debug level.
 */
public class LogUtil {

	public static void writeStackTrace(Logger logger, Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		logger.debug(sw.toString());
	}
}
