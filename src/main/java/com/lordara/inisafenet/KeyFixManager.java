/*
 * Provides fixed-key symmetric encryption in which one session key is built once and reused for
 * every message. The key comes either from a configured secret or from an encrypted key file.
 * Constructors and the init methods read settings from a properties file or from arguments, verify
 * a license on the properties-based and stream-based paths, and then set iv, sessionKey and the
 * padding and integrity options that encrypt and decrypt share. encrypt frames the plaintext as an
 * optional random pad, then an optional digest, then the data, and the format overloads wrap this
 * in ConvUtil conversions. Setters that change the key, the hash or the hash option rebuild or
 * alter state that later calls read, so the order of calls matters.
 */
package com.lordara.inisafenet;

import android.util.Log;

import com.lordara.core.INISAFECore;
import com.lordara.core.crypto.INICipher;
import com.lordara.core.crypto.INIMessageDigest;
import com.lordara.core.exception.INICoreException;
import com.lordara.core.util.Base64Util;
import com.lordara.core.util.LogUtil;
import com.lordara.core.wrapper.pkcs.pkcs5.PKCS5Manager;
import com.lordara.core.wrapper.util.Hex;
import com.lordara.inibase.logger.Logger;
import com.lordara.inibase.logger.PropertyConfigurator;
import com.lordara.inibase.misc.SystemEnvProperties;
import com.lordara.inisafenet.exception.INISAFENetException;
import com.lordara.inisafenet.util.ConvUtil;
import com.lordara.inisafenet.util.INISAFENetCryptoUtil;
import com.lordara.inisafenet.util.OtherLogUtil;
import com.lordara.license.LicenseException;
import com.lordara.license.LicenseManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import javax.crypto.SecretKey;

public class KeyFixManager implements NetManagerIF{

	/**
	 * Default IV text of 16 characters, so its bytes fill one 16-byte block. The field is static,
	 * so setIvParameter changes the default for every instance created or re-initialised after
	 * that call.
	 */
	private static String IV_SPEC = "INISAFE NETWORK.";

	/**
	 * Digest used in three places: hashing the secret before the key is made, the integrity digest
	 * inside the plaintext, and the repeated hashing in decryptKey.
	 */
	private String hashAlg = "SHA1";
	private String keyGenAlg = "SEED";
	private String dataEncryptAlg = null;
	/**
	 * A value of 1 builds the session key from the hashAlg digest of the secret; any other value
	 * uses the secret bytes directly.
	 */
	private int iHashOption = 1;

	/**
	 * secKey holds the raw secret bytes that the session key is built from. sessionKey is the
	 * SecretKey used by the encrypt and decrypt overloads that take no key. sessionKey is null
	 * while disguise mode holds the key in split form instead.
	 */
	private byte[] secKey = null;
	private SecretKey sessionKey = null;

	/**
	 * Text form of the secret. init(String, byte[]) fills it with random hex when no secret was
	 * given, and setSessionKeyHash re-hashes it.
	 */
	private String sKeyData = null;
	byte[]iv = null;
	
	Properties prop = null;		
	String LicenseKeyPath = null;

	/**
	 * "0" builds the key from sKeyData or secKey. Any other value loads an encrypted key file
	 * whose first 16 decrypted bytes become the IV.
	 */
	private String EncSkeyIvUse = "0";
	private String EncSkeyPassword = null;
	private String EncryptedSkeyPath = null;
	
	SecretKey sKey = null;

	/**
	 * RandomPadLen is the configured text and random_len is its parsed value: the number of random
	 * bytes put in front of each plaintext and stripped after decryption. A value of 0 turns
	 * padding off.
	 */
	String RandomPadLen  = "0";
	int random_len = 0;
	InputStream LicStream = null;
	
	/**
	 * "0" decrypts the key file with the password from EncSkeyPassword. Any other value derives
	 * the decryption password from InputDrivedKey and the salt stored in the file.
	 */
	String IsDrivedSecureKey = null;
	private String InputDrivedKey = null;
	/**
	 * Fixed cipher for decrypting the key file and the password, independent of dataEncryptAlg.
	 */
	private String algName = "SEED/CBC/PKCS5Padding";

	byte[] randomByte = null;

	private boolean isAndroid = false;
	private boolean isAndroidLog = false;
	
    /**
     * When SECURE_MODE is set, sessionKey is null and the key exists only as nonce_sk and
     * disguiseKey. encrypt and decrypt combine these through ConvUtil.XOR to rebuild a SecretKey
     * on every call.
     */
    private boolean SECURE_MODE         = false;
    private byte[] disguiseKey = null;
    private byte[] nonce_sk = null;
    
	public final String PRODUCT_NAME_SHORT				= "INISAFENet";
	public String NTPUse = null;
	public String NTPServerIP = null;
	public String NTPPort = null;
	/**
	 * "0" means no digest. Any other value makes encrypt put a hashAlg digest before the data.
	 * decrypt verifies the digest for any non-"0" value when a pad is configured, but only for "1"
	 * when no pad is configured.
	 */
	private String CheckIntegrity = null;
	ConvUtil convUtil = new ConvUtil();
	
	/**
	 * Each constructor creates its own INICipher here.
	 */
	INICipher inicipher = null;
	INISAFENetCryptoUtil cryptoUtil = new INISAFENetCryptoUtil();	
	public OtherLogUtil logs = null;
	private boolean isOtherLogUse = false;
	private boolean isSystemOut = false;
	private boolean isSecureRandom = true;
	private String EncodingFlag = "0011";

	private Logger logger = Logger.getLogger(KeyFixManager.class);
	/**
	 * Property names read by init(String, byte[]).
	 */
	private String CHANGE_MODE = "CryptoChangeMode";
	private String ISCORELOG = "isCoreLog";

	static {

		// Checks at class load that the three core modules are new enough. Each dotted version has
		// its dots removed and is parsed as an integer, so "4.0.4" becomes 404, which is then
		// compared with the minimum. Any exception, such as a non-numeric version, prints an
		// installation hint instead, and the class still loads.
		try {
			String cryptoVer = INISAFECore.getCryptoVersion().replaceAll("\\.",
					"");
			String pkiVer = INISAFECore.getPKIVersion().replaceAll("\\.", "");
			String coreVer = INISAFECore.getVersion().replaceAll("\\.", "");

			int nCryptoVer = Integer.parseInt(cryptoVer);
			int nPKIVer = Integer.parseInt(pkiVer);
			int nCoreVer = Integer.parseInt(coreVer);

			if (nCryptoVer < 404 || nPKIVer < 114 || nCoreVer < 213) {
				System.out.println("");
				System.out.println("[확인 사항]");
				System.out
						.println("INISAFE Crypto v4.0.4 이상을 적용하셔야 합니다.");
				System.out.println("INISAFE PKI v1.1.4 이상을 적용하셔야 합니다.");
				System.out.println("INISAFE Core v2.1.3 이상을 적용하셔야 합니다.");
				System.out
						.println("JDK/JRE버전은 1.4이상을 사용하셔야 합니다.");
				System.out.println("현재 INISAFE Crypto 버전: " + nCryptoVer);
				System.out.println("현재 INISAFE PKI 버전: " + nPKIVer);
				System.out.println("현재 INISAFE Core 버전: " + nCoreVer);
				System.out.println("");
			}
		} catch (Exception e) {
			System.out.println("[확인 사항]");
			System.out
					.println("INISAFE Crypto, INISAFE PKI, INISAFE Core 모듈이 설치되었는지 확인하십시오.");
		}

		// Runs whether or not the version check passed.
		INISAFENetVersion.printVersion("KeyFixManager");
	}

	/**
	 * Leaves iv, sessionKey and CheckIntegrity null and verifies no license. A key, an IV and a
	 * call to init or to the setters are needed before encrypt or decrypt can succeed.
	 */
	public KeyFixManager() {
		
		inicipher = new INICipher();
		dataEncryptAlg = "SEED/CBC/PKCS5Padding";
	}

	/**
	 * Sets isAndroid to true by default.
	 */
	public KeyFixManager(InputStream licStream) throws INISAFENetException, Exception
	{
		this(licStream, true);
	}
	
	/**
	 * Verifies the license stream before setting any state, so a bad license leaves nothing
	 * configured and surfaces as error code 503. This constructor sets defaults and the IV but no
	 * session key, and sets InputDrivedKey to "0". The key has to come from setSessionKey or
	 * setKeypasswordNPath.
	 */
	public KeyFixManager(InputStream licStream, boolean isAndroid) throws INISAFENetException, Exception {
		try {
			LicenseManager.getVerifier(licStream, INISAFENetVersion.getProductCode()).doVerify();
		} catch (LicenseException ie) {
			LogUtil.writeStackTrace(logger, ie);
			log("e", ie.toString(), ie);
			throw new INISAFENetException(ie.getMessage(), "503");
		}
		
		this.isAndroid = isAndroid;
		
		iv = IV_SPEC.getBytes();
		
		LicStream = licStream;
		inicipher = new INICipher();		
		hashAlg = "SHA1";
		keyGenAlg = "SEED";
		dataEncryptAlg = "SEED/CBC/PKCS5Padding";
		EncSkeyIvUse = "0";
		InputDrivedKey = "0";
		algName = "SEED/CBC/PKCS5Padding";
		CheckIntegrity = "0";
	}
	
