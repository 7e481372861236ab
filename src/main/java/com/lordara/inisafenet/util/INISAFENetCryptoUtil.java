package com.lordara.inisafenet.util;

import com.lordara.core.crypto.INIMessageDigest;
import com.lordara.core.crypto.INISecureRandom;

import java.util.Random;

/**
 * Digests and random bytes of the network session module.
 */
public class INISAFENetCryptoUtil {

	public byte[] getDigest(byte[] data, String algorithm) throws Exception {
		return new INIMessageDigest().doDigest(data, algorithm);
	}

	/** The digest length in bytes of SHA1, SHA256, SHA384, SHA512 (and MD5). */
	public int getHashAlgorithmSize(String algorithm) {
		String a = algorithm.replace("-", "").toUpperCase();
		if (a.equals("SHA256")) {
			return 32;
		} else if (a.equals("SHA384")) {
			return 48;
		} else if (a.equals("SHA512")) {
			return 64;
		} else if (a.equals("MD5")) {
			return 16;
		}
		return 20;
	}

	public byte[] makeSecureRandom(int length) {
		return new INISecureRandom().doSecureRandom(length);
	}

	/** 16 random bytes. */
	public byte[] makeSecureRandom(boolean secure) {
		return makeSecureRandom(16, secure);
	}

	/** With secure false the bytes come from the plain (fast) generator. */
	public byte[] makeSecureRandom(int length, boolean secure) {
		if (secure) {
			return makeSecureRandom(length);
		}
		byte[] b = new byte[length];
		new Random().nextBytes(b);
		return b;
	}
}
