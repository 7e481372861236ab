package com.lordara.xsafe.util;

import com.lordara.xsafe.cert.INIXSAFEException;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 
 * 설정된 공개키의 SHA-512 해시로 AES Key 및 IV를 만들어 hex 문자열을 복호화 하여 리턴한다.
 *
 */
public class LanteNiaXSafeKey {

	public static final char HEX_DIGITS[] = "0123456789ABCDEF".toCharArray();

	/**
	 * AES 키패드 복호화 키를 얻기 위해 사용한다.
	 *
	 * @param pwd
	 *            Char Array 형태의 hex 인코딩된 암호문
	 * @return 평문 패스워드
	 * @throws INIXSAFEException
	 *             Key가 설정되지 않았을 때 발생한다.
	 */

	public static char[] decryptKey(char[] pwd) throws INIXSAFEException {

		byte[] pubKey = LanteNiaXSafePublicKey.getPublicKey();
		if (pubKey == null || pubKey.length == 0) {
			throw new INIXSAFEException("Key값이 설정되지 않았습니다.(NULL)");
		}

		byte[] key = deriveKey(pubKey);
		byte[] pwdIv = deriveIv(pubKey);

		char[] dec = null;
		try {
			byte[] originalPwd = aesDecrypt(key, pwdIv, hexToBytes(String.valueOf(pwd)));

			// Padding character '\0' 을 제거 하기 위한 길이 계산 loop
			int length = 0;
			for (int i = 0, n = originalPwd.length; i < n; i++) {
				if (originalPwd[i] == '\0') {
					continue;
				}
				length++;
			}

			dec = new char[length];
			for (int i = 0; i < length; i++) {
				dec[i] = (char) originalPwd[i];
				originalPwd[i] = '\0';
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return dec;
	}

	/**
	 * byte[]을 '\0' 채움으로 값을 없앤다. null 일 경우 아무것도 하지 않는다.
	 * 
	 * @param b
	 */
	public static void clearBytes(byte[] b) {
		if (b == null) {
			return;
		}

		for (int i = 0; i < b.length; i++) {
			b[i] = 0;
		}
	}

	/**
	 * SHA-512 해시값을 구함.
	 * 
	 * @param key
	 * @return
	 */
	public static byte[] sha512(byte[] key) {
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("SHA-512");
		} catch (Exception e) {
		}
		byte[] keyHash = md.digest(key);
		return keyHash;
	}

	/**
	 * 해시값의 앞 32바이트로 키를 생성함.
	 * 
	 * @param prvKey
	 * @return
	 */
	public static byte[] deriveKey(byte[] prvKey) {
		byte[] rtKey = new byte[32]; // AES256
		try {
			System.arraycopy(sha512(prvKey), 0, rtKey, 0, 32);
		} catch (Exception e) {
		}
		return rtKey;
	}

	/**
	 * 미사용 char[] 데이터 삭제.
	 *
	 * @param c
	 */
	public static void clearChars(char[] c) {
		if (c == null)
			return;
		for (int i = 0; i < c.length; i++) {
			c[i] = '\0';
		}
	}

	/**
	 * initial vector is bytes 32 to 47 of the key hash value (16byte)
	 *
	 * @param prvKey
	 * @return
	 */
	public static byte[] deriveIv(byte[] prvKey) {
		byte[] rtKey = new byte[16];
		try {
			System.arraycopy(sha512(prvKey), 32, rtKey, 0, 16);
		} catch (Exception e) {
		}
		return rtKey;
	}

	/**
	 * AES 복호화
	 * @param key
	 * @param iv
	 * @param data
	 * @return
	 * @throws Exception
	 */
	public static byte[] aesDecrypt(byte[] key, byte[] iv, byte[] data) throws Exception {

		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");

		c.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv));

		return c.doFinal(data);
	}

	/**
	 * hex(16진수) to byte 변환
	 * @param hex
	 * @return
	 */
	public static byte[] hexToBytes(String hex) {
		int length = hex.length() / 2;
		byte[] result = new byte[length];
		for (int i = 0; i < length; i++) {
			result[i] = (byte) Short.parseShort(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return result;
	}

	/**
	 * byte to hexa(16진수) 변환
	 * @param bytes
	 * @param needClear
	 * @return
	 */
	public static String bytesToHex(byte bytes[], boolean needClear) {
		if (bytes == null)
			return null;

		char s_char[] = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			byte element = bytes[i];
			int k = i * 2;
			s_char[k] = HEX_DIGITS[(element & 0xf0) >> 4];
			s_char[k + 1] = HEX_DIGITS[element & 0xf];
		}

		String str = new String(s_char);

		if (needClear) {
			clearBytes(bytes);
		}
		clearChars(s_char);

		return str;
	}

}
