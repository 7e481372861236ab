package com.lordara.provider.crypto.mac;

import org.bouncycastle.crypto.digests.SHA3Digest;

/**
 * HMAC with SHA3-224.
 */
public class HMACwithSHA3_224 extends HMAC {

	public HMACwithSHA3_224() {
		super("withSHA3_224", new SHA3Digest(224));
	}
}
