package com.lordara.provider.crypto.md;

import org.bouncycastle.crypto.digests.SHA224Digest;

/**
 * SHA-224.
 */
public class SHA224 extends BCDigest {

	public SHA224() {
		super("SHA-224", new SHA224Digest());
	}
}
