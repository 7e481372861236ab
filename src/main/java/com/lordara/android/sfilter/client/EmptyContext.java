/*
 * HttpContext backed by a plain HashMap that starts empty; attributes are stored, read and removed
 * by id, with no parent context to fall back on.
 */
package com.lordara.android.sfilter.client;

import java.util.HashMap;

import org.apache.http.protocol.HttpContext;

class EmptyContext implements HttpContext {

	HashMap<String, Object> map = new HashMap<String, Object>();

	@Override
	public Object getAttribute(String id) {
		return map.get(id);
	}

	@Override
	public Object removeAttribute(String id) {
		return map.remove(id);
	}

	@Override
	public void setAttribute(String id, Object obj) {
		map.put(id, obj);
	}
}
