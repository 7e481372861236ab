package com.lordara.provider.crypto.mac;

import org.bouncycastle.crypto.digests.SHA512Digest;

/**
 * HMAC with SHA512.
 */
public class HMACwithSHA512 extends HMAC {

	public HMACwithSHA512() {
		super("withSHA512", new SHA512Digest());
	}
}
