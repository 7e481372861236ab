package com.lordara.provider.crypto.md;

import org.bouncycastle.crypto.digests.SHA3Digest;

/**
 * SHA-3 of the given output size in bits.
 */
public abstract class SHA3 extends BCDigest {

	SHA3(int bits) {
		super("SHA3-" + bits, new SHA3Digest(bits));
	}
}
