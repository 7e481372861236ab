package com.lordara.provider.crypto.mac;

/**
 * HMAC with LSH256_256: the LSH hash is not available here (see md.LSH), so using it throws.
 */
public class HMACwithLSH256_256 extends HMAC {

	public HMACwithLSH256_256() {
		super("withLSH256_256", null);
	}
}
