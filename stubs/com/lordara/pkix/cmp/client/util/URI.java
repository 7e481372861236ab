package com.lordara.pkix.cmp.client.util;

/**
 * Stand-in for the CMP client library's address of a certificate authority ("cmp://host:port").
 */
public class URI {
	private final java.net.URI uri;

	public URI(String uri) throws java.net.URISyntaxException {
		this.uri = new java.net.URI(uri);
	}

	public String getHost() {
		return uri.getHost();
	}

	public int getPort() {
		return uri.getPort();
	}

	@Override
	public String toString() {
		return uri.toString();
	}
}
