package com.lordara.provider.crypto.md;

/**
 * LSH-256-256 (see LSH: not available here).
 */
public class LSH256_256 extends LSH256 {

	public LSH256_256() {
		super(256);
	}
}
