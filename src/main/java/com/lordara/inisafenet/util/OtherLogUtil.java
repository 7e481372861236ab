package com.lordara.inisafenet.util;

import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A log written to a stream the app gives: lines at or above the level ("d", "i", "w", "e").
 */
public class OtherLogUtil {
	private static final String LEVELS = "diwe";

	private final int level;
	private final PrintStream out;

	public OtherLogUtil(String level, OutputStream out) {
		int l = level == null ? 0 : LEVELS.indexOf(Character.toLowerCase(level.charAt(0)));
		this.level = l < 0 ? 0 : l;
		this.out = out instanceof PrintStream ? (PrintStream) out : new PrintStream(out, true);
	}

	public void log(String level, String message) {
		log(level, message, null);
	}

	public void log(String level, String message, Throwable t) {
		int l = LEVELS.indexOf(Character.toLowerCase(level.charAt(0)));
		if (l < this.level) {
			return;
		}
		out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " [" + level + "] " + message);
		if (t != null) {
			t.printStackTrace(out);
		}
		out.flush();
	}
}
