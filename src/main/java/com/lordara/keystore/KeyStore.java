package com.lordara.keystore;

import android.content.Context;

import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Two-factor protection of stored private keys: the (already password encrypted) key is wrapped
 * once more with AES-GCM under a key of the device's AndroidKeyStore. Wrapped data starts with
 * the marker "LKS1", then the 12-byte IV.
 */
public class KeyStore {
	private static final byte[] MAGIC = { 'L', 'K', 'S', '1' };
	private static final String ALIAS = "com.lordara.xsafe.twofactor";
	private static final String PROVIDER = "AndroidKeyStore";

	public static boolean isEncrypted(byte[] data) {
		return data != null && data.length > MAGIC.length + 12
				&& Arrays.equals(Arrays.copyOf(data, MAGIC.length), MAGIC);
	}

	private static Key deviceKey() throws Exception {
		java.security.KeyStore ks = java.security.KeyStore.getInstance(PROVIDER);
		ks.load(null);
		if (!ks.containsAlias(ALIAS)) {
			KeyGenerator kg = KeyGenerator.getInstance("AES", PROVIDER);
			kg.init(new android.security.keystore.KeyGenParameterSpec.Builder(ALIAS,
					android.security.keystore.KeyProperties.PURPOSE_ENCRYPT | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)
					.setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
					.setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE).build());
			return kg.generateKey();
		}
		return ks.getKey(ALIAS, null);
	}

	public static byte[] encrypt(Context context, byte[] data) throws Exception {
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(Cipher.ENCRYPT_MODE, deviceKey());
		byte[] iv = c.getIV();
		byte[] enc = c.doFinal(data);
		byte[] out = new byte[MAGIC.length + iv.length + enc.length];
		System.arraycopy(MAGIC, 0, out, 0, MAGIC.length);
		System.arraycopy(iv, 0, out, MAGIC.length, iv.length);
		System.arraycopy(enc, 0, out, MAGIC.length + iv.length, enc.length);
		return out;
	}

	public static byte[] decrypt(Context context, byte[] data) throws Exception {
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(Cipher.DECRYPT_MODE, deviceKey(), new GCMParameterSpec(128, data, MAGIC.length, 12));
		return c.doFinal(data, MAGIC.length + 12, data.length - MAGIC.length - 12);
	}
}
