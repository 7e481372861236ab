package com.lordara.xsafe.util;

import java.nio.charset.StandardCharsets;

/**
 * The public key of the NFilter keypad session. Passwords that the keypad hands over encrypted
 * are decrypted with a key derived from it (see KeyPadCipher).
 */
public class NFilterXSafePublicKey {
	volatile public static byte[] PublicKey;

	public static byte[] getPublicKey() {
		return PublicKey;
	}

	public static void setPublicKey(String publicKey) {
		PublicKey = publicKey == null ? null : publicKey.getBytes(StandardCharsets.UTF_8);
	}
}
