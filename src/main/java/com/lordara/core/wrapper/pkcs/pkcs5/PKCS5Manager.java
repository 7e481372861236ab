package com.lordara.core.wrapper.pkcs.pkcs5;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * PKCS#5 v2 key derivation (PBKDF2) with HMAC-SHA1 or HMAC-SHA256; the derived key is as long
 * as the HMAC.
 */
public class PKCS5Manager {

	public byte[] createDerivedKey2(byte[] salt, String password, String prf, int iterations) throws Exception {
		boolean sha256 = prf.toUpperCase().replace("-", "").contains("SHA256");
		return SecretKeyFactory.getInstance(sha256 ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1", new BouncyCastleProvider())
				.generateSecret(new PBEKeySpec(password.toCharArray(), salt, iterations, sha256 ? 256 : 160)).getEncoded();
	}
}
