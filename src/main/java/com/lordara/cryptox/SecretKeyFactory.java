package com.lordara.cryptox;

import com.lordara.cryptox.spec.PBEKeySpec;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

/**
 * Turns key specs into secret keys. "PKCS5" makes a password key: the UTF-8 bytes of the password
 * of a PBEKeySpec.
 */
public class SecretKeyFactory {
	private final String algorithm;

	private SecretKeyFactory(String algorithm) {
		this.algorithm = algorithm;
	}

	public static SecretKeyFactory getInstance(String algorithm, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		Providers.of(provider);
		if (!"PKCS5".equalsIgnoreCase(algorithm)) {
			throw new NoSuchAlgorithmException(algorithm);
		}
		return new SecretKeyFactory(algorithm);
	}

	public SecretKey generateSecret(KeySpec spec) throws InvalidKeySpecException {
		if (!(spec instanceof PBEKeySpec)) {
			throw new InvalidKeySpecException("PBEKeySpec expected");
		}
		char[] password = ((PBEKeySpec) spec).getPassword();
		return new SecretKey(new String(password).getBytes(StandardCharsets.UTF_8), algorithm);
	}
}
