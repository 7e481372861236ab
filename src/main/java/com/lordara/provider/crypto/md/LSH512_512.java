package com.lordara.provider.crypto.md;

/**
 * LSH-512-512 (see LSH: not available here).
 */
public class LSH512_512 extends LSH512 {

	public LSH512_512() {
		super(512);
	}
}
