package com.lordara.provider.crypto.mac;

/**
 * HMAC with LSH512_384: the LSH hash is not available here (see md.LSH), so using it throws.
 */
public class HMACwithLSH512_384 extends HMAC {

	public HMACwithLSH512_384() {
		super("withLSH512_384", null);
	}
}
