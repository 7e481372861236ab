package com.lordara.core.util;

import java.io.UnsupportedEncodingException;

/**
 * application/x-www-form-urlencoded text in the given character set.
 */
public class URLEncoder {

	public static String encode(String s, String charset) throws UnsupportedEncodingException {
		return java.net.URLEncoder.encode(s, charset);
	}
}
