package com.lordara.provider.crypto.mac;

import org.bouncycastle.crypto.digests.SHA256Digest;

/**
 * HMAC with SHA256.
 */
public class HMACwithSHA256 extends HMAC {

	public HMACwithSHA256() {
		super("withSHA256", new SHA256Digest());
	}
}
