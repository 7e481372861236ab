package com.lordara.provider.crypto.rsa;

/**
 * RSA PKCS#1 v1.5 signatures with SHA-256.
 */
public class SHA256withRSA extends BCSignature {

	public SHA256withRSA() {
		super("SHA256withRSA");
	}
}
