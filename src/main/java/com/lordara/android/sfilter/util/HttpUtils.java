package com.lordara.android.sfilter.util;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHttpEntityEnclosingRequest;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests and query strings as the proxy handles them.
 */
public class HttpUtils {

	/** A request of any method; one with an entity can carry a body. */
	public static HttpRequest newHttpReuqest(String method, String uri, Header[] headers, HttpEntity entity) {
		HttpRequest req;
		if (entity != null) {
			BasicHttpEntityEnclosingRequest r = new BasicHttpEntityEnclosingRequest(method, uri);
			r.setEntity(entity);
			req = r;
		} else {
			req = new BasicHttpRequest(method, uri);
		}
		if (headers != null) {
			req.setHeaders(headers);
		}
		return req;
	}

	/** The name=value pairs of a query string as they stand (not URL-decoded). */
	public static List<NameValuePair> rawParse(String query) {
		List<NameValuePair> out = new ArrayList<NameValuePair>();
		if (query == null || query.length() == 0) {
			return out;
		}
		for (String part : query.split("&")) {
			int eq = part.indexOf('=');
			out.add(eq < 0 ? new BasicNameValuePair(part, null) : new BasicNameValuePair(part.substring(0, eq), part.substring(eq + 1)));
		}
		return out;
	}
}