	/**
	 * Loads everything from the properties file through init(String). That passes a null PBE
	 * parameter, so on the plain-key path the IV falls back to IV_SPEC.
	 */
	public KeyFixManager(String propertiesPath) throws INISAFENetException, Exception
	{
		try {
			
			inicipher = new INICipher();			
			init(propertiesPath);
		} catch (INISAFENetException be) {
			log("e", "INISAFENet Configuaration Fail. ", be);
			throw new INISAFENetException(be.getMessage(),  be.getErrorCode());
		}
	}
		
	public KeyFixManager(String sKey, String propertiesPath) throws INISAFENetException, Exception  {
		
		this(sKey, propertiesPath, false);

	}
	
	public KeyFixManager(String sKey, String ivParam, String licenseKeyPath) {
		
		this(sKey, ivParam, licenseKeyPath, false);
	}
	/**
	 * Builds the key from sKeyData through init(byte[]). Because secKey is null here, it becomes
	 * the hashAlg digest of the string before the session key is made. Any failure is printed and
	 * not rethrown. licenseKeyPath is only stored; it is verified when init() is called.
	 */
	public KeyFixManager(String sKey, String ivParam, String licenseKeyPath, boolean isAndroid) {

		this.isAndroid = isAndroid;
		
		sKeyData = sKey;
		LicenseKeyPath = licenseKeyPath;
		inicipher = new INICipher();
		try {
			init(ivParam.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
			
	}
	
	/**
	 * Stores the secret as raw bytes in secKey, so init(String, byte[]) uses them as given,
	 * hashing them only when HashOption is 1. IV_SPEC serves as the IV on the plain-key path.
	 */
	public KeyFixManager(String sKey, String propertiesPath, boolean isAndroid) throws INISAFENetException, Exception {
		
		this.isAndroid = isAndroid;
		
		sKeyData = sKey;
		secKey = sKey.getBytes();
		inicipher = new INICipher();
		try {
			init(propertiesPath, IV_SPEC.getBytes());
		} catch (INISAFENetException be) {
			log("e", "INISAFENet Configuaration Fail. ", be);
			throw new INISAFENetException(be.getMessage(),  be.getErrorCode());
		}
			
	}
	
	public KeyFixManager(String propertiesPath, byte[] PBEParam) throws INISAFENetException {
		
		this(propertiesPath, PBEParam, false);
	}
		
	
	
	/**
	 * Here an exception other than INISAFENetException is logged but not rethrown.
	 */
	public KeyFixManager(String propertiesPath, byte[] PBEParam, boolean isAndroid) throws INISAFENetException {

		inicipher = new INICipher();
		this.isAndroid = isAndroid;
		
		try {
			init(propertiesPath, PBEParam);
		} catch (INISAFENetException be) {
			LogUtil.writeStackTrace(logger, be);
			throw new INISAFENetException(be.getMessage(),  be.getErrorCode());
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", e.toString());
		}

	}
	
	public KeyFixManager(String sKey, byte[] PBEParam, String propertiesPath) throws INISAFENetException, Exception  {
		
		sKeyData = sKey;
		secKey = sKey.getBytes();

		inicipher = new INICipher();
		try {
			init(propertiesPath, PBEParam);
		} catch (INISAFENetException be) {
			log("e", "INISAFENet Configuaration Fail. ");			
			LogUtil.writeStackTrace(logger, be);
			throw new INISAFENetException(be.getMessage(),  be.getErrorCode());
		}
	}
	
	
	/**
	 * Sets isAndroid to true by default.
	 */
	public KeyFixManager(byte[] secKey, byte[] PBEParam, InputStream licInputStream) throws INISAFENetException, Exception  {
		
		this(secKey, PBEParam, licInputStream, true);
	}
	
	/**
	 * Uses secKey and PBEParam exactly as given: init(byte[]) skips hashing because secKey is
	 * already set. The license is verified before init, so a failed license leaves no session key.
	 */
	public KeyFixManager(byte[] secKey, byte[] PBEParam, InputStream licInputStream, boolean isAndroid) throws INISAFENetException, Exception  {
		
		this.isAndroid = isAndroid;
		
		this.secKey = secKey;
		iv = PBEParam;
		LicStream = licInputStream;
		
		inicipher = new INICipher();
		
		try {
			LicenseManager.getVerifier(licInputStream, INISAFENetVersion.getProductCode()).doVerify();
		} catch (LicenseException ie) {
			LogUtil.writeStackTrace(logger, ie);
			log("e", ie.toString(), ie);
			throw new INISAFENetException(ie.getMessage(), "503");
		}
		init(PBEParam);
	}

	public KeyFixManager(byte[] secKey, byte[] PBEParam, String propertiesPath) throws INISAFENetException, Exception {
		
		try {
			
			this.secKey = secKey;
			// sKeyData is rebuilt from the bytes using the platform charset, so that later calls
			// such as setSessionKeyHash have a text form of the secret.
			sKeyData = new String(secKey);

			inicipher = new INICipher();                

	        if(sKeyData == null)
	        	throw new INISAFENetException("this.sKeyData is null");
	                
			init(propertiesPath, PBEParam);
		} catch (INISAFENetException be) {
			LogUtil.writeStackTrace(logger, be);
			log("e", "INISAFENet Configuaration Fail. ");
			throw new INISAFENetException(be.getMessage(), be.getErrorCode());
		}
	}
	
	/**
	 * Reads the whole stream in 1024-byte chunks and closes it in the finally block, including on
	 * failure, so callers cannot reuse the stream afterwards.
	 */
	private byte[] fileread(InputStream encstream) throws IOException
	{
		byte[] b = new byte[1024];
		int numRead;
		ByteArrayOutputStream bos = null;
		
		try {
			bos = new ByteArrayOutputStream();
			while ((numRead = encstream.read(b, 0, 1024)) != -1){			
				bos.write(b, 0, numRead);
				bos.flush();
			}
		} finally {
			if (encstream != null) {
				try {
					encstream.close();
				} catch (Exception ex) {
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (Exception ex1) {
				}
			}
		}

		return bos.toByteArray();
	}
	
	/**
	 * Wraps raw key bytes as a keyGenAlg SecretKey. Every failure becomes error code 102, and the
	 * key material is masked in the logs.
	 */
	private SecretKey makeSessionKey(byte[] binaryData) throws INISAFENetException {
		
		SecretKey sKey = null;
		try
		{
			log("d", "raw sessionKey: ****");
			log("d", "keyGenAlg: "+ keyGenAlg);
			sKey = inicipher.Symmetric_makeSessionKey(binaryData, keyGenAlg);
			log("d", "sKey: ****");
			return sKey;
		 }catch(Exception e){ 
			 	LogUtil.writeStackTrace(logger, e);
				log("e", "keyGenAlg: "+ keyGenAlg);	
				log("e", "make SessionKey: ****");
				throw new INISAFENetException("It cannot make a session key", "102");
			}
	}
	

	
    
	/**
	 * TRANSP_TABLE and UN_TRANSP_TABLE are byte substitution tables indexed by an unsigned byte
	 * value from 0 to 255, so each must hold at least 256 entries.
	 */
	private static final byte[] TRANSP_TABLE = Hex.parseHexaString("140BE8F118DC037322E24359810ABF93207C1CF31B9F584687334C2CE927EA7D8DAB7196832B216E85AC6C8E1A745FDF77FB39C0301F8C9057B19AEBC56BE5E16FD6A654C8C1CCEC19B844E4BD4AF4C41D8F08A7704DB60E912AC3F59C86D3534784B3E749A48B26CBB03D9707AF2D7E009D64FFC9AE69097604A2FAEF36F962A02935AD2472A55EB5CDD0D598016317565131D713A345BEB46534672FC741DB06C6CF028A5A753AAAF792BA66943B3FC2D1426825D20C5255FDEDCE6A4061BCE0FE32E3950F7A2EF63CB99ED411807FCA8812234E10BB1E16D848DADD15F04B38E689D95B37B74FFC820D785CF250A9995D3E79DE7B60A10528F86D9BA8B2EE");
	
	private static final byte[] UN_TRANSP_TABLE = Hex.parseHexaString("708DA30679F8A06C52770D01B6EA57C5D5CDD29400DDD88F04482C141250D735102608D384B4671DF98159251B6EC79C3492C2199A827DE5E032A7AEC96AF2AFBD9EB20A4A961760DA644DDF1A55D4E7EE91B75F43B89038160BA5E4ECF1872EF6BE7F8E7299AC9BB376BC3D2AFB2740542285072DA67830EBF3C6F5111F6FCFCE0CE92461285D18D1E2A46636202B513758AA0FADC4236B8CF03AFC5C71CB1580F77A9565864253FDEFA8212983756D6939FE62988856E649CAABD6BF4C970E3345B05A4F3CA19D4474D0684689BBA28AB1B55ECC8B4193D9E3DB9F05DCF42FC03F09C34B3EE163021C1E3B47BAFF7CDE03ED134E5BC8A9FA7E7B31E8B9C173");
	
	
	/**
	 * Maps each byte through UN_TRANSP_TABLE, and the output is as long as the input. maskDecrypt
	 * depends on this; a round trip with transpose works only if the two tables are inverse
	 * permutations.
	 */
	private byte[] recorv(byte[] in) {
		int size = in.length;
		int	i;

		byte[] out = new byte[size];

		for(i=0;i<size;i++) {
			out[i] = UN_TRANSP_TABLE[usByte(in[i])];
		}
		
		return out;
	}

	/**
	 * Applies the same per-byte substitution through TRANSP_TABLE; maskEncrypt uses it on the
	 * ciphertext.
	 */
	private byte[] transpose(byte[] in) {
		int size = in.length;
		int	i;

		byte[] out = new byte[size];

		for(i=0;i<size;i++) {
			out[i] = TRANSP_TABLE[usByte(in[i])];
		}
		
		return out;
	}
	
	/**
	 * Turns a signed Java byte into a table index: -1 becomes 255 and -128 becomes 128, while 0 to
	 * 127 pass through unchanged.
	 */
	private static final synchronized int usByte(int b)
	{
		if(b < 0)
			return 256 + b; 
		
		return b;
	}
    
	/**
	 * Any decoding failure is reported as error code 507.
	 */
	public byte[] base64decode(byte[] bin) throws INISAFENetException {
		try {
			
			log("d", "data: "+ Hex.dumpHex(bin));

			return Base64Util.decode(bin);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", "data: "+ Hex.dumpHex(bin));
			log("e", "KeyFixManager :: base64decode error ");
			throw new INISAFENetException("it cannot base64decode.", "507");
		}

	}
	
	
	
	/**
	 * isFormatted is passed through as the line-wrap flag; failures are reported as error code
	 * 506.
	 */
	public byte[] base64encode(byte[] bin, boolean isFormatted) throws INISAFENetException {
		try {
			
			log("d", "data: "+ Hex.dumpHex(bin));
			log("d", "wrap: "+ isFormatted);

			return Base64Util.encode(bin, isFormatted);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", "data: "+ Hex.dumpHex(bin));
			log("e", "wrap: "+ isFormatted);
			log("e", "KeyFixManager :: base64encode error ");
			throw new INISAFENetException("it cannot base64encode.", "506");
		}
	}
	
	
	/**
	 * Undoes the transport format, then decrypts with the instance key. DECBASE128_UNZIP is the
	 * one compound format: it decodes, decrypts, then decompresses, mirroring ZIP_ENCBASE128 in
	 * encrypt. Any other format name is passed whole to ConvUtil.dec_cnv.
	 */
	@Override
	public byte[] decrypt ( String formatIN, byte[] inValue ) throws INISAFENetException
	{
		log("d", "format: "+ formatIN);
		log("d", "msg: "+ Hex.dumpHex(inValue));
		
		byte[]	rValue;
		
		if(formatIN.equals("DECBASE128_UNZIP")) {
			
			inValue = ConvUtil.dec_cnv("DECBASE128", inValue);
			rValue = decrypt(inValue);
			inValue = rValue;
			rValue = ConvUtil.dec_cnv("UNZIP", inValue);
		} else {

			inValue =ConvUtil.dec_cnv(formatIN, inValue);
			rValue = decrypt(inValue);
		}

		log("d", "decData: "+ rValue);

		return rValue;
	}
	
	/**
	 * Handles formats the same way as decrypt(String, byte[]) but uses the caller's key, so
	 * sessionKey and disguise mode are ignored. iv, padding and integrity settings still come from
	 * the instance.
	 */
	public byte[] decrypt(String format, byte[] inValue, SecretKey secretKey)
			throws INISAFENetException {

		log("d", "format: "+ format);
		log("d", "msg: "+ Hex.dumpHex(inValue));
		log("d", "secretKey: ****");
			
		byte[]	rValue;
		
		if(format.equals("DECBASE128_UNZIP")) {
			
			inValue = ConvUtil.dec_cnv("DECBASE128", inValue);
			rValue = decrypt(inValue, secretKey);
			inValue = rValue;
			rValue = ConvUtil.dec_cnv("UNZIP", inValue);
		} else {

			inValue = ConvUtil.dec_cnv(format, inValue);
			rValue = decrypt(inValue, secretKey);
		}

		log("d", "decData: "+ Hex.dumpHex(rValue));
		log("d", "decData: "+Hex.dumpHex(rValue));

		return rValue;
	}
	
	/**
	 * Decrypts with the instance key, then strips the framing that encrypt(byte[]) added: the
	 * random pad, then the optional digest, leaving the data. Every exception, including a failed
	 * integrity check, is caught below and rethrown as error code 302, so callers cannot tell a
	 * bad digest from a bad key by the error code.
	 */
	@Override
	public byte[] decrypt(byte[] cipherText) throws INISAFENetException {
		long start = System.currentTimeMillis();
		byte[] planText = null;
		
		try {
		
			log("d", "encdata decrypt start");
			log("d", "iv: "+Hex.dumpHex(iv));
			log("d", "dataEncryptAlg: "+dataEncryptAlg);
			log("d", "encData: "+Hex.dumpHex(cipherText));
			
            // In disguise mode this.sessionKey is null, so the key is rebuilt from its two halves
            // on every call and kept only in this local variable.
            SecretKey sessionKey = this.sessionKey;
            if(SECURE_MODE){
                byte[]  sessionKey2 = ConvUtil.XOR(nonce_sk, disguiseKey);  
                sessionKey = inicipher.Symmetric_makeSessionKey(sessionKey2, keyGenAlg);
            }
	        log("d", "sessionKey: ****");
	        
			planText = inicipher.Symmetric_decrypt(sessionKey, iv, dataEncryptAlg, cipherText);
			
			log("d", "decrypt plain text=" + new String(planText));
			log("d", "encdata decrypt end");						

			long end = System.currentTimeMillis();


			// Worked layout with random_len 8, CheckIntegrity "1" and SHA1 (20 bytes): a 33-byte
			// plaintext holds the pad at 0..7, the digest at 8..27 and the data at 28..32. A
			// plaintext shorter than the pad, or shorter than pad plus digest, gives a negative
			// array size and ends in the 302 error.
			if (random_len > 0) {				
				
				if(CheckIntegrity.equals("0")){
					byte[] randomData = new byte[planText.length - random_len];
					System.arraycopy(planText, random_len, randomData, 0, planText.length - random_len);		
					return randomData;				
				}else{				
					int size_of_hash = cryptoUtil.getHashAlgorithmSize(hashAlg);
					byte[] hashData = new byte[size_of_hash];
					byte[] randomData = new byte[planText.length - random_len - size_of_hash];

					System.arraycopy(planText, random_len, hashData, 0, size_of_hash);
					System.arraycopy(planText, random_len + size_of_hash, randomData, 0, planText.length - random_len - size_of_hash);
					
					// The stored digest is compared with a fresh hashAlg digest of the remaining
					// data, so both ends must use the same HashAlg.
					byte[] OriginhashData = hash(randomData);
					if(Arrays.equals(hashData, OriginhashData)){
						log("d", "Success Integrity Check..");
						return randomData;						
					}else{
						log("d", "Fail Integrity Check..");
						throw new INISAFENetException("복호화된 데이터 무결성 검증에 실패했습니다. 복호화된 해쉬값:"+Hex.dumpHex(hashData)+", 원본 해쉬값:"+Hex.dumpHex(OriginhashData));
					}					
				}				
							
			}else{	
				
				// Without a pad, only "1" turns the check on here, whereas encrypt adds the digest
				// for any value other than "0".
				if(CheckIntegrity.equals("1")){					
					int size_of_hash = cryptoUtil.getHashAlgorithmSize(hashAlg);
					byte[] hashData = new byte[size_of_hash];
					byte[] randomData = new byte[planText.length - size_of_hash];
	
					System.arraycopy(planText, 0, hashData, 0, size_of_hash);
					System.arraycopy(planText, size_of_hash, randomData, 0, planText.length - size_of_hash);
					
					byte[] OriginhashData = hash(randomData);
					if(Arrays.equals(hashData, OriginhashData)){
						log("d", "Success Integrity Check..");
						return randomData;						
					}else{
						log("d", "Fail Integrity Check..");
						throw new INISAFENetException("복호화된 데이터 무결성 검증에 실패했습니다. 복호화된 해쉬값:"+Hex.dumpHex(hashData)+", 원본 해쉬값:"+Hex.dumpHex(OriginhashData));
					}					
				}else{
					
					log("d", "decrypt time:"+((double)(end - start)));					
					return planText;								
				}				

			}			
				
		}catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", "enc data:" + Hex.dumpHex(cipherText));
			log("e", "sessionKey: ****");
			throw new INISAFENetException("It cannot decrypt a data with session key", "302");
		}
	

	}
	
	/**
	 * Strips the framing the same way as decrypt(byte[]) but with a caller-supplied key; disguise
	 * mode is not consulted.
	 */
	public byte[] decrypt(byte[] cipherText, SecretKey secretKey) throws INISAFENetException {
		long start = System.currentTimeMillis();
		byte[] planText = null;
		
		try {
		
			log("d", "encdata decrypt start");
			log("d", "sessionKey: ****");
			log("d", "iv: "+ Hex.dumpHex(iv));
			log("d", "dataEncryptAlg: "+ dataEncryptAlg);
			log("d", "encData: "+ Hex.dumpHex(cipherText));
			
			
			planText = inicipher.Symmetric_decrypt(secretKey, iv, dataEncryptAlg, cipherText);			
			
			log("d", "decrypt plain text: " + new String(planText));
			log("d", "encdata decrypt end");						

			long end = System.currentTimeMillis();

			if (random_len > 0) {				

				if(CheckIntegrity.equals("0")){
					byte[] randomData = new byte[planText.length - random_len];
					System.arraycopy(planText, random_len, randomData, 0, planText.length - random_len);		
					return randomData;				
				}else{				
					int size_of_hash = cryptoUtil.getHashAlgorithmSize(hashAlg);
					byte[] hashData = new byte[size_of_hash];
					byte[] randomData = new byte[planText.length - random_len - size_of_hash];

					System.arraycopy(planText, random_len, hashData, 0, size_of_hash);
					System.arraycopy(planText, random_len + size_of_hash, randomData, 0, planText.length - random_len - size_of_hash);
					
					byte[] OriginhashData = hash(randomData);
					if(Arrays.equals(hashData, OriginhashData)){
						log("d", "Success Integrity Check..");
						return randomData;						
					}else{
						log("d", "Fail Integrity Check..");
						throw new INISAFENetException("복호화된 데이터 무결성 검증에 실패했습니다. 복호화된 해쉬값:"+Hex.dumpHex(hashData)+", 원본 해쉬값:"+Hex.dumpHex(OriginhashData));
					}					
				}				

			}else{					
				
				if(CheckIntegrity.equals("1")){				
					
					int size_of_hash = cryptoUtil.getHashAlgorithmSize(hashAlg);
					byte[] hashData = new byte[size_of_hash];
					byte[] randomData = new byte[planText.length - size_of_hash];
	
					System.arraycopy(planText, 0, hashData, 0, size_of_hash);
					System.arraycopy(planText, size_of_hash, randomData, 0, planText.length - size_of_hash);
					
					byte[] OriginhashData = hash(randomData);
					if(Arrays.equals(hashData, OriginhashData)){
						log("d", "Success Integrity Check..");
						return randomData;						
					}else{
						log("d", "Fail Integrity Check..");
						throw new INISAFENetException("복호화된 데이터 무결성 검증에 실패했습니다. 복호화된 해쉬값:"+Hex.dumpHex(hashData)+", 원본 해쉬값:"+Hex.dumpHex(OriginhashData));
					}					
				}else{
					
					log("d", "decrypt time:"+((double)(end - start)));					
					return planText;								
				}		
				

			}			
				
		}catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", "enc data:" + Hex.dumpHex(cipherText));
			log("e", "sessionKey: ****");
			throw new INISAFENetException("It cannot decrypt a data with session key", "302");
		}
	

	}
	/**
	 * Plain alias for decrypt(byte[]).
	 */
	public byte[] decrypt2(byte[] cipherText) throws INISAFENetException {
		return decrypt(cipherText);
	}
	
	/**
	 * Wraps the raw key bytes as a keyGenAlg key and decrypts using the named format. Unlike the
	 * other decrypt methods, it returns null on any failure instead of throwing.
	 */
	public byte[] decryptCipher(byte[] encodedText, String cipherMode,
			byte[] sesseionKey) {
		try {
			SecretKey key = makeSessionKey(sesseionKey);
			return decrypt(cipherMode, encodedText, key);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", e.toString(), e);
		}

		return null;
	}
	
	// Derives the SEED key by hashing the password repeatedly; the IV is the intermediate hash at the halfway round.
	protected byte[] decryptKey(byte[] strPassword, byte[] bytesKey)
			throws Exception {

		byte[] iv = new byte[16];

		int KEY_GENERATION_ITERATION = 20;
		
		byte[]	secretKey = new byte[16];
		byte[] key = null;
		
		key = hash(strPassword);
		// Trace: key starts as the first digest and each loop pass adds one more. On entry to pass
		// 10, key is the 10th digest and becomes the IV; after pass 19, secretKey is the 20th
		// digest.
		for (int i = 1; i < KEY_GENERATION_ITERATION; i++) {
			
			if(i == KEY_GENERATION_ITERATION/2){
				iv = key;
			}
			secretKey = hash(key);
			key = secretKey;	
		}

		// The key type and cipher here are fixed to SEED and algName rather than keyGenAlg or
		// dataEncryptAlg. The digest, however, is hashAlg, so changing HashAlg changes which key
		// decrypts the key file.
		SecretKey sKey = inicipher.Symmetric_makeSessionKey(secretKey, "SEED");

		return inicipher.Symmetric_decrypt(sKey, iv, algName, bytesKey);
	}	
	
	/**
	 * Mirrors decrypt(String, byte[]). ZIP_ENCBASE128 compresses, encrypts, then encodes. Any
	 * other format encrypts first and lets ConvUtil.enc_cnv apply the named output conversion.
	 */
	@Override
	public byte[] encrypt(String formatOUT, byte[] strData ) throws INISAFENetException
	{
		log("d", "format: "+ formatOUT);
		log("d", "msg: "+ Hex.dumpHex(strData));
		byte[]	rValue;

		if(formatOUT.equals("ZIP_ENCBASE128")) {
			
			strData = ConvUtil.enc_cnv("ZIP", strData);
			rValue = encrypt(strData);
			strData = rValue;
			rValue = ConvUtil.enc_cnv("ENCBASE128", strData);
		} else {
			
			strData = encrypt(strData);
			rValue = ConvUtil.enc_cnv(formatOUT, strData);
		}	
		
		log("d", "encData: "+ Hex.dumpHex(rValue));
			
		return rValue;
	}
	

	/**
	 * Does the same with a caller-supplied key, through encrypt(byte[], SecretKey).
	 */
	public byte[] encrypt(String format, byte[] inValue, SecretKey secretKey)
			throws INISAFENetException {
		log("d", "format: "+ format);
		log("d", "msg: "+ Hex.dumpHex(inValue));
		log("d", "secretKey: ****");
			

		byte[]	rValue;
		
		if(format.equals("ZIP_ENCBASE128")) {
			
			inValue = ConvUtil.enc_cnv("ZIP", inValue);
			rValue = encrypt(inValue, secretKey);
			inValue = rValue;
			rValue = ConvUtil.enc_cnv("ENCBASE128", inValue);
		} else {
			
			rValue = encrypt(inValue, secretKey);
			rValue = ConvUtil.enc_cnv(format, rValue);
		}	
		
		log("d", "encData: "+ Hex.dumpHex(rValue));
			
		return rValue;
	}
	
	
	/**
	 * Builds the plaintext as pad, then digest, then data, and encrypts it in one
	 * Symmetric_encrypt call. Worked example with random_len 4, CheckIntegrity "1", SHA1 and 10
	 * data bytes: 4 random bytes, 20 digest bytes and the data make a 34-byte input. Any failure,
	 * including a null digest from hash, is rethrown as error code 202, with the plaintext masked
	 * in the logs.
	 */
	@Override
    public byte[] encrypt(byte[] strData) throws INISAFENetException {
        
        long start = System.currentTimeMillis();
        try {
            log("d", "!!!!!!  encrypt plain text start");
            log("d", "iv: "+Hex.dumpHex(iv));
            log("d", "dataEncryptAlg: "+dataEncryptAlg);
            log("d", "msg : "+ Hex.dumpHex(strData));
            

            SecretKey sessionKey = this.sessionKey;
            if(SECURE_MODE){
                byte[]  sessionKey2 = ConvUtil.XOR(nonce_sk, disguiseKey);  
                sessionKey = inicipher.Symmetric_makeSessionKey(sessionKey2, keyGenAlg);
            }

            byte[] dData = null;

            log("d", "sessioKey: ****");
            
            if (random_len > 0) {
            	log("d", "random_len: "+ random_len);
                // Fresh random bytes are made on each call, so repeated encryptions of the same
                // data differ. isSecureRandom is passed on to the generator.
                byte[] randomData = cryptoUtil.makeSecureRandom(random_len, isSecureRandom);            	
            	
            	if(CheckIntegrity.equals("0")){            		
            		byte[] oRandomData = new byte[randomData.length + strData.length];                
                    System.arraycopy(randomData, 0, oRandomData, 0, randomData.length);
                    System.arraycopy(strData, 0, oRandomData, randomData.length, strData.length);                    
                    dData = inicipher.Symmetric_encrypt(sessionKey, iv, dataEncryptAlg, oRandomData);            		
            		
            	}else{
            		byte[] hashData = hash(strData);            	
                    byte[] oRandomData = new byte[randomData.length + strData.length + hashData.length];                  
                    System.arraycopy(randomData, 0, oRandomData, 0, randomData.length);
                    System.arraycopy(hashData, 0, oRandomData, randomData.length, hashData.length);
                    System.arraycopy(strData, 0, oRandomData, randomData.length + hashData.length, strData.length);               
                    dData = inicipher.Symmetric_encrypt(sessionKey, iv, dataEncryptAlg, oRandomData);
            	}                                	

            } else {  
            	
            	if(CheckIntegrity.equals("0")){
            		 dData = inicipher.Symmetric_encrypt(sessionKey, iv, dataEncryptAlg, strData);
            	}else{            		
                    byte[] hashData = hash(strData);            	
                    byte[] oRandomData = new byte[strData.length + hashData.length];
            		                
                    System.arraycopy(hashData, 0, oRandomData, 0, hashData.length);
                    System.arraycopy(strData, 0, oRandomData, hashData.length, strData.length);               
                    dData = inicipher.Symmetric_encrypt(sessionKey, iv, dataEncryptAlg, oRandomData);                        	
            		
            	}              
                            
            }
            
            log("d", "encrypt plain text="+Hex.dumpHex(dData));
            log("d", "encrypt plain text end");                 
            
            long end = System.currentTimeMillis();
            log("d", "encrypt time:"+((double)(end - start)));            
            return dData;
        } catch (Exception e) {
            LogUtil.writeStackTrace(logger, e);
            log("e", "plain data: ****");
            log("e", "sessionKey: ****");            
            throw new INISAFENetException("It cannot encrypt a data with session key", "202");
        }
    
    }	


	/**
	 * Uses the same framing as encrypt(byte[]) but with a caller-supplied key; disguise mode is
	 * not consulted.
	 */
	public byte[] encrypt(byte[] strData, SecretKey sessionKey) throws INISAFENetException {
        
        long start = System.currentTimeMillis();
        try {
            log("d", "!!!!!!  encrypt plain text start");
            
            byte[] dData = null;

            if (random_len > 0) {
                byte[] randomData = cryptoUtil.makeSecureRandom(random_len, isSecureRandom);               
                
                if(CheckIntegrity.equals("0")){                	
                	byte[] oRandomData = new byte[randomData.length + strData.length];                
                    System.arraycopy(randomData, 0, oRandomData, 0, randomData.length);
                    System.arraycopy(strData, 0, oRandomData, randomData.length, strData.length);                    
                    dData = inicipher.Symmetric_encrypt(sessionKey, iv, dataEncryptAlg, oRandomData);                	
                	
                }else{
                	
                	byte[] hashData = hash(strData);                    
                    byte[] oRandomData = new byte[randomData.length + strData.length + hashData.length];                  
                    System.arraycopy(randomData, 0, oRandomData, 0, randomData.length);
                    System.arraycopy(hashData, 0, oRandomData, randomData.length, hashData.length);
                    System.arraycopy(strData, 0, oRandomData, randomData.length + hashData.length, strData.length);               
                    dData = inicipher.Symmetric_encrypt(sessionKey, iv, dataEncryptAlg, oRandomData);                	
                	
                }                    

            } else {  
            	if(CheckIntegrity.equals("0")){            		
            		 dData = inicipher.Symmetric_encrypt(sessionKey, iv, dataEncryptAlg, strData);            		
            		
            	}else{
            		
            		byte[] hashData = hash(strData);            		            		
                    byte[] oRandomData = new byte[strData.length + hashData.length];                
            		                
                    System.arraycopy(hashData, 0, oRandomData, 0, hashData.length);
                    System.arraycopy(strData, 0, oRandomData, hashData.length, strData.length);               
                    dData = inicipher.Symmetric_encrypt(sessionKey, iv, dataEncryptAlg, oRandomData);            		
            		
            	}       
            	
            }
            
            log("d", "encrypt plain text="+Hex.dumpHex(dData));
            log("d", "encrypt plain text end");                 
            
            long end = System.currentTimeMillis();
            log("d", "encrypt time:"+((double)(end - start)));            
            return dData;
        } catch (Exception e) {
            LogUtil.writeStackTrace(logger, e);
            log("e", "plain data: ****");
            log("e", "sessionKey: ****");            
            throw new INISAFENetException("It cannot encrypt a data with session key", "202");
        }
    
    }		
	
	/**
	 * Counterpart of decryptCipher: it returns null instead of throwing on any failure.
	 */
	public byte[] encryptCipher(byte[] encodedText, String cipherMode,
			byte[] sesseionKey) {
		try {
			SecretKey key = makeSessionKey(sesseionKey);
			return encrypt(cipherMode, encodedText, key);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", e.toString(), e);
		}

		return null;
	}

	/**
	 * Reads a whole file in 1024-byte chunks. A missing file throws an IOException to the caller,
	 * and every stream that was opened is closed in the finally block.
	 */
	public byte[] fileread(String filePath) throws IOException
	{
		byte[]	b = new byte[1024];
		int		iCnt;
		File		file = null;
		FileInputStream		fis = null;
		BufferedInputStream	bis = null;
		ByteArrayOutputStream boos = null;
		
		try {
			file = new File(filePath);
			fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis);
			boos = new ByteArrayOutputStream();

			while((iCnt = bis.read(b, 0, 1024)) != -1){			
				boos.write(b, 0, iCnt);
				boos.flush();
			}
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
				} catch (Exception ex2) {
				}
			}

