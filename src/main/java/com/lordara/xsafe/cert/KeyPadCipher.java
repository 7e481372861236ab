package com.lordara.xsafe.cert;

import com.lordara.xsafe.util.ContextManager;
import com.lordara.xsafe.util.EverSafeXSafeKey;
import com.lordara.xsafe.util.ExtrusXSafeKey;
import com.lordara.xsafe.util.LanteNiaXSafeKey;
import com.lordara.xsafe.util.MTransKeyXSafeRandomKey;
import com.lordara.xsafe.util.NFilterXSafePublicKey;
import com.melvivio.nfilter.NFilterCommonUtil;
import com.melvivio.nfilter.util.NFAESEncryptor;

import java.nio.charset.StandardCharsets;

/**
 * Turns a password as a secure keypad hands it over into the plain password, by the keypad type:
 * 0 plain text (a copy), 1 NFilter, 2 LanteNia, 3 mTransKey, 4 Extrus, 5 EverSafe. NFilter hands
 * over its aesEncData: the hex that NFAESEncryptor makes under the key of the application's
 * signature and the keypad's public key. mTransKey and EverSafe hand over the hex of AES-256-CBC
 * with key and IV derived from their session key material (the mTransKey random key, the
 * EverSafe key) the way LanteNia's are.
 */
public class KeyPadCipher {
	public static final int PLAIN = 0;
	public static final int NFILTER = 1;
	public static final int LANTENIA = 2;
	public static final int MTRANSKEY = 3;
	public static final int EXTRUS = 4;
	public static final int EVERSAFE = 5;

	public static char[] getDecryptedString(char[] password, int type) throws INIXSAFEException {
		if (password == null) {
			return null;
		}
		switch (type) {
		case PLAIN:
			return password.clone();
		case NFILTER:
			return decryptNFilter(password, NFilterXSafePublicKey.getPublicKey());
		case MTRANSKEY:
			return decryptWithKeyMaterial(password, MTransKeyXSafeRandomKey.getSecureRandomKey());
		case EVERSAFE:
			String key = EverSafeXSafeKey.getKey();
			return decryptWithKeyMaterial(password, key == null ? null : key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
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

	/** The password of the NFilter keypad when useNFilter, else the plain password. */
	public static char[] getDecryptedStringForNFilter(char[] password, boolean useNFilter) throws INIXSAFEException {
		return getDecryptedString(password, useNFilter ? NFILTER : PLAIN);
	}

	/** A keypad (or other) failure as the plugin protocol reports it (code 5020 unless it has one). */
	public static INIXSAFEProtocolException toProtocolException(Exception e) {
		if (e instanceof INIXSAFEProtocolException) {
			return (INIXSAFEProtocolException) e;
		}
		return new INIXSAFEProtocolException(e.getMessage(), 5020);
	}

	/** The keypad's aesEncData read back under its key: the signature of the library's application and the public key. */
	private static char[] decryptNFilter(char[] password, byte[] pubKey) throws INIXSAFEException {
		if (pubKey == null || pubKey.length == 0) {
			throw new INIXSAFEException("Key값이 설정되지 않았습니다.(NULL)");
		}
		try {
			String key = NFilterCommonUtil.aesKey(ContextManager.getContext(), new String(pubKey, StandardCharsets.UTF_8));
			return NFAESEncryptor.getInstance().decrypt(key.getBytes(), String.valueOf(password).getBytes()).toCharArray();
		} catch (Exception e) {
			throw new INIXSAFEException("Failure to Decrypt: 복호화 오류가 발생하였습니다.", e, INIXSAFEException.FAIL_TO_DECRYPT);
		}
	}

	private static char[] decryptWithKeyMaterial(char[] password, byte[] pubKey) throws INIXSAFEException {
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
