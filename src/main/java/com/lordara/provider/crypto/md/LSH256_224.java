package com.lordara.provider.crypto.md;

/**
 * LSH-256-224 (see LSH: not available here).
 */
public class LSH256_224 extends LSH256 {

	public LSH256_224() {
		super(224);
	}
}
