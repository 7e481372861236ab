package com.lordara.android.sfilter.client;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;

/**
 * The socket factory of the proxy's plain HTTP connections to its server.
 */
class MEPoolSocketFactory {

	static SocketFactory getSocketFactory() {
		return PlainSocketFactory.getSocketFactory();
	}
}
