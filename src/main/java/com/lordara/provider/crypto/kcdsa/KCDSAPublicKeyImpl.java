package com.lordara.provider.crypto.kcdsa;

import java.math.BigInteger;
import java.security.PublicKey;

/**
 * A KCDSA public key: y = g^(x^-1 mod q) mod p with the domain parameters p, q, g.
 */
public class KCDSAPublicKeyImpl implements PublicKey {
	private static final long serialVersionUID = 1L;

	private final BigInteger y;
	private final BigInteger p;
	private final BigInteger q;
	private final BigInteger g;

	public KCDSAPublicKeyImpl(BigInteger y, BigInteger p, BigInteger q, BigInteger g) {
		this.y = y;
		this.p = p;
		this.q = q;
		this.g = g;
	}

	public BigInteger getY() {
		return y;
	}

	public BigInteger getP() {
		return p;
	}

	public BigInteger getQ() {
		return q;
	}

	public BigInteger getG() {
		return g;
	}

	public String getAlgorithm() {
		return "KCDSA";
	}

	public String getFormat() {
		return null;
	}

	public byte[] getEncoded() {
		return null;
	}
}
