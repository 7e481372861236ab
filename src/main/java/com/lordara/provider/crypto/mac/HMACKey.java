package com.lordara.provider.crypto.mac;

import javax.crypto.SecretKey;

/**
 * The secret of an HMAC.
 */
public class HMACKey implements SecretKey {
	private static final long serialVersionUID = 1L;

	private final byte[] key;

	public HMACKey(byte[] key) {
		this.key = key.clone();
	}

	public String getAlgorithm() {
		return "HMAC";
	}

	public String getFormat() {
		return "RAW";
	}

	public byte[] getEncoded() {
		return key.clone();
	}
}
