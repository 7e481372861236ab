/*
 * Holds an ARIA key as a KeySpec: the constructor accepts only 16, 24 or 32 bytes and keeps its
 * own copy, getKey returns that stored array, and zeroize overwrites it with zeros.
 */
package com.lordara.provider.crypto.spec;

import com.lordara.cryptox.Zeroizable;

import java.security.InvalidKeyException;
import java.security.spec.KeySpec;
import java.util.Arrays;

public class AriaKeySpec implements Zeroizable, KeySpec {
	private byte[] key;
	public static final int ARIA128_KEY_LEN = 16;
	public static final int ARIA192_KEY_LEN = 24;
	public static final int ARIA256_KEY_LEN = 32;

	public AriaKeySpec(byte[] key) throws InvalidKeyException {
		if (key.length != ARIA128_KEY_LEN && key.length != ARIA192_KEY_LEN
				&& key.length != ARIA256_KEY_LEN) {
			throw new InvalidKeyException(
					"Invaild key size.('ARIA ?\ube23\u6028\uc88a\u2501\uf9dd\uc10f\uc4fd ?\uad8e?\ub497 128,192,256 bit \uf9cd? \uf9de??\uc35d?\ube40?\ub572?\ub58e.')");
		}

		// Copying here means later changes to the caller's array do not reach this spec.
		this.key = new byte[key.length];
		System.arraycopy(key, 0, this.key, 0, key.length);
	}

	/**
	 * @return Returns the key.
	 */
	public byte[] getKey() {
		return this.key;
	}

	/**
	 * getKey returns the stored array itself, so zeroing here also clears what earlier callers of
	 * getKey hold.
	 */
	public void zeroize() {
		Arrays.fill(this.key, (byte) 0);
	}
}
