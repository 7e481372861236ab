package com.lordara.xsafe.util;

import com.lordara.core.crypto.INICipher;
import com.lordara.core.crypto.INIHandlerKeyPair;
import com.lordara.core.crypto.INIMessageDigest;
import com.lordara.core.crypto.INISecureRandom;
import com.lordara.core.exception.INICoreException;
import com.lordara.core.wrapper.pkcs.pkcs7.PKCS7Manager;
import com.lordara.cryptox.util.Base64Util;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.cert.KeyPadCipher;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.SecretKey;

/**
 *   AndroidStbAssistance 클래스는 JAVA API를 사용하여 간단히 데이터를 암호화/복호화(대칭,비대칭) 하기 위한 클래스이다.
 */
public class AndroidStbAssistance {
	
	/**
	 * One manager per instance. getSkeyIv reads key and IV back from this same object, so they
	 * reflect whatever this instance's manager last held.
	 */
	public final PKCS7Manager pkcs7Manager = new PKCS7Manager();
	
	/**
	 * 대칭키 암/복호화시 사용할 대칭키 및 IV를 저장하는 테이블이다.
	 */
	public final HashMap<String, SkeyIv> sessionKeys = new HashMap<String, SkeyIv>();
	
	/**
	 * 대칭키 암/복호화시 사용할 대칭키 및 IV를 추가한다. 
	 * @param cert index값(SHA1 해쉬)을 만들 인증서
	 * @return sessionKey 인증서 index값
	 * @throws INIXSAFEException
	 */
	public String addData(X509Certificate cert) throws INIXSAFEException {
		// With no key or IV given, both are generated randomly.
		return addData(cert, null, null);
	}
	
	/**
	 * 대칭키 암/복호화시 사용할 대칭키 및 IV를 추가한다. 
	 * @param cert index값(SHA1 해쉬)을 만들 인증서
	 * @param aSkeyIv 대칭키 및 IV가 셋팅되어 있는 객체
	 * @return sessionKey 인증서 index값
	 * @throws INIXSAFEException
	 */
	public String addData(X509Certificate cert, SkeyIv aSkeyIv) throws INIXSAFEException {
		// aSkeyIv must not be null. Its arrays are stored by reference, not copied.
		return addData(cert, aSkeyIv.skey, aSkeyIv.iv);
	}
	
	/**
	 * 대칭키 암/복호화시 사용할 대칭키 및 IV를 추가한다. 
	 * @param cert
	 * @param aSkey 함호화시 사용할 대칭키
	 * @param aIv 함호화시 사용할 IV값
	 * @return sessionKey 인증서 index값
	 * @throws INIXSAFEException
	 */
	public String addData(X509Certificate cert, byte[] aSkey, byte[] aIv) throws INIXSAFEException {
		
		INIMessageDigest digest = new INIMessageDigest();
		INISecureRandom rand = new INISecureRandom();
		
		byte[] sessionKey;
		try {
			// The table ID is the SHA-1 of the DER-encoded certificate, Base64 encoded. The
			// 20-byte digest becomes 28 characters in standard Base64.
			sessionKey = digest.doDigest(cert.getEncoded(), "SHA1");
		} catch (CertificateEncodingException e) {
			IniSafeLog.error("인증서 인코딩 중 오류가 발생하였습니다.", e);
			throw new INIXSAFEException("인증서 인코딩 중 오류가 발생하였습니다.", e, "1002");
		} catch (Exception e) {
			IniSafeLog.error("해쉬 생성 중 오류가 발생하였습니다.", e);
			throw new INIXSAFEException("해쉬 생성 중 오류가 발생하였습니다.", e, "3001");
		}
		
		String sSessionKey; 
		try {
			sSessionKey = new String(Base64Util.encode(sessionKey, false));
		} catch (IOException e) {
			IniSafeLog.error("BASE64 인코딩 실패.", e);
			throw new INIXSAFEException("BASE64 인코딩 실패.", e, "4005");
		}

		// One entry per certificate. Registering the same certificate again fails with 3002
		// instead of replacing the stored key and IV.
		if(sessionKeys.get(sSessionKey) != null) {
			throw new INIXSAFEException("내부 해쉬 테이블에 동일 ID 존재.", "3002");
		}
		
		// 대칭키
		byte[] skey;
		
		// 파라미터로 대칭키가 넘어온 경우
		if(aSkey != null && aSkey.length > 0) {
			// A null or empty key means one is generated. Any length other than 16 is rejected
			// with 3003.
			if(aSkey.length != 16) {
				throw new INIXSAFEException("SessionKey의 길이는 16bytes 입니다.", "3003");
			}
			skey = aSkey;
		} else {
			try {
				// Key and IV come from two separate 16-byte random draws.
				skey = rand.doSecureRandom(16);
			} catch (Exception e) {
				throw new INIXSAFEException("난수 생성 실패.", e, "3004");
			}
		}
		
		// IV
		byte[] iv;
		if(aIv != null && aIv.length > 0) {
			// Same rule for the IV, reported with the key's message and code 3003.
			if(aIv.length != 16) {
				throw new INIXSAFEException("SessionKey의 길이는 16bytes 입니다.", "3003");
			}
			iv = aIv;
		} else {
			try {
				iv = rand.doSecureRandom(16);
			} catch (Exception e) {
				throw new INIXSAFEException("난수 생성 실패.", e, "3004");
			}
		}
		
		// Stored only after both values are validated or generated, so a failed call leaves no
		// partial entry.
		sessionKeys.put(sSessionKey, new SkeyIv(skey, iv));
		
		return sSessionKey;
	}
	
