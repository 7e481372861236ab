package com.lordara.cryptox;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.prng.SP800SecureRandomBuilder;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Random generators of the module. "HASHDRBGSHA256" is the SP 800-90A Hash_DRBG with SHA-256
 * (BouncyCastle's), seeded from the system; other names are looked up in the provider.
 */
public class SecureRandom extends java.security.SecureRandom implements Zeroizable {
	private static final long serialVersionUID = 1L;

	private java.security.SecureRandom delegate;

	private SecureRandom(java.security.SecureRandom delegate) {
		this.delegate = delegate;
	}

	public static SecureRandom getInstance(String algorithm, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		if ("HASHDRBGSHA256".equalsIgnoreCase(algorithm)) {
			Providers.of(provider);
			return new SecureRandom(new SP800SecureRandomBuilder(new java.security.SecureRandom(), true)
					.buildHash(new SHA256Digest(), null, false));
		}
		return new SecureRandom(java.security.SecureRandom.getInstance(algorithm, Providers.of(provider)));
	}

	@Override
	public synchronized void nextBytes(byte[] bytes) {
		if (delegate == null) {
			throw new KSXRuntimeException("SecureRandom is zeroized");
		}
		delegate.nextBytes(bytes);
	}

	@Override
	public void setSeed(long seed) {
		if (delegate != null) {
			delegate.setSeed(seed);
		}
	}

	public synchronized void zeroize() {
		delegate = null;
	}
}
