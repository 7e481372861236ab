package com.priretec.ks;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * RSA PKCS#1 v1.5: encryption (RSAES), and the encodings the token signs with (EMSA with a
 * SHA-256 DigestInfo, EME). The encodings leave out the leading zero byte: they are k-1 bytes.
 */
public class KSPkcs1 {
	private static final byte[] SHA256_DIGEST_INFO = { 0x30, 0x31, 0x30, 0x0D, 0x06, 0x09, 0x60, (byte) 0x86,
			0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01, 0x05, 0x00, 0x04, 0x20 };

	private final SecureRandom random = new SecureRandom();

	public byte[] RsaesPkcs1V15Encrypt(KSPkcs1PublicKey key, byte[] m) throws KSException {
		BigInteger n = toBig(key.n);
		int k = (n.bitLength() + 7) / 8;
		byte[] em = new byte[k];
		System.arraycopy(EmePkcs1V15Encode(m, k - 1), 0, em, 1, k - 1);
		return I2OSP(new BigInteger(1, em).modPow(toBig(key.e), n), k);
	}

	public byte[] RsaesPkcs1V15Decrypt(KSPkcs1PrivateKey key, byte[] c) throws KSException {
		BigInteger n = toBig(key.n);
		int k = (n.bitLength() + 7) / 8;
		BigInteger cc = new BigInteger(1, c);
		BigInteger p = toBig(key.p);
		BigInteger q = toBig(key.q);
		BigInteger m1 = cc.modPow(toBig(key.dP), p);
		BigInteger m2 = cc.modPow(toBig(key.dQ), q);
		BigInteger h = toBig(key.qInv).multiply(m1.subtract(m2)).mod(p);
		byte[] em = I2OSP(m2.add(h.multiply(q)), k);
		if (em[0] != 0) {
			throw new KSException("decryption error");
		}
		byte[] rest = new byte[k - 1];
		System.arraycopy(em, 1, rest, 0, k - 1);
		return EmePkcs1V15Decode(rest);
	}

	/** 02 || PS (non-zero random) || 00 || m, emLen bytes. */
	public byte[] EmePkcs1V15Encode(byte[] m, int emLen) throws KSException {
		int psLen = emLen - m.length - 2;
		if (psLen < 8) {
			throw new KSException("message too long");
		}
		byte[] em = new byte[emLen];
		em[0] = 0x02;
		for (int i = 1; i <= psLen; i++) {
			byte b;
			do {
				b = (byte) random.nextInt(256);
			} while (b == 0);
			em[i] = b;
		}
		System.arraycopy(m, 0, em, psLen + 2, m.length);
		return em;
	}

	public byte[] EmePkcs1V15Decode(byte[] em) throws KSException {
		if (em.length < 11 || em[0] != 0x02) {
			throw new KSException("decryption error");
		}
		int i = 1;
		while (i < em.length && em[i] != 0) {
			i++;
		}
		if (i == em.length || i < 9) {
			throw new KSException("decryption error");
		}
		byte[] m = new byte[em.length - i - 1];
		System.arraycopy(em, i + 1, m, 0, m.length);
		return m;
	}

	/** 01 || FF.. || 00 || DigestInfo(SHA-256(m)), emLen bytes. */
	public byte[] EmsaPkcs1V15Encode(byte[] m, int emLen) throws KSException {
		byte[] h;
		try {
			h = MessageDigest.getInstance("SHA-256").digest(m);
		} catch (Exception e) {
			throw new KSException(e.getMessage());
		}
		int tLen = SHA256_DIGEST_INFO.length + h.length;
		if (emLen < tLen + 10) {
			throw new KSException("intended encoded message length too short");
		}
		byte[] em = new byte[emLen];
		em[0] = 0x01;
		for (int i = 1; i < emLen - tLen - 1; i++) {
			em[i] = (byte) 0xFF;
		}
		System.arraycopy(SHA256_DIGEST_INFO, 0, em, emLen - tLen, SHA256_DIGEST_INFO.length);
		System.arraycopy(h, 0, em, emLen - h.length, h.length);
		return em;
	}

	/** The words as a big-endian octet string of len bytes. */
	public static byte[] I2OSP(int[] x, int len) throws KSException {
		return I2OSP(toBig(x), len);
	}

	static byte[] I2OSP(BigInteger x, int len) throws KSException {
		byte[] b = x.toByteArray();
		int skip = b.length > 1 && b[0] == 0 ? 1 : 0;
		if (b.length - skip > len) {
			throw new KSException("integer too large");
		}
		byte[] out = new byte[len];
		System.arraycopy(b, skip, out, len - (b.length - skip), b.length - skip);
		return out;
	}

	static int[] toWords(BigInteger v) {
		int words = Math.max(1, (v.bitLength() + 31) / 32);
		int[] out = new int[words];
		for (int i = 0; i < words; i++) {
			out[words - 1 - i] = v.shiftRight(32 * i).intValue();
		}
		return out;
	}

	static BigInteger toBig(int[] words) {
		BigInteger v = BigInteger.ZERO;
		for (int w : words) {
			v = v.shiftLeft(32).or(BigInteger.valueOf(w & 0xFFFFFFFFL));
		}
		return v;
	}
}
