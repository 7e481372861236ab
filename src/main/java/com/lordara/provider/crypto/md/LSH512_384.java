package com.lordara.provider.crypto.md;

/**
 * LSH-512-384 (see LSH: not available here).
 */
public class LSH512_384 extends LSH512 {

	public LSH512_384() {
		super(384);
	}
}