			if (boos != null) {
				try {
					boos.close();
				} catch (Exception ex3) {
				}
			}
		}

		return boos.toByteArray();
	}
	

	/**
	 * Makes a fresh random 16-byte keyGenAlg key and returns its encoded bytes. It leaves the
	 * instance key unchanged.
	 */
	public byte[] genSessionKey() throws INISAFENetException {
		byte[] random = null;
		try {
			random = new byte[16];
			random = cryptoUtil.makeSecureRandom(16, isSecureRandom);
			
			log("d", "data: ****");
			log("d", "keyGenAlg: "+ keyGenAlg);
			
            SecretKey sKey = inicipher.Symmetric_makeSessionKey(random, keyGenAlg);

			byte[] bin_sKey = sKey.getEncoded();

			log("d", "bin_sKey: ****");
			log("d", "bin_sKey: ****");
			
			return bin_sKey;
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", "data: ****");
			log("e", "keyGenAlg: "+ keyGenAlg);						
			throw new INISAFENetException("It cannot make a session key", "102");
		}
		
	}	
	
	
	/**
	 * Wraps the given bytes as a keyGenAlg key and returns getEncoded() without storing the key.
	 */
	public byte[] genSessionKey(byte[] binaryData) throws INISAFENetException {
		try {
			log("d", "raw sessionKey: ****");
			log("d", "keyGenAlg: "+ keyGenAlg);			
			SecretKey sKey = inicipher.Symmetric_makeSessionKey(binaryData, keyGenAlg);
			return sKey.getEncoded();
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", "make SessionKey: ****");			
			throw new INISAFENetException("It cannot make a session key", "102");
		}
	}
	
	
	/**
	 * Despite its name, this returns the hashAlg digest of the input, not a key; with SHA1, any
	 * input gives 20 bytes. It is the hashing step used when HashOption is 1 and when init(byte[])
	 * prepares secKey. Any failure is reported as error code 101.
	 */
	public byte[] getSessionKey(byte[] binaryData) throws INISAFENetException {

		try {

			byte[] sessionKey = new INIMessageDigest().doDigest(binaryData, hashAlg);
			
			return sessionKey;

		} catch (Exception e) {
			e.printStackTrace();
			throw new INISAFENetException("It cannot get session key", "101");
		}
	
	}
	
	/**
	 * Returns null instead of throwing when doDigest fails. encrypt and decrypt then fail inside
	 * their own catch blocks and report their own error codes.
	 */
	public byte[] hash(byte[] hashMsg){

		try {
			
			return new INIMessageDigest().doDigest(hashMsg, hashAlg);
			
		} catch (Exception he) {
			LogUtil.writeStackTrace(logger, he);
			log("e", "hashAlg: "+ hashAlg);
			log("e", "hashMsg: "+ Hex.dumpHex(hashMsg));
		}
		
		return null;
	}
	
	/**
	 * Resets the key and IV through init(byte[]) with IV_SPEC, then verifies LicenseKeyPath only
	 * if a path was stored. With no path, no license check runs.
	 */
	public void init() throws INISAFENetException, Exception {
	
		init(IV_SPEC.getBytes());
		
		log("d", "LicenseKeyPath : "+ LicenseKeyPath);
			
		try {
			if(LicenseKeyPath != null) {
				LicenseManager.getVerifier(LicenseKeyPath, INISAFENetVersion.getProductCode()).doVerify();
			}
		} catch (LicenseException ie) {
			LogUtil.writeStackTrace(logger, ie);
			log("e", ie.toString(), ie);
			throw new INISAFENetException(ie.getMessage(), "503");
		}
	}
	
	/**
	 * Passes a null PBE parameter, so on the plain-key path the IV defaults to IV_SPEC.
	 */
	protected void init(String properties_path) throws INISAFENetException, Exception
	{
		init(properties_path, (byte[])null);
	}	
	
	protected void init(String propertiesPath, String pbeParam) throws INISAFENetException, Exception
	{
		try {
			init(propertiesPath, pbeParam.getBytes());
		} catch (INISAFENetException be) {
			LogUtil.writeStackTrace(logger, be);
			throw new INISAFENetException(be.getMessage(), be.getErrorCode());
		}
	}
	/**
	 * Full setup driven by the properties file, where order matters. The properties must load
	 * before the logger is configured. The license path is read from them and verified before any
	 * key work. All options are read before the key branch below uses them. A missing or
	 * unreadable file gives error code 501 and a bad license gives 503.
	 */
	protected void init(String propertiesPath, byte[] pbeParam) throws INISAFENetException, Exception
	{
		loadProperties(propertiesPath);
		
		if(this.prop == null)
			throw new INISAFENetException("properties is file value null", "502");
		
		if(!isAndroid)
			PropertyConfigurator.configure(this.prop);
		
		// Without a caller-supplied secret, a random one is generated. On the plain-key path, two
		// instances built from the same properties then hold different keys and cannot read each
		// other's data.
		if( sKeyData == null )
		{
			sKeyData = Hex.dumpHex(cryptoUtil.makeSecureRandom(16, isSecureRandom));
		}


		LicenseKeyPath	= prop.getProperty("LicenseKeyPath");

		log("d", "LicenseKeyPath : "+ LicenseKeyPath);
		try {
			LicenseManager.getVerifier(LicenseKeyPath, INISAFENetVersion.getProductCode()).doVerify();
		} catch (LicenseException ie) {
			LogUtil.writeStackTrace(logger, ie);
			log("e", ie.toString(), ie);
			throw new INISAFENetException(ie.getMessage(), "503");
		}
 		
 		EncSkeyIvUse = prop.getProperty("EncSkeyIvUse", "0");
		log("d", "EncSkeyIvUse : "+ EncSkeyIvUse);

		
        String DisguiseModeStr = prop.getProperty("DisguiseMode", "false");

        log("d", "DisguiseMode : "+ DisguiseModeStr);
        
        // Only the text true, in any letter case, turns disguise mode on. The key is split at the
        // end of this method, once it exists.
        if(DisguiseModeStr.equalsIgnoreCase("true")){
        	SECURE_MODE = true;
        }else{
        	SECURE_MODE = false;
        }

        
        String isChangeMode = prop.getProperty(CHANGE_MODE, "true");
        log("d", "isChangeMode : "+ isChangeMode);	
		// Any value other than true or false throws an IllegalArgumentException that is not
		// wrapped in INISAFENetException.
		if(isChangeMode.equalsIgnoreCase("true"))
			INISAFECore.setChangeMode(true);
		else if(isChangeMode.equalsIgnoreCase("false"))
			INISAFECore.setChangeMode(false);
		else
			throw new IllegalArgumentException(CHANGE_MODE +"의 설정 값은 true/false를 사용하세요");

		String isCoreLog = prop.getProperty(ISCORELOG, "false");
        log("d", "isCoreLog : "+ isCoreLog);        	
			if(isCoreLog.equalsIgnoreCase("true")){
				INISAFECore.setCoreLogger(logger);
			}
		String strSR = prop.getProperty("IsSecureRandom", "true");
        log("d", "isSecureRandom : "+ strSR);
		if(strSR.equalsIgnoreCase("true"))
			isSecureRandom = true;
		else
			isSecureRandom = false;

		RandomPadLen = prop.getProperty("RandomPadLen", "0");

        log("d", "RandomPadLen : "+ RandomPadLen);
		
		// parseInt throws NumberFormatException for non-numeric RandomPadLen text, and it leaves
		// this method unwrapped.
		random_len = Integer.parseInt(RandomPadLen);
		
		IsDrivedSecureKey = prop.getProperty("IsDrivedSecureKey", "0");

        log("d", "IsDrivedSecureKey : "+ IsDrivedSecureKey);
		
		hashAlg = prop.getProperty("HashAlg", "SHA1");


        log("d", "hashAlg : "+ hashAlg);
		
		keyGenAlg = prop.getProperty("KeyGenAlg", "SEED");

		
        log("d", "keyGenAlg : "+ keyGenAlg);
		
		
		dataEncryptAlg = prop.getProperty("DataEncryptAlg", "SEED/CBC/PKCS5Padding");
		
        log("d", "dataEncryptAlg : "+ dataEncryptAlg);
		
		
		iHashOption = Integer.parseInt(prop.getProperty("HashOption", "1"));						

        log("d", "HashOption : " + iHashOption);

        EncSkeyPassword = (String)prop.get("EncSkeyPassword");
        
        log("d", "EncSkeyPassword : ****");
		
		
        EncryptedSkeyPath = prop.getProperty("EncryptedSkeyPath");
        
        log("d", "EncryptedSkeyPath : "+ EncryptedSkeyPath);
		
		
        CheckIntegrity = prop.getProperty("CheckIntegrity", "0");
        
        log("d", "CheckIntegrity : "+ CheckIntegrity);

        
		// Plain-key path. The IV comes from pbeParam or IV_SPEC, and the secret from secKey or the
		// text of sKeyData, hashed first when HashOption is 1.
		if(EncSkeyIvUse.equals("0"))
		{
			
			
			if(pbeParam != null )
			{
				iv = new byte[pbeParam.length];
				iv = pbeParam;
			}
			else
				iv = IV_SPEC.getBytes();

			if(secKey == null)
			{
				secKey = sKeyData.getBytes();
			}

			if(iHashOption == 1){
			
				byte[] sKeyDigest = getSessionKey(secKey);
				
				sessionKey = makeSessionKey(sKeyDigest);
		
			}
			else{
				
				sessionKey = makeSessionKey(secKey);
			}

		}else{
			
			// Key-file path. A key file is always required, and the password variant also needs
			// EncSkeyPassword.
			if(EncryptedSkeyPath == null) throw new INISAFENetException("EncryptedSkeyPath is null..");

			byte[] sessionKey2;

			if(IsDrivedSecureKey.equals("0")){
				
				if(EncSkeyPassword == null) throw new INISAFENetException("EncSkeyPassword is null..");
			
				// The password setting is Base64 text decrypted with algName. The first 20 bytes
				// of the result are skipped and the rest is the password; for example, a 36-byte
				// result yields a 16-byte password.
				byte[] decryptdByte = inicipher.doPassword_decrypt(Base64Util.decode(EncSkeyPassword
						.getBytes()), algName);
				byte[] pbePassword = new byte[decryptdByte.length - 20];
				System.arraycopy(decryptdByte, 20, pbePassword, 0, decryptdByte.length - 20);
	
				byte[] encryptedSKey = fileread(EncryptedSkeyPath);			
				sessionKey2 = decryptKey(pbePassword, encryptedSKey);
				
			}else{

				// InputDrivedKey is null unless setInputDrivedKey was called or the license-stream
				// constructor set it.
				if(InputDrivedKey == null){
					throw new INISAFENetException("암호화 되어 있는 비밀번호를 복호화 위해서 사용자가 키를 입력주셔야 합니다. 예)setInputDrivedKey(key)");
				}
					
				// On this path the key file starts with an 8-byte salt followed by the encrypted
				// key. A file shorter than 8 bytes gives a negative array size.
				byte[] encryptedSKeyFile = fileread(EncryptedSkeyPath);
				byte[] encryptedSKey = new byte[encryptedSKeyFile.length - 8];
				byte[] initSalt = new byte[8];

				System.arraycopy(encryptedSKeyFile, 0, initSalt, 0, 8);
				System.arraycopy(encryptedSKeyFile, 8, encryptedSKey, 0, encryptedSKeyFile.length - 8);
					
				log("d", "고정키방식_세션키암호화키를만드는패스워드: [****]");				
				
				PKCS5Manager pkcs5man = new PKCS5Manager();
				// The salt and InputDrivedKey produce the password for decryptKey, using the HMAC
				// name and the constant shown.
				byte[] encryptSKeyDecKey = pkcs5man.createDerivedKey2(initSalt, InputDrivedKey, "HMACwithSHA1", 5139);
						
				sessionKey2 = decryptKey(encryptSKeyDecKey, encryptedSKey);
					
			}

			// The decrypted blob holds the 16-byte IV followed by the session key.
			byte[] sKeyIv = new byte[16];
			byte[] sSessionKey = new byte[sessionKey2.length - 16];
			System.arraycopy(sessionKey2, 0, sKeyIv, 0, 16);
			System.arraycopy(sessionKey2, 16, sSessionKey, 0, sessionKey2.length - 16);				
			
			log("d", "고정키방식_패스워드로부터유도된세션키암호화키_IV: [" +  Hex.dumpHex(sKeyIv) + "]");				
			log("d", "고정키방식_복호화된세션키: [****]");				
			
			// The IV from the key file replaces any pbeParam, so later encrypt and decrypt calls
			// use it.
			iv = new byte[16];
			iv = sKeyIv;
			
			if(iHashOption == 1){
			
				byte[] sKeyDigest = getSessionKey(sSessionKey);
				
				sessionKey = makeSessionKey(sKeyDigest);
		
			}
			else
				sessionKey = makeSessionKey(sSessionKey);
			
			log("d", "고정키방식_복호화된세션키초기화: ["+sKey+"]");				
			log("d", "EncryptSKeyInfo : " + EncSkeyIvUse+", "+iHashOption+" ");	

		}
		        
        // Splits the key into a random nonce as long as the encoded key and the ConvUtil.XOR of
        // the nonce with the key, then clears sessionKey. A failure to make the random bytes is
        // printed, not rethrown.
        if(SECURE_MODE){
            try {
				nonce_sk = cryptoUtil.makeSecureRandom(sessionKey.getEncoded().length, isSecureRandom);
			} catch (Exception e) {
				e.printStackTrace();
			}
            disguiseKey = ConvUtil.XOR(nonce_sk, sessionKey.getEncoded()); 
            
            
            logger.debug("고정키방식_난수에의해인코딩된세션키: [****]");
            logger.debug("고정키방식_메모리상주세션키를인코딩시키는난수: [****]");
            
            sessionKey = null;     
            
        }        
	}
	
	/**
	 * Minimal setup that ignores properties. It forces SEED/CBC, no pad, no integrity digest,
	 * HashOption 0 and disguise mode off. It then builds the session key from secKey, or from
	 * sKeyData when secKey is unset, hashing it with hashAlg unless hashAlg is null. With the
	 * default SHA1, a string secret therefore becomes a 20-byte digest before makeSessionKey.
	 */
	public void init(byte[] iv) throws INISAFENetException, Exception
	{
		keyGenAlg = "SEED";
		dataEncryptAlg = "SEED/CBC/PKCS5Padding";
		
		iHashOption = 0;
		EncSkeyIvUse = "0";
		
		SECURE_MODE = false;       
        RandomPadLen  = "0";
          
		if(secKey == null)
		{
			if(hashAlg == null)
				secKey = sKeyData.getBytes();
			else
				secKey = getSessionKey(sKeyData.getBytes());
		}

		sessionKey = makeSessionKey(secKey);
		random_len = Integer.parseInt(RandomPadLen);
		
		this.iv = new byte[iv.length];
		this.iv = iv;
		
		CheckIntegrity = "0";
		
	}
	
	/**
	 * On Android the file is read as plain Properties; otherwise SystemEnvProperties reads it by
	 * path. Any exception, including a non-numeric NTPPort, becomes error code 501.
	 */
	public void loadProperties(String properties_path) throws INISAFENetException
	{
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(properties_path);
			if(!isAndroid)
				prop = new SystemEnvProperties(new File(properties_path));
			else{
				prop = new Properties();
				prop.load(fis);
			}
			
			NTPUse	= prop.getProperty("NTPUseable", "false");

			// When NTPUseable is true, the core is pointed at the configured NTP server and port,
			// with the port defaulting to 123.
			if(NTPUse.equalsIgnoreCase("true")){
				NTPServerIP	= prop.getProperty("NTPServerIP", "time.bora.net");
				NTPPort	= prop.getProperty("NTPPort", "123");
			
                INISAFECore.INISAFECoreNTPInit(NTPServerIP, Integer.parseInt(NTPPort));
			}
			

		}catch(Exception e)
		{
			throw new INISAFENetException("It cannot load properties", "501");
	
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
				}
			}
		}
	}


	/**
	 * Routes a message by priority: the Android log if isAndroidLog is set, then the custom
	 * OtherLogUtil, then timestamped standard output, and otherwise the library logger. The type
	 * is one of d, i, e, v or w. Other values are dropped on the Android and logger routes, passed
	 * unchanged to OtherLogUtil, and printed as DEBUG on standard output.
	 */
	public void log(String type, String logStrings)
	{
		

		if(isAndroidLog){
			if(type.equals("d")){
				Log.d(PRODUCT_NAME_SHORT, logStrings);	
			}else if(type.equals("i")){
				Log.i(PRODUCT_NAME_SHORT, logStrings);	
			}else if(type.equals("e")){
				Log.e(PRODUCT_NAME_SHORT, logStrings);	
			}else if(type.equals("v")){
				Log.v(PRODUCT_NAME_SHORT, logStrings);	
			}else if(type.equals("w")){
				Log.w(PRODUCT_NAME_SHORT, logStrings);	
			}			
		}else if(isOtherLogUse){
			// logs is set only by setOtherLogger, which also sets this flag.
			logs.log(type, logStrings);
		}else if(isSystemOut) {
			
			SimpleDateFormat hms = new SimpleDateFormat ("yyyy/MM/dd HH:mm ss");
			String cStrTime = hms.format (new Date());
			String logType = "[DEBUG] ";
			
			if(type.equalsIgnoreCase("d")) {
				logType = "[DEBUG] ";
			} else if(type.equalsIgnoreCase("e")) {
				logType = "[ERROR] ";
			} else if(type.equalsIgnoreCase("i")) {
				logType = "[INFO] ";
			} else if(type.equalsIgnoreCase("w")) {
				logType = "[WARN] ";
			} else if(type.equalsIgnoreCase("v")) {
				logType = "[NOTICE] ";
			}
			
			System.out.println("["+cStrTime+"]"+logType+logStrings);
		}else{
			if(type.equals("d")) {
				logger.debug(logStrings);
			} else if(type.equals("i")) {
				logger.info(logStrings);
			} else if(type.equals("e")) {
				logger.error(logStrings);
			} else if(type.equals("v")) {
				logger.notice(logStrings);
			} else if(type.equals("w")) {
				logger.warn(logStrings);
			}
		}

	}
	
	/**
	 * Routes the same way with a throwable attached. Standard output prints only the throwable's
	 * message, not its stack trace.
	 */
	public void log(String type, String logStrings, Throwable t) {

		if(isAndroidLog){
			if(type.equals("d")){
				Log.d(PRODUCT_NAME_SHORT, logStrings, t);	
			}else if(type.equals("i")){
				Log.i(PRODUCT_NAME_SHORT, logStrings, t);	
			}else if(type.equals("e")){
				Log.e(PRODUCT_NAME_SHORT, logStrings, t);	
			}else if(type.equals("v")){
				Log.v(PRODUCT_NAME_SHORT, logStrings, t);	
			}else if(type.equals("w")){
				Log.w(PRODUCT_NAME_SHORT, logStrings, t);	
			}			
		}else if(isOtherLogUse){
			logs.log(type, logStrings, t);
		}else if(isSystemOut){
			SimpleDateFormat hms = new SimpleDateFormat ("yyyy/MM/dd HH:mm ss");
			String cStrTime = hms.format (new Date());
			String logType = "[DEBUG] ";
			
			if(type.equalsIgnoreCase("d")) {
				logType = "[DEBUG] ";
			} else if(type.equalsIgnoreCase("e")) {
				logType = "[ERROR] ";
			} else if(type.equalsIgnoreCase("i")) {
				logType = "[INFO] ";
			} else if(type.equalsIgnoreCase("w")) {
				logType = "[WARN] ";
			} else if(type.equalsIgnoreCase("v")) {
				logType = "[NOTICE] ";
			}			
			
			System.out.println("["+cStrTime+"]"+logType+logStrings+" : "+t.getMessage());
		}else {
			if(type.equals("d")) {
				logger.debug(logStrings, t);
			} else if(type.equals("i")) {
				logger.info(logStrings, t);
			} else if(type.equals("e")) {
				logger.error(logStrings, t);
			} else if(type.equals("v")) {
				logger.notice(logStrings, t);
			} else if(type.equals("w")) {
				logger.warn(logStrings, t);
			}
		}
	}	
	
	
	/**
	 * Counterpart of maskEncrypt: it substitutes the bytes back through recorv, then decrypts with
	 * the instance key.
	 */
	public byte[] maskDecrypt(byte[] inValue) throws INISAFENetException{
		return decrypt(recorv(inValue));
	}
	
	/**
	 * Encrypts, then substitutes every ciphertext byte through TRANSP_TABLE; the length is
	 * unchanged.
	 */
	public byte[] maskEncrypt(byte[] inValue) throws INISAFENetException{
		return transpose(encrypt(inValue));
		
	}
	
	/**
	 * Affects only later loadProperties and init calls. These choose the properties reader and
	 * whether to configure the logger from the properties.
	 */
	public void setAndroid(boolean isAndroid) {
		
		this.isAndroid = isAndroid;
	}
	
	
	public void setAndroidLog(boolean isAndroidLog) {
		this.isAndroidLog = isAndroidLog;
	}

	/**
	 * A static call on INISAFECore, not instance state.
	 */
	public void setChangeCryptoMode(boolean isChangeCryptoMode){
		INISAFECore.setChangeMode(isChangeCryptoMode);
	}


	/**
	 * Takes effect on the next encrypt or decrypt. Both ends must agree, because the digest
	 * changes the plaintext layout.
	 */
	public void setCheckIntegrity(String checkValue){
		this.CheckIntegrity = checkValue;
	}
	
	/**
	 * Switches between a stored sessionKey and the split nonce_sk/disguiseKey form. Enabling needs
	 * an existing sessionKey, and disabling rebuilds the key from the split. SECURE_MODE changes
	 * only after that work succeeds, so on failure the old mode stays.
	 */
	public void setDisguiseMode(boolean Disguise){
		try {
			if(Disguise && !SECURE_MODE && sessionKey != null){
				nonce_sk = cryptoUtil.makeSecureRandom(sessionKey.getEncoded().length, isSecureRandom);
				disguiseKey = ConvUtil.XOR(nonce_sk, sessionKey.getEncoded());
				sessionKey = null;
			}else if(!Disguise && SECURE_MODE && nonce_sk != null){
				sessionKey = inicipher.Symmetric_makeSessionKey(ConvUtil.XOR(nonce_sk, disguiseKey), keyGenAlg);
			}
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e", "setDisguiseMode Fail !! ");
			return;
		}
		SECURE_MODE = Disguise;
	}


	/**
	 * Changes only the data cipher; decryptKey keeps using algName.
	 */
	public void setEncryptAlgorithm(String EncryptAlg) {
		dataEncryptAlg = EncryptAlg;
	}
	
	public void setEncryptSkeyIvUse(String bEncSkeyIvUse) {
		EncSkeyIvUse = bEncSkeyIvUse;

	}
	
	/**
	 * Read only on the derived-key branch of init(String, byte[]).
	 */
	public void setInputDrivedKey(String InputDrivedKey) {
		this.InputDrivedKey = InputDrivedKey;
	}
	
	public void setIsSecureRandom(boolean isSecureRandom){
		this.isSecureRandom = isSecureRandom;  
	}
	/**
	 * Changes both this instance's iv and the static IV_SPEC default shared by all instances.
	 */
	public void setIvParameter(String IvParameter){
		IV_SPEC = IvParameter;
		iv = IvParameter.getBytes();
	}
	
	/**
	 * Loads the session key from an encrypted key stream. The Base64 password is decrypted and its
	 * first 20 bytes are dropped, the stream is decrypted with decryptKey, and the result splits
	 * into a 16-byte IV followed by the key. The stream is closed. Password or file errors throw
	 * IllegalArgumentException; a failure to build the final key is only printed.
	 */
	public void setKeypasswordNPath(String PASS_WORD, InputStream SKeyStream) {
		EncSkeyIvUse = "1";
		EncSkeyPassword = PASS_WORD;
		byte[]	afterDecryptPasswd = null;
		byte[] bSessionKey = null;
		try {
			afterDecryptPasswd = inicipher.doPassword_decrypt(
					Base64Util.decode(PASS_WORD.getBytes()), algName);
		} catch (INICoreException e2) {
			throw new IllegalArgumentException("It cannot decrypt the key password", e2);
		} catch (IOException e2) {
			throw new IllegalArgumentException("It cannot decrypt the key password", e2);
		}

		byte[] bSKey = null;
		bSKey = new byte[afterDecryptPasswd.length - 20];
		System.arraycopy(afterDecryptPasswd, 20, bSKey, 0,
				afterDecryptPasswd.length - 20);

		try {
			bSessionKey = decryptKey(bSKey, fileread(SKeyStream));
		} catch (IOException e1) {
			throw new IllegalArgumentException("It cannot decrypt the session key", e1);
		} catch (Exception e1) {
			throw new IllegalArgumentException("It cannot decrypt the session key", e1);
		}
		byte[] sKeyIv = new byte[16];
		byte[] sSessionKey = new byte[bSessionKey.length - 16];
		System.arraycopy(bSessionKey, 0, sKeyIv, 0, 16);
		System.arraycopy(bSessionKey, 16, sSessionKey, 0, bSessionKey.length - 16);
		
		iv = new byte[16];
		iv = sKeyIv;
		
		secKey = sSessionKey;
		try {
			// Uses the current iHashOption. secKey holds the unhashed key set just above, so a
			// later setiHashOption call rebuilds the key from that.
			sessionKey = iHashOption == 1 ? makeSessionKey(getSessionKey(sSessionKey)) : makeSessionKey(sSessionKey);
		} catch (INISAFENetException e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Works like the stream version but reads the file at SKeyPath and stores the path in
	 * EncryptedSkeyPath. Unlike the stream version, it leaves EncSkeyIvUse unchanged.
	 */
	public void setKeypasswordNPath(String PASS_WORD, String SKeyPath) {
		EncSkeyPassword = PASS_WORD;
		EncryptedSkeyPath = SKeyPath;
		byte[]	afterDecryptPasswd = null;
		byte[] bSessionKey = null;
		try {
			afterDecryptPasswd = inicipher.doPassword_decrypt(
					Base64Util.decode(PASS_WORD.getBytes()), algName);
		} catch (INICoreException e2) {
			throw new IllegalArgumentException("It cannot decrypt the key password", e2);
		} catch (IOException e2) {
			throw new IllegalArgumentException("It cannot decrypt the key password", e2);
		}

		byte[] bSKey = null;
		bSKey = new byte[afterDecryptPasswd.length - 20];
		System.arraycopy(afterDecryptPasswd, 20, bSKey, 0,
				afterDecryptPasswd.length - 20);

		try {
			bSessionKey = decryptKey(bSKey, fileread(EncryptedSkeyPath));
		} catch (IOException e1) {
			throw new IllegalArgumentException("It cannot decrypt the session key", e1);
		} catch (Exception e1) {
			throw new IllegalArgumentException("It cannot decrypt the session key", e1);
		}
		byte[] sKeyIv = new byte[16];
		byte[] sSessionKey = new byte[bSessionKey.length - 16];
		System.arraycopy(bSessionKey, 0, sKeyIv, 0, 16);
		System.arraycopy(bSessionKey, 16, sSessionKey, 0, bSessionKey.length - 16);
		iv = new byte[16];
		iv = sKeyIv;
		try {
			sessionKey = iHashOption == 1 ? makeSessionKey(getSessionKey(sSessionKey)) : makeSessionKey(sSessionKey);
		} catch (INISAFENetException e) {
			e.printStackTrace();
		}
		
		secKey = sSessionKey;
	}	
	
	/**
	 * Configures the library logger for this package to write a daily rolling file at logPath at
	 * level logEnterity. It also clears isAndroid, which switches later loadProperties calls to
	 * the non-Android reader.
	 */
	public void setLogger(String logEnterity, String logPath)
	{
		isAndroid = false;
		
		Properties logInfo = new Properties();
		logInfo.setProperty("inilog4j.logger.com.lordara.inisafenet", logEnterity + ",rolling");
		logInfo.setProperty("inilog4j.appender.rolling", "com.lordara.inibase.logger.DailyRollingFileAppender");
		logInfo.setProperty("inilog4j.appender.rolling.layout", "com.lordara.inibase.logger.PatternLayout");
		logInfo.setProperty("inilog4j.appender.rolling.layout.ConversionPattern", "[%d{ABSOLUTE} %p] %c(%t:%L) -%m%n");
		logInfo.setProperty("inilog4j.appender.rolling.DatePattern", "'.'yyyy-MM-dd");
		logInfo.setProperty("inilog4j.appender.rolling.Append", "true");
		logInfo.setProperty("inilog4j.appender.rolling.File", logPath);
		PropertyConfigurator.configure(logInfo);
	}
	
	/**
	 * Logs go to OtherLogUtil only when customLog is true, and Android logging, when on, still
	 * takes priority.
	 */
	public void setOtherLogger(boolean customLog, String name, OutputStream customLogOS){
		
		isAndroid = false;		
		isOtherLogUse = customLog;
		logs = new OtherLogUtil(name, customLogOS);
	}
	
	/**
	 * A null value leaves random_len unchanged, and non-numeric text throws NumberFormatException.
	 * Both ends must use the same pad length.
	 */
	public void setRandomPadLenth(String RandomPadLen){
		this.RandomPadLen = RandomPadLen;
		if(RandomPadLen == null)
			return;
		
		random_len = Integer.parseInt(RandomPadLen);
	}	
	
	/**
	 * Replaces the secret and rebuilds sessionKey at once, hashing first when iHashOption is 1. If
	 * the build fails, the error is printed and the previous key object stays. While disguise mode
	 * is on, encrypt and decrypt keep using the split key.
	 */
	public void setSessionKey(String SessionKey){
		this.sKeyData = SessionKey;
		
		byte[] sK = SessionKey.getBytes();
		secKey = sK;
		
		try {				
			sessionKey = (iHashOption == 1)? makeSessionKey(getSessionKey(secKey)): makeSessionKey(secKey);
		} catch (INISAFENetException be) {
			be.printStackTrace();
		}		
	}
	
	/**
	 * Affects only keys built after this call; the current sessionKey keeps its algorithm.
	 */
	public void setSessionKeyAlgorithm(String KeyAlgorithm){
		this.keyGenAlg = KeyAlgorithm;
	}
	
	/**
	 * Re-hashes sKeyData into secKey but does not rebuild sessionKey, which changes only on a
	 * later call such as setSessionKey or setiHashOption. The new digest applies at once to
	 * integrity digests and to decryptKey.
	 */
	public void setSessionKeyHash(String HashAlg){
		this.hashAlg = HashAlg;
		try {
			secKey =  getSessionKey(sKeyData.getBytes());
		} catch (INISAFENetException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Standard output still gives way to Android and custom logging when either is enabled.
	 */
	public void setSystemOut(boolean isSystemOut) {
		isAndroid = false;
		
		this.isSystemOut = isSystemOut;		
	}
	
	/**
	 * Rebuilds sessionKey from secKey at once: a value of 1 hashes secKey with hashAlg first, and
	 * any other value uses it raw.
	 */
	public void setiHashOption(int iHashOption) {
		this.iHashOption = iHashOption;
		try {
			sessionKey = (iHashOption == 1)? makeSessionKey(getSessionKey(secKey)): makeSessionKey(secKey);
		} catch (INISAFENetException be) {
			LogUtil.writeStackTrace(logger, be);
			log("e", "makeSessionKey Fail !! ");
		}
	
	}

}
