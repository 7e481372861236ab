package com.lordara.provider.crypto.cipher;

/**
 * The block cipher SEED (KS X 1213, RFC 4269), CBC with PKCS#5 padding unless set otherwise.
 */
public class Seed extends BCCipher {

	public Seed() {
		super("SEED", "CBC", "PKCS5Padding");
	}
}
