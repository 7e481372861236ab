package com.lordara.cryptox;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Message digests of the module, carried out by the provider that the name resolves to.
 */
public abstract class MessageDigest extends java.security.MessageDigest {

	protected MessageDigest(String algorithm) {
		super(algorithm);
	}

	public static java.security.MessageDigest getInstance(String algorithm, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException {
		return java.security.MessageDigest.getInstance(algorithm, Providers.of(provider));
	}
}
