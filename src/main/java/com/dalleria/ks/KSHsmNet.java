package com.dalleria.ks;

/**
 * The certificate policies a relying party accepts, each entry "issuer org + CA;policy OID"
 * (the OID as its DER element). The certificate list keeps only certificates that match one.
 */
public class KSHsmNet {
	private final byte[][] acceptable;

	public KSHsmNet(byte[][] acceptable) {
		this.acceptable = acceptable == null ? new byte[0][] : acceptable;
	}

	public int getNumberOfPolicy() {
		return acceptable.length;
	}

	public byte[][] getAcceptablelist() {
		return acceptable;
	}
}
