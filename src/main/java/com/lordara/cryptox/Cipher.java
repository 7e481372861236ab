package com.lordara.cryptox;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * A cipher of the module (SEED, ARIA, AES, RSA, ... in the JCE transformation form), carried out
 * by the provider that the name resolves to. A password key of the "PKCS5" factory is used as the
 * block cipher key: its first bytes, as many as the cipher's key size.
 */
public class Cipher {
	public static final int ENCRYPT_MODE = javax.crypto.Cipher.ENCRYPT_MODE;
	public static final int DECRYPT_MODE = javax.crypto.Cipher.DECRYPT_MODE;

	private final javax.crypto.Cipher cipher;
	private final String algorithm;

	private Cipher(javax.crypto.Cipher cipher, String algorithm) {
		this.cipher = cipher;
		this.algorithm = algorithm;
	}

	public static Cipher getInstance(String transformation, String provider)
			throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException {
		return new Cipher(javax.crypto.Cipher.getInstance(transformation, Providers.of(provider)), transformation);
	}

	private Key keyOf(Key key) {
		if (key instanceof SecretKey && "PKCS5".equals(key.getAlgorithm())) {
			String name = algorithm.split("/")[0];
			int size = "SEED".equalsIgnoreCase(name) || "ARIA".equalsIgnoreCase(name) || "AES".equalsIgnoreCase(name) ? 16
					: "DESede".equalsIgnoreCase(name) || "TripleDES".equalsIgnoreCase(name) ? 24 : 8;
			return new SecretKeySpec(Arrays.copyOf(key.getEncoded(), size), name);
		}
		return key;
	}

	public void init(int mode, Key key) throws GeneralSecurityException {
		cipher.init(mode, keyOf(key));
	}

	public void init(int mode, Key key, AlgorithmParameterSpec params) throws GeneralSecurityException {
		cipher.init(mode, keyOf(key), params);
	}

	public byte[] doFinal(byte[] input) throws GeneralSecurityException {
		return cipher.doFinal(input);
	}
}
