package com.lordara.android.sfilter.core;

import org.apache.http.Header;
import org.apache.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The cookies a browser sent with a request, by name, from its Cookie and Cookie2 headers.
 */
public class SourceRequestCookies {
	private final List<String[]> cookie1 = new ArrayList<String[]>();
	private final List<String[]> cookie2 = new ArrayList<String[]>();

	public SourceRequestCookies(HttpRequest request) {
		read(request.getHeaders("Cookie"), cookie1);
		read(request.getHeaders("Cookie2"), cookie2);
	}

	private static void read(Header[] headers, List<String[]> into) {
		for (Header h : headers) {
			for (String part : h.getValue().split(";")) {
				int eq = part.indexOf('=');
				if (eq > 0) {
					into.add(new String[] { part.substring(0, eq).trim(), part.substring(eq + 1).trim() });
				}
			}
		}
	}

	private static String[] values(List<String[]> from, String name) {
		List<String> out = new ArrayList<String>();
		for (String[] c : from) {
			if (c[0].equals(name)) {
				out.add(c[1]);
			}
		}
		return out.toArray(new String[0]);
	}

	/** The values of the cookie in the Cookie and Cookie2 headers. */
	public String[] getCookie(String name) {
		List<String> all = new ArrayList<String>();
		for (String v : values(cookie1, name)) {
			all.add(v);
		}
		for (String v : values(cookie2, name)) {
			all.add(v);
		}
		return all.toArray(new String[0]);
	}

	public String[] getCookie1(String name) {
		return values(cookie1, name);
	}

	public String[] getCookie2(String name) {
		return values(cookie2, name);
	}
}
