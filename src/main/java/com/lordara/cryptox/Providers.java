package com.lordara.cryptox;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.Security;

/**
 * Resolves the provider name that cryptox callers pass. The module's own name ("Lordara") stands
 * for its algorithms, which BouncyCastle carries out; any other name is looked up in Security.
 */
final class Providers {
	static final Provider BC = new BouncyCastleProvider();

	private Providers() {
	}

	static Provider of(String name) throws NoSuchProviderException {
		if (name == null || "Lordara".equals(name) || "BC".equals(name)) {
			return BC;
		}
		Provider p = Security.getProvider(name);
		if (p == null) {
			throw new NoSuchProviderException(name);
		}
		return p;
	}
}
