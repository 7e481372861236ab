package com.priretec.ks;

import java.math.BigInteger;

/** An RSA public key (RSAPublicKey DER); numbers as big-endian 32-bit words. */
public class KSPkcs1PublicKey {
	public int[] n;
	public int[] e;

	public KSPkcs1PublicKey(byte[] der) throws KSException {
		KSDer d = new KSDer();
		int off = d.dSEQUENCE(der, 0).ret;
		KSDerType t = d.dINTEGER(der, off);
		n = KSPkcs1.toWords(new BigInteger(1, t.dest));
		off += t.ret;
		e = KSPkcs1.toWords(new BigInteger(1, d.dINTEGER(der, off).dest));
	}
}
