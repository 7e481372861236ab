package com.lordara.provider.crypto.cipher;

/**
 * RSA encryption, PKCS#1 v1.5 padding unless set otherwise.
 */
public class RSA extends BCCipher {

	public RSA() {
		super("RSA", "NONE", "PKCS1Padding");
	}
}
