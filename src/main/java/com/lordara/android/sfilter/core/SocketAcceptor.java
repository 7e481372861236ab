package com.lordara.android.sfilter.core;

import java.io.IOException;
import java.net.Socket;

/**
 * Accepts the connections of the local proxy.
 */
public interface SocketAcceptor {

	public Socket accept() throws IOException;

	public void close() throws IOException;

	public int getPort();
}
