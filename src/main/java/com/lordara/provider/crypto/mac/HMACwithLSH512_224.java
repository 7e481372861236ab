package com.lordara.provider.crypto.mac;

/**
 * HMAC with LSH512_224: the LSH hash is not available here (see md.LSH), so using it throws.
 */
public class HMACwithLSH512_224 extends HMAC {

	public HMACwithLSH512_224() {
		super("withLSH512_224", null);
	}
}
