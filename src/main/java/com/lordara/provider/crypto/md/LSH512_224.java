package com.lordara.provider.crypto.md;

/**
 * LSH-512-224 (see LSH: not available here).
 */
public class LSH512_224 extends LSH512 {

	public LSH512_224() {
		super(224);
	}
}
