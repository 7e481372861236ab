package com.lordara.pkix.cmp.client;

import com.lordara.pkix.cmp.client.util.URI;

/**
 * Stand-in for the CMP client of the module's own CA (see CMPClient: every request fails).
 */
public class PKICMP extends CMPClient {

	public PKICMP(int version, URI uri) {
		super(version, uri);
	}

	public void requestIR(String alias, String pass, String caName, String referenceNumber, String authCode, int keyUsage)
			throws CMPException {
		throw unreachable(1);
	}

	public byte[] getUserCert(String alias) throws CMPException {
		throw unreachable(10);
	}

	public byte[] getEncUserPrivateKey(String alias, String pass, char[] password) throws CMPException {
		throw unreachable(11);
	}
}
