package com.selrilia.sswf.smail.Util;

import android.os.Build;
import android.util.Log;

import com.selrilia.sswf.core.Constants;

/**
 * Log관련 Class(보안조건은 개발중으로 처리)
 *
 */
public final class LogUtil {
	private LogUtil() {

	}
	public static void d(String sMsg) {
		if (Constants.isDevelop) {
			Log.d(CustomTabManager.decodeString(""), sMsg);
		}
	}

	public static void e(String sTag, String sMsg) {
		if (Constants.isDevelop) {
			Log.e(sTag, sMsg);
		}
	}
	
	public static void e(String sTag, String sMsg, Object... args) {
		if (Constants.isDevelop) {
			String sResult	= String.format(sMsg, args);
			Log.e(sTag, sResult);
		}
	}
	
	public static void d(String sTag, String sMsg) {
		logDOrNotUser(sTag, sMsg);
	}

	public static void d(String sTag, String sMsg, Object... args) {
		if (Constants.isDevelop) {
			String sResult	= String.format(sMsg, args);
			Log.d(sTag, sResult);
		}
	}

	/**
	 * User Build가 아닌 경우에만 또는 debug 가능한 경우에만 로그 기록
	 *
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static void logDOrNotUser(String tag, String msg) {
		if (Constants.isDevelop && isDorNotUser(tag)) {
			Log.d(tag, msg);
		}
	}

	/**
	 * User Build가 아닌 경우에만 또는 debug 가능한 경우에만 로그 기록
	 *
	 * @param tag Used to identify the source of a log message.  It usually identifies
	 *        the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static void logDOrNotUser(String tag, String msg, Object... args) {
		if (Constants.isDevelop && isDorNotUser(tag)) {
			String sResult = String.format(msg, args);
			Log.d(tag, sResult);
		}
	}

	/**
	 * User Build가 아닌 경우에만 또는 debug 가능한 경우에만 로그 기록 가능
	 * @param tag
	 * @return
	 */
	public static boolean isDorNotUser(String tag){
		// User Build가 아닌 경우에만 또는 debug 가능한 경우에만 로그 기록 가능
		return Log.isLoggable(tag, Log.DEBUG) || !isUserBuild();
	}

	private static boolean isUserBuild() {
		return Build.TYPE.equals(UIBitmap.decodeString(""));
	}

	public static String decodeString(String str) {
		char[] chars = new char[str.length()];
		int nIndex = chars.length - 1;
		while (nIndex >= 0) {
			chars[nIndex] = (char) (str.charAt(nIndex) ^ 78);
			nIndex--;

			if (nIndex < 0) {
				break;
			}

			chars[nIndex] = (char) (str.charAt(nIndex) ^ 76);
			nIndex--;
		}

		return new String(chars);
	}

}
