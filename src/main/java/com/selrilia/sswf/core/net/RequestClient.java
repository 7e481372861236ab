package com.selrilia.sswf.core.net;

/**
 * A client that sends the request described by a RequestInfo and reports to its listener, keeping the session.
 */
public interface RequestClient {

	public void request(RequestInfo info);

	/** Forgets the session (cookies or session key) so that the next request starts a new one. */
	public void clearSession();

	/** Releases what the client holds when the program ends. */
	public void onDestroy();
}
