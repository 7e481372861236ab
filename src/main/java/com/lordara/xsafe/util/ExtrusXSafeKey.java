/*
 * Turns a hex-encoded encrypted password into plain characters. decryptSeedOption picks a password
 * and salt, either the built-in Base64 pair when useBuiltInSeed is set or the Base64 of the arrays
 * given to the setters, and hashes them with getPasswordExp over 1000 extra rounds. createPbeKey
 * makes a PKCS5 key from that digest text, and decryptSeedCbc decrypts the input with SEED/CBC and
 * a fixed IV. The static fields are shared by every caller, so the flag or both setters must be
 * set before any decryption.
 */
package com.lordara.xsafe.util;

import com.lordara.cryptox.Cipher;
import com.lordara.cryptox.SecretKey;
import com.lordara.cryptox.SecretKeyFactory;
import com.lordara.cryptox.spec.IvParameterSpec;
import com.lordara.cryptox.spec.PBEKeySpec;
import com.lordara.cryptox.util.Base64Util;
import com.lordara.provider.crypto.LordaraProvider;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.InvalidKeySpecException;

/**
 * <p>
 * XSafe 모듈을 통해 암호화 저장된 데이터를 복호화하기 위해 사용되는 키 정보를 관리하기 위한 클래스이다.
 * </p>
 * <p>
 * XSafe API 사용시 비밀번호 및 salt를 설정한다.
 * </p>
 * 
 */
public class ExtrusXSafeKey {

	/**
	 * Read only when useBuiltInSeed is false; volatile so a value set on one thread is seen by
	 * decryptions on other threads.
	 */
	public static volatile byte[] seedOptionPassword;
	public static volatile byte[] seedOptionSalt;
	public static volatile boolean useBuiltInSeed;
		
	/**
	 * 암호화된 키를 복호화한다.
	 * @return 복호화된 비밀번호
	 */
	public static char[] getDecryptedForExtrus(char[] pw) {
		char[] result = null;
		try {
			byte[] extrusPw = decryptSeedOption(new String(pw));
			if (extrusPw == null) {
				return null;
			}
			
			// The length is the count of nonzero bytes anywhere, and the first that many bytes are
			// copied, e.g. {0x61,0x62,0,0} gives length 2 and the chars "ab".
			int nEffectiveKeyLength = 0;
			for (int i = 0; i <  extrusPw.length; i++) {
				if (extrusPw[i] != 0) {
					nEffectiveKeyLength++;
				}
			}
			
			result = new char[nEffectiveKeyLength];
			for (int i = 0; i < nEffectiveKeyLength; i++) {
				// Each byte is cast straight to char, so bytes above 0x7F become chars 0xFF80 to
				// 0xFFFF; each copied byte is zeroed after use.
				result[i] = (char) extrusPw[i];
				extrusPw[i] = 0;
			}
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}

		return result;
	}

	@Deprecated
	public static char[] getDecryptedForExtrus(String pw) {
		return getDecryptedForExtrus(pw.toCharArray());
	}

	/**
	 * Seed 옵션의 비밀번호와 salt로 만든 키로 데이터를 복호화한다.
	 * @return 복호화된 데이터
	 * @throws InvalidAlgorithmParameterException
	 * @throws InvalidKeySpecException 
	 */
	public static byte[] decryptSeedOption(String encryptedDataEncryptionKey) throws InvalidAlgorithmParameterException, InvalidKeySpecException {
		byte[] result = null;		
		
		try {
			String szSeedOptionPwd = null;
			String szSeedOptionSalt = null;
			
			// 내장 비밀번호를 사용하는 경우, (biz에 명칭은 내장 암호키 사용)
			if (useBuiltInSeed == true) {
				szSeedOptionPwd = "XvcfCD+yYCppe3/YIn1oHZ9syHpr2Lmc0gzbDmCYX7g=";
				szSeedOptionSalt = "jd4qedgGZxdznUceRBqVf+esR0/AROzZFlh8e3WkVsk=";
			}
			// biz별 비밀번호를 사용하는 경우,
			else {
				szSeedOptionPwd = encodeBase64(seedOptionPassword);
				szSeedOptionSalt = encodeBase64(seedOptionSalt);
			}						
	
			// The Base64 digest text becomes the PBE password; the salt only feeds the hash and is
			// not passed to the key spec.
			SecretKey pbeKey = createPbeKey(getPasswordExp(szSeedOptionPwd.toCharArray(), szSeedOptionSalt.toCharArray(), 1000).toCharArray());
						
			result  = decryptWithKey(pbeKey, encryptedDataEncryptionKey);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			result = null;
		}
		
		return result;
	}
	
	public static void setSeedOptionPassword(byte[] pw) {
		seedOptionPassword = pw;
	}
	
