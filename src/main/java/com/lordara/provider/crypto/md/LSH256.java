package com.lordara.provider.crypto.md;

/**
 * LSH-256 (see LSH: not available here).
 */
public abstract class LSH256 extends LSH {

	LSH256(int bits) {
		super("LSH256-" + bits, bits);
	}
}
