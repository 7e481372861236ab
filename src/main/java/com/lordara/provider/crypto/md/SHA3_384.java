package com.lordara.provider.crypto.md;

/**
 * SHA3-384.
 */
public class SHA3_384 extends SHA3 {

	public SHA3_384() {
		super(384);
	}
}
