package com.lordara.core.crypto;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;

/**
 * An RSA private key whose encoding keeps the PKCS#8 attributes it was read with (the identity
 * random), so that re-encrypting the key keeps them too.
 */
final class AttributedRSAPrivateKey implements RSAPrivateCrtKey {
	private static final long serialVersionUID = 1L;

	private final RSAPrivateCrtKey key;
	private final byte[] encoded;

	AttributedRSAPrivateKey(RSAPrivateCrtKey key, byte[] privateKeyInfo) {
		this.key = key;
		this.encoded = privateKeyInfo.clone();
	}

	public String getAlgorithm() {
		return key.getAlgorithm();
	}

	public String getFormat() {
		return "PKCS#8";
	}

	public byte[] getEncoded() {
		return encoded.clone();
	}

	public BigInteger getModulus() {
		return key.getModulus();
	}

	public BigInteger getPrivateExponent() {
		return key.getPrivateExponent();
	}

	public BigInteger getPublicExponent() {
		return key.getPublicExponent();
	}

	public BigInteger getPrimeP() {
		return key.getPrimeP();
	}

	public BigInteger getPrimeQ() {
		return key.getPrimeQ();
	}

	public BigInteger getPrimeExponentP() {
		return key.getPrimeExponentP();
	}

	public BigInteger getPrimeExponentQ() {
		return key.getPrimeExponentQ();
	}

	public BigInteger getCrtCoefficient() {
		return key.getCrtCoefficient();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RSAPrivateCrtKey && getModulus().equals(((RSAPrivateCrtKey) o).getModulus())
				&& getPrivateExponent().equals(((RSAPrivateCrtKey) o).getPrivateExponent());
	}

	@Override
	public int hashCode() {
		return getModulus().hashCode();
	}
}
