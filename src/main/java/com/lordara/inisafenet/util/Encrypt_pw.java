package com.lordara.inisafenet.util;

import com.lordara.core.crypto.INICipher;
import com.lordara.pki.util.Base64Util;

/**
 * Decrypts a password kept in the configuration as Base64 of SEED-CBC under the session key.
 */
public class Encrypt_pw {

	public byte[] decrypt(byte[] key, byte[] iv, byte[] base64Password) throws Exception {
		return new INICipher().Symmetric_decrypt(key, iv, "SEED/CBC/PKCS5Padding", Base64Util.decode(base64Password));
	}
}
