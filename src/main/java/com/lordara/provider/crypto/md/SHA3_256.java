package com.lordara.provider.crypto.md;

/**
 * SHA3-256.
 */
public class SHA3_256 extends SHA3 {

	public SHA3_256() {
		super(256);
	}
}
