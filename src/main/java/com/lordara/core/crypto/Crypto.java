package com.lordara.core.crypto;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Provider;

/**
 * The provider that carries out the core module's algorithms (SEED, ARIA, SHA-2, RSA, PBE).
 */
final class Crypto {
	static final Provider BC = new BouncyCastleProvider();

	private Crypto() {
	}
}
