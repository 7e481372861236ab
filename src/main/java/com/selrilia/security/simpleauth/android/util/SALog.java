/*
 * Logging facade whose i and e methods accept a message and discard it.
 */
package com.selrilia.security.simpleauth.android.util;

import com.selrilia.security.simpleauth.util.SALogUtil;

public class SALog extends SALogUtil {

	public static void i(String e) {
	}

	public static void e(String e) {
	}
}