	/**
	 * sessionKey에 해당하는 대칭키를 이용하여 데이터를 암호화한다.
	 * @param data 암호화 대상 원문
	 * @param sessionKey 암호화에 사용할 대칭키 index값
	 * @param cert Envelope 암호화에 사용할 인증서
	 * @param isBase64 암호화된 데이터에 BASE64 인/디코딩 수행 여부
	 * @return 암호화된 데이터
	 * @throws INIXSAFEException
	 * 
	 */
	public byte[] envelopedEncrypt(byte[] data, String sessionKey, X509Certificate cert, boolean isBase64) throws INIXSAFEException {
		// Defaults are padding "/PKCS1Padding" and digest "SHA1".
		return envelopedEncrypt(data, sessionKey, cert, isBase64, "/PKCS1Padding", "SHA1");
	}
	
	/**
	 * sessionKey에 해당하는 대칭키를 이용하여 데이터를 암호화한다.
	 * @param data 암호화 대상 원문
	 * @param sessionKey 암호화에 사용할 대칭키 index값
	 * @param cert Envelope 암호화에 사용할 인증서
	 * @param isBase64 암호화된 데이터에 BASE64 인/디코딩 수행 여부
	 * @param paddingAlgorithm padding 알고리즘
	 * @param digestAlgorithm digest 알고리즘
	 * @return 암호화된 데이터
	 * @throws INIXSAFEException
	 */
	public byte[] envelopedEncrypt(byte[] data, String sessionKey, X509Certificate cert, boolean isBase64, String paddingAlgorithm, String digestAlgorithm) throws INIXSAFEException {

		// The session ID must come from addData on this same instance. Otherwise the call fails
		// with 3005.
		SkeyIv aSkeyIv = sessionKeys.get(sessionKey);
		if(aSkeyIv == null) {
			throw new INIXSAFEException("SessionKey ID에 해당하는 값이 없습니다.", "3005");
		}
		
		byte[] aSkey = aSkeyIv.skey;
		byte[] aIv = aSkeyIv.iv;
		
		byte[] encryptedData;
		try {
			encryptedData = pkcs7Manager.envelop_encrypt(data, cert, aIv, aSkey, paddingAlgorithm, digestAlgorithm);
			
			if(isBase64) {
				// Base64 wraps the finished envelope. envelopeDecryptData undoes it only when its
				// own isBase64 is true.
				encryptedData = Base64Util.encode(encryptedData, true);
			}
		} catch (INICoreException e) {
			IniSafeLog.error("EnvelopedData 암호화 실패.", e);
			throw new INIXSAFEException("EnvelopedData 암호화 실패.", e, "3006");
		} catch (IOException e) {
			IniSafeLog.error("BASE64 인코딩 실패.", e);
			throw new INIXSAFEException("BASE64 인코딩 실패.", e, "4005");
		}

		return encryptedData;
	}


