package com.lordara.xsafe.cert;

import com.lordara.xsafe.util.ExtrusXSafeKey;
import com.lordara.xsafe.util.LanteNiaXSafeKey;
import com.lordara.xsafe.util.NFilterXSafePublicKey;

/**
 * Turns a password as a secure keypad hands it over into the plain password, by the keypad type:
 * 0 plain text (a copy), 1 NFilter (hex of AES-256-CBC, key and IV derived from the NFilter
 * public key as for LanteNia), 2 LanteNia, 3 Extrus.
 */
public class KeyPadCipher {
	public static final int PLAIN = 0;
	public static final int NFILTER = 1;
	public static final int LANTENIA = 2;
	public static final int EXTRUS = 3;

	public static char[] getDecryptedString(char[] password, int type) throws INIXSAFEException {
		if (password == null) {
			return null;
		}
		switch (type) {
		case PLAIN:
			return password.clone();
		case NFILTER:
			return decryptNFilter(password);
		case LANTENIA:
			return LanteNiaXSafeKey.decryptKey(password);
		case EXTRUS:
			char[] dec = ExtrusXSafeKey.getDecryptedForExtrus(password);
			if (dec == null) {
				throw new INIXSAFEException("Failure to Decrypt: 복호화 오류가 발생하였습니다.", INIXSAFEException.FAIL_TO_DECRYPT);
			}
			return dec;
		default:
			throw new INIXSAFEException("지원하지 않는 키패드 타입입니다: " + type, INIXSAFEException.UNKNOWN_ERROR);
		}
	}

	private static char[] decryptNFilter(char[] password) throws INIXSAFEException {
		byte[] pubKey = NFilterXSafePublicKey.getPublicKey();
		if (pubKey == null || pubKey.length == 0) {
			throw new INIXSAFEException("Key값이 설정되지 않았습니다.(NULL)");
		}
		byte[] plain = null;
		try {
			plain = LanteNiaXSafeKey.aesDecrypt(LanteNiaXSafeKey.deriveKey(pubKey), LanteNiaXSafeKey.deriveIv(pubKey),
					LanteNiaXSafeKey.hexToBytes(String.valueOf(password)));
			char[] dec = new char[plain.length];
			for (int i = 0; i < plain.length; i++) {
				dec[i] = (char) (plain[i] & 0xff);
			}
			return dec;
		} catch (Exception e) {
			throw new INIXSAFEException("Failure to Decrypt: 복호화 오류가 발생하였습니다.", e, INIXSAFEException.FAIL_TO_DECRYPT);
		} finally {
			LanteNiaXSafeKey.clearBytes(plain);
		}
	}
}
