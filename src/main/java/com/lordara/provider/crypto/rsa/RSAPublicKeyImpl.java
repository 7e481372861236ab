package com.lordara.provider.crypto.rsa;

import com.lordara.cryptox.Zeroizable;

import org.bouncycastle.asn1.pkcs.RSAPublicKey;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.interfaces.RSAKey;

/**
 * An RSA public key read from its X.509 SubjectPublicKeyInfo encoding.
 */
public class RSAPublicKeyImpl implements java.security.interfaces.RSAPublicKey, RSAKey, Zeroizable {
	private static final long serialVersionUID = 1L;

	private BigInteger modulus;
	private BigInteger publicExponent;
	private byte[] encoded;

	public RSAPublicKeyImpl(byte[] encoded) throws InvalidKeyException {
		try {
			RSAPublicKey k = RSAPublicKey.getInstance(SubjectPublicKeyInfo.getInstance(encoded).parsePublicKey());
			this.modulus = k.getModulus();
			this.publicExponent = k.getPublicExponent();
			this.encoded = encoded.clone();
		} catch (Exception e) {
			throw new InvalidKeyException("Invalid RSA public key", e);
		}
	}

	public BigInteger getModulus() {
		return modulus;
	}

	public BigInteger getPublicExponent() {
		return publicExponent;
	}

	public String getAlgorithm() {
		return "RSA";
	}

	public String getFormat() {
		return "X.509";
	}

	public byte[] getEncoded() {
		return encoded == null ? null : encoded.clone();
	}

	public void zeroize() {
		modulus = BigInteger.ZERO;
		publicExponent = BigInteger.ZERO;
		if (encoded != null) {
			java.util.Arrays.fill(encoded, (byte) 0);
		}
	}
}
