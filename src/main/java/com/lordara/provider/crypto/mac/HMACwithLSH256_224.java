package com.lordara.provider.crypto.mac;

/**
 * HMAC with LSH256_224: the LSH hash is not available here (see md.LSH), so using it throws.
 */
public class HMACwithLSH256_224 extends HMAC {

	public HMACwithLSH256_224() {
		super("withLSH256_224", null);
	}
}
