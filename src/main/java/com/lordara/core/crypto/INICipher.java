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

	public byte[] Symmetric_encrypt(javax.crypto.SecretKey key, byte[] iv, String transformation, byte[] data) throws INICoreException {
		return run(Cipher.ENCRYPT_MODE, key.getEncoded(), iv, transformation, data);
	}

	public byte[] Symmetric_decrypt(javax.crypto.SecretKey key, byte[] iv, String transformation, byte[] data) throws INICoreException {
		return run(Cipher.DECRYPT_MODE, key.getEncoded(), iv, transformation, data);
	}

	/** A fresh random session key for the block cipher (16 bytes for SEED, ARIA and AES). */
	public com.lordara.cryptox.SecretKey Symmetric_makeSessionKey(String algorithm) {
		return Symmetric_makeSessionKey(new INISecureRandom().doSecureRandom(16), algorithm);
	}

	/** A session key of the given bytes. */
	public com.lordara.cryptox.SecretKey Symmetric_makeSessionKey(byte[] key, String algorithm) {
		return new com.lordara.cryptox.SecretKey(key, algorithm.split("/")[0]);
	}

	/**
	 * RSA with the padding of the transformation: "RSA" and "RSA/ECB/PKCS1Padding" are PKCS#1
	 * v1.5; OAEP20Padding / OAEP21Padding are OAEP (PKCS#1 v2.0 / v2.1) with the hash named by
	 * the hash argument (SHA1 when none).
	 */
	public byte[] Asymmetric_encrypt(java.security.Key key, String transformation, byte[] data) throws INICoreException {
		return Asymmetric_encrypt(key, transformation, null, data);
	}

	public byte[] Asymmetric_encrypt(java.security.Key key, String transformation, String hash, byte[] data) throws INICoreException {
		return rsa(Cipher.ENCRYPT_MODE, key, transformation, hash, data);
	}

	public byte[] Asymmetric_decrypt(java.security.Key key, String transformation, byte[] data) throws INICoreException {
		return rsa(Cipher.DECRYPT_MODE, key, transformation, null, data);
	}

	public byte[] Asymmetric_decrypt(java.security.Key key, String transformation, String hash, byte[] data) throws INICoreException {
		return rsa(Cipher.DECRYPT_MODE, key, transformation, hash, data);
	}

	/**
	 * Decrypts a password that the configuration keeps encrypted under the module's built-in key.
	 * That key does not ship here, so this always fails.
	 */
	public byte[] doPassword_decrypt(byte[] encrypted, String algorithm) throws INICoreException {
		throw new INICoreException("the module's built-in password key is not available");
	}

	private static byte[] rsa(int mode, java.security.Key key, String transformation, String hash, byte[] data) throws INICoreException {
		try {
			String t = transformation.toUpperCase().contains("OAEP")
					? "RSA/NONE/OAEPWith" + (hash == null ? "SHA1" : hash.replace("-", "").toUpperCase()) + "AndMGF1Padding"
					: "RSA/NONE/PKCS1Padding";
			Cipher c = Cipher.getInstance(t, Crypto.BC);
			c.init(mode, key);
			return c.doFinal(data);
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
