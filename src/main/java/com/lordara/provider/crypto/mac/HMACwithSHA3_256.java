package com.lordara.provider.crypto.mac;

import org.bouncycastle.crypto.digests.SHA3Digest;

/**
 * HMAC with SHA3-256.
 */
public class HMACwithSHA3_256 extends HMAC {

	public HMACwithSHA3_256() {
		super("withSHA3_256", new SHA3Digest(256));
	}
}
