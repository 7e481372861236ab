package com.lordara.core.util;

/**
 * Text checks.
 */
public class StringUtil {

	/** True for null and for the empty text. */
	public static boolean isNullEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
