package com.lordara.core.crypto;

import java.security.SecureRandom;

/**
 * Random bytes from the system's strong generator.
 */
public class INISecureRandom {
	private static final SecureRandom RANDOM = new SecureRandom();

	public byte[] doSecureRandom() {
		return doSecureRandom(16);
	}

	public byte[] doSecureRandom(int length) {
		byte[] b = new byte[length];
		RANDOM.nextBytes(b);
		return b;
	}
}