	public static void setSeedOptionSalt(byte[] salt) {
		seedOptionSalt = salt;
	}	
			
	@Deprecated
	public static String getPasswordExp(String pwd, String saltValue,
			int nIteration) {
		return getPasswordExp(pwd.toCharArray(), saltValue.toCharArray(), nIteration);
	}	
	
	public static String getPasswordExp(char[] pwd, char[] saltValue,
			int nIteration) {
		String result = "";
		try {
			// The first digest covers the salt bytes (platform default charset) followed by the
			// UTF-8 password; the loop then rehashes nIteration times, so 1000 gives 1001 hashes
			// in all.
			MessageDigest digest = com.lordara.cryptox.MessageDigest.getInstance("SHA256", LordaraProvider.NAME);
			digest.reset();
			digest.update(new String(saltValue).getBytes());
			byte[] pass = digest.digest(new String(pwd).getBytes("UTF-8"));

			int nCnt = 0;
			while (nCnt < nIteration) {
				nCnt++;
				digest.reset();
				pass = digest.digest(pass);
			}
			
			result = encodeBase64(pass);
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		
		return result;		
	}
	
	/**
	 * Matching ignores case, so "cbc" and "Cfb64" are accepted while "ECB" or null return false.
	 */
	public static boolean isSupportedMode(String szMode) {
		boolean result = false;
		if (szMode == null) // null is not supported
		{
			return result;
		}
		
		if (szMode.equalsIgnoreCase("CBC")) {
			result = true;
		} else if (szMode.equalsIgnoreCase("CFB")) {
			result = true;
		} else if (szMode.equalsIgnoreCase("CFB16")) {
			result = true;
		} else if (szMode.equalsIgnoreCase("CFB32")) {
			result = true;
		} else if (szMode.equalsIgnoreCase("CFB64")) {
			result = true;
		} else if (szMode.equalsIgnoreCase("CFB128")) {
			result = true;
		} else if (szMode.equalsIgnoreCase("OFB")) {
			result = true;
		} else if (szMode.equalsIgnoreCase("OFB16")) {
			result = true;
		} else if (szMode.equalsIgnoreCase("OFB32")) {
			result = true;
		} else if (szMode.equalsIgnoreCase("OFB64")) {
			result = true;
		} else if (szMode.equalsIgnoreCase("OFB128")) {
			result = true;
		}
		
		return result;
	}
	
	public static byte[] decryptWithKey(SecretKey pbeKey, String input) {
		return decryptSeedCbc(pbeKey, input);	
	}
	
	public static  SecretKey createPbeKey(char[] password) throws InvalidKeySpecException, NoSuchAlgorithmException {
		SecretKey pbeKey = null;
		try {
			PBEKeySpec keySpec = new PBEKeySpec(password);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PKCS5", LordaraProvider.NAME);
			pbeKey = keyFactory.generateSecret(keySpec);			
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
			pbeKey = null;
		}			
		
		return pbeKey;
	}	
	
	public static String encodeBase64(byte[] pw) {
		String result = null;
		try {
			// trim strips any leading or trailing whitespace from the encoded text before it is
			// used as a password or salt.
			result = new String(Base64Util.encode(pw)).trim();
		} catch (IOException e) {
			e.printStackTrace();			
		}
		
		return result;
	}
		
	public static byte[] decryptSeedCbc(SecretKey pbeKey, String input) {		
		byte[] result = null;
		try {
			byte[] iv = hexToBytes("61b92ed53581089d2f1b7fb774f29386");
			IvParameterSpec ips = new IvParameterSpec(iv);
			boolean cbc = ExtrusXSafeKey.isSupportedMode("CBC");
			
			Cipher cipher = Cipher.getInstance("SEED/CBC/PKCS5Padding", LordaraProvider.NAME);
			// 2: 복호화 모드
			if (cbc) {
				cipher.init(2, pbeKey, ips);
			} else {
				cipher.init(2, pbeKey);
			}

			// The input must be hex; bad padding, a wrong key or a null key all fall into the
			// catch below and give null.
			result = cipher.doFinal(hexToBytes(input));
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		
		return result;
	}
	
	public static byte[] hexToBytes(String hex) {
		// An odd length drops the last character, e.g. "abc" gives one byte 0xAB; parseInt("ff")
		// is 255, which the cast turns into -1.
		byte[] byteBuff = new byte[hex.length() / 2];
		int nLength = byteBuff.length;
		
		for (int nCnt = 0; nCnt < nLength; nCnt++) {
			try {
				byteBuff[nCnt] = (byte)Integer.parseInt(hex.substring(nCnt * 2, nCnt * 2 + 2), 16);
			} catch (NumberFormatException e) {
				// An invalid pair leaves 0 in that slot and the loop goes on.
				e.printStackTrace();
			}
		}
		
		return byteBuff;
	}	
}
