package com.lordara.provider.crypto.md;

/**
 * SHA3-512.
 */
public class SHA3_512 extends SHA3 {

	public SHA3_512() {
		super(512);
	}
}
