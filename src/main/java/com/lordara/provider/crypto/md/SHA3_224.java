package com.lordara.provider.crypto.md;

/**
 * SHA3-224.
 */
public class SHA3_224 extends SHA3 {

	public SHA3_224() {
		super(224);
	}
}
