package com.lordara.android.sfilter.core;

/**
 * Keeps the secure session with one server.
 */
public interface SessionStore {

	public void removeSession();
}
