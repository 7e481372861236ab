package com.lordara.provider.crypto.rsa;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;

/**
 * A signature of the module carried out by BouncyCastle's signature of the same name.
 */
abstract class BCSignature extends SignatureSpi {
	private final Signature sig;

	BCSignature(String name) {
		try {
			sig = Signature.getInstance(name, new BouncyCastleProvider());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
		sig.initVerify(publicKey);
	}

	@Override
	protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
		sig.initSign(privateKey);
	}

	@Override
	protected void engineUpdate(byte b) throws SignatureException {
		sig.update(b);
	}

	@Override
	protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
		sig.update(b, off, len);
	}

	@Override
	protected byte[] engineSign() throws SignatureException {
		return sig.sign();
	}

	@Override
	protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
		return sig.verify(sigBytes);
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
