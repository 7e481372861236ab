package com.lordara.provider.crypto.md;

import org.bouncycastle.crypto.digests.SHA1Digest;

/**
 * SHA-1.
 */
public class SHA1 extends BCDigest {

	public SHA1() {
		super("SHA-1", new SHA1Digest());
	}
}