	/**
	 * SessionKey에 해당하는 대칭키를 이용하여 데이터를 복호화 한다.
	 * @param sessionKey index값
	 * @param encryptedData 복호화 대상 데이터
	 * @return 복호화된 원문
	 * @throws INIXSAFEException
	 * 
	 */
	public byte[] symmetricDecrypt(String sessionKey, String paddingAlgorithm, byte[] encryptedData) throws INIXSAFEException {
		
		SkeyIv aSkeyIv = sessionKeys.get(sessionKey);
		if(aSkeyIv == null) {
			throw new INIXSAFEException("SessionKey ID에 해당하는 값이 없습니다.", "3005");
		}
		
		byte[] aSkey = aSkeyIv.skey;
		byte[] aIv = aSkeyIv.iv;
		
		com.lordara.core.crypto.INICipher cipher = new INICipher();
		byte[] decryptedData;
		try {
			decryptedData = cipher.Symmetric_decrypt(aSkey, aIv, paddingAlgorithm, encryptedData);
		} catch (Exception e) {
			throw new INIXSAFEException("대칭키 복호화 연산 실패.", "1001");
		}

		return decryptedData;
	}

	/**
	 * SessionKey에 해당하는 대칭키를 이용하여 데이터를 암호화 한다.
	 * @param sessionKey index값
	 * @param plainData 암호화 대상 데이터
	 * @return 암호화된 결과 데이터
	 * @throws INIXSAFEException
 	 */
	public byte[] symmetricEncrypt(String sessionKey, String paddingAlgorithm, byte[] plainData) throws INIXSAFEException {
		
		SkeyIv aSkeyIv = sessionKeys.get(sessionKey);
		if(aSkeyIv == null) {
			throw new INIXSAFEException("SessionKey ID에 해당하는 값이 없습니다.", "3005");
		}
		
		byte[] aSkey = aSkeyIv.skey;
		byte[] aIv = aSkeyIv.iv;
		
		com.lordara.core.crypto.INICipher cipher = new INICipher();
		byte[] encryptedData;
		try {
			encryptedData = cipher.Symmetric_encrypt(aSkey, aIv, paddingAlgorithm, plainData);
		} catch (Exception e) {
			// Any failure becomes code 1000, and the original exception is not chained.
			// symmetricDecrypt does the same with code 1001.
			throw new INIXSAFEException("대칭키 암호화 연산 실패.", "1000");
		}
		return encryptedData;
	}


	/**
	 * EnvelopedData를 복호화 한다.
	 * @param data 복호화 대상 데이터
	 * @param cert 복호화에 사용할 개인키를 얻기 위한 인증서
	 * @param privateKey 복호화에 사용할 개인키 (암호화 상태)
	 * @param strPriavteKeyPW 개인키 비밀번호 
	 * @param isBase64 암호화된 데이터에 BASE64 인/디코딩 수행 여부
	 * @return 복호화된 원문
	 * @throws INIXSAFEException
	 */
	@Deprecated
	public byte[] envelopedDecrypt(byte[] data, X509Certificate cert, byte[] privateKey, String strPriavteKeyPW, boolean isBase64) throws INIXSAFEException
	{
		// Passes the password straight to the overload that expects it already decoded, with no
		// KeyPadCipher step. A null password throws NullPointerException here.
		return envelopedDecrypt(data, cert, privateKey, strPriavteKeyPW.toCharArray(), isBase64, "SHA1");
	}
	
