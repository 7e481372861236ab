package com.lordara.provider.crypto.random;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.prng.SP800SecureRandomBuilder;

import java.security.SecureRandom;
import java.security.SecureRandomSpi;

/**
 * The SP 800-90A Hash_DRBG over SHA-1, SHA-256 (the default) or SHA-512, seeded from the system
 * (BouncyCastle's).
 */
public class HashDRBG extends SecureRandomSpi {
	private static final long serialVersionUID = 1L;

	private final SecureRandom drbg;

	public HashDRBG() {
		this("SHA256");
	}

	public HashDRBG(String hash) {
		String h = hash.replace("-", "").toUpperCase();
		Digest d = "SHA1".equals(h) ? new SHA1Digest() : "SHA512".equals(h) ? new SHA512Digest() : new SHA256Digest();
		drbg = new SP800SecureRandomBuilder(new SecureRandom(), true).buildHash(d, null, false);
	}

	@Override
	protected void engineSetSeed(byte[] seed) {
		drbg.setSeed(seed);
	}

	@Override
	protected void engineNextBytes(byte[] bytes) {
		drbg.nextBytes(bytes);
	}

	@Override
	protected byte[] engineGenerateSeed(int numBytes) {
		return drbg.generateSeed(numBytes);
	}

	public void nextBytes(byte[] bytes) {
		engineNextBytes(bytes);
	}
}
