package com.lordara.provider.crypto.md;

import org.bouncycastle.crypto.digests.SHA384Digest;

/**
 * SHA-384.
 */
public class SHA384 extends BCDigest {

	public SHA384() {
		super("SHA-384", new SHA384Digest());
	}
}