	/**
	 * EnvelopedData를 복호화 한다.
	 * @param data 복호화 대상 데이터
	 * @param cert 복호화에 사용할 개인키를 얻기 위한 인증서
	 * @param privateKey 복호화에 사용할 개인키 (암호화 상태)
	 * @param strPriavteKeyPW 개인키 비밀번호 
	 * @param isBase64 암호화된 데이터에 BASE64 인/디코딩 수행 여부
	 * @param digestAlgorithm digest 알고리즘
	 * @return 복호화된 원문
	 * @throws INIXSAFEException
	 */
	@Deprecated
	public byte[] envelopedDecrypt(byte[] data, X509Certificate cert, byte[] privateKey, String strPriavteKeyPW, boolean isBase64, String digestAlgorithm) throws INIXSAFEException
	{
		// Same as above: no keypad decoding of the password.
		return envelopedDecrypt(data, cert, privateKey, strPriavteKeyPW.toCharArray(), isBase64, digestAlgorithm);
	}
	
	/**
	 * @deprecated 사용자가 입력한 값의 메모리 유출을 막기 위해 char[] pw 타입으로 바뀜.
	 * useKeyPad가 true일 경우 키패드 모드 1로 개인키 암호를 복호화함.
	 * @param useKeyPad : 키패드 암호화
	 */
	@Deprecated
	public byte[] envelopedDecrypt(byte[] data, X509Certificate cert, byte[] privateKey, String strPriavteKeyPW, boolean isBase64, boolean useKeyPad) throws INIXSAFEException
	{
		char[] decPriavteKey = null;
		try {
			// useKeyPad true selects keypad mode 1, false selects mode 0.
			decPriavteKey = KeyPadCipher.getDecryptedString(strPriavteKeyPW.toCharArray(), useKeyPad ? 1 : 0);

			return envelopedDecrypt(data, cert, privateKey, decPriavteKey, isBase64, "SHA1");
		}
		finally {
			// The decoded password is zeroed whether decryption succeeds or throws.
			if(decPriavteKey != null) {
				Arrays.fill(decPriavteKey, (char)0);
			}
		}
	}
	
	/**
	 * @deprecated 사용자가 입력한 값의 메모리 유출을 막기 위해 char[] pw 타입으로 바뀜.
	 * useKeyPad가 true일 경우 키패드 모드 1로 개인키 암호를 복호화함.
	 * @param useKeyPad : 키패드 암호화
	 */
	@Deprecated
	public byte[] envelopedDecrypt(byte[] data, X509Certificate cert, byte[] privateKey, String strPriavteKeyPW, boolean isBase64, String digestAlgorithm, boolean useKeyPad) throws INIXSAFEException
	{
		char[] decPriavteKey = null;
		try {
			decPriavteKey = KeyPadCipher.getDecryptedString(strPriavteKeyPW.toCharArray(), useKeyPad ? 1 : 0);

			return envelopedDecrypt(data, cert, privateKey, decPriavteKey, isBase64, digestAlgorithm);
		}
		finally {
			if(decPriavteKey != null) {
				Arrays.fill(decPriavteKey, (char)0);
			}
		}
	}
	
	/**
	 * @deprecated 사용자가 입력한 값의 메모리 유출을 막기 위해 char[] pw 타입으로 바뀜.
	 */
	@Deprecated
	public byte[] envelopedDecrypt(byte[] data, X509Certificate cert, byte[] privateKey, String strPriavteKeyPW, boolean isBase64, int keyPadMode) throws INIXSAFEException
	{
		// Unlike the String overloads without a mode, this path decodes the password with
		// keyPadMode.
		return envelopedDecrypt(data, cert, privateKey, strPriavteKeyPW.toCharArray(), isBase64, keyPadMode);
	}
	
	/**
	 * @deprecated 사용자가 입력한 값의 메모리 유출을 막기 위해 char[] pw 타입으로 바뀜.
	 */
	@Deprecated
	public byte[] envelopedDecrypt(byte[] data, X509Certificate cert, byte[] privateKey, String strPriavteKeyPW, boolean isBase64, String digestAlgorithm, int keyPadMode) throws INIXSAFEException
	{
		return envelopedDecrypt(data, cert, privateKey, strPriavteKeyPW.toCharArray(), isBase64, digestAlgorithm, keyPadMode);
	}
	
