package com.lordara.inisafenet;

import android.util.Log;

import com.lordara.core.INISAFECore;
import com.lordara.core.crypto.INICipher;
import com.lordara.core.crypto.INIHandlerKeyPair;
import com.lordara.core.crypto.INISecureRandom;
import com.lordara.core.util.Base64Util;
import com.lordara.core.util.LogUtil;
import com.lordara.core.wrapper.util.Hex;
import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.inibase.logger.Logger;
import com.lordara.inibase.logger.PropertyConfigurator;
import com.lordara.inibase.misc.SystemEnvProperties;
import com.lordara.inisafenet.exception.INISAFENetException;
import com.lordara.inisafenet.util.Base128Util;
import com.lordara.inisafenet.util.ConvUtil;
import com.lordara.inisafenet.util.Encrypt_pw;
import com.lordara.inisafenet.util.INISAFENetCertUtil;
import com.lordara.inisafenet.util.INISAFENetCryptoUtil;
import com.lordara.inisafenet.util.OtherLogUtil;
import com.lordara.inisafenet.util.ZipUtil;
import com.lordara.license.LicenseException;
import com.lordara.license.LicenseManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.crypto.SecretKey;

/**
 * 
 * KeyExchangeManager.java 공개키를 사용한 데이터 암호화, 대칭키를 사용한 데이터 암호화
 * 및 데이터 통신을 위한 스트림 암호화를 수행한다. 대칭키는 공개키를 사용하여 암호화되어 통신시 같이 전달되어 동기화한다.
 * 대칭키 및 데이터 암호화 알고리즘은 설정으로 지정할 수 있다. <br>
 * 이 클래스에서 수행되는 주요 기능은 다음과 같다. <br>
 * <br>
 * - 대칭키 생성 <br>
 * - 대칭키를 공개키로 암호화하기 <br>
 * - 개인키를 로드하기 <br>
 * - 공개키로 암호화된 대칭키 대칭키가 가지고 있는 알고리즘으로 복호화 하기 <br>
 * - 대칭키가 가지고 있는 알고리즘으로 데이터 암호화 <br>
 * - 대칭키가 가지고 있는 알고리즘으로 데이터 복호화 <br>
 * - 개인키가 복호화할 수 있는 공개키로 대칭키 암호화 <br>
 * - 개인키를 이용하여 공개키로 암호화된 대칭키 복호화 <br>
 */
public class KeyExchangeManager implements NetManagerIF {
	
	private static String		IV_SPEC					= "INISAFE NETWORK.";
	static String				KeyExVersion			= "3201";
	
	/**
	 * 대칭키 생성시 사용될 알고리즘
	 */
	private String				keyGenAlg				= "SEED";
	/**
	 * 사용자 데이터 암호화시 사용될 알고리즘
	 */
	private String				dataEncryptAlg			= "SEED/CBC/PKCS5Padding";
	/**
	 * 대칭키를 공개키로 암호화시 사용될 알고리즘
	 */
	
	private String				sessionKeyEncryptAlg	= "RSA";
	
	private String				secure_sessionKeyEncryptAlg	= "RSA/ECB/OAEPPadding";
	
	/**
	 * 보안 : 대칭키를 공개키로 암호화시 사용될 해쉬 알고리즘
	 */
	private String				secure_hashAlg			= "SHA256";
	/**
	 * 서버 인증서 경로
	 */
	private String				serverCertPath			= null;
	/**
	 * 자신의 개인키 경로
	 */
	private String				privateKeyPath			= null;
	/**
	 * 자신의 개인키 타입
	 */
	private String				privateKeyType			= "DER";
	/**
	 * 자신의 개인키 패스워드
	 */
	private String				privateKeyPassword		= null;
	/**
	 * 자신의 개인키 패스워드 암호화 유무
	 */
	private String				privateKeyPasswordEnc	= null;
	/**
	 * 서버 인증서
	 */
	private X509Certificate		serverCert				= null;
	/**
	 * 자신의 개인키
	 */
	private PrivateKey			privateKey				= null;
	/**
	 * 서버 인증서 검증시 일치하여야 하는 DN
	 */
	public String				CertVerifyDN			= null;
	/**
	 * 대칭키 암호화시 사용될 IV
	 */
	byte []						ips						= null;
	String						LicenseKeyPath = null;
	private InputStream LicStream = null;
	/**
	 * INISAFENet 로그 저장을 위한 Logger
	 */
	private Logger				logger					= Logger
																.getLogger(KeyExchangeManager.class);
	/**
	 * 프로퍼티스 클래스
	 */
	Properties					prop					= null;
	/**
	 * CryptoChangeMode Properties field
	 */
	private String				CHANGE_MODE				= "CryptoChangeMode";
	/**
	 * Core Logger Properties field
	 */
	private String				ISCORELOG				= "isCoreLog";
	/**
	 * SDK사용시 사용자가 입력한 개인키 패스워드 우선적용 Field
	 */
	private String				UserInput_PrivateKeyPassword	= null;
	private boolean				isAndroid				= false;

	/**
	 * AndroidLog 사용여부를 체크한다.
	 * */
	private boolean isAndroidLog	= false;
	/**
	 * 개인키, 암호 난독화 여부 설정한다. true : 난독화 사용 false : 난독화 사용 안함
	 */
	private boolean				SECURE_MODE = false;

	/**
	 * 개인키 패스워드의 난독화를 위해 사용되는 난수 패스워드
	 */
	private byte[] 				nonce_password = null;

	/**
	 * 개인키 패스워드의 난독화를 위해 사용되는 겉보기 패스워드
	 */
	private byte[] 				disguise_password = null;

	/**
	 * 개인키의 난독화를 위해 사용되는 난수 개인키
	 */
	private byte[]				nonce_privatekey = null;

	/**
	 * 개인키의 난독화를 위해 사용되는 겉보기 개인키
	 */
	private byte[]				disguise_privatekey = null;
	

	/**
	 * 제품명
	 */
	public final String			PRODUCT_NAME_SHORT		= "INISAFENet";
	
	public INICipher inicipher = null ;

	/**
	 * NTP 서버 사용 여부, 주소, 포트
	 */
	public String				NTPUse					= null;
	public String				NTPServerIP				= null;
	public String				NTPPort					= null;
	/**
	 * 사용자 지정 로그 출력
	 */
	public OtherLogUtil			logs					= null;
	private boolean				isOtherLogUse			= false;
	private boolean				isSystemOut				= false;
	private boolean				isSecureRandom			= true;
	/**
	 * 마지막으로 사용된 대칭키 데이터
	 */
	private byte[]				sessionKey				= null;
	/**
	 * 무결성검증 여부 (0:생략, 1:검증)
	 */
	private String				CheckIntegrity			= "0";
	private String				RandomPadLen			= "0";
	int							random_len				= 0;
	private String				hashAlg					= null;
	ConvUtil					cu						= new ConvUtil();
	INISAFENetCryptoUtil		icu						= new INISAFENetCryptoUtil();
	/**
	 * 암호화된 개인키 패스워드 복호화시 사용될 IV
	 */
	private byte[]				iv						= new byte[]{0, -120, -32, 9, 95, 2, -16, 48, -4, 32, 0, -1, -49, -82, 127, 31, 0};
	/**
	 * 암호화된 개인키 패스워드 복호화시 사용될 키 (배포 환경의 값으로 설정)
	 */
	private byte[]				sk						= new byte[17];
	private boolean				hsmUse					= false;
	private int					hsmBackupMode			= 0;
	public SecretKey			secKey					= null;
	public SecretKey			dec_secKey				= null;
	
	static {
		try {
			String crypto = INISAFECore.getCryptoVersion().replaceAll("\\.",
					"");
			String pki = INISAFECore.getPKIVersion().replaceAll("\\.", "");
			String core = INISAFECore.getVersion().replaceAll("\\.", "");
			int crypto_ver = Integer.parseInt(crypto);
			int pki_ver = Integer.parseInt(pki);
			int core_ver = Integer.parseInt(core);
			if (crypto_ver < 404 || pki_ver < 114 || core_ver < 213) {
				System.out.println("");
				System.out.println("[확인 사항]");
				System.out.println("INISAFE Crypto v4.0.4 이상을 적용하셔야 합니다.");
				System.out.println("INISAFE PKI v1.1.4 이상을 적용하셔야 합니다.");
				System.out.println("INISAFE Core v2.1.3 이상을 적용하셔야 합니다.");
				System.out
						.println("JDK/JRE버전은 1.4이상을 사용하셔야 합니다.");
				System.out.println("현재 INISAFE Crypto 버전: " + crypto_ver);
				System.out.println("현재 INISAFE PKI 버전: " + pki_ver);
				System.out.println("현재 INISAFE Core 버전: " + core_ver);
				System.out.println("");
			}
		} catch (Exception e) {
			System.out.println("[확인 사항]");
			System.out
					.println("INISAFE Crypto, INISAFE PKI, INISAFE Core 모듈이 설치되었는지 확인하십시오.");
		}

		INISAFENetVersion.printVersion("KeyExchangeManager");
	}
	

	/**
	 * Constructor with license stream
	 * 
	 * 
	 * @throws Exception
	 *             the exception
	 */
	public KeyExchangeManager(InputStream license) throws INISAFENetException,
			Exception {
		LicStream =license;
		ips = (byte[]) IV_SPEC.getBytes();
		isAndroid = true;
		inicipher = new INICipher() ;
		privateKeyPasswordEnc = "0";
		CheckIntegrity = "0";
		hashAlg = "SHA1";
		try {
			LicenseManager.getVerifier(LicStream,
					INISAFENetVersion.getProductCode()).doVerify();
		} catch (LicenseException le) {
			LogUtil.writeStackTrace(logger, le);
			log("e", le.toString(),le);
			throw new INISAFENetException(le.getMessage(), "503");
		}
	}

	/**
	 * Constructor filePath
	 * 
	 * 
	 * @param filePath
	 *            the filePath
	 * @throws INISAFENetException
	 *             the exception
	 */
	public KeyExchangeManager(String filePath) throws INISAFENetException {
		
		this(((byte[]) IV_SPEC.getBytes()), filePath);
	}

	/**
	 * 
	 * Constructor KeyExchangeManager for Android
	 * 
	 * @param ivData
	 *            the ivData
	 * @param license
	 *            the license
	 * @throws INISAFENetException
	 *             the inisafeneet exception
	 * @throws Exception
	 *             the exception
	 */
	public KeyExchangeManager(byte ivData[], InputStream license)
			throws INISAFENetException, Exception {
		this(ivData, license,true);
	}
	
	/**
	 * 
	 * Constructor KeyExchangeManager for Android
	 * 
	 * @param ivData
	 *            the ivData
	 * @param license
	 *            the license
	 * @param isAndroid
	 *            the isAndroid
	 * @throws INISAFENetException
	 *             the inisafeneet exception
	 * @throws Exception
	 *             the exception
	 */
	public KeyExchangeManager(byte ivData[], InputStream license,
			boolean isAndroid) throws INISAFENetException, Exception {
		ips = new byte[ivData.length];
		ips = ivData;
		LicStream = license;
		this.isAndroid = isAndroid;
		inicipher = new INICipher() ;
		privateKeyPasswordEnc = "0";
		CheckIntegrity = "0";
		hashAlg = "SHA1";
		try {
			LicenseManager.getVerifier(license,
					INISAFENetVersion.getProductCode()).doVerify();
		} catch (LicenseException le) {
			LogUtil.writeStackTrace(logger, le);
			log("e", le.toString(),le);
			throw new INISAFENetException(le.getMessage(), "503");
		}
	}

	/**
	 * 
	 * Constructor KeyExchangeManager
	 * 
	 * @param ivparam
	 *            the ivparam
	 * @param filePath
	 *            the filePath
	 * @throws INISAFENetException
	 *             the inisafeneet exception
	 */
	public KeyExchangeManager(byte ivparam[], String filePath)
			throws INISAFENetException {
		this(ivparam, filePath,false);
	}
	
