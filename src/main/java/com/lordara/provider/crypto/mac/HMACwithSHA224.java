package com.lordara.provider.crypto.mac;

import org.bouncycastle.crypto.digests.SHA224Digest;

/**
 * HMAC with SHA224.
 */
public class HMACwithSHA224 extends HMAC {

	public HMACwithSHA224() {
		super("withSHA224", new SHA224Digest());
	}
}