	/**
	 * @param keyPadMode : 키패드 암호의 종류 
	 */
	public byte[] envelopedDecrypt(byte[] data, X509Certificate cert, byte[] privateKey, char[] strPriavteKeyPW, boolean isBase64, int keyPadMode) throws INIXSAFEException
	{
		// Digest defaults to "SHA1".
		return envelopedDecrypt(data, cert, privateKey, strPriavteKeyPW, isBase64, "SHA1", keyPadMode);
	}
	
	/**
	 * @param keyPadMode : 키패드 암호의 종류 
	 */
	public byte[] envelopedDecrypt(byte[] data, X509Certificate cert, byte[] privateKey, char[] strPriavteKeyPW, boolean isBase64, String digestAlgorithm, int keyPadMode) throws INIXSAFEException
	{
		char[] decPriavteKey = null;
		try {
			// Only the decoded copy is cleared in finally. The caller's strPriavteKeyPW array is
			// left as passed.
			decPriavteKey = KeyPadCipher.getDecryptedString(strPriavteKeyPW, keyPadMode);

			return envelopedDecrypt(data, cert, privateKey, decPriavteKey, isBase64, digestAlgorithm);
		}
		finally {
			if(decPriavteKey != null) {
				Arrays.fill(decPriavteKey, (char)0);
			}
		}
	}
	
	/**
	 * 개인키를 로드하여 EnvelopedData를 복호화 한다.
	 * @param strPriavteKeyPW 복호화된 개인키 비밀번호
	 */
	public byte[] envelopedDecrypt(byte[] data, X509Certificate cert, byte[] privateKey, char[] strPriavteKeyPW, boolean isBase64, String digestAlgorithm) throws INIXSAFEException
	{
		PrivateKey loadedKey;
		try {
			// The password must already be decoded. Any load failure becomes code 4000 with the
			// cause attached.
			loadedKey = INIHandlerKeyPair.loadPrivateKey(privateKey, strPriavteKeyPW);
		} catch (Exception e) {
			throw new INIXSAFEException("개인키 로드 실패.", e, "4000");
		}
		return envelopeDecryptData(data, cert, loadedKey, isBase64, digestAlgorithm);
	}
	
	public final byte[] envelopeDecryptData(byte[] data, X509Certificate cert, PrivateKey privateKey,
			boolean isBase64, String digest) throws INIXSAFEException {
		byte[] temp = data;

		try {
			// Input is Base64-decoded only when isBase64 is true. Otherwise the bytes go to
			// envelop_decrypt as given.
			if(isBase64) {
				temp = Base64Util.decode(data);
			}
		} catch (IOException e) {
			IniSafeLog.error("BASE64 디코딩 실패.", e);
			throw new INIXSAFEException("BASE64 디코딩 실패.", e, "4006");
		}
		
		return pkcs7Manager.envelop_decrypt(temp, cert, privateKey, digest);
	}


	/**
	 * 쌍이 되는 대칭키 및 IV를 저장한다.
	 *
	 */
	public static class SkeyIv {
		/**
		 * Arrays are held by reference, so changing the caller's arrays after construction changes
		 * this entry.
		 */
		public final byte[] skey;
		public final byte[] iv;
		public SkeyIv(byte[] skey, byte[] iv) {
			this.skey = skey;
			this.iv = iv;
		}
	}


	
	/**
	 * 대칭키 및 암/복호화시 사용된 IV값을 반환한다.
	 * @return SkeyIv 대칭키와 IV값에 대한 객체
	 * @throws INIXSAFEException
	 */
	public SkeyIv getSkeyIv() throws INIXSAFEException {
		// Values come from pkcs7Manager's current state, not from sessionKeys. If either is
		// missing, the call fails with 3005, the same code as an unknown session ID.
		byte[] aIv = pkcs7Manager.get_envelopedDataIVdata();
		SecretKey aSkey = pkcs7Manager.get_envelopedDataSKdata();
		
		if(aIv == null || aSkey == null) {
			throw new INIXSAFEException("SessionKey 혹은 IV 값이 없습니다.", "3005");
		}
		
		// The key is returned as its encoded bytes.
		return new SkeyIv(aSkey.getEncoded(), aIv);
	}
	
	public int getHashTableSize() {
		return sessionKeys.size();
	}
}
