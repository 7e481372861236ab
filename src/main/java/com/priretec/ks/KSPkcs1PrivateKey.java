package com.priretec.ks;

import java.math.BigInteger;

/** An RSA private key (RSAPrivateKey DER) in CRT form; numbers as big-endian 32-bit words. */
public class KSPkcs1PrivateKey {
	public int[] n;
	public int[] e;
	public int[] p;
	public int[] q;
	public int[] dP;
	public int[] dQ;
	public int[] qInv;

	public KSPkcs1PrivateKey() {
	}

	public KSPkcs1PrivateKey(byte[] der) throws KSException {
		getKeyFromDer(der);
	}

	/** RSAPrivateKey ::= SEQUENCE { version, n, e, d, p, q, dP, dQ, qInv } */
	public void getKeyFromDer(byte[] der) throws KSException {
		KSDer d = new KSDer();
		int off = d.dSEQUENCE(der, 0).ret;
		int[][] out = new int[9][];
		for (int i = 0; i < 9; i++) {
			KSDerType t = d.dINTEGER(der, off);
			out[i] = KSPkcs1.toWords(new BigInteger(1, t.dest));
			off += t.ret;
		}
		n = out[1];
		e = out[2];
		p = out[4];
		q = out[5];
		dP = out[6];
		dQ = out[7];
		qInv = out[8];
	}
}
