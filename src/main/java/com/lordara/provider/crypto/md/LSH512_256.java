package com.lordara.provider.crypto.md;

/**
 * LSH-512-256 (see LSH: not available here).
 */
public class LSH512_256 extends LSH512 {

	public LSH512_256() {
		super(256);
	}
}
