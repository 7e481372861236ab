package com.lordara.pkix.cmp.client;

import com.lordara.pkix.cmp.client.util.URI;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Stand-in for the CMP client of the SignGate CA (see CMPClient: every request fails).
 */
public class PKICMP_SignGate extends CMPClient {

	public PKICMP_SignGate(int version, URI uri) {
		super(version, uri);
	}

	public void requestGetCACert(String caName, String referenceNumber, String authCode) throws CMPException {
		throw unreachable(2);
	}

	public void requestIR(String alias, String pass, String idn, String caName, String referenceNumber, String authCode,
			int keyUsage) throws CMPException {
		throw unreachable(1);
	}

	public void requestKRR(String alias, String pass, String idn, String caName, String referenceNumber, String authCode,
			int keyUsage) throws CMPException {
		throw unreachable(6);
	}

	public void initKeyStore(String caName, String referenceNumber, String authCode, X509Certificate cert, PrivateKey key,
			X509Certificate kmCert, PrivateKey kmKey, char[] password, String alias, String pass) throws CMPException {
		throw unreachable(3);
	}

	public void requestPreKUR(String alias, String pass) throws CMPException {
		throw unreachable(4);
	}

	public void requestKUR(String alias, String pass, String idn, int keyUsage) throws CMPException {
		throw unreachable(5);
	}

	public byte[] getUserCert(String alias) throws CMPException {
		throw unreachable(10);
	}

	public byte[] getEncUserPrivateKey(String alias, String pass, char[] password) throws CMPException {
		throw unreachable(11);
	}

	public byte[] getUserEncCert(String alias) throws CMPException {
		throw unreachable(12);
	}

	public byte[] getEncUserEncPrivateKey(String alias, String pass, char[] password) throws CMPException {
		throw unreachable(13);
	}
}