	/**
	 * 
	 * Constructor KeyExchangeManager
	 * 
	 * @param ivparam
	 *            the ivparam
	 * @param filePath
	 *            the filePath
	 * @param isAndroid
	 *            the isAndroid
	 * @throws INISAFENetException
	 *             the inisafeneet exception
	 */
	public KeyExchangeManager(byte ivparam[], String filePath, boolean isAndroid)
			throws INISAFENetException {
		this.isAndroid = isAndroid;
		ips = new byte[ivparam.length];
		ips = ivparam;
		inicipher = new INICipher() ;
		init(filePath);
	}
	/**
	 * 
	 * Method decrypt Session키 복호화 대칭키 암호화 알고리즘에 대한 대칭키를 복호화한다.
	 * 
	 * @param encryptSKey
	 *            the encryptSKey 서버의 공개키로 암호화된 대칭키 데이터
	 * @return the byte[] 복호화된 대칭키 데이터
	 * @throws INISAFENetException
	 */
	private byte[] decryptSessionKey(byte encryptSKey[])
			throws INISAFENetException {
		byte decryptSKey[] = null;
		try {
			log("d", "decrypt is encrypt session key start");
			log("d", "sessionKeyEncryptAlg: " + sessionKeyEncryptAlg);
			log("d", "encSessionKey: " + Hex.dumpHex(encryptSKey));
			log("d", "KeyExVersion: " + KeyExVersion);
			if(SECURE_MODE){
				privateKey = INIHandlerKeyPair.getPrivateKey(ConvUtil.XOR(this.nonce_privatekey, this.disguise_privatekey));
			}
			log("d", "privateKey: " + (privateKey == null ? "null" : "****"));
			if(KeyExVersion.equals("3201")){
				decryptSKey = inicipher.Asymmetric_decrypt(privateKey, sessionKeyEncryptAlg, encryptSKey);
			} else if(KeyExVersion.equals("3202")){
				decryptSKey = inicipher.Asymmetric_decrypt(privateKey, secure_sessionKeyEncryptAlg, 
						secure_hashAlg, encryptSKey);
			}
			log("d", "decSessionKey: ****");
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "privateKey: " + (privateKey == null ? "null" : "****"));
			log("e", "sessionKeyEncryptAlg: " + sessionKeyEncryptAlg);
			log("e", "encSessionKey: " + Hex.dumpHex(encryptSKey));
			log("e", "decrypt sessionKey: ****");
			log("d", "KeyExVersion: " + KeyExVersion);
			throw new INISAFENetException(
					"It canonot decrypt a session key with private key", "2619");
		}
		return decryptSKey;
	}
	/**
	 * 
	 * Method encryptSessionKey(SecretKey) 서버의 공개키를 이용하여 대칭키를 암호화한다.
	 * 
	 * @param secKey
	 *            the secKey
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	private byte[] encryptSessionKey(SecretKey secKey)
			throws INISAFENetException {
		byte encryptSKey[] = null;
		try {
			log("d", "encrypt session key start");
			log("d", "sessionKeyEncryptAlg["+ sessionKeyEncryptAlg + "]");
			log("d", "serverCert.getPublicKey()[" + serverCert.getPublicKey()+ "]");
			log("d", "KeyExVersion: " + KeyExVersion);
			
			if(KeyExVersion.equals("3201")){
				encryptSKey = inicipher.Asymmetric_encrypt(serverCert.getPublicKey(), sessionKeyEncryptAlg, secKey.getEncoded());
			} else if(KeyExVersion.equals("3202")){
				encryptSKey = inicipher.Asymmetric_encrypt(serverCert.getPublicKey(), secure_sessionKeyEncryptAlg, 
						secure_hashAlg, secKey.getEncoded());
			}
			log("d", "encrypt session key=" + Hex.dumpHex(encryptSKey));
			log("d", "encrypt session key end");
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "publicKey: " + serverCert.getPublicKey());
			log("e", "sessionKeyEncryptAlg: " + sessionKeyEncryptAlg);
			log("e", "sessionKey: ****");
			log("d", "KeyExVersion: " + KeyExVersion);
			throw new INISAFENetException(
					"It cannot encrypt a session key with public key", "2618");
		}
		return encryptSKey;
	}

	/**
	 * 
	 * Method loadPrivateKey(String, String) 지정된 위치의 개인키를 패스워드로 로드한다.
	 * 
	 * @param fileName
	 *            the fileName
	 * @param password
	 *            the password
	 * @return the PrivateKey
	 * @throws INISAFENetException
	 */
	private PrivateKey loadPrivateKey(String fileName, String password)
			throws INISAFENetException {
		PrivateKey pk = null;
		try {
			log("d", "fileName: " + fileName);
			log("d", "pwd: " + (password == null ? "null" : "****"));
			pk = INIHandlerKeyPair.loadPrivateKey(fileName, password);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "loadPrivateKey fileName: " + fileName);
			log("e", "passwd: " + (password == null ? "null" : "****"));
			throw new INISAFENetException("It cannot load a private key", "2620");
		}
		return pk;
	}
	/**
	 * 
	 * Method makeSecureRandom() 시큐어 랜덤데이타를 생성한다.
	 * 
	 * @return the byte[]
	 * @throws Exception
	 */
	private byte[] makeSecureRandom() throws Exception {
		byte rand_data[] = null;
		try {
			rand_data = new byte[16];
			INISecureRandom ran = new INISecureRandom();
			rand_data = ran.doSecureRandom();
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "make SecureRandom() error:" + Hex.dumpHex(rand_data));
			throw new INISAFENetException("It cannot make a random data",
					"2615");
		}
		return rand_data;
	}
	/**
	 * 
	 * Method makeSessionKey(byte[]) 입력 데이터에서 세션키를 생성한다.
	 * 
	 * @param rand_data
	 *            the rand_data
	 * @return the SecretKey
	 * @throws INISAFENetException
	 */
	private SecretKey makeSessionKey(byte[] rand_data)
			throws INISAFENetException {
		SecretKey sKey = null;
		try {
			log("d", "data: ****");
			log("d", "keyGenAlg: " + keyGenAlg);
			sKey = inicipher.Symmetric_makeSessionKey(rand_data, keyGenAlg);
			log("d", "sessionKey: ****");
			log("d", "sessionKey: ****");
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "data: ****");
			log("e", "keyGenAlg: " + keyGenAlg);
			log("e", "make SessionKey: ****");
			throw new INISAFENetException("It cannot make a session key",
					"2616");
		}
		return sKey;
	}
	/**
	 * 
	 * Method base64decode(byte[]) base64 decode
	 * 
	 * @param b64data
	 *            the b64data
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	public byte[] base64decode(byte[] b64data) throws INISAFENetException {
		try {
			log("d", "data: " + Hex.dumpHex(b64data));
			return Base64Util.decode(b64data);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "data: " + Hex.dumpHex(b64data));
			log("e", "KeyFixManager :: base64decode error ");
			throw new INISAFENetException("it cannot base64decode.", "2632");
		}
	}
	/**
	 * 
	 * Method base64encode(byte[], boolean) base64 encode
	 * 
	 * @param in
	 *            the in
	 * @param lineSep
	 *            the lineSep
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	public byte[] base64encode(byte[] in, boolean lineSep)
			throws INISAFENetException {
		try {
			log("d", "data: " + Hex.dumpHex(in));
			log("d", "wrap: " + lineSep);
			return Base64Util.encode(in, lineSep);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "data: " + Hex.dumpHex(in));
			log("e", "wrap: " + lineSep);
			log("e", "KeyFixManager :: base64encode error ");
			throw new INISAFENetException("it cannot base64encode.", "2631");
		}
	}
	/**
	 * 
	 * Method convertPEMToDER
	 * PEM 메세지를 DER 포맷으로 변경
	 * 
	 * @param pemMsg
	 *            the pemMsg
	 * @param pemType
	 *            the pemType
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	public byte[] convertPEMToDER(String pemMsg, String pemType)
			throws INISAFENetException {
		String begin = new String("-----BEGIN " + pemType + "-----");
		String end = new String("-----END " + pemType + "-----");
		int beginIndex = pemMsg.indexOf(begin);
		int endIndex = pemMsg.indexOf(end);
		if (beginIndex < 0 || endIndex < 0) {
			throw new INISAFENetException("convertPEMToDER:PEM is wrong:["
					+ pemType + "]");
		}
		String encoded = pemMsg.substring(begin.length(), endIndex);
		try {
			return Base64Util.decode(encoded.getBytes());
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", e.toString());
			throw new INISAFENetException(
					"convertPEMToDER:Base64Util:decode wrong:["
							+ e.getMessage() + "]");
		}
	}
	/**
	 * 포맷에 따라 변환된 암호 데이터를 원래 형태로 되돌린 뒤 복호화한다.
	 * 
	 * @param format
	 *            암호데이터 포맷
	 * @param cipher_data
	 *            the cipher_data
	 * @return byte[] 복호화된 데이터
	 * @throws INISAFENetException
	 */
	@Override
	public byte[] decrypt(String format, byte[] cipher_data)
			throws INISAFENetException {
		byte[] decryptdata = null;
		log("d", "format: " + format);
		log("d", "data: " + Hex.dumpHex(cipher_data));
		try {
			if (format.equals("DECBASE128_UNZIP")) {
				byte[] data = ConvUtil.dec_cnv("DECBASE128", cipher_data);
				data = decrypt(data);
				decryptdata = ConvUtil.dec_cnv("UNZIP", data);
			} else {
				byte[] data = ConvUtil.dec_cnv(format, cipher_data);
				decryptdata = decrypt(data);
			}
		} catch (INISAFENetException ine) {
			LogUtil.writeStackTrace(logger, ine);
			// 에러로그처리
			log("e", "format: " + format);
			log("e", "data: " + Hex.dumpHex(cipher_data));
			throw ine;
		} catch (Exception ex) {
			LogUtil.writeStackTrace(logger, ex);
			// 에러로그처리
			log("e", "format: " + format);
			log("e", "data: " + Hex.dumpHex(cipher_data));
			throw new INISAFENetException("It cannot decrypt", "2629");
		}
		log("d", "decData: " + Hex.dumpHex(decryptdata));
		return decryptdata;
	}

	/**
	 * 
	 * Method decrypt(byte[]) 데이터를 복호화 알고리즘에 따라 복호화한다.
	 * 
	 * @param data
	 *            the data 복호화 될 데이터
	 * @return byte[] 복호화된 데이터
	 * @throws INISAFENetException
	 *             decrypt 실패시
	 */
	@Override
	public byte[] decrypt(byte[] data) throws INISAFENetException {
		ByteArrayInputStream bis = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bis);

		/*
		 * 개인키 암호화 알고리즘으로 개인키를 로드한다.
		 */
		if (privateKey == null
				|| (hsmUse && hsmBackupMode == 1)) {
			try {
				log("d", "load private key start");
				log("d", "privateKeyPath: " + privateKeyPath);
				log("d", "privateKeyPassword: " + (privateKeyPassword == null ? "null" : "****"));
				if (SECURE_MODE) {
					// 실제 개인키 패스워드 복원
					byte pwd[] = ConvUtil.XOR(nonce_password, disguise_password);
					privateKeyPassword = new String(pwd);
				
					if (privateKeyType.equals("DER")) {
						log("d", "private key type is DER");
						privateKey = loadPrivateKey(privateKeyPath, privateKeyPassword);
					} else {
						log("d", "private key type is PEM");
						privateKey = loadPrivateKeyOfPEM(privateKeyPath, privateKeyPassword);
					}

					try {
						this.nonce_privatekey = icu.makeSecureRandom(privateKey.getEncoded().length, this.isSecureRandom);						
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					this.disguise_privatekey = ConvUtil.XOR(this.nonce_privatekey, privateKey.getEncoded());
					
				} else {
					if (privateKeyType.equals("DER")) {
						log("d", "private key type is DER");
						privateKey = loadPrivateKey(privateKeyPath, privateKeyPassword);
					} else {
						log("d", "private key type is PEM");
						privateKey = loadPrivateKeyOfPEM(privateKeyPath,
								privateKeyPassword);
					}
				}
				log("d", "load private key end");
			} catch (INISAFENetException ine) {
				LogUtil.writeStackTrace(logger, ine);
				log("e", "privateKeyPath: " + privateKeyPath);
				log("e", "privateKeyPassword: " + (privateKeyPassword == null ? "null" : "****"));
				throw ine;
			} catch (Exception ex) {
				log("e", "privateKeyPath: " + privateKeyPath);
				log("e", "privateKeyPassword: " + (privateKeyPassword == null ? "null" : "****"));
				LogUtil.writeStackTrace(logger, ex);
				throw new INISAFENetException("It cannot load a private key",
						"2611");
			}
		}
		
		/*
		 * 암호화된 대칭키를 읽어옴
		 */
		byte encryptSKey[] = null;
		try {
			byte kex_ver[] = new byte[4];
			byte pname[] = new byte[4];
			dis.readFully(kex_ver);
			KeyExVersion = new String(kex_ver);
			dis.readFully(pname);
			int esklength = dis.readInt();
			if (esklength > 0) {
				encryptSKey = new byte[esklength];
			} else {
				throw new INISAFENetException("encrypted SessionKey Length is "
						+ esklength);
			}
			dis.readFully(encryptSKey);
			log("d", "decrypt encSessionKey=" + Hex.dumpHex(encryptSKey));
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e",
					"KeyExchangeManager :: decrypt(byte[] encryptData) :: encrypt sessionKey:"
							+ Hex.dumpHex(encryptSKey));
			throw new INISAFENetException("It cannot read a encrypted session key data", "2612");
		}

		/*
		 * 개인키로 대칭키를 복호화한다.
		 */
		SecretKey decryptSKey = makeSessionKey(decryptSessionKey(encryptSKey));
		sessionKey = decryptSKey.getEncoded();

		/*
		 * 암호화된 데이터를 읽어옴
		 */
		byte encryptData[] = null;
		byte decryptData[] = null;
		try {
			// "endt" 태그
			dis.readInt();
			int edlength = dis.readInt();
			if (edlength > 0) {
				encryptData = new byte[edlength];
			} else {
				throw new INISAFENetException(
						"encrypted Data Length is " + edlength);
			}
			dis.readFully(encryptData);
			log("d", "decrypt encData=" + Hex.dumpHex(encryptData));
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e",
					"KeyExchangeManager :: decrypt(byte[] encryptData) :: decrypt encData:"
							+ Hex.dumpHex(encryptData));
			throw new INISAFENetException("It cannot read a encrypted data", "2613");
		} finally {
			try {
				dis.close();
			} catch (Exception ex) {
			}
			try {
				bis.close();
			} catch (Exception ex) {
			}
		}
		
		/*
		 * 복호화된 대칭키를 사용하여 암호화된 데이터를 복호화함
		 */
		try {
			log("d", "decrypt is encrypt data start");
			decryptData = inicipher.Symmetric_decrypt(decryptSKey, ips, dataEncryptAlg, encryptData);	
			log("d", "decrypt data=" + new String(decryptData));
			log("d", "decrypt is encrypt data end");
			
			if(random_len > 0){
				if(CheckIntegrity.equals("0")){
					byte[] withoutRandomData = new byte[decryptData.length - random_len];
					System.arraycopy(decryptData, random_len, withoutRandomData, 0, decryptData.length - random_len);
					return withoutRandomData;
				}else{
					int hashSize  = icu.getHashAlgorithmSize(hashAlg);			
					byte[] hashvalue_dec = new byte[hashSize];			
					byte[] originaldata_dec     = new byte[decryptData.length - random_len - hashSize];
					System.arraycopy(decryptData, random_len, hashvalue_dec, 0, hashSize);
					System.arraycopy(decryptData, random_len+hashSize, originaldata_dec, 0, decryptData.length - random_len-hashSize);
					byte[] hashvalue_ori  = icu.getDigest(originaldata_dec, hashAlg);			
					if(Arrays.equals(hashvalue_dec,hashvalue_ori)){
						log("d", "Success Integrity Check..");
						return originaldata_dec;
					}else{
						log("d", "Fail Integrity Check..");
						throw new INISAFENetException("복호화된 데이터 무결성 검증에 실패했습니다. 복호화된 해쉬값:"+Hex.dumpHex(hashvalue_dec)+", 원본 해쉬값:"+Hex.dumpHex(hashvalue_ori));
					}
				}
			}else if(CheckIntegrity.equals("1")){
				int hashSize  = icu.getHashAlgorithmSize(hashAlg);			
				byte[] hashvalue_dec = new byte[hashSize];			
				byte[] originaldata_dec     = new byte[decryptData.length - hashSize];
				System.arraycopy(decryptData, 0, hashvalue_dec, 0, hashSize);
				System.arraycopy(decryptData, hashSize, originaldata_dec, 0, decryptData.length - hashSize);
				byte[] hashvalue_ori  = icu.getDigest(originaldata_dec, hashAlg);			
				if(Arrays.equals(hashvalue_dec,hashvalue_ori)){
					log("d", "Success Integrity Check..");
					return originaldata_dec;
				}else{
					log("d", "Fail Integrity Check..");
					throw new INISAFENetException("복호화된 데이터 무결성 검증에 실패했습니다. 복호화된 해쉬값:"+Hex.dumpHex(hashvalue_dec)+", 원본 해쉬값:"+Hex.dumpHex(hashvalue_ori));
				}
			}else{
				return decryptData; // return data.
			}			
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "sessionKey_dec ****");
			log("e", "iv: " + Hex.dumpHex(ips));
			log("e", "encData: " + Hex.dumpHex(encryptData));
			log("e",
					"KeyExchangeManager :: decrypt(byte[] encryptData) :: decrypt data:"
							+ (decryptData == null ? "null" : new String(decryptData)));
			throw new INISAFENetException("It cannot decrypt", "2614");
		}
		
	}
	
	/**
	 * 
	 * Method decryptSessionKey(byte[], String)
	 * 개인키를 사용하여 암호화된 대칭키를 복호화한다.
	 * 
	 * @param encSessionKey
	 *            the encSessionKey
	 * @param privateKeyPath
	 *            the privateKeyPath
	 * @throws INISAFENetException
	 */
	public void decryptSessionKey(byte[] encSessionKey, String privateKeyPath) throws INISAFENetException {
		
		try {
			byte[] b64decoded = Base64Util.decode(encSessionKey);
			
			PrivateKey privateKey = loadPrivateKey(privateKeyPath);
			byte[] dec_sessionKey = inicipher.Asymmetric_decrypt(privateKey, sessionKeyEncryptAlg, b64decoded);
			this.dec_secKey = inicipher.Symmetric_makeSessionKey(dec_sessionKey, keyGenAlg);
			
		} catch(Exception ex) {
			LogUtil.writeStackTrace(logger, ex);
			// 에러로그처리
			log("e", ex.toString());
			
		}
		
	}

	/**
	 * 
	 * Method decryptSessionKey(byte[], byte[])
	 * 개인키를 사용하여 암호화된 대칭키를 복호화한다.
	 * 
	 * @param encSessionKey
	 *            the encSessionKey
	 * @param privateKey
	 *            the privateKey 
	 * @throws INISAFENetException
	 */
	public void decryptSessionKey(byte[] encSessionKey, byte[] privateKey) throws INISAFENetException {
		
		try {
			byte[] b64decoded = Base64Util.decode(encSessionKey);
			
			PrivateKey pKey = loadPrivateKey(privateKey);
			byte[] dec_sessionKey = inicipher.Asymmetric_decrypt(pKey, sessionKeyEncryptAlg, b64decoded);
			this.dec_secKey = inicipher.Symmetric_makeSessionKey(dec_sessionKey, keyGenAlg);
			
		} catch(Exception ex) {
			ex.printStackTrace();
			
			LogUtil.writeStackTrace(logger, ex);
			// 에러로그처리
			log("e", ex.toString());
			
		}
		
	}
	
	/**
	 * 
	 * Method decrypt_data(byte[])
	 * Base128 데이터를 복호화하고 압축을 푼다.
	 * 
	 * @param Base128Data
	 *            the Base128Data
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	public byte[] decrypt_data(byte[] Base128Data) throws INISAFENetException {
		byte[] dec_data = null;
		String rs_msg = null;
		
		try {
			byte[] base64 = Base128Util.decode(Base128Data);			
			log("d", "Base128디코딩된 데이터 : " +Hex.dumpHex(base64));
			byte[] ENC_data = inicipher.Symmetric_decrypt(this.dec_secKey, this.ips, this.dataEncryptAlg, base64);
			log("d", "복호화된  데이터 : " +Hex.dumpHex(ENC_data));
			ZipUtil zipUtil = new ZipUtil();
			dec_data = zipUtil.unZipData(ENC_data);
			log("d", "압축 푼  데이터 : " +Hex.dumpHex(dec_data));
			
		} catch (INISAFENetException ex) {
			LogUtil.writeStackTrace(logger, ex);
			rs_msg = ex.toString();
		} catch (Exception ex) {
			LogUtil.writeStackTrace(logger, ex);
			rs_msg = ex.toString();
		}
		
		if(rs_msg != null) {
			log("e", rs_msg);
		}
		
		return dec_data;
	}
	
	/**
	 * 
	 * Method decrypt_data(byte[], byte[], String)
	 * 필요하면 세션키를 먼저 복호화한 뒤 Base128 데이터를 복호화하고 압축을 푼다.
	 * 
	 * @param Base128Data
	 *            the Base128Data
	 * @param enc_sessionKey
	 *            the enc_sessionKey
	 * @param privateKeyPath
	 *            the privateKeyPath            
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	public byte[] decrypt_data(byte[] Base128Data, byte[] enc_sessionKey, String privateKeyPath) throws INISAFENetException {
		byte[] dec_data = null;
		String rs_msg = null;
		
		try {
			
			if(this.dec_secKey == null) {
				decryptSessionKey(enc_sessionKey, privateKeyPath);
				
				log("d", "decryptSessionKey run.");
			}
			
			byte[] base64 = Base128Util.decode(Base128Data);			
			log("d", "Base128디코딩된 데이터 : " +Hex.dumpHex(base64));
			byte[] ENC_data = inicipher.Symmetric_decrypt(this.dec_secKey, this.ips, this.dataEncryptAlg, base64);
			log("d", "복호화된  데이터 : " +Hex.dumpHex(ENC_data));
			ZipUtil zipUtil = new ZipUtil();
			dec_data = zipUtil.unZipData(ENC_data);
			log("d", "압축 푼  데이터 : " +Hex.dumpHex(dec_data));
			
		} catch (INISAFENetException ex) {
			LogUtil.writeStackTrace(logger, ex);
			rs_msg = ex.toString();
		} catch (Exception ex) {
			LogUtil.writeStackTrace(logger, ex);
			rs_msg = ex.toString();
		}
		
		if(rs_msg != null) {
			log("e", rs_msg);
		}
		
		return dec_data;
	}
	
	
	/**
	 * 
	 * Method encrypt(String, String, byte[]) 암호화시 세션키를 다시생성한다. 대칭키 암호화 기능
	 * 
	 * @param format
	 *            the format
	 * @param certKey
	 *            the certKey
	 * @param data
	 *            the data
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	public byte[] encrypt(String format, String certKey, byte[] data)
			throws INISAFENetException {
		byte[] encryptdata = null;
		log("d", "format: " + format);
		log("d", "certKey: " + certKey);
		log("d", "data: " + Hex.dumpHex(data));
		try {
			if (format.equals("ZIP_ENCBASE128")) {
				byte[] dataTmp = ConvUtil.enc_cnv("ZIP", data);
				dataTmp = encrypt(dataTmp, certKey);
				encryptdata = ConvUtil.enc_cnv("ENCBASE128", dataTmp);
			} else {
				encryptdata = encrypt(data, certKey);
				encryptdata = ConvUtil.enc_cnv(format, encryptdata);
			}
		} catch (INISAFENetException ine) {
			LogUtil.writeStackTrace(logger, ine);
			// 에러로그처리
			log("e", "format: " + format);
			log("e", "certKey: " + certKey);
			log("e", "data: " + Hex.dumpHex(data));
			throw ine;
		} catch (Exception ex) {
			LogUtil.writeStackTrace(logger, ex);
			// 에러로그처리
			log("e", "format: " + format);
			log("e", "certKey: " + certKey);
			log("e", "data: " + Hex.dumpHex(data), ex);
			log("e",
					"KeyExchangeManager :: encrypt(String format,String certKey, byte[] data) :: ");
			throw new INISAFENetException("It cannot encrypt", "2628");
		}
		return encryptdata;
	}
	/**
	 * 
	 * Method encrypt(String, byte[]) 대칭키 암호화 기능
	 * 
	 * @param format
	 *            the format
	 * @param data
	 *            the data
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	@Override
	public byte[] encrypt(String format, byte[] data) throws INISAFENetException {
		byte[] encryptdata = null;
		log("d", "format: " + format);
		log("d", "data: " + Hex.dumpHex(data));
		try {
			if (format.equals("ZIP_ENCBASE128")) {
				byte[] dataTmp = ConvUtil.enc_cnv("ZIP", data);
				encryptdata = encrypt(dataTmp);
				encryptdata = ConvUtil.enc_cnv("ENCBASE128", encryptdata);
			} else {
				encryptdata = encrypt(data);
				encryptdata = ConvUtil.enc_cnv(format, encryptdata);
			}
		} catch (INISAFENetException ine) {
			LogUtil.writeStackTrace(logger, ine);
			// 에러로그처리
			log("e", ine.toString(),ine);
			throw ine;
		} catch (Exception ex) {
			LogUtil.writeStackTrace(logger, ex);
			// 에러로그처리
			log("e", "format: " + format);
			log("e", "data: " + Hex.dumpHex(data));
			log("e", "KeyExchangeManager :: encrypt :: ");
			throw new INISAFENetException("It cannot encrypt", "2627");
		}
		log("d", "encData: " + Hex.dumpHex(encryptdata));
		return encryptdata;
	}
	/**
	 * 
	 * Method encrypt(byte[]) 데이터를 서버 공개키 및 설정된 대칭키 알고리즘을 기반으로 암호화한다.
	 * 
	 * @param data
	 *            the data 암호화 될 데이터
	 * @return byte[] 암호화된 데이터
	 * @throws INISAFENetException
	 *             encrypt 실패시
	 */
	@Override
	public byte[] encrypt(byte[] data) throws INISAFENetException {
		byte[] encryptData = null;
		long stime = System.currentTimeMillis();
		/*
		 * 대칭키를 생성함.
		 */
		SecretKey secretkey = makeSessionKey();
		sessionKey = secretkey.getEncoded();
		try {
			log("d", "encrypt plain text start");
			log("d", "sessionKey_enc: ****");
			log("d", "iv: " + Hex.dumpHex(ips));
			log("d", "dataEncryptAlg: " + dataEncryptAlg);
			log("d", "plainText: " + Hex.dumpHex(data));
			if(random_len > 0){
				log("d", "random_len: " + random_len);
				byte rand_data[] = icu.makeSecureRandom(random_len, isSecureRandom);		
				if(CheckIntegrity.equals("0")){
					byte[] impose_data = new byte[rand_data.length+data.length];
					System.arraycopy(rand_data, 0, impose_data, 0, rand_data.length);
					System.arraycopy(data, 0, impose_data, rand_data.length, data.length);
					encryptData = inicipher.Symmetric_encrypt(secretkey, ips,dataEncryptAlg, impose_data);
				}else{
					byte[] hashvalue_enc = icu.getDigest(data, hashAlg);			
					byte[] impose_data = new byte[rand_data.length+data.length+hashvalue_enc.length];
					System.arraycopy(rand_data, 0, impose_data, 0, rand_data.length);
					System.arraycopy(hashvalue_enc, 0, impose_data, rand_data.length, hashvalue_enc.length);
					System.arraycopy(data, 0, impose_data, rand_data.length+hashvalue_enc.length, data.length);
					encryptData = inicipher.Symmetric_encrypt(secretkey, ips,dataEncryptAlg, impose_data);
					
				}
			}else{
				if(CheckIntegrity.equals("0")){
					encryptData = inicipher.Symmetric_encrypt(secretkey, ips,dataEncryptAlg, data);
				}else{
					byte[] hashvalue = icu.getDigest(data, hashAlg);
					byte[] newData = new byte[hashvalue.length+data.length];
					System.arraycopy(hashvalue, 0, newData, 0, hashvalue.length);
					System.arraycopy(data, 0, newData, hashvalue.length, data.length);
					encryptData = inicipher.Symmetric_encrypt(secretkey, ips,dataEncryptAlg, newData);
				}				
			}
			
			log("d", "encrypt plain text end");
		} catch (Exception e1) {
			e1.printStackTrace();
			LogUtil.writeStackTrace(logger, e1);
			log("e", "KeyExchangeManager :: encrypt(byte[] plainText) ::");
			log("e", "plain data: ****");
			log("e", "sessionKey: ****");
			log("e", "encrypt data: "+ Hex.dumpHex(encryptData));
			throw new INISAFENetException("It cannot encrypt a data with session key", "2604");
		}
		/*
		 * 서버 인증서가 없으면 경로에서 인증서를 로드한다.
		 */
		try {
			log("d", "serverCertPath[" + serverCertPath + "]");
			FileInputStream fis = null;
			if (serverCert == null) {
				fis = new FileInputStream(serverCertPath);
				serverCert = x509CertificateInfo.loadCertificate(fis);
			}

			if (fis != null)
				fis.close();
		} catch (Exception e1) {
			LogUtil.writeStackTrace(logger, e1);
			// 에러로그처리
			log("e", "KeyExchangeManager :: encrypt(byte[] plainText) :: ");
			log("e", "plain data: ****");
			log("e", "sessionKey: ****");
			throw new INISAFENetException("It cannot load Cert From File "+ serverCertPath, "2605");
		}
		/*
		 * 서버 인증서를 검증한 뒤 공개키로 대칭키를 암호화한다.
		 */
		if (serverCert != null && !isAndroid) {
			try {
				boolean verifyResult = INISAFENetCertUtil.validate(serverCert , prop, CertVerifyDN);		
				if(!verifyResult){
					logger .error("Certificate Verify Fail! ");
					throw new INISAFENetException("ServerCert verify Exception");
				}
			} catch (Exception ex) {
				LogUtil.writeStackTrace(logger, ex);
				log("e", "ServerCert verify Exception");
				throw new INISAFENetException("ServerCert verify Exception");
			}
		}
		
		byte encryptSKey[] = encryptSessionKey(secretkey);
		
		int ek_len = encryptSKey.length;
		
		/*
		 * 암호화된 대칭키, 암호화된 데이터를 스트림으로 저장한다.
		 */
		ByteArrayOutputStream bos = null;
		DataOutputStream dos = null;
		try {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			dos.write(KeyExVersion.getBytes()); // version
			dos.write("esk\0".getBytes()); // encrypt sessionkey
			dos.writeInt(ek_len); // encrypt sessionkey length
			dos.write(encryptSKey); // encrypt sessionkey
			dos.write("endt".getBytes()); // encrpyt data
			int ed_len = encryptData.length;
			dos.writeInt(ed_len); // encrpyt data length
			dos.write(encryptData); // encrpyt data
			dos.flush();
			
			byte[] retData = bos.toByteArray();
			log("d", "encrypt time=" + ((double) (System.currentTimeMillis()- stime)));
			return retData;
		} catch (Exception e1) {
			LogUtil.writeStackTrace(logger, e1);
			log("e", "KeyExchangeManager :: encrypt(byte[] plainText) ::");
			log("e", "plain data: ****");
			log("e", "sessionKey: ****");
			throw new INISAFENetException("It cannot encrypt stream", "2606");
		} finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (Exception ex) {
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception ex) {
				}
			}
		}
	}

	/**
	 * 
	 * Method encrypt(byte[], String) 한번의 세션키로 서버의 여러 키로 된 인증서를 지정해서 암호화하는 방법
	 * 
	 * @param data
	 *            the data
	 * @param certKey
	 *            the certKey
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	public byte[] encrypt(byte[] data, String certKey)
			throws INISAFENetException {
		byte[] encData = null;
		long stime = System.currentTimeMillis();
		/*
		 * 설정 Property에서 인증서 로드하기 위한 파라미터를 불러옴.
		 */
		String certDir = prop.getProperty("CertFileDir");
		if (certDir != null)
			certDir = certDir.trim();
		if (certDir == null) {
			log("d","KeyExchangeManager :: encrypt(byte[] plainText,String certKey) :: CertFileDir:"
							+ certDir);
			throw new INISAFENetException("It cannot open properties", "2607");
		}
		serverCertPath = certDir + "/" + certKey + ".der";
		/*
		 * 대칭키를 생성함.
		 */
		SecretKey secretkey = null;
		if(isSecureRandom == true){
			secretkey=makeSessionKey();
		}else{
			secretkey=makeSessionKey();
		}

		try {
			log("d", "encrypt plain text start");
			if(random_len > 0){
				log("d", "random_len: " + random_len);
				byte rand_data[] = icu.makeSecureRandom(random_len, isSecureRandom);			
				if(CheckIntegrity.equals("0")){
					byte[] impose_data = new byte[rand_data.length+data.length];
					System.arraycopy(rand_data, 0, impose_data, 0, rand_data.length);
					System.arraycopy(data, 0, impose_data, rand_data.length, data.length);
					encData = inicipher.Symmetric_encrypt(secretkey, ips,dataEncryptAlg, impose_data);
				}else{
					byte[] hashvalue_enc = icu.getDigest(data, hashAlg);			
					byte[] impose_data = new byte[rand_data.length+data.length+hashvalue_enc.length];
					System.arraycopy(rand_data, 0, impose_data, 0, rand_data.length);
					System.arraycopy(hashvalue_enc, 0, impose_data, rand_data.length, hashvalue_enc.length);
					System.arraycopy(data, 0, impose_data, rand_data.length+hashvalue_enc.length, data.length);
					encData = inicipher.Symmetric_encrypt(secretkey, ips,dataEncryptAlg, impose_data);
					
				}
			}else{
				if(CheckIntegrity.equals("0")){
					encData = inicipher.Symmetric_encrypt(secretkey, ips,dataEncryptAlg, data);
				}else{
					byte[] hashvalue = icu.getDigest(data, hashAlg);
					byte[] newData = new byte[hashvalue.length+data.length];
					System.arraycopy(hashvalue, 0, newData, 0, hashvalue.length);
					System.arraycopy(data, 0, newData, hashvalue.length, data.length);
					encData = inicipher.Symmetric_encrypt(secretkey, ips,dataEncryptAlg, newData);
				}				
			}
			log("d", "encrypt plain text=" + Hex.dumpHex(encData));
			log("d", "encrypt plain text end");
		} catch (Exception e1) {
			LogUtil.writeStackTrace(logger, e1);
			log("e", "KeyExchangeManager :: encrypt(byte[] plainText,String certKey) ::");
			log("e", "plain data: ****");
			log("e", "sessionKey: ****");
			log("e", "encrypt data: " + Hex.dumpHex(encData));
			throw new INISAFENetException(
					"It cannot encrypt a data with session key", "2608");
		}
		
		/*
		 * 대칭키를 공개키로 암호화하기 위한 준비함.
		 */
		try {
			log("d", "serverCertPath[" + serverCertPath + "]");
			FileInputStream fis = new FileInputStream(serverCertPath);
			
			serverCert = x509CertificateInfo.loadCertificate(fis);
			fis.close();
		} catch (Exception e1) {
			LogUtil.writeStackTrace(logger, e1);
			log("e", "KeyExchangeManager :: encrypt(byte[] plainText,String certKey) :: ");
			log("e", "plain data: ****");
			log("e", "sessionKey: ****");
			log("e", "serverCert: " + serverCert);
			throw new INISAFENetException("It cannot load Cer tFrom File " + serverCertPath, "2609");
		}
		/*
		 * 서버 인증서를 검증한 뒤 공개키로 대칭키를 암호화한다.
		 */
		if (serverCert != null) {
			try {
				boolean verifyResult = INISAFENetCertUtil.validate(serverCert , prop, CertVerifyDN);			
				if(!verifyResult){
					logger .error("Certificate Verify Fail! ");
					throw new INISAFENetException("ServerCert verify Exception");
				}
			} catch (Exception ex) {
				LogUtil.writeStackTrace(logger, ex);
				log("e", "ServerCert verify Exception");
				throw new INISAFENetException("ServerCert verify Exception");
			}
		}
		byte encryptSKey[] = encryptSessionKey(secretkey);
		int ek_len = encryptSKey.length;
		
		/*
		 * 암호화된 대칭키와 암호화된 데이터를 조합한 뒤 반환한다.
		 */
		ByteArrayOutputStream bos = null;
		DataOutputStream dos = null;
		try {
			bos = new ByteArrayOutputStream();
			dos = new DataOutputStream(bos);
			dos.write(KeyExVersion.getBytes()); // version
			dos.write("esk\0".getBytes());	 // encrypt sessionkey
			dos.writeInt(ek_len); 			 // encrypt sessionkey length
			dos.write(encryptSKey); 			 // encrypt sessionkey
			dos.write("endt".getBytes()); 	 // encrpyt data
			int ed_len = encData.length;
			dos.writeInt(ed_len); 			 // encrpyt data length
			dos.write(encData); 				 // encrpyt data
			dos.flush();
			byte[] retData = bos.toByteArray();
			log("d", "encrypt time=" + ((double) (System.currentTimeMillis() - stime)));
			return retData;
		} catch (Exception e1) {
			LogUtil.writeStackTrace(logger, e1);
			log("e", "KeyExchangeManager :: encrypt(byte[] plainText,String certKey) ::");
			log("e", "plain data: ****");
			log("e", "sessionKey: ****");
			log("e", "serverCert: " + serverCert.toString());
			throw new INISAFENetException("It cannot encrypt stream", "2610");
		} finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (Exception ex) {
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception ex) {
				}
			}
		}
	}
	

	
	/**
	 * 
	 * Method encryptSessionKey(String) 새 세션키를 생성하여 파일의 공개키로 암호화한다.
	 * 
	 * @param publicKeyPath
	 *            the publicKeyPath
	 * @return byte[]
	 * @throws INISAFENetException
	 */
	public byte[] encryptSessionKey(String publicKeyPath) throws INISAFENetException {
		
		byte[] enc_sk = null;
		
		try {			
			secKey = makeSessionKey();
			
			PublicKey publicKey = loadPublicKey(publicKeyPath);			
			enc_sk = inicipher.Asymmetric_encrypt(publicKey, sessionKeyEncryptAlg, secKey.getEncoded());
			
			
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", e.toString());
			
		}
		
		return enc_sk;
		
	}
	

	/**
	 * 
	 * Method encryptSessionKey(SecretKey, String) 주어진 세션키를 파일의 공개키로 암호화한다.
	 * 
	 * @param secKey
	 *            the secKey
	 * @param publicKeyPath
	 *            the publicKeyPath
	 * @return byte[]
	 * @throws INISAFENetException
	 */
	public byte[] encryptSessionKey(SecretKey secKey, String publicKeyPath) throws INISAFENetException {
		
		byte[] enc_sk = null;
		
		try {			
			PublicKey publicKey = loadPublicKey(publicKeyPath);						
			enc_sk = inicipher.Asymmetric_encrypt(publicKey, sessionKeyEncryptAlg, secKey.getEncoded());
			
			
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", e.toString());
			
		}
		
		return enc_sk;
		
	}
	
	/**
	 * 
	 * Method encryptSessionKey(byte[]) 새 세션키를 생성하여 PEM 공개키로 암호화한다.
	 * 
	 * @param publicKey
	 *            the publicKey
	 * @return byte[]
	 * @throws INISAFENetException
	 */
	public byte[] encryptSessionKey(byte[] publicKey) throws INISAFENetException {
		
		byte[] enc_sk = null;
		
		try {			
			secKey = makeSessionKey();
			
			PublicKey pubKey = loadPublicKey(publicKey);
			enc_sk = inicipher.Asymmetric_encrypt(pubKey, sessionKeyEncryptAlg, secKey.getEncoded());
			
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", e.toString());
			
		}
		
		return enc_sk;
		
	}
	
	/**
	 * 
	 * Method encryptSessionKey(byte[], boolean) 새 세션키를 생성하여 PEM 공개키로 암호화하고, 필요하면 base64로 인코딩한다.
	 * 
	 * @param publicKey
	 *            the publicKey
	 * @param b64_encode
	 *            the b64_encode
	 * 
	 * @return byte[]
	 * @throws INISAFENetException
	 */
	public byte[] encryptSessionKey(byte[] publicKey, boolean b64_encode) throws INISAFENetException {
		
		byte[] enc_data = null;
		
		try {			
			secKey = makeSessionKey();
			
			PublicKey pubKey = loadPublicKey(publicKey);
			enc_data = inicipher.Asymmetric_encrypt(pubKey, sessionKeyEncryptAlg, secKey.getEncoded());
			
			if(b64_encode) {
				
				enc_data = Base64Util.encode(enc_data);
			}
			
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", e.toString());
			
		}
		
		return enc_data;
		
	}
	
	
	/**
	 * Method encryptSessionKeyFormat(String, int)
	 * 세션키 블록 포멧으로 암호화된 세션키를 생성하여 반환한다.
	 * 
	 * @param publicKeyPath
	 *            the publicKeyPath
	 * @param line_count
	 *            the line_count
	 * @return the byte[]
	 */
	public byte[] encryptSessionKeyFormat(String publicKeyPath, int line_count) {
		
		int count = line_count;
		byte[] zt9data = null;
		
		try {
			
			if(secKey == null) {
				
				secKey = makeSessionKey();
				
				log("d", "makeSessionKey run.");
			}
			
			byte[] enc_data = encryptSessionKey(publicKeyPath);
			log("d", "암호화된 세션키 : "+ Hex.dumpHex(enc_data));
			byte[] b64_data = Base64Util.encode(enc_data, false);
			
			int totLen = b64_data.length;
			int q = totLen / count;
			int r = ((totLen % count) == 0) ? q : (q+1);
			int iTemp = (count+1) * r - 4;
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			byte defData = '.';
			byte[] tmpData = null;
			int resLineCount = 0;
			
			if((totLen+4) > count) {
				
				// 먼저 4byte DATA
				tmpData = new byte[count - 4];				
				dos.writeInt(iTemp);
				log("d", "암호화된 세션키 길이 : "+iTemp);
				System.arraycopy(b64_data, resLineCount, tmpData, 0, tmpData.length);
				resLineCount += tmpData.length;
				dos.write(tmpData);
				dos.write("\n".getBytes());
				
				while(resLineCount < totLen) {
					tmpData = new byte[count];
					if((totLen - resLineCount) < count) {
						break;
					}
					System.arraycopy(b64_data, resLineCount, tmpData, 0, tmpData.length);
					resLineCount += tmpData.length;
					dos.write(tmpData);
					dos.write("\n".getBytes());
				}
				
				tmpData = new byte[totLen - resLineCount];
				int blank = count - tmpData.length;
				System.arraycopy(b64_data, resLineCount, tmpData, 0, tmpData.length);
				dos.write(tmpData);
				
				tmpData = new byte[blank];
				for(int i = 0; i < tmpData.length; i++) {
					tmpData[i] = defData;
				}
				
				dos.write(tmpData);
				dos.write("\n".getBytes());
				dos.flush();
				
				zt9data = bos.toByteArray();				
				log("d", "암호화된 세션키 데이터(BC 포맷) : "+ Hex.dumpHex(zt9data));
				
			} else {
				
				tmpData = new byte[totLen];
				dos.writeInt(iTemp);
				log("d", "암호화된 세션키 길이 : "+iTemp);
				System.arraycopy(b64_data, 0, tmpData, 0, tmpData.length);
				dos.write(tmpData);
				
				int blank = count - (totLen + 4);										
				tmpData = new byte[blank];
				
				for (int i = 0; i < tmpData.length; i++) {
					tmpData[i] = defData;
				}
				
				dos.write(tmpData);
				dos.write("\n".getBytes());
				dos.flush();
				
				zt9data = bos.toByteArray();				
				log("d", "암호화된 세션키 데이터(BC 포맷) : "+ Hex.dumpHex(zt9data));
			}
			
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", e.toString());
			
		}
		
		return zt9data;
		
	}
	

	/**
	 * Method encryptSessionKeyFormat(byte[], int)
	 * 암호화된 세션키를 세션키 블록 포멧으로 변환하여 반환한다.
	 * 
	 * @param encSessionKey
	 *            the encSessionKey
	 * @param line_count
	 *            the line_count
	 * @return the byte[]
	 */
	public byte[] encryptSessionKeyFormat(byte[] encSessionKey, int line_count) {
		
		int count = line_count;
		byte[] zt9data = null;
		
		try {			
			byte[] b64_data = Base64Util.encode(encSessionKey, false);
			
			int totLen = b64_data.length;
			int q = totLen / count;
			int r = ((totLen % count) == 0) ? q : (q+1);
			int iTemp = (count+1) * r - 4;
			
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			byte defData = '.';
			byte[] tmpData = null;
			int resLineCount = 0;
			
			if((totLen+4) > count) {
				
				// 먼저 4byte DATA
				tmpData = new byte[count - 4];				
				dos.writeInt(iTemp);
				log("d", "암호화된 세션키 길이 : "+iTemp);
				System.arraycopy(b64_data, resLineCount, tmpData, 0, tmpData.length);
				resLineCount += tmpData.length;
				dos.write(tmpData);
				dos.write("\n".getBytes());
				
				while(resLineCount < totLen) {
					tmpData = new byte[count];
					if((totLen - resLineCount) < count) {
						break;
					}
					System.arraycopy(b64_data, resLineCount, tmpData, 0, tmpData.length);
					resLineCount += tmpData.length;
					dos.write(tmpData);
					dos.write("\n".getBytes());
				}
				
				tmpData = new byte[totLen - resLineCount];
				int blank = count - tmpData.length;
				System.arraycopy(b64_data, resLineCount, tmpData, 0, tmpData.length);
				dos.write(tmpData);
				
				tmpData = new byte[blank];
				for(int i = 0; i < tmpData.length; i++) {
					tmpData[i] = defData;
				}
				
				dos.write(tmpData);
				dos.write("\n".getBytes());
				dos.flush();
				
				zt9data = bos.toByteArray();				
				log("d", "암호화된 세션키 데이터(BC 포맷) : "+ Hex.dumpHex(zt9data));
				
			} else {
				
				tmpData = new byte[totLen];
				dos.writeInt(iTemp);
				log("d", "암호화된 세션키 길이 : "+iTemp);
				System.arraycopy(b64_data, 0, tmpData, 0, tmpData.length);
				dos.write(tmpData);
				
				int blank = count - (totLen + 4);										
				tmpData = new byte[blank];
				
				for (int i = 0; i < tmpData.length; i++) {
					tmpData[i] = defData;
				}
				
				dos.write(tmpData);
				dos.write("\n".getBytes());
				dos.flush();
				
				zt9data = bos.toByteArray();				
				log("d", "암호화된 세션키 데이터(BC 포맷) : "+ Hex.dumpHex(zt9data));
			}
			
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", e.toString());
			
		}
		
		return zt9data;
		
	}
		
	/**
	 * 
	 * Method encrypt_data(String)
	 * 데이터를 압축하여 현재 세션키로 암호화한 뒤 Base128로 인코딩한다.
	 * 
	 * @param data
	 *            the data
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	public byte[] encrypt_data(String data) throws INISAFENetException {
		byte[] ENC_bin = null;
		String rs_msg = null;
		
		try {
			ZipUtil zipUtil = new ZipUtil();
			byte[] zipped_data = zipUtil.zipData(data.getBytes());
			log("d", "데이터 압축 : " +Hex.dumpHex(zipped_data));
			byte[] ENC_data =inicipher.  Symmetric_encrypt(this.secKey, this.ips, this.dataEncryptAlg, zipped_data);
			log("d", "암호화된 압축 데이터 : " +Hex.dumpHex(ENC_data));
			ENC_bin= Base128Util.encode(ENC_data);	
			log("d", "Base128인코딩된 암호화된 압축 데이터 : " +Hex.dumpHex(ENC_bin));
		} catch (INISAFENetException ex) {
			LogUtil.writeStackTrace(logger, ex);
			rs_msg = ex.toString();
		} catch (Exception ex) {
			LogUtil.writeStackTrace(logger, ex);
			rs_msg = ex.toString();
		}

		if (rs_msg != null) {
			log("e", rs_msg);
		}
		
		return ENC_bin;
	}
	

	/**
	 * 
	 * Method encrypt_data(String, javax.crypto.SecretKey)
	 * 데이터를 압축하여 주어진 세션키로 암호화한 뒤 Base128로 인코딩한다.
	 * 
	 * @param data
	 *            the data
	 * @param sesseionKey
	 *            the sessionKey
	 * @return the byte[]
	 * @throws INISAFENetException
	 */
	public byte[] encrypt_data(String data, SecretKey sesseionKey) throws INISAFENetException {
		byte[] ENC_bin = null;
		String rs_msg = null;
		
		try {
			ZipUtil zipUtil = new ZipUtil();
			byte[] zipped_data = zipUtil.zipData(data.getBytes());
			log("d", "데이터 압축 : " +Hex.dumpHex(zipped_data));
			byte[] ENC_data =inicipher.  Symmetric_encrypt(sesseionKey, this.ips, this.dataEncryptAlg, zipped_data);
			log("d", "암호화된 압축 데이터 : " +Hex.dumpHex(ENC_data));
			ENC_bin= Base128Util.encode(ENC_data);	
			log("d", "Base128인코딩된 암호화된 압축 데이터 : " +Hex.dumpHex(ENC_bin));
		} catch (INISAFENetException ex) {
			LogUtil.writeStackTrace(logger, ex);
			rs_msg = ex.toString();
		} catch (Exception ex) {
			LogUtil.writeStackTrace(logger, ex);
			rs_msg = ex.toString();
		}

		if (rs_msg != null) {
			log("e", rs_msg);
		}
		
		return ENC_bin;
	}
	
	
	/**
	 * 
	 * Method getCertVerifyDN 서버 인증서 검증시 일치하여야 하는 DN을 읽어온다.
	 * 
	 * @return String
	 */
	public String getCertVerifyDN() {
		return CertVerifyDN;
	}
	/**
	 * 
	 * Method getProviders 사용가능한 Provider 를 얻어온다.
	 * 
	 * @return Vector
	 * @throws INISAFENetException
	 *             getProviders 실패시
	 */
	public Vector getProviders() throws INISAFENetException {
		Vector vProvider = new Vector();
		try {
			Provider[] pr = Security.getProviders();
			for (int i = 0; i < pr.length; i++) {
				vProvider
						.addElement(pr[i].getName() + "=" + pr[i].getInfo());
			}
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "KeyExchangeManager :: getProviders :: ");
			throw new INISAFENetException("It cannot get Providers", "2624");
		}
		return vProvider;
	}
	

	public byte[] getSessionKey() {
		return sessionKey;
	}

	/**
	 * 
	 * Method init(String) 설정을 읽고 로그를 설정하고 개인키, 공개키, 서버인증서 등의 정보를 읽어서 준비한다.
	 * 
	 * @param filePath
	 *            the filePath
	 * @throws INISAFENetException
	 */
	protected void init(String filePath) throws INISAFENetException {
		/*
		 * properties 설정을 불러옴.
		 */
		loadProperties(filePath);
		log("d", "KeyExchangeManager initializing ...........");
		LicenseKeyPath = prop.getProperty("LicenseKeyPath");
		log("d", "LicenseKeyPath : " + LicenseKeyPath);
		try {
			LicenseManager.getVerifier(LicenseKeyPath,INISAFENetVersion.getProductCode()).doVerify();
		} catch (LicenseException le) {
			LogUtil.writeStackTrace(logger, le);
			log("e", le.toString(),le);
			throw new INISAFENetException(le.getMessage(), "503");
		}
		
		String SecureMode = prop.getProperty("DisguiseMode", "false");  // default mode = false
		log("d", "DisguiseMode : " + SecureMode);
		if (SecureMode.equalsIgnoreCase("true")) {
			SECURE_MODE = true;
		} else {
			SECURE_MODE = false;
		}
		
		String isChange = prop.getProperty(CHANGE_MODE,"true");
		log("d", "isChangeMode : " + isChange);
		if (isChange.equalsIgnoreCase("true")) {
			INISAFECore.setChangeMode(true);
		} else if (isChange.equalsIgnoreCase("false")) {
			INISAFECore.setChangeMode(false);
		} else {
			throw new IllegalArgumentException(CHANGE_MODE
					+ "의 설정 값은 true/false를 사용하세요");
		}
		
		String isCoreLog = prop.getProperty(ISCORELOG, "false");
		log("d", "isCoreLog : " + isCoreLog);
		if (isCoreLog.equalsIgnoreCase("true")) {
			INISAFECore.setCoreLogger(logger);
		}
		
		String isSecureRandomCheck = prop.getProperty("IsSecureRandom","true");
		log("d", "IsSecureRandom : " + isSecureRandomCheck);
		String isSecureRandom_msg = null;
		if (isSecureRandomCheck.equalsIgnoreCase("true")) {
		    isSecureRandom = true;
		    isSecureRandom_msg = "use securerandom";				
		} else {
			isSecureRandom = false;
			isSecureRandom_msg = "use non-securerandom";
		}
		log("d", isSecureRandom_msg);
		/*
		 * 서버 인증서 검증시 일치하여야 하는 DN
		 */
		CertVerifyDN = prop.getProperty("CertVerifyDN");
		log("i", "CertVerifyDN = [" + CertVerifyDN + "] 입니다.");
		// 대칭키 생성시 사용될 키생성 방식을 가져옴
		keyGenAlg = prop.getProperty("KeyGenAlg", "SEED");
		log("d", "KeyGenAlg : " + keyGenAlg);
		// 암호화시 사용될 암호화 알고리즘을 가져옴
		dataEncryptAlg = prop
				.getProperty("DataEncryptAlg", "SEED/CBC/PKCS5Padding");
		log("d", "DataEncryptAlg : " + dataEncryptAlg);
		// 대칭키 암호화시 사용될 대칭키 암호화 알고리즘을 가져옴
		sessionKeyEncryptAlg = prop.getProperty("SessionKeyEncryptAlg", "RSA");
		log("d", "SessionKeyEncryptAlg : " + sessionKeyEncryptAlg);
		// 대칭키 암호화시 사용될 대칭키 암호화 알고리즘(보안용)을 가져옴
		secure_sessionKeyEncryptAlg = prop.getProperty("SecuritySessionKeyEncryptAlg", "RSA/ECB/OAEPPadding");
		log("d", "SecuritySessionKeyEncryptAlg : " + secure_sessionKeyEncryptAlg);
		// 서버의 인증서를 가져옴
		serverCertPath = prop.getProperty("ServerCertFile", "");

		if (serverCertPath == null && (hsmUse && (hsmBackupMode == 1))) {
			log("e", "serverCertPath:"+serverCertPath);
			throw new INISAFENetException(
					"properties is server cert path value null", "2600");
		}
		serverCertPath = serverCertPath.trim();
		log("d", "serverCertPath:" + serverCertPath);
		// 개인키 경로를 가져옴
		privateKeyPath = prop.getProperty("PrivateKeyFile", "");

		if (privateKeyPath == null && (hsmUse && (hsmBackupMode == 1))) {
			log("e", "privateKeyPath:" + privateKeyPath);
			throw new INISAFENetException(
					"properties is private key file path value null", "2601");
		}
		privateKeyPath = privateKeyPath.trim();
		log("d", "privateKeyPath:" + privateKeyPath);
		// 개인키의 타입을 가져옴
		privateKeyType = prop.getProperty("PrivateKeyType", "DER");
		privateKeyType = privateKeyType.trim();
		log("d", "privateKeyType:" + privateKeyType);
		// 개인키 패스워드 암호화 유무를 가져옴
		privateKeyPasswordEnc = prop.getProperty("privateKeyPasswordEnc", "0");
		privateKeyPasswordEnc = privateKeyPasswordEnc.toUpperCase();
		privateKeyPasswordEnc = privateKeyPasswordEnc.trim();
		log("d", "privateKeyPasswordEnc:" + privateKeyPasswordEnc);
		
		// 개인키 패스워드를 읽어옴
		privateKeyPassword = (String) prop.get("PrivateKeyPassword");
		if (privateKeyPassword != null) {
			privateKeyPassword = privateKeyPassword.trim();
		}
		log("d", "privateKeyPassword Length :" + (privateKeyPassword == null ? 0 : privateKeyPassword.length()));

		// 개인키 패스워드의 암호화 유무를 체크한다
		if(privateKeyPasswordEnc == null && (hsmUse && (hsmBackupMode == 1))) {
			throw new INISAFENetException(
					"properties is privateKeyPasswordEnc value null");
		}
		if ((privateKeyPasswordEnc.equalsIgnoreCase("false") ||
				privateKeyPasswordEnc.equalsIgnoreCase("0") ||
				privateKeyPasswordEnc.equalsIgnoreCase("true") ||
				privateKeyPasswordEnc.equalsIgnoreCase("1"))
				&& privateKeyPassword == null && (hsmUse && (hsmBackupMode == 1))) {
			log("e", "privateKeyPassword:" + privateKeyPassword);
			throw new INISAFENetException(
					"properties is private key password value null",
					"2545");
		}
		if (privateKeyPasswordEnc.equalsIgnoreCase("true") ||
				privateKeyPasswordEnc.equalsIgnoreCase("1")) {
			try {
				if (privateKeyPassword == null) throw new INISAFENetException("privateKey Password is null.. ");
				Encrypt_pw encryptPW = new Encrypt_pw();
				byte[] dec_pw = encryptPW.decrypt(sk, iv, privateKeyPassword.getBytes());
				if(dec_pw == null) throw new INISAFENetException("PrivateKeyPassword decrypt error");
				byte[] dec_result = new byte[dec_pw.length - 20];
				System.arraycopy(dec_pw, 20, dec_result, 0, dec_pw.length - 20);
				privateKeyPassword = new String(dec_result);
			} catch (Exception ex) {
				LogUtil.writeStackTrace(logger, ex);
				log("e", ex.toString(),ex);
				throw new INISAFENetException(
						"properties is private key password decrypt error",
						"2545");
			}
			
		} else if (privateKeyPasswordEnc.equalsIgnoreCase("2")) {
			privateKeyPassword = UserInput_PrivateKeyPassword;
			
		}
		
		if(privateKeyPassword != null && SECURE_MODE) {
			// 개인키 패스워드의 난독화
			if (SECURE_MODE) {
				try {
					nonce_password = icu.makeSecureRandom(privateKeyPassword.length(), this.isSecureRandom);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				disguise_password = ConvUtil.XOR(privateKeyPassword.getBytes(), nonce_password);
				privateKeyPassword = null;
			}
		}
		
		KeyExVersion = prop.getProperty("KXProtocolVersion", "3201");
		log("d", "KeyExchange Protocol Version = [" + KeyExVersion + "]");
		
		/*
		 * CheckIntegrity
		 */
		CheckIntegrity = prop.getProperty("CheckIntegrity", "0");
		log("d", "CheckIntegrity : "+CheckIntegrity);

		/*
		 * random_len
		 */
		RandomPadLen  = prop.getProperty("RandomPadLen", "0");
		random_len = Integer.parseInt(RandomPadLen);
		log("d", "RadomPadLen  : "+RandomPadLen);
		
		/*
		 * HashAlg
		 */
		hashAlg = prop.getProperty("HashAlg", "SHA1");
		log("d", "hashAlg  : "+hashAlg);
		
	}

	/**
	 * 
	 * Method loadPrivateKey(String) 경로에 있는 PEM 개인키를 불러와 PrivateKey 객체를 생성한다.
	 * 
	 * @param privateKeyPath
	 *            the privateKeyPath 개인키 파일 경로
	 * @return PrivateKey 생성된 PrivateKey Object
	 * @throws INISAFENetException
	 *             loadPrivateKey 실패시
	 */
	public PrivateKey loadPrivateKey(String privateKeyPath)
			throws INISAFENetException {
		PrivateKey rsaPrivateKey = null;
		try {
			FileInputStream fis = new FileInputStream(privateKeyPath);
			byte[] fdata = new byte[fis.available()];
			fis.read(fdata);
			String tmp = new String(fdata);
			rsaPrivateKey = INIHandlerKeyPair
					.decodeRSAPrivateKey(convertPEMToDER(tmp,
							"RSA PRIVATE KEY"));
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", e.toString());
			throw new INISAFENetException("loadPrivateKey:Exception:["
					+ e.getMessage() + "]");
		}
		return rsaPrivateKey;
	}
	
	/**
	 * 
	 * Method loadPrivateKey(byte[]) PEM 개인키 데이터로 PrivateKey 객체를 생성한다.
	 * 
	 * @param privateKey
	 *            the privateKey (PEM 형태의 개인키)
	 * @return PrivateKey 생성된 PrivateKey Object
	 * @throws INISAFENetException
	 *             loadPrivateKey 실패시
	 */
	public PrivateKey loadPrivateKey(byte[] privateKey)
			throws INISAFENetException {
		PrivateKey rsaPrivateKey = null;
		try {
			String tmp = new String(privateKey);
			rsaPrivateKey = INIHandlerKeyPair
					.decodeRSAPrivateKey(convertPEMToDER(tmp,
							"RSA PRIVATE KEY"));
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", e.toString());
			throw new INISAFENetException("loadPrivateKey:Exception:["
					+ e.getMessage() + "]");
		}
		return rsaPrivateKey;
	}
	
	/**
	 * 
	 * Method loadPrivateKeyOfPEM(String, String) 지정된 위치에 있는 개인키와 지정된 패스워드를 통해
	 * 개인키를 생성한다
	 * 
	 * @param fileName
	 *            the fileName
	 * @param password
	 *            the password
	 * @return PrivateKey 생성된 개인키
	 * @throws INISAFENetException
	 */
	public PrivateKey loadPrivateKeyOfPEM(String fileName, String password)
			throws INISAFENetException {
		PrivateKey pk = null;
		try {
			log("d", "fileName: " + fileName);
			log("d", "pwd: " + (password == null ? "null" : "****"));
			pk = INIHandlerKeyPair.loadPrivateKeyOfPEM(fileName, password);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "loadPrivateKey fileName: " + fileName);
			log("e", "passwd: " + (password == null ? "null" : "****"));
			throw new INISAFENetException("It cannot load a private key", "2623");
		}
		return pk;
	}
	/**
	 * 
	 * Method loadProperties(String) 지정한 경로에 있는 프로퍼티스파일을 읽어들인다.
	 * 
	 * @param filePath
	 *            the filePath
	 * @throws INISAFENetException
	 *             loadProperties 실패시
	 */
	public void loadProperties(String filePath) throws INISAFENetException {
		InputStream is = null;
		try {
			is = new FileInputStream(filePath);
			if(!isAndroid){
				prop = new SystemEnvProperties(new File(filePath)); 
				PropertyConfigurator.configure(prop);	
			}else {
				prop = new Properties();
				prop.load(is);
			}			
			//NTP 서버 사용여부 셋팅
			NTPUse=prop.getProperty("NTPUseable","false");
			if (NTPUse.equalsIgnoreCase("true")) {
				NTPServerIP=prop.getProperty("NTPServerIP","time.bora.net");
				NTPPort=prop.getProperty("NTPPort","123");
				INISAFECore.INISAFECoreNTPInit(NTPServerIP, Integer.parseInt(NTPPort));
			}
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", "configPath: " + filePath);
			log("e", "KeyExchangeManager :: loadProperties(String configPath)");
			throw new INISAFENetException("It cannot load properties", "2630");
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception ex) {
				}
			}
		}

	}
	/**
	 * 
	 * Method loadPublicKey(String) 경로에 있는 PEM 공개키를 불러온다.
	 * 
	 * @param path
	 *            the path
	 * @return PublicKey the public key
	 * @throws INISAFENetException
	 *             loadPublicKey 실패시
	 */
	public PublicKey loadPublicKey(String path) throws INISAFENetException {
		PublicKey rsaPublicKey = null;
		try {
			FileInputStream fis = new FileInputStream(path);
			byte[] fdata = new byte[fis.available()];
			fis.read(fdata);
			String key = new String(fdata);
			rsaPublicKey = INIHandlerKeyPair.decodePemPubKey(key);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", e.toString());
			throw new INISAFENetException("loadPublicKey:Exception:["+ e.getMessage() + "]");
		}
		return rsaPublicKey;
	}
	
	/**
	 * 
	 * Method loadPublicKey(byte[]) PEM 공개키 데이터로 공개키를 생성한다.
	 * 
	 * @param publicKey
	 *            the publicKey
	 * @return PublicKey the public key
	 * @throws INISAFENetException
	 *             loadPublicKey 실패시
	 */
	public PublicKey loadPublicKey(byte[] publicKey) throws INISAFENetException {
		PublicKey rsaPublicKey = null;
		try {
			String key = new String(publicKey);
			rsaPublicKey = INIHandlerKeyPair.decodePemPubKey(key);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", e.toString());
			throw new INISAFENetException("loadPublicKey:Exception:["
					+ e.getMessage() + "]");
		}
		return rsaPublicKey;
	}
	/**
	 * 
	 * @Method Name  : log
	 * @Method       : logging 출력할때 isAndroidLog 시 String ariguments만 받을경우 isOtherlog 존재여부에 따라 출력
	 * @param level the level - logging level
	 * @param strmsg 출력할 로그 내용
	 */
	public void log(String level, String strmsg) {
		if(this.isAndroidLog){
			if(level.equals("d")){
				Log.d("INISAFENet", strmsg);
			}else if(level.equals("i")){
				Log.i("INISAFENet", strmsg);
			}else if(level.equals("e")){
				Log.e("INISAFENet", strmsg);
			}else if(level.equals("v")){
				Log.v("INISAFENet", strmsg);
			}else if(level.equals("w")){
				Log.w("INISAFENet", strmsg);
			}
		}else if(this.isOtherLogUse){
			logs.log(level, strmsg);
		}else if(this.isSystemOut){
			String level_msg = "[DEBUG] ";
			SimpleDateFormat sdf = new SimpleDateFormat ("yyyy/MM/dd HH:mm ss");
			String stime = sdf.format(new Date());
			if(level.equalsIgnoreCase("d")){
				level_msg = "[DEBUG] ";
			}else if(level.equalsIgnoreCase("e")){
				level_msg = "[ERROR] ";
			}else if(level.equalsIgnoreCase("i")){
				level_msg = "[INFO] ";
			}else if(level.equalsIgnoreCase("w")){
				level_msg = "[WARN] ";
			}else if(level.equalsIgnoreCase("v")){
				level_msg = "[NOTICE] ";
			}
			
			System.out.println("["+stime+"]"+level_msg+strmsg);
		}else{
			if (level.equals("d")) {
				logger.debug(strmsg);
			} else if (level.equals("i")) {
				logger.info(strmsg);
			} else if (level.equals("e")) {
				logger.error(strmsg);
			} else if (level.equals("v")) {
				logger.notice(strmsg);
			} else if (level.equals("w")) {
				logger.warn(strmsg);
			}
		}
		
	}
	/**
	 * 
	 * @Method Name  : log
	 * @Method       : logging 출력할때 isAndroidLog 시 예외와 함께 isOtherlog 존재여부에 따라 출력
	 * @param level the level - logging level
	 * @param strmsg 출력할 로그 내용
	 * @param thb 함께 출력할 예외
	 */
	public void log(String level, String strmsg, Throwable thb) {
		if(this.isAndroidLog){
			if(level.equals("d")){
				Log.d("INISAFENet", strmsg, thb);
			}else if(level.equals("i")){
				Log.i("INISAFENet", strmsg, thb);
			}else if(level.equals("e")){
				Log.e("INISAFENet", strmsg, thb);
			}else if(level.equals("v")){
				Log.v("INISAFENet", strmsg, thb);
			}else if(level.equals("w")){
				Log.w("INISAFENet", strmsg, thb);
			}
		}else if(this.isOtherLogUse){
			logs.log(level, strmsg, thb);
		}else if(this.isSystemOut){
			String level_msg = "[DEBUG] ";
			SimpleDateFormat sdf = new SimpleDateFormat ("yyyy/MM/dd HH:mm ss");
			String stime = sdf.format(new Date());
			
			if(level.equalsIgnoreCase("d")){
				level_msg = "[DEBUG] ";
			}else if(level.equalsIgnoreCase("e")){
				level_msg = "[ERROR] ";
			}else if(level.equalsIgnoreCase("i")){
				level_msg = "[INFO] ";
			}else if(level.equalsIgnoreCase("w")){
				level_msg = "[WARN] ";
			}else if(level.equalsIgnoreCase("v")){
				level_msg = "[NOTICE] ";
			}
			System.out.println("["+stime+"]"+level_msg+strmsg + " : " + thb.getMessage());

		}else{
			if (level.equals("d")) {
				logger.debug(strmsg, thb);
			} else if (level.equals("i")) {
				logger.info(strmsg, thb);
			} else if (level.equals("e")) {
				logger.error(strmsg, thb);
			} else if (level.equals("v")) {
				logger.notice(strmsg, thb);
			} else if (level.equals("w")) {
				logger.warn(strmsg, thb);
			}
		}
	}
	
	/**
	 * 
	 * Method makeSessionKey() 설정된 방식에 근거해서 대칭키를 생성한다. 대칭키생성알고리즘으로 생성된 대칭키
	 * Object를 반환한다.
	 * 
	 * @return SecretKey 생성된 대칭키 Object
	 * @throws INISAFENetException
	 *             makeSessionKey 실패시
	 */
	public SecretKey makeSessionKey() throws INISAFENetException {
		SecretKey sKey = null;
		try {
			log("d", "keyGenAlg: " + keyGenAlg);
			if(isSecureRandom == true){
				sKey = inicipher.Symmetric_makeSessionKey(keyGenAlg); 
			}else{
			       byte[] rand = icu.makeSecureRandom(false);
			       sKey = inicipher.Symmetric_makeSessionKey(rand, keyGenAlg);
			}
			log("d", "sessionKey: ****");
		} catch (Exception e) {
			log("e", "keyGenAlg: " + keyGenAlg);
			log("e", "make SessionKey: ****");
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			throw new INISAFENetException("It cannot make a session key",
					"2617");
		}
		return sKey;
	}
	/**
	 * 
	 * Method readAll(String) 파일로 부터 데이터를 읽어 불러온다.
	 * 
	 * @param fileName
	 *            the fileName
	 * @return byte[] File 내의 데이터
	 * @throws INISAFENetException
	 *             readAll 실패시
	 */
	public byte[] readAll(String fileName) throws INISAFENetException {
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		ByteArrayOutputStream bos = null;

		try {
			byte[] buf = new byte[1024];
			log("d", "fileName: " + fileName);
			File file = new File(fileName);
			fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis);
			int c = 0;
			bos = new ByteArrayOutputStream();
			while ((c = bis.read(buf, 0, 1024)) != -1) {
				bos.write(buf, 0, c);
			}
			bos.flush();
			byte[] bytData = bos.toByteArray();
			return bytData;
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			// 에러로그처리
			log("e", "fileName: " + fileName);
			log("e", "KeyExchangeManager :: readAll :: ");
			throw new INISAFENetException("It cannot read to file", "2626");
		} finally {
			if (bis != null) {
				try {
					bis.close();
				} catch (Exception ex) {
				}
			}
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception ex) {
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception ex) {
				}
			}
		}
	}

	/**
	 * SDK(주로 Android) 사용시 setting method.
	 *
	 * @param isAndroid the isAndroid
	 */
	public void setAndroid(boolean isAndroid) {
		this.isAndroid = isAndroid;
	}
	/**
	 * SDK(주로 Android) 사용시 setting method.
	 *
	 * @param isAndroidLog the isAndroidLog
	 */
	public void setAndroidLog(boolean isAndroidLog){
		this.isAndroidLog = isAndroidLog;
	}
	/**
	 * 
	 * Method setChangeCryptoMode(boolean) isChange Crypto Mode 값을  셋팅한다.
	 * 
	 * @param isChange the isChange
	 */	
	public void setChangeCryptoMode(boolean isChange) {
		INISAFECore.setChangeMode(isChange);
	}
	
	/**
	 * 
	 * Method setCheckIntegrity 무결성검증 여부를 설정한다. 0:무결성검증 생략(default)
	 * 1:무결성검증
	 * 
	 * @param CheckIntegrity the CheckIntegrity
	 */
	public void setCheckIntegrity(String CheckIntegrity) {
		this.CheckIntegrity = CheckIntegrity;
	}
	/**
	 * 
	 * Method setDisguiseMode(boolean) 개인키, 암호 난독화 여부를 설정한다.
	 * 
	 * @param disguiseMode
	 *            the disguiseMode
	 */
	public void setDisguiseMode(boolean disguiseMode) {
		if (disguiseMode && !SECURE_MODE) {
			if (privateKeyPassword != null) {
				nonce_password = icu.makeSecureRandom(privateKeyPassword.length(), this.isSecureRandom);
				disguise_password = ConvUtil.XOR(privateKeyPassword.getBytes(), nonce_password);
				privateKeyPassword = null;
			}
			if (privateKey != null) {
				nonce_privatekey = icu.makeSecureRandom(privateKey.getEncoded().length, this.isSecureRandom);
				disguise_privatekey = ConvUtil.XOR(nonce_privatekey, privateKey.getEncoded());
			}
		} else if (!disguiseMode && SECURE_MODE && nonce_password != null) {
			privateKeyPassword = new String(ConvUtil.XOR(nonce_password, disguise_password));
		}
		SECURE_MODE = disguiseMode;
	}
	/**
	 * 
	 * Method setEncryptAlgorithm(String) 데이터 암호화 알고리즘을 설정한다.
	 * 
	 * @param dataEncryptAlg
	 *            the dataEncryptAlg
	 */
	public void setEncryptAlgorithm(String dataEncryptAlg) {
		this.dataEncryptAlg = dataEncryptAlg;
	}

	/**
	 * 
	 * Method setIsSecureRandom(boolean) 시큐어 랜덤 사용 여부를 설정한다.
	 * 
	 * @param isSecureRandom the isSecureRandom
	 */
	public void setIsSecureRandom(boolean isSecureRandom) {
		this.isSecureRandom = isSecureRandom;
	}
	/**
	 * 
	 * Method setIvParameter(String) 기본 IV 문자열을 설정한다.
	 * 
	 * @param ivSpec
	 *            the ivSpec
	 */
	public void setIvParameter(String ivSpec) {
		IV_SPEC = ivSpec;
	}
	/**
	 * 
	 * Method setKeyExVersion(String) 키 교환 프로토콜 버전을 설정한다.
	 * 
	 * @param key_version the key_version
	 */
	public void setKeyExVersion(String key_version){
		KeyExVersion = key_version;
	}
	/**
	 * SDK(주로 Android) 사용시 setting method. 자신의 로그를 남기고 싶을때 setting
	 * 
	 * @param level
	 *            the level - "d","i","e"
	 * @param logFilePath
	 *            the logFilePath - log 파일 절대 위치
	 */
	public void setLogger(String level, String logFilePath) {
		isAndroid = false;
		Properties logProp = new Properties();
		logProp.setProperty("inilog4j.logger.com.lordara.inisafenet", level
				+ ",rolling");

		logProp.setProperty("inilog4j.appender.rolling",
				"com.lordara.inibase.logger.DailyRollingFileAppender");
		logProp.setProperty("inilog4j.appender.rolling.layout",
				"com.lordara.inibase.logger.PatternLayout");
		logProp.setProperty(
				"inilog4j.appender.rolling.layout.ConversionPattern",
				"[%d{ABSOLUTE} %p] %c(%t:%L) -%m%n");
		logProp.setProperty("inilog4j.appender.rolling.DatePattern",
				"'.'yyyy-MM-dd");
		logProp.setProperty("inilog4j.appender.rolling.Append", "true");
		logProp.setProperty("inilog4j.appender.rolling.File", logFilePath);
		PropertyConfigurator.configure(logProp);
	}
	/**
	 * SDK(주로 Android) 사용시 setting method. 자신의 로그를 남기고 싶을때 setting
	 * 
	 * @param isOtherLogUse
	 *            the isOtherLogUse
	 * @param level
	 *            the level
	 * @param out
	 *            the out
	 */
	public void setOtherLogger(boolean isOtherLogUse, String level, OutputStream out){
		isAndroid = false;
		this.isOtherLogUse = isOtherLogUse;
		logs = new OtherLogUtil(level,out);
	}
	/**
	 * 스트림의 개인키와 패스워드로 개인키를 설정한다.
	 * 
	 * @param keyStream
	 *            the keyStream
	 * @param password
	 *            the password
	 */
	public void setPrivateKey(InputStream keyStream, String password) {
		try {
			if(keyStream.available()>Integer.MAX_VALUE) throw new Exception("파일의 크기가 최대 사이즈를 초과했습니다.input length="+keyStream.available()+", IntegerMax length="+Integer.MAX_VALUE);
			byte[] arr = new byte[keyStream.available()];
			if(keyStream.read(arr)<0) throw new Exception("PrivateKey is empty..");
			if (privateKeyPasswordEnc.equals("1")
					|| privateKeyPasswordEnc.equals("true")) {
				try {
					if (password == null)
						throw new INISAFENetException(
								"privateKey Password is null.. ");
					Encrypt_pw encryptPW = new Encrypt_pw();
					byte[] dec_pw = encryptPW.decrypt(sk, iv, password.getBytes());
					if (dec_pw == null)
						throw new INISAFENetException(
								"PrivateKeyPassword decrypt error");
					byte[] dec_result = new byte[dec_pw.length - 20];
					System.arraycopy(dec_pw, 20, dec_result, 0,
							dec_pw.length - 20);
					password = new String(dec_result);
				} catch (Exception e) {
					LogUtil.writeStackTrace(logger, e);
					// 에러로그처리
					log("e", e.toString(),e);
					throw new INISAFENetException(
							"private key password decrypt error", "2545");
				}
			} else if (privateKeyPasswordEnc.equals("2")) {
				password = UserInput_PrivateKeyPassword;
			} 
			privateKey = INIHandlerKeyPair.loadPrivateKey(arr, password);
			
			// 개인키 난독화 작업
			try {
				nonce_privatekey = icu.makeSecureRandom(privateKey.getEncoded().length ,this.isSecureRandom);	
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			disguise_privatekey = ConvUtil.XOR(nonce_privatekey, privateKey.getEncoded());
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 개인키 데이터와 패스워드로 개인키를 설정한다.
	 * 
	 * @param keyData
	 *            the keyData
	 * @param password
	 *            the password
	 */
	public void setPrivateKey(byte[] keyData, String password) {
		try {
			privateKey = INIHandlerKeyPair.loadPrivateKey(keyData, password);
			
			// 개인키 난독화 작업
			try {
				nonce_privatekey = icu.makeSecureRandom(privateKey.getEncoded().length ,this.isSecureRandom);	
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			disguise_privatekey = ConvUtil.XOR(nonce_privatekey, privateKey.getEncoded());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * setPrivateKey(String) 개인키 경로를 설정한다.
	 * 
	 * @param privateKeyPath
	 *            the privateKeyPath keyStorePath 정보
	 */
	public void setPrivateKey(String privateKeyPath) {
		this.privateKeyPath = privateKeyPath;
	}
	/**
	 * 
	 * Method setPrivateKeyPassword(String) 사용자가 개인키 패스워드를 다르게 적용시키고 싶을때 사용한다,
	 * 
	 * @param password
	 *            the password
	 * @return String 적용된 개인키 패스워드
	 */
	public String setPrivateKeyPassword(String password) {
		if (privateKeyPasswordEnc.equals("1")
				|| privateKeyPasswordEnc.equals("true")) {
			try {
				if (password == null)
					throw new INISAFENetException(
							"privateKey Password is null.. ");
				Encrypt_pw encryptPW = new Encrypt_pw();
				byte[] dec_pw = encryptPW.decrypt(sk, iv, password.getBytes());
				if (dec_pw == null)
					throw new INISAFENetException(
							"PrivateKeyPassword decrypt error");
				byte[] dec_result = new byte[dec_pw.length - 20];
				System.arraycopy(dec_pw, 20, dec_result, 0,
						dec_pw.length - 20);
				privateKeyPassword = new String(dec_result);
				return privateKeyPassword;
			} catch (Exception e) {
				LogUtil.writeStackTrace(logger, e);
				// 에러로그처리
				log("e", e.toString() + " ,  pwd : " + (password == null ? "null" : "****"));
				return null;
			}
		} else if (privateKeyPasswordEnc.equals("2")) {
			UserInput_PrivateKeyPassword = password;
			privateKeyPassword = password;
			return password;
		} else {
			privateKeyPassword = password;
			return password;
		}
	}
	/**
	 * setPrivateKeyPasswordEnc(String) 개인키 패스워드의 암호화 유무 설정한다.
	 * 
	 * @param privateKeyPasswordEnc
	 *            the privateKeyPasswordEnc 개인키 패스워드의 암호화 유무
	 */
	public void setPrivateKeyPasswordEnc(String privateKeyPasswordEnc) {
		this.privateKeyPasswordEnc = privateKeyPasswordEnc;
	}
	/**
	 * setPrivateKeyType(String) 개인키 타입 설정
	 * 
	 * @param privateKeyType
	 *            the privateKeyType
	 */
	public void setPrivateKeyType(String privateKeyType) {
		this.privateKeyType = privateKeyType;
	}
	/**
	 * setRandomPadLenth(String) 임의의 랜덤데이터를 삽입하고자 할 경우에 set함 (너무 큰값은 좋지않음, 기본값은 0)
	 * 
	 * @param RandomPadLen 임의의 랜덤데이터를 삽입할 길이
	 */
	public void setRandomPadLenth(String RandomPadLen) {
		this.RandomPadLen = RandomPadLen;	
		if(RandomPadLen!=null){	
			this.random_len = Integer.parseInt(RandomPadLen);			
		}			
	}
	/**
	 * setSecureSessionKeyEncAlgorithm(String) 세션키 암호화 알고리즘을 설정한다.
	 * 
	 * @param secure_sessionKeyEncryptAlg 대칭키 암호화 알고리즘 보안용
	 */
	public void setSecureSessionKeyEncAlgorithm(String secure_sessionKeyEncryptAlg) {
		this.secure_sessionKeyEncryptAlg = secure_sessionKeyEncryptAlg;
	}
	/**
	 * setSecureSessionKeyHashAlgorithm(String) 세션키 암호화시 사용할 Hash Algorithm
	 * 
	 * @param secure_hashAlg the secure_hashAlg
	 */
	public void setSecureSessionKeyHashAlgorithm(String secure_hashAlg) {
		this.secure_hashAlg = secure_hashAlg;
	}
	/**
	 * 
	 * Method setServerCert(InputStream) 스트림에서 서버 인증서를 로드한다.
	 * 
	 * @param certStream the certStream
	 */
	public void setServerCert(InputStream certStream) {
		try {
			serverCert = x509CertificateInfo.loadCertificate(certStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * setServerCert(String) 서버 인증서 경로를 설정한다.
	 * 
	 * @param certPath
	 *            the certPath
	 */
	public void setServerCert(String certPath) {
		serverCertPath = certPath;
	}
	/**
	 * 
	 * Method setServerCert(byte[]) 데이터에서 서버 인증서를 로드한다.
	 * 
	 * @param certByte the certByte the cert Byte array
	 */
	public void setServerCert(byte[] certByte) {
		try {
			serverCert = x509CertificateInfo.loadCertificate(certByte);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * setSessionEncryptAlgorithm(String) 세션키 암호화 알고리즘을 설정한다.
	 * 
	 * @param sessionKeyEncryptAlg
	 *            the sessionKeyEncryptAlg 대칭키 암호화 알고리즘
	 */
	public void setSessionEncryptAlgorithm(String sessionKeyEncryptAlg) {
		this.sessionKeyEncryptAlg = sessionKeyEncryptAlg;
	}
	/**
	 * setSessionKeyAlgorithm(String) 세션키생성알고리즘을 설정한다.
	 * 
	 * @param keyGenAlg
	 *            the keyGenAlg 대칭키 알고리즘
	 */
	public void setSessionKeyAlgorithm(String keyGenAlg) {
		this.keyGenAlg = keyGenAlg;
	}
	/**
	 * SDK(주로 Android) 사용시 setting method. System.out으로 로그를 남기고 싶을때 setting
	 * 
	 * @param isSystemOut the isSystemOut
	 */
	public void setSystemOut(boolean isSystemOut){
		isAndroid = false;
		this.isSystemOut = isSystemOut;
	}
	
}
