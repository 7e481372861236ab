package com.lordara.ssonapps.android.crypto;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

/**
 * Hands out digesters that return the hex digest of a text.
 */
public class DigestProvider {
	private static final DigestProvider INSTANCE = new DigestProvider();
	private static final Provider PROVIDER = new BouncyCastleProvider();

	public static DigestProvider getInstance() {
		return INSTANCE;
	}

	public Digester getDigester(String algorithm) throws NoSuchAlgorithmException {
		return new Digester(MessageDigest.getInstance(algorithm, PROVIDER));
	}

	public static class Digester {
		private final MessageDigest md;

		Digester(MessageDigest md) {
			this.md = md;
		}

		/** Lower-case hex of the digest of the UTF-8 bytes of the text. */
		public String digest(String text) {
			byte[] d = md.digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		}
	}
}
