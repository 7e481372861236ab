package com.lordara.provider.crypto.cipher;

/**
 * The block cipher ARIA (KS X 1213-1, RFC 5794), CBC with PKCS#5 padding unless set otherwise.
 */
public class Aria extends BCCipher {

	public Aria() {
		super("ARIA", "CBC", "PKCS5Padding");
	}
}
