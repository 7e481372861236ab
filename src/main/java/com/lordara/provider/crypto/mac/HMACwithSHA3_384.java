package com.lordara.provider.crypto.mac;

import org.bouncycastle.crypto.digests.SHA3Digest;

/**
 * HMAC with SHA3-384.
 */
public class HMACwithSHA3_384 extends HMAC {

	public HMACwithSHA3_384() {
		super("withSHA3_384", new SHA3Digest(384));
	}
}
