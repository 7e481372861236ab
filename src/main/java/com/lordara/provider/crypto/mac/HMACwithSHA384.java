package com.lordara.provider.crypto.mac;

import org.bouncycastle.crypto.digests.SHA384Digest;

/**
 * HMAC with SHA384.
 */
public class HMACwithSHA384 extends HMAC {

	public HMACwithSHA384() {
		super("withSHA384", new SHA384Digest());
	}
}
