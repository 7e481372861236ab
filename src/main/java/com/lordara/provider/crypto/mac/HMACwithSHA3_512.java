package com.lordara.provider.crypto.mac;

import org.bouncycastle.crypto.digests.SHA3Digest;

/**
 * HMAC with SHA3-512.
 */
public class HMACwithSHA3_512 extends HMAC {

	public HMACwithSHA3_512() {
		super("withSHA3_512", new SHA3Digest(512));
	}
}
