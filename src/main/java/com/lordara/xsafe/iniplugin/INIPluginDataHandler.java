package com.lordara.xsafe.iniplugin;

import android.content.Context;

import com.lordara.core.INISAFECore;
import com.lordara.core.crypto.INICipher;
import com.lordara.core.crypto.INIHandlerKeyPair;
import com.lordara.core.crypto.INIMessageDigest;
import com.lordara.core.crypto.INISecureRandom;
import com.lordara.core.crypto.INISignature;
import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.pki.util.Base64Util;
import com.lordara.xsafe.INISAFEXSAFE;
import com.lordara.xsafe.cert.CertificateManager;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.cert.INIXSAFEProtocolException;
import com.lordara.xsafe.cert.KeyPadCipher;
import com.lordara.xsafe.storage.CertStorageManager;
import com.lordara.xsafe.util.ContextManager;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.SecretKey;

/**
 * IniPlugin 형태의 Data를 생성하는 클래스
 */
public class INIPluginDataHandler {
	//IniSafeCore
	public final INICipher cipher = new INICipher();
	/**
	 * Checks CA signatures over server certificates in verifyWithCaList and verifyWithCaCert, and
	 * produces the sg field in signData.
	 */
	public final INISignature signer = new INISignature();
	/**
	 * Supplies the 16-byte random prefixes put before the data in vf 10, 11 and 21 and the R1
	 * value for vf 21; generateMasterSecret makes its own generator instead of using this one.
	 */
	public final INISecureRandom random = new INISecureRandom();
	/**
	 * Default algorithm names used by the overloads that take no explicit algorithms. symAlg
	 * becomes the sym argument, which goes through mapSymAlg in encryptData and into the alg field
	 * text; the key exchange pair picks the RSA padding and hash in encryptSessionKey and
	 * encryptAsymData.
	 */
	public String symAlg = "SEED-CBC";
	public String keyExAlg = "RSA15";
	public String keyExHash = "SHA1";
	public String signAlg = "RSA15";
	public String sigHashAlg = "SHA1";
	/**
	 * Id of the session set last by createSessionKey or makeSessionKeyFromPms. The single-argument
	 * Decrypt, IDecrypt and IDecrypt_toByte read it, so they always work on that latest session.
	 */
	public String sessionId;
	/**
	 * vf of the last buildPluginData call; createSessionKey, ReSession and makeSessionKeyFromPms
	 * copy it into the Session they store.
	 */
	public String version;
	/**
	 * Protocol version of the last buildPluginData call; makeSessionKeyFromPms stores it in the
	 * session, and Decrypt(String, byte[]) later reads it back to choose the key for vf 10, 11 and
	 * 21.
	 */
	public int iver = 0;
	/**
	 * IV for encryptData and encryptTimestamp. It starts as the same 16 fixed bytes the decrypt
	 * methods pass. makeSessionKeyFromPms replaces it with the back half of its digest, and every
	 * later encryption on this instance, in either key path, keeps using that value until the next
	 * replacement.
	 */
	public byte[] iv = "LORDARA PLUGIN..".getBytes();
	/**
	 * R1 from the last vf=21 build: 32 random bytes when iver is 100 or more, otherwise 8.
	 * decryptVf21 compares it with the front of the secret returned by the server.
	 */
	public byte[] r1;
	/**
	 * Last symmetric key made by createSessionKey, ReSession or makeSessionKeyFromPms;
	 * Decrypt(byte[]) falls back to it when sessionId is null.
	 */
	public SecretKey sessionkey;
	public Context context;
	/**
	 * Set by verifyWithCaList and verifyWithCaCert to their result. Once it is true,
	 * buildPluginData skips CA verification for the rest of this instance's life, whatever server
	 * certificate later calls pass.
	 */
	public boolean caChecked;
	/**
	 * When true, the timeUrl argument is taken as the Base64 time value itself and no server or
	 * device clock is read for vd and ts.
	 */
	public boolean fixTimeMode;
	/**
	 * Read timeout in milliseconds for fetchServerTime; 0 leaves the time manager's own setting.
	 */
	public int serverTimeout = 0;

	/**
	 * Static, so shared by every instance in the process. It names the cipher for vf 0 and 1 data,
	 * for the VID random in vf 1, for timestamps, for every decryption and, through
	 * stripAlgSuffix, for key generation. Both Decrypt methods rewrite it through mapSymAlg, so an
	 * alias stored here becomes a full transformation on the first decrypt.
	 */
	public static volatile String symTransform = "SEED/CBC/PKCS5Padding";
	/**
	 * Values are Session objects or bare SecretKey values, the latter stored by Decrypt(byte[]).
	 * getSessionKey and Decrypt(byte[]) handle both kinds, while Decrypt(String, byte[]),
	 * makeSessionKeyFromPms and decryptVf21 cast the entry to Session.
	 */
	public final HashMap<String, Object> sessions;

	// 필요한 INISAFE 라이브러리 버전을 확인한다.
	static {
		// Takes the first three characters of each version string as a float, so a version of
		// 4.0.2 is read as 4.0. A string shorter than three characters or not numeric there throws
		// while the class loads.
		float cryptoVersion = Float.parseFloat(INISAFECore.getCryptoVersion().substring(0, 3));
		float pkiVersion = Float.parseFloat(INISAFECore.getPKIVersion().substring(0, 3));
		float coreVersion = Float.parseFloat(INISAFECore.getVersion().substring(0, 3));
		// Falling below a minimum only logs; class loading and construction still go on.
		if (cryptoVersion < 4.0F || pkiVersion < 1.1F || coreVersion < 2.1F) {
			IniSafeLog.error("");
			IniSafeLog.error("[확인 사항]");
			IniSafeLog.error("INISAFE Crypto v4.0.0 이상을 적용하셔야 합니다.");
			IniSafeLog.error("INISAFE PKI v1.1.0 이상을 적용하셔야 합니다.");
			IniSafeLog.error("INISAFE Core v2.1.0 이상을 적용하셔야 합니다.");
			IniSafeLog.error("JDK/JRE버전은 1.4이상을 사용하셔야 합니다.");
			IniSafeLog.error("현재 INISAFE Crypto 버전: " + cryptoVersion);
			IniSafeLog.error("현재 INISAFE PKI 버전: " + pkiVersion);
			IniSafeLog.error("현재 INISAFE Core 버전: " + coreVersion);
			IniSafeLog.error("");
		}
	}

	/**
	 * No license check; context stays null, so loadCaCerts reads list.properties from the
	 * classpath instead of Android assets.
	 */
	@Deprecated
	public INIPluginDataHandler() {
		this.sessions = new HashMap<String, Object>();
	}

	@Deprecated
	public INIPluginDataHandler(String licensePath) throws Exception {
		// sessions is assigned only on success, because a failed check throws before the instance
		// can be used.
		if (!INISAFEXSAFE.checkLicense(licensePath)) {
			IniSafeLog.error("라이센스 검증에 실패했습니다.");
			throw new Exception("라이센스 검증에 실패했습니다.");
		} else {
			IniSafeLog.debug("라이센스 검증에 성공했습니다.");
			sessions = new HashMap<String, Object>();
		}
	}

    /**
     * Keeps the context so loadCaCerts can open the CA list and certificates from the app's
     * assets.
     */
    public INIPluginDataHandler(Context context, String licensePath) throws Exception {
        this.context = context;
        if (!INISAFEXSAFE.checkLicense(licensePath)) {
        	IniSafeLog.error("라이센스 검증에 실패했습니다.");
            throw new Exception("라이센스 검증에 실패했습니다.");
        } else {
        	IniSafeLog.debug("라이센스 검증에 성공했습니다.");
            sessions = new HashMap<String, Object>();
        }
    }

	@Deprecated
	public INIPluginDataHandler(InputStream lic) throws Exception {
		// Same check as the path constructor, with the license read from a stream; context stays
		// null.
		if (!INISAFEXSAFE.checkLicense(lic)) {
			IniSafeLog.error("라이센스 검증에 실패했습니다.");
			throw new Exception("라이센스 검증에 실패했습니다.");
		} else {
			IniSafeLog.debug("라이센스 검증에 성공했습니다.");
			sessions = new HashMap<String, Object>();
		}

	}

    public INIPluginDataHandler(Context context, InputStream lic) throws Exception {
        this.context = context;
        // Stream-based license check that also keeps the context for asset loading.
        if (!INISAFEXSAFE.checkLicense(lic)) {
        	IniSafeLog.error("라이센스 검증에 실패했습니다.");
            throw new Exception("라이센스 검증에 실패했습니다.");
        } else {
        	IniSafeLog.debug("라이센스 검증에 성공했습니다.");
            sessions = new HashMap<String, Object>();
        }
    }

	/**
	 * Skips the license check entirely and only keeps the context for asset loading.
	 */
	public INIPluginDataHandler(Context aContext) {
		this.context = aContext;
		this.sessions = new HashMap<String, Object>();
	}

	/**
	 * Returns the live sessions map, so changes made through it affect the keys used by every
	 * decrypt method.
	 */
	public HashMap getH() {
		return sessions;
	}

	/**
	 * 세션Id로 저장된 대칭키를 가져오는 함수
	 * @param sessionId 세션Id
	 * @return 현재 세션의 대칭키
	 */
	public SecretKey getSessionKey(String sessionId) {
		// An unknown id gives null, since null fails the instanceof test and casting null to
		// SecretKey is allowed.
		Object entry = sessions.get(sessionId);
		return entry instanceof Session ? ((Session) entry).getSecretKey() : (SecretKey) entry;
	}

	/**
	 * 대칭키 암호화 알고리즘을 변경하는 함수
	 * @param alg 변경할 암호화 알고리즘. default는 SEED-CBC
	 */
	public void setSymmetricAlg(String alg) {
		// Changes only symAlg, which the builders pass on as sym. The static symTransform stays as
		// it is, so vf 0 and 1 data, timestamps, key generation and every decryption keep their
		// transformation.
		this.symAlg = alg;
	}

	/**
	 * 키교환 알고리즘을 변경하는 함수
	 * @param alg 변경할 키교환 알고리즘. RSA15, RSA20 또는 RSA21. default는 RSA15
	 */
	public void setKeyExchangeAlg(String alg) {
		// Value is compared case-insensitively with RSA15, RSA20 and RSA21 in encryptSessionKey,
		// encryptAsymData and encryptTimestampAsym; any other non-null name fails there.
		this.keyExAlg = alg;
	}

	/**
	 * 키교환 HASH 알고리즘을 변경하는 함수
	 * @param alg 변경할 키교환에서 사용 할 Hash 알고리즘. default는 SHA1
	 */
	public void setKeyExchangeHashAlg(String alg) {
		// Passed as the hash argument only for RSA20 and RSA21; RSA15 does not use it.
		this.keyExHash = alg;
	}

	/**
	 * 전자서명 알고리즘을 변경하는 함수
	 * @param alg 변경할 전자서명 알고리즘. default는 RSA15
	 */
	public void setSignatureAlg(String alg) {
		// The vf=1 branch ignores this and signs with SHA1withRSA; for vf 1 and 11 with a KCDSA
		// user key, makeDataWithUserCertPath and the byte-based builder replace it with kcdsa1.
		this.signAlg = alg;
	}

	/**
	 * 전자서명 Hash 알고리즘을 변경하는 함수
	 * @param alg 전자서명에 적용될 Hash 알고리즘. default는 SHA1
	 */
	public void setSignatureHashAlg(String alg) {
		// For kcdsa1 signing, signData maps SHA1 and SHA256 to their KCDSA algorithms and any
		// other value to HAS160withKCDSA.
		this.sigHashAlg = alg;
	}

	/**
	 * 가상시간 변경 Mode를 설정할 수 있는 함수
	 * @param fixTime true: 서버 시간을 조회하지 않고 전달된 시간 값(Base64)을 그대로 사용
	 */
	public void setFixTimeMode(boolean fixTime){
		// With fixTime on, timeUrl must hold the Base64 time value itself. The vf 11 and 21
		// branches still call fetchServerTime(timeUrl) when data is empty, whatever this flag
		// says.
		this.fixTimeMode = fixTime;
	}

