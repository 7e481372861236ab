package com.lordara.provider.crypto.mac;

/**
 * HMAC with LSH512_256: the LSH hash is not available here (see md.LSH), so using it throws.
 */
public class HMACwithLSH512_256 extends HMAC {

	public HMACwithLSH512_256() {
		super("withLSH512_256", null);
	}
}
