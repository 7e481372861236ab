package com.lordara.provider.crypto.rsa;

/**
 * RSA PKCS#1 v1.5 signatures with SHA-1.
 */
public class SHA1withRSA extends BCSignature {

	public SHA1withRSA() {
		super("SHA1withRSA");
	}
}