	/**
	 * 서버 시간 조회 timeout을 설정하는 함수
	 * @param ms 설정할 timeout 단위 밀리초. 0이면 설정하지 않음. default는 0
	 */
	public void setServerTimeout(int ms) { this.serverTimeout = ms; }

	/**
	 * Decrypts with the key of the latest session, or with sessionkey when no session id has been
	 * set, using the same fixed 16-byte IV the iv field starts with.
	 */
	public byte[] Decrypt(byte[] bs) throws INIXSAFEProtocolException {
		// Normalizes the shared transformation, so SEED-CBC in any letter case becomes
		// SEED/CBC/PKCS5Padding before Symmetric_decrypt sees it.
		symTransform = mapSymAlg(symTransform);
		try {
			String sessionId = this.sessionId;
			SecretKey key;
			if (sessionId != null) {
				Object entry = sessions.get(sessionId);
				// The entry may be a Session or a bare SecretKey. A missing entry gives a null
				// key, and the decrypt below then fails with code 5019.
				key = entry instanceof Session ? ((Session) entry).getSecretKey() : (SecretKey) entry;
			} else {
				key = sessionkey;
			}
			byte[] plain = cipher.Symmetric_decrypt(key, "LORDARA PLUGIN..".getBytes(), symTransform, bs);
			// Stores the key used back under this.sessionId unless a Session already sits there;
			// when sessionId is null the key goes under the null key, which HashMap accepts.
			if (!(sessions.get(this.sessionId) instanceof Session)) {
				sessions.put(this.sessionId, key);
			}
			return plain;
		} catch (Exception e) {
			IniSafeLog.error("Fail to decrypt", e);
			throw new INIXSAFEProtocolException("Fail to decrypt", 5019);
		}
	}

	/**
	 * 서버에서 받은 Base64 암호문을 현재 세션키로 복호화한다.
	 *
	 * @param encodedData Base64 인코딩된 암호문
	 * @return 복호화된 data String
	 */
	public String IDecrypt(String encodedData) throws INIXSAFEProtocolException {
		try {
			// The regex \\n matches a literal backslash followed by n, not a newline character, so
			// only escaped two-character sequences are removed before Base64 decoding.
			byte envelopData[] = Base64Util.decode(encodedData.replaceAll("\\\\n", "").getBytes());
			byte temp[] = Decrypt(envelopData);
			byte temp1[] = new byte[2];
			byte temp2[] = new byte[4];

			// Strips an r= header. A plaintext that starts with r=, followed by 16 bytes and then
			// &dt= at offsets 18 to 21, loses its first 22 bytes; a 25-byte plaintext yields its
			// last 3 bytes. Any other plaintext is returned whole. A plaintext under 2 bytes, or
			// one starting with r= but under 22 bytes, throws an unchecked index error here that
			// is not caught below.
			System.arraycopy(temp, 0, temp1, 0, 2);
			// new String uses the platform default charset, both for this header test and for the
			// returned text.
			if("r=".equalsIgnoreCase(new String(temp1))){
				int toHash1Length = temp.length - 22;
				System.arraycopy(temp, 18, temp2, 0, 4);
				byte toHash1[] = new byte[toHash1Length];
				if("&dt=".equalsIgnoreCase(new String(temp2))){
					System.arraycopy(temp, 22, toHash1, 0, toHash1Length);
					return new String(toHash1);
				}else{
					return new String(temp);
				}
			}else{
				return new String(temp);
			}
		} catch (INIXSAFEProtocolException ex) {
			throw ex;
		} catch (IOException ex) {
			IniSafeLog.error("Fail to BASE64 decode", ex);
			throw new INIXSAFEProtocolException("Fail to BASE64 decode", 5000);
		}

	}

	/**
	 * 서버에서 받은 Base64 암호문을 현재 세션키로 복호화한다.
	 *
	 * @param encodedData Base64 인코딩된 암호문
	 * @return 복호화된 data
	 */
	public byte[] IDecrypt_toByte(String encodedData) throws INIXSAFEProtocolException {
		// Same header stripping as IDecrypt, but returns the bytes, so no charset conversion
		// touches binary payloads.
		try {
			byte envelopData[] = Base64Util.decode(encodedData.replaceAll("\\\\n", "").getBytes());
			byte temp[] = Decrypt(envelopData);
			byte temp1[] = new byte[2];
			byte temp2[] = new byte[4];

			System.arraycopy(temp, 0, temp1, 0, 2);
			if("r=".equalsIgnoreCase(new String(temp1))){
				int toHash1Length = temp.length - 22;
				System.arraycopy(temp, 18, temp2, 0, 4);
				byte toHash1[] = new byte[toHash1Length];
				if("&dt=".equalsIgnoreCase(new String(temp2))){
					System.arraycopy(temp, 22, toHash1, 0, toHash1Length);
					return toHash1;
				}else{
					return temp;
				}
			}else{
				return temp;
			}
		} catch (INIXSAFEProtocolException ex) {
			throw ex;
		} catch (IOException ex) {
			IniSafeLog.error("Fail to BASE64 decode", ex);
			throw new INIXSAFEProtocolException("Fail to BASE64 decode", 5000);
		}

	}

	/**
	 * Replaces the key of the current sessionId with a fresh one and records the current version;
	 * any VF21 state kept on the old Session is dropped with it.
	 */
	public void ReSession() throws INIXSAFEProtocolException {
		try {
			// The key type comes from the shared transform, so SEED/CBC/PKCS5Padding gives a SEED
			// key; the result is also kept in sessionkey.
			com.lordara.cryptox.SecretKey key = (com.lordara.cryptox.SecretKey) (sessionkey = cipher
					.Symmetric_makeSessionKey(stripAlgSuffix(symTransform)));
			sessions.put(sessionId, new Session(sessionId, this.version, key));
		} catch (Exception e) {
			IniSafeLog.error("Fail to make session key", e);
			throw new INIXSAFEProtocolException("Fail to make session key", 5004);
		}
	}

	/**
	 * vf=1 build with the instance's default algorithms; the certificates arrive as PEM text or
	 * storage paths.
	 */
	public final String makeVf1Data(String sessionId, String caCert, String serverCert, String userCert,
			String userPri, char[] password, String data, String timeUrl) throws INIXSAFEProtocolException {
		return makeDataFromCertStrings(sessionId, "1", caCert, serverCert, userCert, userPri, password, data, timeUrl,
				symAlg, keyExAlg, keyExHash, signAlg, sigHashAlg);
	}

	/**
	 * 64 bytes, the length deriveServerKey loops over and the secret that the vf 10, 11 and 21
	 * branches send in sk when iver is 100 or more.
	 */
	public final byte[] generateMasterSecret() throws INIXSAFEProtocolException {
		try {
			return new INISecureRandom().doSecureRandom(64);
		} catch (Exception e) {
			throw new INIXSAFEProtocolException("Fail to generate master secret", 5005);
		}
	}

	// 단말의 현재 시간(초)을 Base64로 인코딩한다.
	public final String getLocalTime() throws INIXSAFEProtocolException {
		try {
			// Whole seconds as decimal text: 1234567 ms gives 1234, encoded as MTIzNA==. Callers
			// decode it straight back to the text bytes before encrypting.
			String seconds = Long.toString(System.currentTimeMillis() / 1000L);
			return new String(Base64Util.encode(seconds.getBytes()));
		} catch (Exception e) {
			IniSafeLog.error("Fail to get system time", e);
			throw new INIXSAFEProtocolException("Fail to get system time", 5009);
		}
	}

	public final String encodeAlgorithmString(String algorithms) throws INIXSAFEProtocolException {
		try {
			// Base64 output may contain +, / and =, which URL encoding turns into %2B, %2F and %3D
			// so the value fits into the query string.
			return URLEncoder.encode(new String(Base64Util.encode(algorithms.getBytes())), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			IniSafeLog.error("Unsupported URL Encoding", e);
			throw new INIXSAFEProtocolException("Unsupported URL Encoding", 5006);
		} catch (IOException e) {
			IniSafeLog.error("Fail to make algorithm string because of the problem of URL Encode or BASE64 Encode", e);
			throw new INIXSAFEProtocolException(
					"Fail to encode algorithm string because of the problem of URL Encode or BASE64 Encode", 5000);
		}
	}

	/**
	 * 대칭키를 생성하고 세션에 저장한다.
	 *
	 * @return Session Key 객체
	 */
	public final SecretKey createSessionKey(String sessionId) throws INIXSAFEProtocolException {
		// Records the id before the key is made, so the single-argument decrypt methods use this
		// session from now on.
		this.sessionId = sessionId;
		try {
			com.lordara.cryptox.SecretKey key = (com.lordara.cryptox.SecretKey) (this.sessionkey = this.cipher
					.Symmetric_makeSessionKey(stripAlgSuffix(symTransform)));
			Session s = new Session(sessionId, this.version, key);
			// Any earlier entry for the id, including a Session that holds a VF21 key, is dropped
			// before the new one is stored.
			sessions.remove(sessionId);
			sessions.put(sessionId, s);
		} catch (Exception ex) {
			IniSafeLog.error("It cannot make session key", ex);
			throw new INIXSAFEProtocolException("Fail to generate session key", 5004);
		}
		return this.sessionkey;
	}

	public X509Certificate loadCert(String cert) throws INIXSAFEProtocolException {
		try {
			// Text starting with the PEM header is parsed directly; anything else is taken as a
			// path in the configured certificate storage. Either failure becomes code 5001.
			return cert.startsWith("-----BEGIN CERTIFICATE-----") ? x509CertificateInfo.loadCertificate(cert)
					: CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(),
							cert);
		} catch (Exception e) {
			IniSafeLog.error("It cannot load Certificate. cert=[" + cert + "]", e);
			throw new INIXSAFEProtocolException("Fail to load certificate", 5001);
		}
	}

	public String makeCertString(X509Certificate certificate) throws INIXSAFEProtocolException {
		try {
			// URL encoding uses the one-argument URLEncoder form and so the platform default
			// charset; the PEM text then fits into the cc field.
			byte[] encoded = Base64Util.encode(certificate.getEncoded());
			return URLEncoder.encode("-----BEGIN CERTIFICATE-----\n" + new String(encoded) + "-----END CERTIFICATE-----");
		} catch (Exception e) {
			IniSafeLog.error("Fail to convert certificate to PEM", e);
			throw new INIXSAFEProtocolException("Fail to convert certificate to PEM", 5013);
		}
	}

	public String makeIniPluginData(String sessionId, String caCert, String serverCert, String data)
			throws INIXSAFEProtocolException {
		// vf=0 build: only the session key and the encrypted data, with no user certificate or
		// signature.
		return makeIniPluginData(sessionId, "0", caCert, serverCert, data, symAlg, keyExAlg, keyExHash, signAlg,
				sigHashAlg);
	}

