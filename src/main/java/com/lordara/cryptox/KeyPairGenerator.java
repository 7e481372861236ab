package com.lordara.cryptox;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Base of the module's key pair generators: the JCE calls go to the underscore methods that a
 * generator implements, and zeroize wipes what it holds.
 */
public abstract class KeyPairGenerator extends java.security.KeyPairGenerator implements Zeroizable {

	protected KeyPairGenerator(String algorithm) {
		super(algorithm);
	}

	protected abstract KeyPair _generateKeyPair();

	protected abstract void _initialize(int keysize, SecureRandom random);

	protected abstract void _initialize(AlgorithmParameterSpec params, SecureRandom random)
			throws InvalidAlgorithmParameterException;

	protected abstract void engineZeroize();

	@Override
	public KeyPair generateKeyPair() {
		return _generateKeyPair();
	}

	/** Without a random the generator takes the module's own (Hash_DRBG). */
	@Override
	public void initialize(int keysize) {
		_initialize(keysize, null);
	}

	@Override
	public void initialize(int keysize, SecureRandom random) {
		_initialize(keysize, random);
	}

	@Override
	public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
		_initialize(params, random);
	}

	public void zeroize() {
		engineZeroize();
	}
}
