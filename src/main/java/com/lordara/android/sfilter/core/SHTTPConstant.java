package com.lordara.android.sfilter.core;

/**
 * Names the secure HTTP filter puts on the wire.
 */
public class SHTTPConstant {
	/** The cookie that marks a browser session the local proxy has authenticated. */
	public static final String SFPX_ACCESS_COOKIE_NAME = "SFPX_ACCESS";
	/** The query parameter that carries the one-time authentication token. */
	public static final String TOKEN_QUERY_NAME = "sfpx_token";
}
