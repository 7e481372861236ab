package com.lordara.pkix.cmp.client;

import com.lordara.pkix.cmp.client.util.URI;

/**
 * Stand-in for the CMP (RFC 4210) client of the certificate authorities: no CA server is
 * reachable from here, so every request to the CA fails with CMPException (class 1, error 9001,
 * "CA server not reachable") and no certificate or key is ever issued.
 */
abstract class CMPClient {
	static final int CLASS_CLIENT = 1;
	static final int ERROR_CA_UNREACHABLE = 9001;

	final int version;
	final URI uri;

	CMPClient(int version, URI uri) {
		this.version = version;
		this.uri = uri;
	}

	CMPException unreachable(int method) {
		return new CMPException(CLASS_CLIENT, method, ERROR_CA_UNREACHABLE, "인증기관(" + uri + ")에 연결할 수 없습니다.");
	}
}
