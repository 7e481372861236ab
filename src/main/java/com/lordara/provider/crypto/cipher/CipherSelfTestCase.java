package com.lordara.provider.crypto.cipher;

import com.lordara.cryptox.KSXRuntimeException;
import com.lordara.cryptox.util.Hex;
import com.lordara.provider.crypto.SelfTestCase;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Known-answer tests of the block ciphers: SEED (RFC 4269) and ARIA-128 (RFC 5794), one block
 * each way.
 */
public class CipherSelfTestCase implements SelfTestCase {

	private static void vector(String name, String key, String plain, String expected) {
		try {
			Cipher c = Cipher.getInstance(name + "/ECB/NoPadding", BCCipher.BC);
			SecretKeySpec k = new SecretKeySpec(Hex.hexToByteArray(key), name);
			c.init(Cipher.ENCRYPT_MODE, k);
			byte[] ct = c.doFinal(Hex.hexToByteArray(plain));
			if (!Arrays.equals(ct, Hex.hexToByteArray(expected))) {
				throw new KSXRuntimeException(name + " SelfTest Failed");
			}
			c.init(Cipher.DECRYPT_MODE, k);
			if (!Arrays.equals(c.doFinal(ct), Hex.hexToByteArray(plain))) {
				throw new KSXRuntimeException(name + " SelfTest Failed");
			}
		} catch (KSXRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new KSXRuntimeException(name + " SelfTest Failed", e);
		}
	}

	public void selfTest() {
		vector("SEED", "00000000000000000000000000000000", "000102030405060708090A0B0C0D0E0F", "5EBAC6E0054E166819AFF1CC6D346CDB");
		vector("ARIA", "000102030405060708090A0B0C0D0E0F", "00112233445566778899AABBCCDDEEFF", "D718FBD6AB644C739DA95F3BE6451778");
	}
}
