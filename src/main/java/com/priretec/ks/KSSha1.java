package com.priretec.ks;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-1, fed in parts (update) or at once (digest). */
public class KSSha1 {
	protected final MessageDigest md;

	public KSSha1() {
		this("SHA-1");
	}

	protected KSSha1(String algorithm) {
		try {
			md = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public void update(byte[] data, int offset, int len) {
		md.update(data, offset, len);
	}

	/** Writes the hash into out at offset and starts over; returns its length. */
	public int doFinal(byte[] out, int offset) {
		byte[] h = md.digest();
		System.arraycopy(h, 0, out, offset, h.length);
		return h.length;
	}

	public byte[] digest(byte[] data) {
		return md.digest(data);
	}
}
