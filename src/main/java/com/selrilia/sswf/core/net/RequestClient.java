package com.selrilia.sswf.core.net;

/**
 * A client that sends the request described by a RequestInfo and reports to its listener.
 */
public interface RequestClient {

	public void request(RequestInfo info);
}
