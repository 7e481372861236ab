package com.lordara.android.sfilter.core;

import java.util.HashMap;
import java.util.Map;

/**
 * One secure session per server host, shared by every client of that host.
 */
public class DomainSingleSessionStore implements SessionStore {
	private static final Map<String, DomainSingleSessionStore> STORES = new HashMap<String, DomainSingleSessionStore>();

	private String sessionId;

	public static synchronized DomainSingleSessionStore getInstance(String host) {
		DomainSingleSessionStore store = STORES.get(host);
		if (store == null) {
			store = new DomainSingleSessionStore();
			STORES.put(host, store);
		}
		return store;
	}

	public synchronized String getSessionId() {
		return sessionId;
	}

	public synchronized void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public synchronized void removeSession() {
		sessionId = null;
	}
}
