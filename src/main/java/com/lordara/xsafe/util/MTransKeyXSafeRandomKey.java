package com.lordara.xsafe.util;

import java.nio.charset.StandardCharsets;

/**
 * The secure random key of the mTransKey keypad session. Passwords that the keypad hands over
 * encrypted are decrypted with a key derived from it (see KeyPadCipher).
 */
public class MTransKeyXSafeRandomKey {
	volatile private static byte[] secureRandomKey;

	public static byte[] getSecureRandomKey() {
		return secureRandomKey;
	}

	public static void setSecureRandomKey(String key) {
		secureRandomKey = key == null ? null : key.getBytes(StandardCharsets.UTF_8);
	}
}
