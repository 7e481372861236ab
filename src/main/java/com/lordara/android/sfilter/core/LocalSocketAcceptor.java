package com.lordara.android.sfilter.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The local proxy's server socket: on the loopback address only when it serves this device,
 * on the given port (0 or -1 picks a free one).
 */
public class LocalSocketAcceptor implements SocketAcceptor {
	private final ServerSocket server;

	public LocalSocketAcceptor(int port, boolean localOnly) throws IOException {
		int p = port < 0 ? 0 : port;
		server = localOnly ? new ServerSocket(p, 50, InetAddress.getByName("127.0.0.1")) : new ServerSocket(p);
	}

	public Socket accept() throws IOException {
		return server.accept();
	}

	public void close() throws IOException {
		server.close();
	}

	public int getPort() {
		return server.getLocalPort();
	}
}
