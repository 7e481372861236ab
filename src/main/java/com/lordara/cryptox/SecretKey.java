package com.lordara.cryptox;

import java.util.Arrays;

/**
 * A secret key of the module: raw key bytes and the algorithm they belong to.
 */
public class SecretKey implements javax.crypto.SecretKey, Zeroizable {
	private static final long serialVersionUID = 1L;

	private final byte[] key;
	private final String algorithm;

	public SecretKey(byte[] key, String algorithm) {
		this.key = key.clone();
		this.algorithm = algorithm;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public String getFormat() {
		return "RAW";
	}

	public byte[] getEncoded() {
		return key.clone();
	}

	public void zeroize() {
		Arrays.fill(key, (byte) 0);
	}
}
