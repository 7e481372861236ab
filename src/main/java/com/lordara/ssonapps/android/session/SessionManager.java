package com.lordara.ssonapps.android.session;

/**
 * Holds the SSO session cookies that another app handed over.
 */
public class SessionManager {
	private static String cookie;

	public static synchronized void setCookie(String cookies) {
		cookie = cookies;
	}

	public static synchronized String getCookie() {
		return cookie;
	}
}
