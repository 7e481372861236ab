package com.lordara.provider.crypto.rsa;

import com.lordara.cryptox.Zeroizable;

import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import java.math.BigInteger;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;

/**
 * An RSA private key in CRT form that can be wiped.
 */
public class RSAPrivateCrtKeyImpl implements RSAPrivateCrtKey, Zeroizable {
	private static final long serialVersionUID = 1L;

	private BigInteger n, e, d, p, q, dp, dq, qInv;

	public RSAPrivateCrtKeyImpl(RSAPrivateCrtKeySpec spec) {
		n = spec.getModulus();
		e = spec.getPublicExponent();
		d = spec.getPrivateExponent();
		p = spec.getPrimeP();
		q = spec.getPrimeQ();
		dp = spec.getPrimeExponentP();
		dq = spec.getPrimeExponentQ();
		qInv = spec.getCrtCoefficient();
	}

	public BigInteger getModulus() {
		return n;
	}

	public BigInteger getPublicExponent() {
		return e;
	}

	public BigInteger getPrivateExponent() {
		return d;
	}

	public BigInteger getPrimeP() {
		return p;
	}

	public BigInteger getPrimeQ() {
		return q;
	}

	public BigInteger getPrimeExponentP() {
		return dp;
	}

	public BigInteger getPrimeExponentQ() {
		return dq;
	}

	public BigInteger getCrtCoefficient() {
		return qInv;
	}

	public String getAlgorithm() {
		return "RSA";
	}

	public String getFormat() {
		return "PKCS#8";
	}

	public byte[] getEncoded() {
		try {
			return new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE),
					new RSAPrivateKey(n, e, d, p, q, dp, dq, qInv)).getEncoded("DER");
		} catch (Exception ex) {
			return null;
		}
	}

	public void zeroize() {
		n = e = d = p = q = dp = dq = qInv = BigInteger.ZERO;
	}
}
