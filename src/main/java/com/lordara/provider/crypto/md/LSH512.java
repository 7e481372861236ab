package com.lordara.provider.crypto.md;

/**
 * LSH-512 (see LSH: not available here).
 */
public abstract class LSH512 extends LSH {

	LSH512(int bits) {
		super("LSH512-" + bits, bits);
	}
}
