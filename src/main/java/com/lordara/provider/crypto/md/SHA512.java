package com.lordara.provider.crypto.md;

import org.bouncycastle.crypto.digests.SHA512Digest;

/**
 * SHA-512.
 */
public class SHA512 extends BCDigest {

	public SHA512() {
		super("SHA-512", new SHA512Digest());
	}
}
