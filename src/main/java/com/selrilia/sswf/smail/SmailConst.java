package com.selrilia.sswf.smail;

import com.selrilia.sswf.common.SBConst;

/**
 * Constants of the smail program: its servers (chosen by Constants.isDevelop/isCheckup, inherited through SBConst),
 * the menus a push or the shared platform can open, and the companies of the group.
 */
public class SmailConst extends SBConst {

	/**
	 * Base URL of the smail servers (operation, development, checkup): the one server that the
	 * system property "smail.server" names, this machine by default.
	 */
	public static final String HOST_LIV = System.getProperty("smail.server", "http://localhost:8080").replaceAll("/+$", "");
	public static final String HOST_DEV = HOST_LIV;
	public static final String HOST_CHECKUP = HOST_LIV;

	/** Base URL of the market-terms (agreement) pages, the same server; the code gives no paths. */
	public static final String MARKETTERM_HOST_LIV = HOST_LIV;
	public static final String MARKETTERM_HOST_DEV = HOST_LIV;
	public static final String MARKETTERM_AGREE_URL = "";
	public static final String MARKETTERM_AGREE_URL_ALL = "";
	public static final String MARKETTERM_INVESTMENT_AGREE_URL = "";

	/** Path of the JSON gateway that takes every request of the smail screens; the code gives none. */
	public static final String NEXT_PATH = "";

	/** Secure keypad and auto-login are offered. */
	public static boolean IS_SECURE = true;

	/** The rooting check runs at start and on the screens. */
	public static boolean ROOTING_CHECK = true;

	/** Certificate login URL handed over by the shared platform. */
	public static String URL_CERT_LOGIN = "";

	/** Menu id to return to after a shared-platform screen. */
	public static String SP_RETURN_MENU_ID = "";

	/** Shared-platform menu id of the point tab. */
	public static final String POINT_TAB_MENU_ID = "";

	/** Intent extra: the start came from the logout timer. */
	public static final String KEY_타이머_여부 = "";

	/** Shared-platform client of this program. */
	public static final String SP_CLIENT_ID = "";
	public static final String SP_CLIENT_SECRET = "";

	/** Group companies whose messages the program shows. */
	public enum Company { BANK, CARD, INVEST, LIFE }

	/** Screens a menu id or a push can open. */
	public enum ClazzName {
		A201, A301, A401, A502, A509, A511, A512, A514, A519, A529, A545,
		SET_MSG, SET_STMT, ENV_PREV_SMAIL, ENV_RESET_PASSWD, STMT_BOX
	}

	private static String host() {
		return isDevelop ? (isCheckup ? HOST_CHECKUP : HOST_DEV) : HOST_LIV;
	}

	/** URL of path on the smail server. */
	public static String getURL(String path) {
		return host() + (path == null ? "" : path);
	}

	/** URL of the JSON gateway. */
	public static String getNEXTURL() {
		return getURL(NEXT_PATH);
	}

	/** URL of a web page of the smail server. */
	public static String getURLWeb(String path) {
		return getURL(path);
	}

	/** A web URL as it is when absolute, else on the smail server. */
	public static String getURLWeb2(String url) {
		if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
			return url;
		}
		return getURL(url);
	}

	public static String getMarkettermHost() {
		return isDevelop ? MARKETTERM_HOST_DEV : MARKETTERM_HOST_LIV;
	}

	public static String getSPClientID() {
		return SP_CLIENT_ID;
	}

	public static String getSPClientSecret() {
		return SP_CLIENT_SECRET;
	}

	/** Bank account number with dashes: 3-3-6 for 12 digits, 3-2-6 for 11; other lengths as they are. */
	public static String accountFormat(String account) {
		if (account == null) {
			return "";
		}
		String d = account.replaceAll("\\D", "");
		if (d.length() == 12) {
			return d.substring(0, 3) + "-" + d.substring(3, 6) + "-" + d.substring(6);
		}
		if (d.length() == 11) {
			return d.substring(0, 3) + "-" + d.substring(3, 5) + "-" + d.substring(5);
		}
		return account;
	}
}
