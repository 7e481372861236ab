package com.lordara.provider.crypto.mac;

/**
 * HMAC with LSH512_512: the LSH hash is not available here (see md.LSH), so using it throws.
 */
public class HMACwithLSH512_512 extends HMAC {

	public HMACwithLSH512_512() {
		super("withLSH512_512", null);
	}
}
