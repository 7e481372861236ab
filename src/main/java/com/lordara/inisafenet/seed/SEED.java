package com.lordara.inisafenet.seed;

import com.lordara.core.crypto.INICipher;

/**
 * SEED-128 in CBC mode with PKCS#5 padding.
 */
public class SEED {

	public byte[] cbc_encrypt(int bits, byte[] key, byte[] iv, byte[] data) throws Exception {
		check(bits);
		return new INICipher().Symmetric_encrypt(key, iv, "SEED/CBC/PKCS5Padding", data);
	}

	public byte[] cbc_decrypt(int bits, byte[] key, byte[] iv, byte[] data) throws Exception {
		check(bits);
		return new INICipher().Symmetric_decrypt(key, iv, "SEED/CBC/PKCS5Padding", data);
	}

	private static void check(int bits) {
		if (bits != 128) {
			throw new IllegalArgumentException("SEED key size " + bits + " is not 128");
		}
	}
}
