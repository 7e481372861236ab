package com.lordara.provider.crypto.md;

import org.bouncycastle.crypto.digests.SHA256Digest;

/**
 * SHA-256.
 */
public class SHA256 extends BCDigest {

	public SHA256() {
		super("SHA-256", new SHA256Digest());
	}
}
