package com.lordara.core.crypto;

import com.lordara.core.exception.INICoreException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption with a JCE transformation such as "SEED/CBC/PKCS5Padding" or
 * "ARIA/CBC/PKCS5Padding"; the IV is not used in ECB mode.
 */
public class INICipher {

	private static byte[] run(int mode, byte[] key, byte[] iv, String transformation, byte[] data) throws INICoreException {
		try {
			String[] parts = transformation.split("/");
			Cipher cipher = Cipher.getInstance(transformation, Crypto.BC);
			SecretKeySpec spec = new SecretKeySpec(key, parts[0]);
			if (parts.length > 1 && "ECB".equalsIgnoreCase(parts[1]) || iv == null) {
				cipher.init(mode, spec);
			} else {
				cipher.init(mode, spec, new IvParameterSpec(iv));
			}
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new INICoreException((mode == Cipher.ENCRYPT_MODE ? "Encrypt" : "Decrypt") + " failed: " + e, e);
		}
	}

	public byte[] Symmetric_encrypt(byte[] key, byte[] iv, String transformation, byte[] data) throws INICoreException {
		return run(Cipher.ENCRYPT_MODE, key, iv, transformation, data);
	}

	public byte[] Symmetric_decrypt(byte[] key, byte[] iv, String transformation, byte[] data) throws INICoreException {
		return run(Cipher.DECRYPT_MODE, key, iv, transformation, data);
	}
}
