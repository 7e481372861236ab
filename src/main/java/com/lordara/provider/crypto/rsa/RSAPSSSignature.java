package com.lordara.provider.crypto.rsa;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA224Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.PSSSigner;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.SignatureSpi;

/**
 * RSASSA-PSS with the hash of the given message digest (MGF1 with the same hash, salt as long as
 * the hash), carried out by BouncyCastle's PSS signer.
 */
public class RSAPSSSignature extends SignatureSpi {
	private final PSSSigner signer;

	public RSAPSSSignature(MessageDigest md) {
		Digest d = digestOf(md.getAlgorithm());
		signer = new PSSSigner(new RSABlindedEngine(), d, d.getDigestSize());
	}

	private static Digest digestOf(String name) {
		String n = name.replace("-", "").toUpperCase();
		switch (n) {
			case "SHA224": return new SHA224Digest();
			case "SHA384": return new SHA384Digest();
			case "SHA3224": return new SHA3Digest(224);
			case "SHA3256": return new SHA3Digest(256);
			case "SHA3384": return new SHA3Digest(384);
			case "SHA3512": return new SHA3Digest(512);
			default: break;
		}
		return "SHA1".equals(n) ? new SHA1Digest() : "SHA512".equals(n) ? new SHA512Digest() : new SHA256Digest();
	}

	@Override
	protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
		try {
			signer.init(false, PublicKeyFactory.createKey(publicKey.getEncoded()));
		} catch (Exception e) {
			throw new InvalidKeyException(e);
		}
	}

	@Override
	protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
		try {
			signer.init(true, new ParametersWithRandom(PrivateKeyFactory.createKey(privateKey.getEncoded()), new SecureRandom()));
		} catch (Exception e) {
			throw new InvalidKeyException(e);
		}
	}

	@Override
	protected void engineUpdate(byte b) {
		signer.update(b);
	}

	@Override
	protected void engineUpdate(byte[] b, int off, int len) {
		signer.update(b, off, len);
	}

	@Override
	protected byte[] engineSign() throws SignatureException {
		try {
			return signer.generateSignature();
		} catch (Exception e) {
			throw new SignatureException(e);
		}
	}

	@Override
	protected boolean engineVerify(byte[] sigBytes) {
		return signer.verifySignature(sigBytes);
	}

	@Override
	@Deprecated
	protected void engineSetParameter(String param, Object value) {
		throw new UnsupportedOperationException();
	}

	@Override
	@Deprecated
	protected Object engineGetParameter(String param) {
		throw new UnsupportedOperationException();
	}
}
