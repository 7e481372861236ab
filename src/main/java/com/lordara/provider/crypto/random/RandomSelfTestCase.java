package com.lordara.provider.crypto.random;

import com.lordara.cryptox.KSXRuntimeException;
import com.lordara.provider.crypto.SelfTestCase;

import java.util.Arrays;

/**
 * Health test of the Hash_DRBG: two outputs in a row must differ and must not be all zero.
 */
public class RandomSelfTestCase implements SelfTestCase {

	public void selfTest() {
		HashDRBG drbg = new HashDRBG("SHA256");
		byte[] a = new byte[32];
		byte[] b = new byte[32];
		drbg.nextBytes(a);
		drbg.nextBytes(b);
		if (Arrays.equals(a, b) || Arrays.equals(a, new byte[32])) {
			throw new KSXRuntimeException("HashDRBG SelfTest Failed");
		}
	}
}