	public String makeIniPluginDataExt(String sessionId, String caCert, String serverCert, String userCert,
			String userPri, char[] password, String data, String timeUrl, int keyPadMode)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			// The password comes from a keypad module and is decrypted according to keyPadMode;
			// the plain copy is zero-filled in finally, even when the build throws.
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			return makeVf1Data(sessionId, caCert, serverCert, userCert, userPri, decrypted, data, timeUrl);
		} catch (INIXSAFEException e) {
			// Keypad errors are converted into protocol exceptions so callers handle a single
			// exception type.
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	public void verifyServerCert(X509Certificate serverCert) throws INIXSAFEProtocolException {
		// The signature check runs first; verifyWithCaList throws code 5022 when no CA subject
		// matches the issuer.
		boolean verified = verifyWithCaList(serverCert);
		// The validity window is checked before the signature result is acted on, so a certificate
		// that is expired and also fails the signature reports 5020, not 5003.
		checkCertValidity(serverCert);
		if (!verified) {
			IniSafeLog.error("not correct certificate");
			throw new INIXSAFEProtocolException("Fail to verify CA Certificate.", 5003);
		}
	}

	@Deprecated
	public String vf21forIdecrypt(String sessionId, String encryptedData, String encryptedSecret, String userPri,
			String password) {
		// A null password throws NullPointerException here, before any decryption is tried; errors
		// inside decryptVf21 give an empty string.
		return decryptVf21(sessionId, encryptedData, encryptedSecret, userPri, password.toCharArray());
	}

	@Deprecated
	public String vf21forIdecryptExt(String sessionId, String encryptedData, String encryptedSecret, String userPri,
			String password, int keyPadMode) throws INIXSAFEException {
		return vf21forIdecryptExt(sessionId, encryptedData, encryptedSecret, userPri, password.toCharArray(),
				keyPadMode);
	}

	public final String makeVf1DataWithUserCert(String sessionId, String caCert, String serverCert,
			X509Certificate userCert, String userPri, char[] password, String data, String timeUrl)
			throws INIXSAFEProtocolException {
		// The user certificate is used as given, with no KCDSA adjustment; the vf=1 branch signs
		// with SHA1withRSA in any case.
		return buildPluginData(sessionId, "1", caCert, loadCert(serverCert), userCert, userPri, password, data,
				timeUrl, null, symAlg, keyExAlg, keyExHash, signAlg, sigHashAlg);
	}

	public String makeIniPluginData(String sessionId, String caCert, X509Certificate serverCert, String data)
			throws INIXSAFEProtocolException {
		return makeIniPluginData(sessionId, "0", caCert, serverCert, data, symAlg, keyExAlg, keyExHash, signAlg,
				sigHashAlg);
	}

	@Deprecated
	public String vf21forIdecrypt(String sessionId, String encryptedData, String encryptedSecret, String userPri,
			String password, boolean useNFilter) throws INIXSAFEException {
		// useNFilter true maps to keypad mode 1 and false to mode 0.
		return vf21forIdecryptExt(sessionId, encryptedData, encryptedSecret, userPri, password.toCharArray(),
				useNFilter ? 1 : 0);
	}

	public String vf21forIdecryptExt(String sessionId, String encryptedData, String encryptedSecret, String userPri,
			char[] password, int keyPadMode) throws INIXSAFEException {
		char[] decrypted = null;
		try {
			// No catch here, so keypad errors reach the caller as INIXSAFEException; the decrypted
			// copy is still zero-filled.
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			return decryptVf21(sessionId, encryptedData, encryptedSecret, userPri, decrypted);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String caCert, String serverCert, String userCert,
			String userPri, String password, String data, String timeUrl) throws INIXSAFEProtocolException {
		// Null passwords stay null rather than becoming empty arrays.
		return makeDataFromCertStrings(sessionId, "1", caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, symAlg, keyExAlg, keyExHash, signAlg,
				sigHashAlg);
	}

	public final String makeVf1DataWithIndex(String sessionId, String caCert, String serverCert, int index,
			char[] password, String data, String timeUrl) throws Exception {
		// Element 0 of the returned pair is used as the user certificate path and element 1 as the
		// private key path.
		String[] userKey = new CertificateManager(ContextManager.getContext()).getSeletedUserKey(index);
		return makeDataFromCertStrings(sessionId, "1", caCert, serverCert, userKey[0], userKey[1], password, data,
				timeUrl, symAlg, keyExAlg, keyExHash, signAlg, sigHashAlg);
	}

	public final void checkCertValidity(X509Certificate certificate) throws INIXSAFEProtocolException {
		try {
			// Checks against the current device clock; a certificate inside its window passes
			// silently.
			certificate.checkValidity();
		} catch (CertificateExpiredException e) {
			IniSafeLog.error("The certificate is expired.", e);
			throw new INIXSAFEProtocolException("The certificate is expired.", 5020);
		} catch (CertificateNotYetValidException e) {
			IniSafeLog.error("The certificate is NOT valid yet.", e);
			throw new INIXSAFEProtocolException("The certificate is NOT valid yet.", 5021);
		}
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String caCert, String serverCert, X509Certificate userCert,
			String userPri, String password, String data, String timeUrl) throws INIXSAFEProtocolException {
		// Deprecated bridge that turns the String password into a char array, or null, for the
		// vf=1 path with an already loaded user certificate.
		return buildPluginData(sessionId, "1", caCert, loadCert(serverCert), userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, null, symAlg, keyExAlg, keyExHash,
				signAlg, sigHashAlg);
	}

	public final String fetchServerTime(String url) throws INIXSAFEProtocolException, MalformedURLException {
		// A new time manager is made for each call, so the timeout and URL apply only to this
		// request.
		InterfaceServerTimeManager manager = new AndroidServerTimeManager(url);
		// 0 means no timeout is set and the manager keeps its own behavior.
		if (serverTimeout != 0) {
			IniSafeLog.debug("Server timeout: " + serverTimeout + "ms");
			manager.setTimeout(serverTimeout);
		}
		// The value is expected to be Base64 text; every caller decodes it before use.
		String serverTime = manager.getServerTime();
		if (serverTime == null) {
			IniSafeLog.error("Fail to get server time from url:" + url);
			throw new INIXSAFEProtocolException("Fail to get server time from url:" + url, 5010);
		}
		return serverTime;
	}

	public void verifyServerCert(X509Certificate caCert, X509Certificate serverCert)
			throws INIXSAFEProtocolException {
		// Unlike the CA-list check, the subject and issuer DNs must match exactly, letter case
		// included, or code 5022 is thrown.
		boolean verified = verifyWithCaCert(caCert, serverCert);
		// Validity is checked before the signature result, as in the one-argument
		// verifyServerCert.
		checkCertValidity(serverCert);
		if (!verified) {
			IniSafeLog.error("not correct certificate");
			throw new INIXSAFEProtocolException("Fail to verify CA Certificate.", 5003);
		}
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String caCert, String serverCert, int index, String password,
			String data, String timeUrl) throws Exception {
		return makeVf1DataWithIndex(sessionId, caCert, serverCert, index,
				password != null ? password.toCharArray() : null, data, timeUrl);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String caCert, String serverCert, String userCert,
			String userPri, String password, String data, String timeUrl, boolean useNFilter)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			if (password != null) {
				// Keypad decryption runs only for a non-null password; a null password goes on as
				// null and nothing is zero-filled.
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			return makeVf1Data(sessionId, caCert, serverCert, userCert, userPri, decrypted, data, timeUrl);
		} catch (Exception e) {
			// Every exception, including the build's own protocol errors, passes through
			// toProtocolException.
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	public final String makeDataWithUserCertPath(String sessionId, String vf, String caCert,
			X509Certificate serverCert, String userCertPath, String userPri, char[] password, String data,
			String timeUrl) throws INIXSAFEProtocolException {
		// Fills in the instance's default algorithms; the server certificate is already loaded.
		return makeDataWithUserCertPath(sessionId, vf, caCert, serverCert, userCertPath, userPri, password, data,
				timeUrl, symAlg, keyExAlg, keyExHash, signAlg, sigHashAlg);
	}

	// 개인키로 시간 값을 암호화한다. fixTimeMode이면 timeUrl 자체가 Base64 시간 값이다.
	public final String encryptTimestampAsym(PrivateKey key, String timeUrl, String kx, String kxh)
			throws INIXSAFEProtocolException {
		try {
			byte[] time;
			// Time source order: a fixed Base64 value, then a non-blank time URL, then the device
			// clock. With fixTimeMode on and a null timeUrl the decode throws, which is reported
			// as 5015.
			if (fixTimeMode) {
				time = Base64Util.decode(timeUrl.getBytes());
			} else if (timeUrl != null && !"".equals(timeUrl.trim())) {
				time = Base64Util.decode(fetchServerTime(timeUrl).getBytes());
			} else {
				time = Base64Util.decode(getLocalTime().getBytes());
			}
			byte[] encrypted;
			// Key exchange name picks the padding: null means plain RSA, RSA15 PKCS#1 v1.5, RSA20
			// and RSA21 the OAEP variants with hash kxh, and any other name code 5006.
			if (kx == null) {
				// Encrypts with the private key, so the server can recover the time with the
				// user's public key from the certificate in cc.
				encrypted = cipher.Asymmetric_encrypt(key, "RSA", time);
			} else if (kx.equalsIgnoreCase("RSA15")) {
				encrypted = cipher.Asymmetric_encrypt(key, "RSA/ECB/PKCS1Padding", time);
			} else if (kx.equalsIgnoreCase("RSA20")) {
				encrypted = cipher.Asymmetric_encrypt(key, "RSA/ECB/OAEP20Padding", kxh, time);
			} else {
				if (!kx.equalsIgnoreCase("RSA21")) {
					IniSafeLog.error("Algorithm [" + kx + "] is NOT supported");
					throw new INIXSAFEProtocolException("Algorithm [" + kx + "] is NOT supported", 5006);
				}
				encrypted = cipher.Asymmetric_encrypt(key, "RSA/ECB/OAEP21Padding", kxh, time);
			}
			byte[] encoded = Base64Util.encode(encrypted);
			// Base64 then URL encoding, so the value can sit directly in the vd field.
			return URLEncoder.encode(new String(encoded));
		} catch (INIXSAFEProtocolException e) {
			throw e;
		} catch (IOException e) {
			IniSafeLog.error("Fail to BASE64 decode", e);
			throw new INIXSAFEProtocolException("Fail to BASE64 decode", 5000);
		} catch (Exception e) {
			IniSafeLog.error("Fail to make validity data", e);
			throw new INIXSAFEProtocolException("Fail to make validity data", 5015);
		}
	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String caCert, String serverCert, String userCert,
			String userPri, String password, String data, String timeUrl, int keyPadMode)
			throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(sessionId, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, keyPadMode);
	}

	public byte[] Decrypt(String sessionId, byte[] bs) throws INIXSAFEProtocolException {
		// The entry must be a Session. A missing id throws NullPointerException and a bare
		// SecretKey entry throws ClassCastException, both before the try block, so neither becomes
		// code 5019.
		Session session = (Session) sessions.get(sessionId);
		String vf = session.getVf();
		symTransform = mapSymAlg(symTransform);
		try {
			byte[] plain;
			// Only vf 10, 11 and 21 can use the server-direction key; every other vf uses the
			// stored key and the fixed IV.
			if (!vf.equals("10") && !vf.equals("11") && !vf.equals("21")) {
				SecretKey secretKey = session.getSecretKey();
				plain = cipher.Symmetric_decrypt(secretKey, "LORDARA PLUGIN..".getBytes(), symTransform, bs);
			} else if (session.getIVer() >= 100) {
				byte[] serverKey = deriveServerKey(session.getPreMasterSecret());
				byte[] keyBytes = new byte[16];
				byte[] ivBytes = new byte[16];
				System.arraycopy(serverKey, 0, keyBytes, 0, 16);
				System.arraycopy(serverKey, 16, ivBytes, 0, 16);
				plain = cipher.Symmetric_decrypt(keyBytes, ivBytes, symTransform, bs);
			} else {
				// Older protocol versions of vf 10, 11 and 21 still decrypt with the session key
				// and the fixed IV.
				SecretKey secretKey = session.getSecretKey();
				plain = cipher.Symmetric_decrypt(secretKey, "LORDARA PLUGIN..".getBytes(), symTransform, bs);
			}
			return plain;
		} catch (INIXSAFEProtocolException e) {
			throw e;
		} catch (Exception e) {
			IniSafeLog.error("Fail to decrypt", e);
			throw new INIXSAFEProtocolException("Fail to decrypt", 5019);
		}
	}

	public final String makeDataWithIndex(String sessionId, String vf, String caCert, String serverCert, int index,
			char[] password, String data, String timeUrl) throws Exception {
		// Same certificate-index lookup as makeVf1DataWithIndex, but with a caller-chosen vf; a
		// bad index fails inside CertificateManager.
		String[] userKey = new CertificateManager(ContextManager.getContext()).getSeletedUserKey(index);
		return makeDataFromCertStrings(sessionId, vf, caCert, serverCert, userKey[0], userKey[1], password, data,
				timeUrl, symAlg, keyExAlg, keyExHash, signAlg, sigHashAlg);
	}

	public String makeIniPluginDataExt(String sessionId, String caCert, String serverCert, X509Certificate userCert,
			String userPri, char[] password, String data, String timeUrl, int keyPadMode)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			// Keypad decryption and zero-filling wrap the vf=1 build with an already loaded user
			// certificate.
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			return makeVf1DataWithUserCert(sessionId, caCert, serverCert, userCert, userPri, decrypted, data,
					timeUrl);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	/**
	 * 서버에서 받은 Base64 암호문을 세션Id의 키로 복호화한다.
	 *
	 * @param sessionId 세션Id
	 * @param encodedData Base64 인코딩된 암호문
	 * @return 복호화된 data
	 */
	public byte[] IDecrypt_toByte(String sessionId, String encodedData) throws INIXSAFEProtocolException {
		try {
			// Same header stripping as IDecrypt_toByte, but the key comes from the named session
			// through Decrypt(String, byte[]).
			byte envelopData[] = Base64Util.decode(encodedData.replaceAll("\\\\n", "").getBytes());
			byte temp[] = Decrypt(sessionId, envelopData);
			byte temp1[] = new byte[2];
			byte temp2[] = new byte[4];

			System.arraycopy(temp, 0, temp1, 0, 2);
			if("r=".equalsIgnoreCase(new String(temp1))){
				int toHash1Length = temp.length - 22;
				System.arraycopy(temp, 18, temp2, 0, 4);
				byte toHash1[] = new byte[toHash1Length];
				if("&dt=".equalsIgnoreCase(new String(temp2))){
					System.arraycopy(temp, 22, toHash1, 0, toHash1Length);
					return toHash1;
				}else{
					return temp;
				}
			}else{
				return temp;
			}
		} catch (INIXSAFEProtocolException ex) {
			throw ex;
		} catch (IOException ex) {
			IniSafeLog.error("Fail to BASE64 decode", ex);
			throw new INIXSAFEProtocolException("Fail to BASE64 decode", 5000);
		}

	}

	public final String makeDataFromCertStrings(String sessionId, String vf, String caCert, String serverCert,
			String userCertPath, String userPri, char[] password, String data, String timeUrl, String sym, String kx,
			String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		// Loads the server certificate first, so a bad server certificate fails with 5001 before
		// any user certificate is read.
		return makeDataWithUserCertPath(sessionId, vf, caCert, loadCert(serverCert), userCertPath, userPri, password,
				data, timeUrl, sym, kx, kxh, sg, sgh);
	}

	// vf=1, 11이면 사용자 인증서를 읽고 KCDSA 인증서의 서명 알고리즘을 맞춘다.
	public final String makeDataWithUserCertPath(String sessionId, String vf, String caCert,
			X509Certificate serverCert, String userCertPath, String userPri, char[] password, String data,
			String timeUrl, String sym, String kx, String kxh, String sg, String sgh)
			throws INIXSAFEProtocolException {
		String sign;
		String signHash;
		X509Certificate userCert;
		// vf is trimmed for this test only; buildPluginData later switches on the untrimmed value.
		if (!"1".equals(vf.trim()) && !"11".equals(vf.trim())) {
			sign = sg;
			signHash = sgh;
			userCert = null;
		} else {
			userCert = loadCert(userCertPath);
			// For a KCDSA user key the hash depends on the certificate's signature algorithm name:
			// SHA256withRSA gives SHA256 and anything else HAS160.
			if (userCert.getPublicKey().getAlgorithm().contains("KCDSA")) {
				signHash = userCert.getSigAlgName().equalsIgnoreCase("SHA256withRSA") ? "SHA256" : "HAS160";
				sign = "kcdsa1";
			} else {
				sign = sg;
				signHash = sgh;
			}
		}
		// No key bytes and no ready key are passed, so the private key comes from the userPri path
		// and a new session key is made.
		return buildPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, password, data, timeUrl, null,
				sym, kx, kxh, sign, signHash);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String caCert, String serverCert, X509Certificate userCert,
			String userPri, String password, String data, String timeUrl, boolean useNFilter) throws Exception {
		char[] decrypted = null;
		try {
			if (password != null) {
				// Same deprecated nFilter pattern as the other overloads, but without a catch, so
				// keypad errors reach the caller unchanged.
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			return makeVf1DataWithUserCert(sessionId, caCert, serverCert, userCert, userPri, decrypted, data,
					timeUrl);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	/**
	 * 서버에서 받은 Base64 암호문을 세션Id의 키로 복호화한다.
	 *
	 * @param sessionId 세션Id
	 * @param encodedData Base64 인코딩된 암호문
	 * @return 복호화된 data String
	 */
	public String IDecrypt(String sessionId, String encodedData) throws INIXSAFEProtocolException {
		try {
			byte envelopData[] = Base64Util.decode(encodedData.replaceAll("\\\\n", "").getBytes());
			byte temp[] = Decrypt(sessionId, envelopData);
			byte temp1[] = new byte[2];
			byte temp2[] = new byte[4];

			System.arraycopy(temp, 0, temp1, 0, 2);
			if("r=".equalsIgnoreCase(new String(temp1))){
				int toHash1Length = temp.length - 22;
				System.arraycopy(temp, 18, temp2, 0, 4);
				byte toHash1[] = new byte[toHash1Length];
				if("&dt=".equalsIgnoreCase(new String(temp2))){
					System.arraycopy(temp, 22, toHash1, 0, toHash1Length);
					return new String(toHash1);
				}else{
					return new String(temp);
				}
			}else{
				return new String(temp);
			}
		} catch (INIXSAFEProtocolException ex) {
			throw ex;
		} catch (IOException ex) {
			IniSafeLog.error("Fail to BASE64 decode", ex);
			throw new INIXSAFEProtocolException("Fail to BASE64 decode", 5000);
		}

	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String caCert, String serverCert, X509Certificate userCert,
			String userPri, String password, String data, String timeUrl, int keyPadMode)
			throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(sessionId, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, keyPadMode);
	}

	public String makeIniPluginDataExt(String sessionId, String caCert, String serverCert, int index,
			char[] password, String data, String timeUrl, int keyPadMode) throws Exception {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			return makeVf1DataWithIndex(sessionId, caCert, serverCert, index, decrypted, data, timeUrl);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String caCert, String serverCert, int index, String password,
			String data, String timeUrl, boolean useNFilter) throws Exception {
		char[] decrypted = null;
		try {
			if (password != null) {
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			return makeVf1DataWithIndex(sessionId, caCert, serverCert, index, decrypted, data, timeUrl);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	public final String buildPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, char[] password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		// Fills iver with 0, which selects the older key handling for vf 10, 11 and 21 and leaves
		// out the iver field.
		return buildPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, password, data, timeUrl, key, sym,
				kx, kxh, sg, sgh, 0);
	}

	public final String buildPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, char[] password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh, int iver) throws INIXSAFEProtocolException {
		// Fills kecc with null, so a vf=21 request carries an empty kecc field.
		return buildPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, password, data, timeUrl, key, sym,
				kx, kxh, sg, sgh, iver, null);
	}

	public final String buildPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, char[] password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh, int iver, String kecc)
			throws INIXSAFEProtocolException {
		// Passes null key bytes, so the private key is always read from the userPri path.
		return buildPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, null, password, data, timeUrl,
				key, sym, kx, kxh, sg, sgh, iver, kecc);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String userCert,
			String userPri, String password, String data, String timeUrl, boolean useNFilter) throws Exception {
		char[] decrypted = null;
		try {
			if (password != null) {
				// Decrypted nFilter password passed on; the finally block clears it after the
				// build.
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			return makeIniPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, decrypted, data, timeUrl);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	/**
	 * vf(0, 1, 10, 11, 21)에 따라 ini_plugin_data 문자열을 생성한다.
	 * 서버인증서의 CA 서명을 아직 검증하지 않았으면 먼저 검증한다.
	 */
	public final String buildPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, byte[] userPriBytes, char[] password, String data,
			String timeUrl, SecretKey key, String sym, String kx, String kxh, String sg, String sgh, int iver,
			String kecc) throws INIXSAFEProtocolException {
		// Collects the key=value pairs in the order the server reads them; an unknown vf leaves it
		// empty.
		StringBuffer buffer = new StringBuffer();
		// Stores vf and iver in fields before any key is made, because makeSessionKeyFromPms and
		// createSessionKey copy them into the Session.
		this.version = vf;
		this.iver = iver;
		try {
			// Runs until one verification on this instance has succeeded; afterwards caChecked
			// skips it, even for another server certificate.
			if (!caChecked) {
				boolean verified;
				try {
					// A non-empty caCert is loaded and checked on its own; otherwise the issuer is
					// looked up in the CA list from assets.
					verified = caCert != null && !caCert.equals("") ? verifyWithCaCert(loadCert(caCert), serverCert)
							: verifyWithCaList(serverCert);
				} catch (INIXSAFEProtocolException e) {
					// Every protocol error in verification, including a missing CA list or a bad
					// caCert, counts as a failed check and ends as 5003; only 5022 gets its own
					// log line.
					if (e.getErrorCode() == 5022) {
						IniSafeLog.error("no match ca certificates with server certificate");
					}
					verified = false;
				}
				if (!verified) {
					IniSafeLog.error("not correct certificate");
					throw new INIXSAFEProtocolException("Fail to verify CA Certificate.", 5003);
				}
			}

			SecretKey sk;
			byte[] preMasterSecret;
			// A caller-supplied key is used as is, and no pre-master secret exists for that path.
			if (key == null) {
				// New-style key handling: the key and IV come from a 64-byte pre-master secret
				// instead of a random symmetric key.
				if ((vf.equals("10") || vf.equals("11") || vf.equals("21")) && iver >= 100) {
					Session session = (Session) sessions.get(sessionId);
					// After a vf=21 reply has been handled by decryptVf21, the secret the server
					// returned is reused as the next pre-master secret.
					if (session != null && session.isVF21()) {
						preMasterSecret = session.getVF21Key();
						// Also replaces the iv field and records vf, iver and the secret in the
						// Session used later by Decrypt(String, byte[]).
						sk = makeSessionKeyFromPms(sessionId, preMasterSecret);
					} else {
						preMasterSecret = generateMasterSecret();
						sk = makeSessionKeyFromPms(sessionId, preMasterSecret);
					}
				} else {
					// Makes a random symmetric key; the iv field stays unchanged, so it is the
					// fixed start value unless a new-style build ran earlier on this instance.
					sk = createSessionKey(sessionId);
					preMasterSecret = null;
				}
			} else {
				sk = key;
				preMasterSecret = null;
			}

			// Exact string match: values such as " 1" or "01" fall to default and give an empty
			// result, even though a session key was already made above.
			switch (vf) {
				case "0": {
					// vd, cc and sg are sent empty because vf=0 carries no user certificate or
					// signature.
					buffer.append("vf=0&vd=&sk=");
					// Plain RSA with no padding name, whatever kx holds.
					buffer.append(encryptSessionKey(serverCert.getPublicKey(), sk, null, null));
					// The alg field is the fixed text SEED-CBC, while the data below is encrypted
					// with the shared symTransform.
					buffer.append("&cc=&sg=&alg=SEED-CBC&dt=");
					buffer.append(encryptData(sk, data.getBytes(), symTransform));
					buffer.append("&er=");
					break;
				}
				case "10": {
					if (iver >= 100) {
						// With iver 100 or more, sk carries the encrypted pre-master secret and
						// the vd field is left out.
						buffer.append("vf=10&sk=");
						buffer.append(encryptAsymData(serverCert.getPublicKey(), preMasterSecret, kx, kxh));
					} else {
						buffer.append("vf=10&vd=&sk=");
						buffer.append(encryptSessionKey(serverCert.getPublicKey(), sk, kx, kxh));
					}
					buffer.append("&cc=&sg=&alg=");
					// Algorithm list sent as Base64 inside URL encoding, e.g.
					// sym:SEED-CBC;kx:RSA15;kxh:SHA1;sg:RSA15;sgh:SHA1.
					buffer.append(encodeAlgorithmString("sym:" + sym + ";kx:" + kx + ";kxh:" + kxh + ";sg:" + sg
							+ ";sgh:" + sgh));
					// [ Random(16byte) + data ]
					byte[] rand = generateRandomBytes(16);
					// A 3-byte data string gives a 19-byte buffer: 16 random bytes followed by the
					// data.
					byte[] symCipher = new byte[data.getBytes().length + 16];
					System.arraycopy(rand, 0, symCipher, 0, rand.length);
					System.arraycopy(data.getBytes(), 0, symCipher, rand.length, data.getBytes().length);
					buffer.append("&dt=");
					// Encrypted with the caller's sym, mapped through mapSymAlg, and the iv field.
					buffer.append(encryptData(sk, symCipher, sym));
					buffer.append("&er=&ts=");
					// The timestamp uses the session key but the shared symTransform, not sym.
					buffer.append(encryptTimestamp(sk, timeUrl));
					// iver 0 leaves the field out, which marks the older format.
					if (iver != 0) {
						buffer.append("&iver=");
						buffer.append(iver);
					}
					break;
				}
				case "1": {
					// vd carries the time encrypted with the user's private key, using plain RSA
					// padding.
					buffer.append("vf=1&vd=");
					buffer.append(encryptTimestampAsym(loadPrivateKey(userPri, userPriBytes, password), timeUrl, null,
							null));
					buffer.append("&sk=");
					// Session key under plain RSA with the server's public key, as in vf 0.
					buffer.append(encryptSessionKey(serverCert.getPublicKey(), sk, null, null));
					buffer.append("&cc=");
					buffer.append(makeCertString(userCert));
					buffer.append("&sg=");
					// Signs the raw data with SHA1withRSA; sg and sgh passed to this method do not
					// apply here.
					buffer.append(signData(loadPrivateKey(userPri, userPriBytes, password), data, null, null));
					buffer.append("&alg=SEED-CBC&dt=");
					// The private key is loaded again for each field that needs it, so a wrong
					// password fails at the first load with 5012.
					buffer.append(encryptData(sk, data.getBytes(), symTransform));
					buffer.append("&er=");
					// er is left empty when the key has no VID random value.
					byte[] vidRandom = getVidRandom(loadPrivateKey(userPri, userPriBytes, password));
					if (vidRandom != null) {
						buffer.append(encryptData(sk, vidRandom, symTransform));
					}
					break;
				}
				case "11": {
					String signed = data;
					// With iver 100 or more, vd is left out and sk carries the pre-master secret.
					if (iver >= 100) {
						buffer.append("vf=11");
						buffer.append("&sk=");
						buffer.append(encryptAsymData(serverCert.getPublicKey(), preMasterSecret, kx, kxh));
					} else {
						buffer.append("vf=11&vd=");
						buffer.append(encryptTimestampAsym(loadPrivateKey(userPri, userPriBytes, password), timeUrl,
								kx, kxh));
						buffer.append("&sk=");
						buffer.append(encryptSessionKey(serverCert.getPublicKey(), sk, kx, kxh));
					}
					// Empty data is replaced by a server timestamp. fetchServerTime runs even with
					// fixTimeMode on, so timeUrl must then be a reachable URL.
					if (data == null || data.equals("")) {
						signed = "__INIts__="
								+ URLEncoder.encode(new String(Base64Util.decode(fetchServerTime(timeUrl).getBytes())));
					}
					buffer.append("&cc=");
					buffer.append(makeCertString(userCert));
					buffer.append("&sg=");
					// Signs the text that is encrypted below, with the algorithms chosen for the
					// user key.
					buffer.append(signData(loadPrivateKey(userPri, userPriBytes, password), signed, sg, sgh));
					buffer.append("&alg=");
					buffer.append(encodeAlgorithmString("sym:" + sym + ";kx:" + kx + ";kxh:" + kxh + ";sg:" + sg
							+ ";sgh:" + sgh));
					// Same random-prefix layout as vf 10, but over the signed text.
					byte[] rand = generateRandomBytes(16);
					byte[] symCipher = new byte[signed.getBytes().length + 16];
					System.arraycopy(rand, 0, symCipher, 0, rand.length);
					System.arraycopy(signed.getBytes(), 0, symCipher, rand.length, signed.getBytes().length);
					buffer.append("&dt=");
					buffer.append(encryptData(sk, symCipher, sym));
					buffer.append("&er=");
					// The VID random is encrypted with sym here, unlike vf 1, which uses
					// symTransform.
					byte[] vidRandom = getVidRandom(loadPrivateKey(userPri, userPriBytes, password));
					if (vidRandom != null) {
						buffer.append(encryptData(sk, vidRandom, sym));
					}
					buffer.append("&ts=");
					buffer.append(encryptTimestamp(sk, timeUrl));
					if (iver != 0) {
						buffer.append("&iver=");
						buffer.append(iver);
					}
					break;
				}
				case "21": {
					// New-style exchange: the pre-master secret in sk and a 32-byte R1.
					if (iver >= 100) {
						buffer.append("vf=21");
						buffer.append("&sk=");
						buffer.append(encryptAsymData(serverCert.getPublicKey(), preMasterSecret, kx, kxh));
						// Kept in a field because decryptVf21 must compare it with the server's
						// reply on this same instance.
						r1 = generateRandomBytes(32);
					} else {
						buffer.append("vf=21&vd=");
						buffer.append(encryptTimestampAsym(loadPrivateKey(userPri, userPriBytes, password), timeUrl,
								kx, kxh));
						buffer.append("&sk=");
						buffer.append(encryptSessionKey(serverCert.getPublicKey(), sk, kx, kxh));
						// Older exchange: the vd timestamp and the encrypted session key, with an
						// 8-byte R1.
						r1 = generateRandomBytes(8);
					}

					//Handshake_init
					byte[] handshake;
					try {
						// R1 always uses PKCS#1 v1.5 padding, whatever kx says; a failure is
						// reported as 5017.
						handshake = cipher.Asymmetric_encrypt(serverCert.getPublicKey(), "RSA/ECB/PKCS1Padding", r1);
					} catch (Exception e) {
						IniSafeLog.error("Fail to encrypt data to be used Handshake_init", e);
						throw new INIXSAFEProtocolException("Fail to encrypt data to be used Handshake_init", 5017);
					}

					// The signed text is the data, or a server timestamp when the data is empty,
					// followed by the Base64, URL-encoded encrypted R1.
					String signed = (data == null || data.equals("")
							? "__INIts__=" + URLEncoder.encode(new String(Base64Util.decode(fetchServerTime(timeUrl).getBytes())))
							: data) + "&Handshake_init=" + URLEncoder.encode(new String(Base64Util.encode(handshake)));
					buffer.append("&cc=");
					buffer.append(makeCertString(userCert));
					buffer.append("&sg=");
					buffer.append(signData(loadPrivateKey(userPri, userPriBytes, password), signed, sg, sgh));
					buffer.append("&alg=");
					buffer.append(encodeAlgorithmString("sym:" + sym + ";kx:" + kx + ";kxh:" + kxh + ";sg:" + sg
							+ ";sgh:" + sgh));
					// The same 16-byte random prefix is placed before the signed text as in vf 10
					// and 11.
					byte[] rand = generateRandomBytes(16);
					byte[] signedBytes = signed.getBytes();
					byte[] symCipher = new byte[signedBytes.length + 16];
					System.arraycopy(rand, 0, symCipher, 0, rand.length);
					System.arraycopy(signedBytes, 0, symCipher, rand.length, signedBytes.length);
					buffer.append("&dt=");
					buffer.append(encryptData(sk, symCipher, sym));
					buffer.append("&er=");
					byte[] vidRandom = getVidRandom(loadPrivateKey(userPri, userPriBytes, password));
					if (vidRandom != null) {
						buffer.append(encryptData(sk, vidRandom, sym));
					}
					buffer.append("&ts=");
					buffer.append(encryptTimestamp(sk, timeUrl));
					// The kecc key is always present, with an empty value when kecc is null.
					buffer.append("&kecc=");
					if (kecc != null) {
						buffer.append(URLEncoder.encode(kecc));
					}
					// As in vf 10 and 11, iver 0 leaves the iver field out.
					if (iver != 0) {
						buffer.append("&iver=");
						buffer.append(iver);
					}
					break;
				}
				// Unknown vf values add nothing, so the caller gets an empty string and no error.
				default:
					break;
			}
		} catch (IOException e) {
			IniSafeLog.error("IOException", e);
			throw new INIXSAFEProtocolException("IOException", 5000);
		}
		return buffer.toString();
	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String caCert, String serverCert, int index, String password,
			String data, String timeUrl, int keyPadMode) throws Exception {
		return makeIniPluginDataExt(sessionId, caCert, serverCert, index,
				password != null ? password.toCharArray() : null, data, timeUrl, keyPadMode);
	}

	/**
	 * Keypad-protected variant of the generic vf builder that loads certificates from PEM text or
	 * storage paths.
	 */
	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, String serverCert,
			String userCert, String userPri, char[] password, String data, String timeUrl, int keyPadMode)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			// Uses the instance's default algorithms through the char[] overload.
			return makeIniPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, decrypted, data, timeUrl);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String userCert, String userPri, String password, String data, String timeUrl, boolean useNFilter)
			throws Exception {
		char[] decrypted = null;
		try {
			if (password != null) {
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			// The server certificate is already loaded; the user certificate goes through the vf
			// and KCDSA handling of makeDataWithUserCertPath.
			return makeDataWithUserCertPath(sessionId, vf, caCert, serverCert, userCert, userPri, decrypted, data,
					timeUrl);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, String serverCert,
			String userCert, String userPri, String password, String data, String timeUrl, int keyPadMode)
			throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, keyPadMode);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, int index,
			String password, String data, String timeUrl, boolean useNFilter) throws Exception {
		char[] decrypted = null;
		try {
			if (password != null) {
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			// Certificate index overload with an nFilter-decrypted password, zero-filled
			// afterwards.
			return makeDataWithIndex(sessionId, vf, caCert, serverCert, index, decrypted, data, timeUrl);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String userCert, String userPri, char[] password, String data, String timeUrl, int keyPadMode)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			return makeDataWithUserCertPath(sessionId, vf, caCert, serverCert, userCert, userPri, decrypted, data,
					timeUrl);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String userCert,
			String userPri, String password, String data, String timeUrl, String sym, String kx, String kxh,
			String sg, String sgh, boolean useNFilter) throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			if (password != null) {
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			// Explicit algorithms are passed on, but a KCDSA user key still has its signing pair
			// replaced.
			return makeDataFromCertStrings(sessionId, vf, caCert, serverCert, userCert, userPri, decrypted, data,
					timeUrl, sym, kx, kxh, sg, sgh);
		} catch (Exception e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	// "SEED/CBC/PKCS5Padding" -> "SEED"
	public final String stripAlgSuffix(String transform) {
		// A transform without a slash comes back unchanged, so SEED stays SEED.
		int index = transform.indexOf("/");
		if (index == -1) {
			return transform;
		}
		return transform.substring(0, index);
	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String userCert, String userPri, String password, String data, String timeUrl, int keyPadMode)
			throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, keyPadMode);
	}

	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, String serverCert, int index,
			char[] password, String data, String timeUrl, int keyPadMode) throws Exception {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			// Keypad variant of makeDataWithIndex; keypad errors become protocol exceptions.
			return makeDataWithIndex(sessionId, vf, caCert, serverCert, index, decrypted, data, timeUrl);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String userCert, String userPri, String password, String data, String timeUrl, String sym, String kx,
			String kxh, String sg, String sgh, boolean useNFilter) throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			if (password != null) {
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			// Explicit algorithm overload; failures of every type are converted by KeyPadCipher.
			return makeDataWithUserCertPath(sessionId, vf, caCert, serverCert, userCert, userPri, decrypted, data,
					timeUrl, sym, kx, kxh, sg, sgh);
		} catch (Exception e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, String serverCert, int index,
			String password, String data, String timeUrl, int keyPadMode) throws Exception {
		return makeIniPluginDataExt(sessionId, vf, caCert, serverCert, index,
				password != null ? password.toCharArray() : null, data, timeUrl, keyPadMode);
	}

	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, String serverCert,
			String userCert, String userPri, char[] password, String data, String timeUrl, String sym, String kx,
			String kxh, String sg, String sgh, int keyPadMode) throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			// Keypad-protected path through makeDataFromCertStrings with explicit algorithms.
			return makeDataFromCertStrings(sessionId, vf, caCert, serverCert, userCert, userPri, decrypted, data,
					timeUrl, sym, kx, kxh, sg, sgh);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	/**
	 * Generic vf build without a user certificate, using the instance's default algorithms.
	 */
	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String data)
			throws INIXSAFEProtocolException {
		return makeIniPluginData(sessionId, vf, caCert, serverCert, data, symAlg, keyExAlg, keyExHash, signAlg,
				sigHashAlg);
	}

	/**
	 * Same as the previous overload, with the server certificate already parsed.
	 */
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String data) throws INIXSAFEProtocolException {
		return makeIniPluginData(sessionId, vf, caCert, serverCert, data, symAlg, keyExAlg, keyExHash, signAlg,
				sigHashAlg);
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String data,
			int iver) throws INIXSAFEProtocolException {
		// Loads the server certificate through the iver overload that takes explicit algorithms.
		return makeIniPluginData(sessionId, vf, caCert, serverCert, data, iver, symAlg, keyExAlg, keyExHash, signAlg,
				sigHashAlg);
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String data, int iver) throws INIXSAFEProtocolException {
		// iver goes last in this call, which selects the overload that builds with no user
		// certificate.
		return makeIniPluginData(sessionId, vf, caCert, serverCert, data, symAlg, keyExAlg, keyExHash, signAlg,
				sigHashAlg, iver);
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String data,
			String sym, String kx, String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		// Parses the server certificate and builds with no user certificate and iver 0.
		return makeIniPluginData(sessionId, vf, caCert, loadCert(serverCert), data, sym, kx, kxh, sg, sgh);
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String data,
			int iver, String sym, String kx, String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		// Parses the server certificate and keeps the given iver.
		return makeIniPluginData(sessionId, vf, caCert, loadCert(serverCert), data, sym, kx, kxh, sg, sgh, iver);
	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, String serverCert,
			String userCert, String userPri, String password, String data, String timeUrl, String sym, String kx,
			String kxh, String sg, String sgh, int keyPadMode) throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, sym, kx, kxh, sg, sgh, keyPadMode);
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String data, String sym, String kx, String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		// No user certificate, key path or password, and an empty timeUrl, so ts holds the device
		// time unless fixTimeMode is on.
		return buildPluginData(sessionId, vf, caCert, serverCert, null, null, null, data, "", null, sym, kx, kxh, sg,
				sgh);
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String data, String sym, String kx, String kxh, String sg, String sgh, int iver)
			throws INIXSAFEProtocolException {
		// Same as the previous overload with an explicit iver.
		return buildPluginData(sessionId, vf, caCert, serverCert, null, null, null, data, "", null, sym, kx, kxh, sg,
				sgh, iver);
	}

	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String userCert, String userPri, char[] password, String data, String timeUrl, String sym, String kx,
			String kxh, String sg, String sgh, int keyPadMode) throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			// Keypad-protected build with explicit algorithms and a loaded server certificate.
			return makeDataWithUserCertPath(sessionId, vf, caCert, serverCert, userCert, userPri, decrypted, data,
					timeUrl, sym, kx, kxh, sg, sgh);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String data, String sym, String kx, String kxh, String sg, String sgh, int iver, String kecc)
			throws INIXSAFEProtocolException {
		// Only builder in this group that passes kecc, which reaches the output only for vf=21.
		return buildPluginData(sessionId, vf, caCert, serverCert, null, null, null, data, "", null, sym, kx, kxh, sg,
				sgh, iver, kecc);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String userCert,
			String userPri, String password, String data, String timeUrl) throws INIXSAFEProtocolException {
		return makeIniPluginData(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl);
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String userCert,
			String userPri, char[] password, String data, String timeUrl) throws INIXSAFEProtocolException {
		// Fills in the default algorithms and loads the server certificate from text or a path.
		return makeDataFromCertStrings(sessionId, vf, caCert, serverCert, userCert, userPri, password, data, timeUrl,
				symAlg, keyExAlg, keyExHash, signAlg, sigHashAlg);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String userCert,
			String userPri, String password, String data, String timeUrl, int iver) throws INIXSAFEProtocolException {
		return makeIniPluginData(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, iver);
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String userCert,
			String userPri, char[] password, String data, String timeUrl, int iver) throws INIXSAFEProtocolException {
		// Same defaults, keeping the caller's iver.
		return makeIniPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, password, data, timeUrl, iver,
				symAlg, keyExAlg, keyExHash, signAlg, sigHashAlg);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String userCert, String userPri, String password, String data, String timeUrl)
			throws INIXSAFEProtocolException {
		// Deprecated String-password bridge to makeDataWithUserCertPath.
		return makeDataWithUserCertPath(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, int index,
			String password, String data, String timeUrl) throws Exception {
		// Deprecated bridge that looks the certificate up by index.
		return makeDataWithIndex(sessionId, vf, caCert, serverCert, index,
				password != null ? password.toCharArray() : null, data, timeUrl);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String userCert,
			String userPri, String password, String data, String timeUrl, String sym, String kx, String kxh,
			String sg, String sgh) throws INIXSAFEProtocolException {
		return makeDataFromCertStrings(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, sym, kx, kxh, sg, sgh);
	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String userCert, String userPri, String password, String data, String timeUrl, String sym, String kx,
			String kxh, String sg, String sgh, int keyPadMode) throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, sym, kx, kxh, sg, sgh, keyPadMode);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String userCert,
			String userPri, String password, String data, String timeUrl, int iver, String sym, String kx,
			String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		return makeIniPluginData(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, iver, sym, kx, kxh, sg, sgh);
	}

	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, char[] password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh, int iver, String kecc, int keyPadMode)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			// Keypad-protected call of the full builder with a ready user certificate, an optional
			// key and kecc.
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			return buildPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, decrypted, data, timeUrl,
					key, sym, kx, kxh, sg, sgh, iver, kecc);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, String serverCert, String userCert,
			String userPri, char[] password, String data, String timeUrl, int iver, String sym, String kx,
			String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		// Parses the server certificate, then applies the vf and KCDSA handling with the given
		// iver.
		return makeIniPluginData(sessionId, vf, caCert, loadCert(serverCert), userCert, userPri, password, data,
				timeUrl, iver, sym, kx, kxh, sg, sgh);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String userCert, String userPri, String password, String data, String timeUrl, String sym, String kx,
			String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		return makeDataWithUserCertPath(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, sym, kx, kxh, sg, sgh);
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String userCertPath, String userPri, char[] password, String data, String timeUrl, int iver, String sym,
			String kx, String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		String sign;
		String signHash;
		X509Certificate userCert;
		// Same user certificate and KCDSA selection as makeDataWithUserCertPath, but the given
		// iver is kept.
		if (!"1".equals(vf.trim()) && !"11".equals(vf.trim())) {
			sign = sg;
			signHash = sgh;
			userCert = null;
		} else {
			userCert = loadCert(userCertPath);
			if (userCert.getPublicKey().getAlgorithm().contains("KCDSA")) {
				signHash = userCert.getSigAlgName().equalsIgnoreCase("SHA256withRSA") ? "SHA256" : "HAS160";
				sign = "kcdsa1";
			} else {
				sign = sg;
				signHash = sgh;
			}
		}
		// Passes a null key, so buildPluginData makes or derives the session key itself.
		return makeIniPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, password, data, timeUrl, iver,
				null, sym, kx, kxh, sign, signHash);
	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, String password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh, int iver, String kecc, int keyPadMode)
			throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, key, sym, kx, kxh, sg, sgh, iver,
				kecc, keyPadMode);
	}

	/**
	 * User certificate and private key arrive as bytes instead of paths; algorithms come from the
	 * instance defaults and iver is 0.
	 */
	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, String serverCert,
			byte[] userCertBytes, byte[] userPriBytes, char[] password, String data, String timeUrl, int keyPadMode)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			X509Certificate serverCertificate = loadCert(serverCert);
			X509Certificate userCert = null;
			String sign = signAlg;
			String signHash = sigHashAlg;
			// Only vf 1 and 11 parse the certificate bytes; for other vf values userCert stays
			// null.
			if ("1".equals(vf.trim()) || "11".equals(vf.trim())) {
				try {
					userCert = x509CertificateInfo.loadCertificate(userCertBytes);
				} catch (Exception e) {
					IniSafeLog.error("It cannot load Certificate.", e);
					throw new INIXSAFEProtocolException("Fail to load certificate", 5001);
				}
				// Same KCDSA rule as the path-based builders: SHA256withRSA as the certificate's
				// signature algorithm gives SHA256, otherwise HAS160.
				if (userCert.getPublicKey().getAlgorithm().contains("KCDSA")) {
					sign = "kcdsa1";
					if (userCert.getSigAlgName().equalsIgnoreCase("SHA256withRSA")) {
						signHash = "SHA256";
					} else {
						signHash = "HAS160";
					}
				}
			}
			// userPri is null, so loadPrivateKey reads the key from userPriBytes.
			return buildPluginData(sessionId, vf, caCert, serverCertificate, userCert, null, userPriBytes, decrypted,
					data, timeUrl, null, symAlg, keyExAlg, keyExHash, sign, signHash, 0, null);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			String userCert, String userPri, String password, String data, String timeUrl, int iver, String sym,
			String kx, String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		return makeIniPluginData(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, iver, sym, kx, kxh, sg, sgh);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, String password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		return buildPluginData(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, key, sym, kx, kxh, sg, sgh);
	}

	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, char[] password, String data, String timeUrl, int iver,
			SecretKey key, String sym, String kx, String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		// Overload order here is iver before key; it goes straight to the sixteen-argument
		// buildPluginData.
		return buildPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, password, data, timeUrl, key, sym,
				kx, kxh, sg, sgh, iver);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, String password, String data, String timeUrl, int iver,
			SecretKey key, String sym, String kx, String kxh, String sg, String sgh) throws INIXSAFEProtocolException {
		return makeIniPluginData(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, iver, key, sym, kx, kxh, sg, sgh);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, String password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh, int iver) throws INIXSAFEProtocolException {
		return buildPluginData(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, key, sym, kx, kxh, sg, sgh, iver);
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, String password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh, int iver, String kecc)
			throws INIXSAFEProtocolException {
		return buildPluginData(sessionId, vf, caCert, serverCert, userCert, userPri,
				password != null ? password.toCharArray() : null, data, timeUrl, key, sym, kx, kxh, sg, sgh, iver,
				kecc);
	}

	@Deprecated
	public String makeIniPluginData(String vf, String userPri, String password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, String sym)
			throws INIXSAFEProtocolException {
		return makeDataWithSessionKey(vf, userPri, password != null ? password.toCharArray() : null, userCert,
				serverCert, data, timeUrl, key, sym);
	}

	@Deprecated
	public String makeIniPluginData(String vf, String userPri, String password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key) throws INIXSAFEProtocolException {
		return makeIniPluginData(vf, userPri, password != null ? password.toCharArray() : null, userCert, serverCert,
				data, timeUrl, key);
	}

	public String makeIniPluginData(String vf, String userPri, char[] password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key) throws INIXSAFEProtocolException {
		// Empty session id and null caCert: the server certificate is checked against the CA list
		// unless an earlier check on this instance succeeded.
		return buildPluginData("", vf, null, serverCert, userCert, userPri, password, data, timeUrl, key, symAlg,
				keyExAlg, keyExHash, signAlg, sigHashAlg);
	}

	@Deprecated
	public String makeIniPluginData(String vf, String userPri, String password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, String sym, String kx, String kxh,
			String sg, String sgh) throws INIXSAFEProtocolException {
		return makeDataWithSessionKey(vf, userPri, password != null ? password.toCharArray() : null, userCert,
				serverCert, data, timeUrl, key, sym, kx, kxh, sg, sgh);
	}

	@Deprecated
	public String makeIniPluginData(String vf, String userPri, String password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, boolean useNFilter)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			if (password != null) {
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			// nFilter variant that goes through the char[] overload with default algorithms.
			return makeIniPluginData(vf, userPri, decrypted, userCert, serverCert, data, timeUrl, key);
		} catch (Exception e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginData(String vf, String userPri, String password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, String sym, boolean useNFilter)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			if (password != null) {
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			return makeDataWithSessionKey(vf, userPri, decrypted, userCert, serverCert, data, timeUrl, key, sym);
		} catch (Exception e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginData(String vf, String userPri, String password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, String sym, String kx, String kxh,
			String sg, String sgh, boolean useNFilter) throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			if (password != null) {
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			return makeDataWithSessionKey(vf, userPri, decrypted, userCert, serverCert, data, timeUrl, key, sym, kx,
					kxh, sg, sgh);
		} catch (Exception e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, String serverCert,
			byte[] userCertBytes, byte[] userPriBytes, String password, String data, String timeUrl, int keyPadMode)
			throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(sessionId, vf, caCert, serverCert, userCertBytes, userPriBytes,
				password != null ? password.toCharArray() : null, data, timeUrl, keyPadMode);
	}

	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, X509Certificate serverCert,
			byte[] userCertBytes, byte[] userPriBytes, char[] password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh, int iver, String kecc, int keyPadMode)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			X509Certificate userCert = null;
			// Unlike the other byte-based builder, vf 21 also gets its certificate parsed here,
			// which its cc field needs.
			if ("1".equals(vf.trim()) || "11".equals(vf.trim()) || "21".equals(vf.trim())) {
				try {
					userCert = x509CertificateInfo.loadCertificate(userCertBytes);
				} catch (Exception e) {
					IniSafeLog.error("It cannot load Certificate.", e);
					throw new INIXSAFEProtocolException("Fail to load certificate", 5001);
				}
			}
			// No KCDSA adjustment here; sg and sgh are used as given.
			return buildPluginData(sessionId, vf, caCert, serverCert, userCert, null, userPriBytes, decrypted, data,
					timeUrl, key, sym, kx, kxh, sg, sgh, iver, kecc);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginData(String sessionId, String vf, String caCert, X509Certificate serverCert,
			X509Certificate userCert, String userPri, String password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh, int iver, String kecc, boolean useNFilter)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			if (password != null) {
				decrypted = KeyPadCipher.getDecryptedStringForNFilter(password.toCharArray(), useNFilter);
			}
			return buildPluginData(sessionId, vf, caCert, serverCert, userCert, userPri, decrypted, data, timeUrl,
					key, sym, kx, kxh, sg, sgh, iver, kecc);
		} catch (Exception e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginDataExt(String sessionId, String vf, String caCert, X509Certificate serverCert,
			byte[] userCertBytes, byte[] userPriBytes, String password, String data, String timeUrl, SecretKey key,
			String sym, String kx, String kxh, String sg, String sgh, int iver, String kecc, int keyPadMode)
			throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(sessionId, vf, caCert, serverCert, userCertBytes, userPriBytes,
				password != null ? password.toCharArray() : null, data, timeUrl, key, sym, kx, kxh, sg, sgh, iver,
				kecc, keyPadMode);
	}

	public String makeIniPluginDataExt(String vf, String userPri, char[] password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, int keyPadMode)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			// Keypad-protected variant that builds with a caller-supplied session key.
			return makeIniPluginData(vf, userPri, decrypted, userCert, serverCert, data, timeUrl, key);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginDataExt(String vf, String userPri, String password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, int keyPadMode)
			throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(vf, userPri, password != null ? password.toCharArray() : null, userCert,
				serverCert, data, timeUrl, key, keyPadMode);
	}

	public String makeIniPluginDataExt(String vf, String userPri, char[] password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, String sym, int keyPadMode)
			throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			// Same as above, with a chosen symmetric algorithm.
			return makeDataWithSessionKey(vf, userPri, decrypted, userCert, serverCert, data, timeUrl, key, sym);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginDataExt(String vf, String userPri, String password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, String sym, int keyPadMode)
			throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(vf, userPri, password != null ? password.toCharArray() : null, userCert,
				serverCert, data, timeUrl, key, sym, keyPadMode);
	}

	public String makeIniPluginDataExt(String vf, String userPri, char[] password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, String sym, String kx, String kxh,
			String sg, String sgh, int keyPadMode) throws INIXSAFEProtocolException {
		char[] decrypted = null;
		try {
			decrypted = KeyPadCipher.getDecryptedString(password, keyPadMode);
			// Same as above, with every algorithm given explicitly.
			return makeDataWithSessionKey(vf, userPri, decrypted, userCert, serverCert, data, timeUrl, key, sym, kx,
					kxh, sg, sgh);
		} catch (INIXSAFEException e) {
			throw KeyPadCipher.toProtocolException(e);
		} finally {
			if (decrypted != null) {
				Arrays.fill(decrypted, '\0');
			}
		}
	}

	@Deprecated
	public String makeIniPluginDataExt(String vf, String userPri, String password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, String sym, String kx, String kxh,
			String sg, String sgh, int keyPadMode) throws INIXSAFEProtocolException {
		return makeIniPluginDataExt(vf, userPri, password != null ? password.toCharArray() : null, userCert,
				serverCert, data, timeUrl, key, sym, kx, kxh, sg, sgh, keyPadMode);
	}

	public final String makeDataWithSessionKey(String vf, String userPri, char[] password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, String sym)
			throws INIXSAFEProtocolException {
		// Empty session id, null caCert, and the caller's key, which is used as is without being
		// stored in sessions.
		return buildPluginData("", vf, null, serverCert, userCert, userPri, password, data, timeUrl, key, sym,
				keyExAlg, keyExHash, signAlg, sigHashAlg);
	}

	public final String makeDataWithSessionKey(String vf, String userPri, char[] password, X509Certificate userCert,
			X509Certificate serverCert, String data, String timeUrl, SecretKey key, String sym, String kx, String kxh,
			String sg, String sgh) throws INIXSAFEProtocolException {
		// Explicit-algorithm form of the previous method; the key is still used as is and not
		// stored.
		return buildPluginData("", vf, null, serverCert, userCert, userPri, password, data, timeUrl, key, sym, kx,
				kxh, sg, sgh);
	}

	public final byte[] generateRandomBytes(int length) throws INIXSAFEProtocolException {
		try {
			// Any failure of the random source becomes code 5016.
			return random.doSecureRandom(length);
		} catch (Exception e) {
			throw new INIXSAFEProtocolException("Fail to generate random number", 5016);
		}
	}

	/**
	 * Client -> Server 방향 키: SHA256(preMasterSecret)의 앞 16byte는 대칭키, 뒤 16byte는 IV.
	 */
	public final SecretKey makeSessionKeyFromPms(String sessionId, byte[] pms) throws INIXSAFEProtocolException {
		// Sets sessionId first so later single-argument decrypts use this session.
		this.sessionId = sessionId;
		try {
			IniSafeLog.debug("Client -> Server 키 생성");
			// A 32-byte SHA-256 digest, split 16 and 16 by the copies below.
			byte[] digest = new INIMessageDigest().doDigest(pms, "SHA256");
			byte[] buffer = new byte[16];
			byte[] sym_v  = new byte[16];
			System.arraycopy(digest, 0, buffer, 0, 16);
			System.arraycopy(digest, 16, sym_v, 0, 16);
			// The key type follows the shared transform, so SEED/CBC/PKCS5Padding gives a SEED key
			// from the 16 digest bytes.
			this.sessionkey = this.cipher.Symmetric_makeSessionKey(buffer, stripAlgSuffix(symTransform));
			// Replaces the instance IV for every later encryptData and encryptTimestamp call.
			this.iv = sym_v;

			// An existing entry is updated in place; a bare SecretKey stored there would fail this
			// cast and end as 5004.
			if (sessions.containsKey(sessionId)) {
				Session s = (Session) sessions.get(sessionId);
				s.setVf(this.version);
				s.setPreMasterSecret(pms);
				s.setIVer(iver);
				sessions.put(sessionId, s);
			} else {
				// Records the current version and iver so Decrypt(String, byte[]) can choose the
				// server-direction key later.
				Session s = new Session(sessionId, this.version, pms, iver);
				sessions.put(sessionId, s);
			}
		} catch (Exception ex) {
			IniSafeLog.error("It cannot make session key", ex);
			throw new INIXSAFEProtocolException("Fail to generate session key", 5004);
		}
		return this.sessionkey;
	}

	/**
	 * Server -> Client 방향 키: SHA256(preMasterSecret ^ 0xFF...FF)
	 */
	public final byte[] deriveServerKey(byte[] pms) throws INIXSAFEProtocolException {
		IniSafeLog.debug("Server -> Client 키 생성");
		// Exactly 64 bytes are read, so pms must hold at least 64; a shorter array throws an index
		// error outside the try.
		byte[] maskedSecret = new byte[64];
		for (int i = 0; i < 64; i++) {
			// Flips every bit: 0x0F becomes 0xF0 and 0x00 becomes 0xFF. The client and server keys
			// therefore differ while both come from the same secret.
			maskedSecret[i] = (byte) (pms[i] ^ 0xff);
		}
		try {
			// The 32-byte digest is split by callers into a 16-byte key and a 16-byte IV.
			return new INIMessageDigest().doDigest(maskedSecret, "SHA256");
		} catch (Exception ex) {
			IniSafeLog.error("It cannot make session key", ex);
			throw new INIXSAFEProtocolException("Fail to generate session key", 5004);
		}
	}

	// 알고리즘 이름을 Cipher transformation으로 바꾼다. 모르는 이름은 그대로 돌려준다.
	public final String mapSymAlg(String alg) {
		// Parallel arrays: the name at index i maps to the transform at the same index. Matching
		// ignores case, so seed-cbc works; a full transform comes back unchanged.
		String[] names = {"SEED-CBC"};
		String[] transforms = {"SEED/CBC/PKCS5Padding"};
		for (int i = 0; i < names.length; i++) {
			if (alg.equalsIgnoreCase(names[i])) {
				return transforms[i];
			}
		}
		return alg;
	}

	public final byte[] getVidRandom(PrivateKey key) {
		byte[] vidRandom = null;
		try {
			// A key without a VID random value gives null, and the builders then leave er empty.
			vidRandom = INIHandlerKeyPair.getVIDRandom(key);
			if (vidRandom == null) {
				return null;
			}
			// If this decode fails, the catch keeps the raw value from getVIDRandom and returns it
			// undecoded.
			vidRandom = Base64Util.decode(vidRandom);
		} catch (Exception e) {
			// Failures are only logged; the build goes on without a clean VID value.
			IniSafeLog.error("It cannot get VID Random value..", e);
		}
		return vidRandom;
	}

	// list.properties에 등록된 CA 인증서 중 발급자와 일치하는 것으로 서명을 검증한다.
	public final boolean verifyWithCaList(X509Certificate certificate) throws INIXSAFEProtocolException {
		X509Certificate[] caCerts = loadCaCerts();
		// Removing the space after commas makes the two DN forms compare equal, so CN=Root, O=Org
		// becomes CN=Root,O=Org.
		String issuer = certificate.getIssuerDN().toString().replaceAll(", ", ",");
		IniSafeLog.debug("issuerDN: " + issuer);
		for (X509Certificate caCert : caCerts) {
			// Case-insensitive match; the first CA whose subject matches the issuer decides, and
			// no later entry is tried.
			if (caCert.getSubjectDN().toString().replaceAll(", ", ",").equalsIgnoreCase(issuer)) {
				try {
					boolean verified = signer.doVerify(caCert.getPublicKey(), certificate.getTBSCertificate(),
							certificate.getSignature(), certificate.getSigAlgName());
					// A successful check sets caChecked, which stops buildPluginData from
					// verifying again on this instance.
					caChecked = verified;
					return verified;
				} catch (CertificateEncodingException e) {
					IniSafeLog.error("Fail to encode/decode certificate", e);
					throw new INIXSAFEProtocolException("Fail to encode/decode certificate", 5000);
				}
			}
		}
		IniSafeLog.info("일치하는 CA인증서가 없음");
		// Reached when no CA subject matches, including an empty list; buildPluginData turns this
		// into 5003.
		throw new INIXSAFEProtocolException("no match ca certificates with server certificate", 5022);
	}

	public final boolean verifyWithCaCert(X509Certificate caCert, X509Certificate certificate)
			throws INIXSAFEProtocolException {
		String subject = caCert.getSubjectDN().toString().replaceAll(", ", ",");
		IniSafeLog.debug("subjectDN: " + subject);
		String issuer = certificate.getIssuerDN().toString().replaceAll(", ", ",");
		IniSafeLog.debug("issuerDN: " + issuer);
		// Exact comparison, letter case included, unlike the case-insensitive list lookup.
		if (!subject.equals(issuer)) {
			IniSafeLog.error("일치하는 CA인증서가 없음");
			throw new INIXSAFEProtocolException("no match ca certificates with server certificate", 5022);
		}
		try {
			boolean verified = signer.doVerify(caCert.getPublicKey(), certificate.getTBSCertificate(),
					certificate.getSignature(), certificate.getSigAlgName());
			// A failed signature sets caChecked to false rather than leaving its old value.
			caChecked = verified;
			return verified;
		} catch (CertificateEncodingException e) {
			IniSafeLog.error("Fail to encode/decode certificate", e);
			throw new INIXSAFEProtocolException("Fail to encode/decode certificate", 5000);
		}
	}

	public final X509Certificate[] loadCaCerts() throws INIXSAFEProtocolException {
		ArrayList<String> list = new ArrayList<>();
		try {
			Context context = this.context;
			// Android assets when a context is set, otherwise the classpath under /assets.
			InputStream stream = context != null ? context.getAssets().open("list.properties")
					: getClass().getResourceAsStream("/assets/list.properties");
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
			while (true) {
				// Each line, blank lines included, is read as the name of a certificate file.
				String line = reader.readLine();
				if (line == null) {
					break;
				}
				list.add(line);
			}
		} catch (IOException e) {
			IniSafeLog.error("IOException", e);
			throw new INIXSAFEProtocolException("IOException", 5000);
		}
		int size = list.size();
		X509Certificate[] certificates = new X509Certificate[size];
		for (int i = 0; i < size; i++) {
			String name = list.get(i);
			X509Certificate certificate;
			try {
				Context context = this.context;
				// The list name is opened from the same place as the list; a name that does not
				// load, such as a blank line, fails the whole call with 5002.
				certificate = x509CertificateInfo.loadCertificate(context != null ? context.getAssets().open(name)
						: getClass().getResourceAsStream("/assets/" + name));
			} catch (Exception e) {
				IniSafeLog.error("Fail to load all CA certs", e);
				throw new INIXSAFEProtocolException("Fail to load all CA certs listed from list.properties file", 5002);
			}
			certificates[i] = certificate;
		}
		return certificates;
	}

	public final String encryptSessionKey(PublicKey publicKey, SecretKey sessionKey, String keyExch, String keyExch_h)
			throws INIXSAFEProtocolException {
		try {
			byte[] encrypted;
			// Same padding choice as encryptTimestampAsym, but over the encoded key bytes with the
			// server's public key.
			if (keyExch == null) {
				encrypted = cipher.Asymmetric_encrypt(publicKey, "RSA", sessionKey.getEncoded());
			} else if (keyExch.equalsIgnoreCase("RSA15")) {
				encrypted = cipher.Asymmetric_encrypt(publicKey, "RSA/ECB/PKCS1Padding", sessionKey.getEncoded());
			} else if (keyExch.equalsIgnoreCase("RSA20")) {
				encrypted = cipher.Asymmetric_encrypt(publicKey, "RSA/ECB/OAEP20Padding", keyExch_h,
						sessionKey.getEncoded());
			} else {
				// The 5006 thrown here is caught by the catch below, so callers see code 5007 for
				// an unknown name.
				if (!keyExch.equalsIgnoreCase("RSA21")) {
					IniSafeLog.error("Algorithm [" + keyExch + "] is NOT supported");
					throw new INIXSAFEProtocolException("Algorithm [" + keyExch + "] is NOT supported", 5006);
				}
				encrypted = cipher.Asymmetric_encrypt(publicKey, "RSA/ECB/OAEP21Padding", keyExch_h,
						sessionKey.getEncoded());
			}
			// Base64 then URL encoding, so the value fits into the sk field.
			byte[] encoded = Base64Util.encode(encrypted);
			return URLEncoder.encode(new String(encoded));
		} catch (Exception e) {
			IniSafeLog.error("Fail to encrypt session key", e);
			throw new INIXSAFEProtocolException("Fail to encrypt session key", 5007);
		}
	}

	// 경로가 있으면 저장소에서, 없으면 전달된 개인키 바이트에서 개인키를 읽는다.
	public final PrivateKey loadPrivateKey(String path, byte[] keyBytes, char[] password)
			throws INIXSAFEProtocolException {
		try {
			// A non-empty path wins over the key bytes; a null or empty path reads the key from
			// keyBytes. Any failure, a wrong password included, becomes 5012.
			return path != null && path.length() > 0
					? CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(),
							path, password, 0)
					: INIHandlerKeyPair.loadPrivateKey(keyBytes, password);
		} catch (Exception e) {
			IniSafeLog.error("Fail to load private key", e);
			throw new INIXSAFEProtocolException("Fail to load private key", 5012);
		}
	}

	public final String encryptAsymData(PublicKey publicKey, byte[] msg, String keyExch, String keyExch_h) throws INIXSAFEProtocolException {
		byte[] encrypted;
		try {
			if (keyExch == null) {
				// Same padding choice as encryptSessionKey, used for the 64-byte pre-master
				// secret; an unknown name likewise ends as 5007.
				encrypted = this.cipher.Asymmetric_encrypt(publicKey, "RSA", msg);
			} else if (keyExch.equalsIgnoreCase("RSA15")) {
				encrypted = this.cipher.Asymmetric_encrypt(publicKey, "RSA/ECB/PKCS1Padding", msg);
			} else if (keyExch.equalsIgnoreCase("RSA20")) {
				encrypted = this.cipher.Asymmetric_encrypt(publicKey, "RSA/ECB/OAEP20Padding", keyExch_h, msg);
			} else {
				if (!keyExch.equalsIgnoreCase("RSA21")) {
					IniSafeLog.error((new StringBuilder()).append("Algorithm [").append(keyExch).append("] is NOT supported").toString());
					throw new INIXSAFEProtocolException((new StringBuilder()).append("Algorithm [").append(keyExch).append("] is NOT supported").toString(), 5006);
				}

				encrypted = this.cipher.Asymmetric_encrypt(publicKey, "RSA/ECB/OAEP21Padding", keyExch_h, msg);
			}

			byte[] b64EncodedSessionKey = Base64Util.encode(encrypted);
			return URLEncoder.encode(new String(b64EncodedSessionKey));
		} catch (Exception e) {
			IniSafeLog.error("Fail to encrypt session key", e);
			throw new INIXSAFEProtocolException("Fail to encrypt session key", 5007);
		}
	}

	public final String encryptData(SecretKey key, byte[] msg, String alg) throws INIXSAFEProtocolException {
		try {
			String transform = mapSymAlg(alg);
			// Uses the iv field, so the result depends on whether makeSessionKeyFromPms ran
			// earlier on this instance.
			byte[] encoded = Base64Util.encode(cipher.Symmetric_encrypt(key, iv, transform, msg));
			return URLEncoder.encode(new String(encoded));
		} catch (Exception e) {
			IniSafeLog.error("Fail to encrypt data", e);
			throw new INIXSAFEProtocolException("Fail to encrypt data", 5008);
		}
	}

	public final String signData(PrivateKey key, String data, String sign, String signHash)
			throws INIXSAFEProtocolException {
		try {
			byte[] signature;
			// A null name means SHA1withRSA whatever signHash holds; this is the path the vf=1
			// branch takes.
			if (sign == null) {
				signature = signer.doSign(key, data.getBytes(), "SHA1withRSA");
			} else if (sign.equalsIgnoreCase("kcdsa1")) {
				// For kcdsa1, SHA1 and SHA256 select their KCDSA forms and any other hash
				// HAS160withKCDSA; a null signHash throws and ends as 5014.
				if (signHash.equalsIgnoreCase("SHA1")) {
					signature = signer.doSign(key, data.getBytes(), "SHA1withKCDSA");
				} else if (signHash.equalsIgnoreCase("SHA256")) {
					signature = signer.doSign(key, data.getBytes(), "SHA256withKCDSA");
				} else {
					signature = signer.doSign(key, data.getBytes(), "HAS160withKCDSA");
				}
			} else {
				// Other names, such as RSA15, go to the signer with the hash name given
				// separately.
				signature = signer.doSign(key, sign, data.getBytes(), signHash);
			}
			byte[] encoded = Base64Util.encode(signature);
			return URLEncoder.encode(new String(encoded));
		} catch (Exception e) {
			IniSafeLog.error("Fail to make signature", e);
			throw new INIXSAFEProtocolException("Fail to make signature", 5014);
		}
	}

	// 시간 값을 세션키로 암호화한다. fixTimeMode이면 timeUrl 자체가 Base64 시간 값이다.
	public final String encryptTimestamp(SecretKey key, String timeUrl) throws INIXSAFEProtocolException {
		try {
			// Same time source order as encryptTimestampAsym: a fixed Base64 value, then a
			// non-blank URL, then the device clock.
			byte[] time = fixTimeMode ? Base64Util.decode(timeUrl.getBytes())
					: timeUrl != null && !"".equals(timeUrl.trim())
							? Base64Util.decode(fetchServerTime(timeUrl).getBytes())
							: Base64Util.decode(getLocalTime().getBytes());
			// Encrypted with the shared symTransform and the iv field, not with the sym chosen for
			// the data.
			byte[] encoded = Base64Util.encode(cipher.Symmetric_encrypt(key, iv, symTransform, time));
			return URLEncoder.encode(new String(encoded));
		} catch (INIXSAFEProtocolException e) {
			throw e;
		} catch (IOException e) {
			IniSafeLog.error("Fail to BASE64 decode", e);
			throw new INIXSAFEProtocolException("Fail to BASE64 decode", 5000);
		} catch (Exception e) {
			IniSafeLog.error("Fail to encrypt Ts(time) data", e);
			throw new INIXSAFEProtocolException("Fail to encrypt Ts(time) data", 5011);
		}
	}

	/**
	 * vf=21 응답 복호화: 서버가 개인키로 받을 수 있게 암호화한 preMasterSecret의 앞부분이
	 * 보낸 R1과 같은지 확인한 뒤, 그 값에서 만든 키로 데이터를 복호화한다. 실패하면 ""을 돌려준다.
	 */
	public final String decryptVf21(String sessionId, String encryptedData, String encryptedSecret, String userPri,
			char[] password) {
		// The session must exist and be a Session; otherwise this line or the next throws before
		// the try, so the caller gets an exception, not an empty string.
		Session session = (Session) sessions.get(sessionId);
		// The VF21 flag is set before verification, so it stays set even if the steps below fail.
		session.setVF21(true);
		String result;
		try {
			// The key bytes are null, so userPri must be a non-empty storage path.
			PrivateKey key = loadPrivateKey(userPri, null, password);
			byte[] secretBytes = Base64Util.decode(encryptedSecret.getBytes());
			byte[] dataBytes = Base64Util.decode(encryptedData.getBytes());
			// The secret is always decrypted with PKCS#1 v1.5 padding, whatever kx the request
			// used.
			byte[] pms = cipher.Asymmetric_decrypt(key, "RSA/ECB/PKCS1Padding", secretBytes);
			// Uses r1 from the last vf=21 build on this instance; a secret shorter than R1 throws
			// and gives the empty result.
			int length = r1.length;
			byte[] receivedR1 = new byte[length];
			System.arraycopy(pms, 0, receivedR1, 0, length);
			for (int i = 0; i < length; i++) {
				if (r1[i] != receivedR1[i]) {
					IniSafeLog.error("R1 검증에 실패했습니다.");
					throw new Exception("R1 검증에 실패했습니다.");
				}
			}
			// Stored so the next vf 10, 11 or 21 build with iver 100 or more reuses this secret as
			// its pre-master secret.
			session.setVF21Key(pms);
			sessions.put(sessionId, session);
			// Server-direction key from the same secret: the first 16 digest bytes are the key and
			// the next 16 the IV.
			byte[] serverKey = deriveServerKey(pms);
			byte[] keyBytes = new byte[16];
			byte[] ivBytes = new byte[16];
			System.arraycopy(serverKey, 0, keyBytes, 0, 16);
			System.arraycopy(serverKey, 16, ivBytes, 0, 16);
			// The shared symTransform must name the same cipher the server used.
			byte[] plain = cipher.Symmetric_decrypt(keyBytes, ivBytes, symTransform, dataBytes);
			String decrypted = new String(plain);
			// Keeps the text after the first ampersand plus 4 characters: r=ab&dt=xyz gives xyz.
			// With no ampersand, indexOf returns -1 and the first 3 characters are dropped.
			result = decrypted.substring(decrypted.indexOf("&") + 4);
		} catch (Exception e) {
			// Every failure, a failed R1 match included, ends with the empty result rather than an
			// exception.
			e.printStackTrace();
			result = "";
		}
		return result;
	}
}
