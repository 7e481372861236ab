package com.lordara.inisafenet.seed;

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
import com.lordara.inisafenet.INISAFENetVersion;
import com.lordara.inisafenet.NetManagerIF;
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
import java.util.Date;
import java.util.Properties;

import javax.crypto.SecretKey;

/**
 * INISAFE Mobile Transport 내 고정키 방식을 사용하기 위하여 사용되는 NetManager 클래스입니다.
 * 
 * <PRE>
 * 	<Br>
 * 1.본 클래스를 사용하기 위해서는 2가지의 설정 방식이 있습니다.
 * <Br>
 * 		1.1. .properties 파일을 생성하고, 이 property file 내에 설정 파라미터를 입력 설정하여 주는 방식.
 * <Br>
 * 		1.2. Class 내 setter함수로 지정하여 주는 방식.
 * <Br>
 * 3. setIvParameter 함수를 이용한 IV 값 지정 방식
 * <Br><pre>    만약 본 함수를 이용하여 IV값을 지정할 경우, 해당 IV에 대한 검증을 수행하여야 합니다. 해당 검증을 위해 현재 작업은 Properties 파일내에 넣을 수 없으며 
 * application내에서 직접 작업을 진행하여야 합니다.</pre>
 * <br>
 * 4. 고정키 방식에서 사용되는 Session Key 지정 방식
 * <br>
 * . EncryptedSkeyPath, EncSkeyPassword 를 이용한 암호화된 세션키 정보 저장 경로 및 정보 지정
 * <br><pre>이 방식을 이용하였을 경우, 암호화되어 있는 세션키 파일 및 이를 복호화하기 위한 고정 패스워드를 읽어들여서 사용하여야 합니다.<p>
 * 파일 규격 ver1) 복호화 결과 [IV(16byte)][세션키(X bytes)]
 * 파일 규격 ver2) [Salt(8byte)][암호화된세션키(X bytes)]</p><br></pre>
 * 
 * <br>
 * 
 * <br>
 * 5. 설정 파라미터 Property File  (SEED_IniSafeNet.properties) 참고.
 * <br>
 * 
 * * Property Field가 설정될시 반드시 하기의 예제와 같이 기재하여야 하며 본 클래스와 대치되는 함수로 설정시 필요없는 항목이므로 삭제하거나 주석처리 할 것
 * 예)
 * <code>
 * # NTP 사용 여부 국가 표준 시각확인 관련 여부
 * <br>
 * NTPUseable=false
 * <br>
 * # 해당 NTP 서버의 IP 
 * <br>
 * NTPServerIP=time.bora.net
 * <br>
 * # 해당 NTP 서비의 사용 PORT
 * <br>
 * NTPPort=123
 * <br>
 * # Log 설정
 * <br>
 * # 1.properties 파일에 설정할 내역은 inisafenet과 관련되어서만 설정하십시요.
 * <br>
 * inilog4j.logger.com.lordara.inisafenet=info, rolling
 * <br>
 * inilog4j.appender.rolling=com.lordara.inibase.logger.DailyRollingFileAppender
 * <br>
 * inilog4j.appender.rolling.layout=com.lordara.inibase.logger.PatternLayout
 * <br>
 * #Log 로깅 Pattern 설정
 * <br>
 * inilog4j.appender.rolling.layout.ConversionPattern=[%d{ABSOLUTE} %p] %c(%t:%L) -%m%n
 * <br>
 * inilog4j.appender.rolling.DatePattern='.'yyyy-MM-dd
 * <br>
 * inilog4j.appender.rolling.Append=true
 * <br>
 * #Log 로깅 파일 경로 설정, 반드시 WAS서버가 기동하는 디렉토리에서의 상대경로를 사용할 것
 * <br>
 * inilog4j.appender.rolling.File=logs/INISAFENet/INISAFENet.log
 * <br>
 * 
 * # HashAlg is the hash algorithm
 * <br>
 * HashAlg=SHA1
 * <br>
 * 
 * # KeyGenAlg can be choose that SEED, AES, RC2, RC4
 * <br>
 * KeyGenAlg=SEED
 * <br>
 * 
 * # RawkeyHash Option can be select that 0(Not user), 1(User) 
 * <br>
 * HashOption=1
 * <br>
 * 
 * # EncSkeyIvUse: 1 is that use the encrypted session key file, 0 is not.
 * <br>
 * EncSkeyIvUse=0
 * <br>
 * 
 * # If user select EncSkeyIvUse param, is used and base64encoding and path which have a enc skey
 * <br>
 * EncryptedSkeyPath=sysk[base64].key
 * <br>
 * 
 * # Input which must is saved encrypted seedkey file
 * <br>
 * EncSkeyPassword=YOUR_ENC_SKEY_PASSWORD
 * <br>
 * 
 * # DataEncryptAlg is data encrypt algorithm
 * <br>
 * DataEncryptAlg=SEED/CBC/PKCS5Padding
 * <br>
 * 
 * # CryptoChangeMode는 INISAFECore의 Change Mode 설정값입니다. (true/false)
 * <br>
 * CryptoChangeMode=false
 * <br>
 * 
 * # ISCORELOG는  INISAFE Crypto의 로그 사용 여부입니다.
 * <br>
 * isCoreLog=false
 * <br>
 * 
 * # SecureMode는 전내자에 상주 되는 Key를 보안 처리하는 Option입니다.
 * <br>
 * SecureMode=false
 * <br>
 * 
 * # IsSecureRandom은 Encryption 및 IV 생성시 secure random 함수 사용 여부입니다. Secure Random은 간혹 blocking되어 데이터 전송 속도가 지체될 수 있습니다.
 * <br>
 * IsSecureRandom=true
 * <br>
 * </code>
 *<br><p>
 *  inserted License Path. Please input information that make .xml file. example)<br>
 *  
 * <code>
 * LicenseKeyPath=d:/src/seed_mobile/SEED_IniSafeNet.lic
 * </code>
 * </p><p>
 * <br>
 * 6. 암호화 Padding 및 RandomPadding 설정.<br>
 * 기본적으로 Seed의 Padding Size는 16bytes 입니다.<br>
 * RandomPadding Size는 기본적으로 0(Non-Use)이며, 복호화시 해당 사이즈만큼을 cut하여서 복호화합니다.
 * </p>
 * 
*/
public class KeyFixManager_BMT implements NetManagerIF {
	/**
	 * 본 클래스에서 사용하는 Hash Algorithm의 정의 필드.
	 */
	private String hashAlg = "SHA1";
	
	/**
	 * 본 클래스에서 사용하는 Session Key Algorithm의 정의 필드.
	 */
	private String keyGenAlg = "SEED";
	
	/**
	 * 본 클래스에서 사용하는 Encrypt Algorithm의 정의 필드.
	 */
	private String dataEncryptAlg = null;
	
	/**
	 *  본 클래스에서 사용되는 IV Value의 String 값의 정의 필드.
	 */
	private static String IV_SPEC = "INISAFE NETWORK.";
	
	/**
	 * Session Key 생성시 Hash 적용 여부(1: 적용)의 정의 필드.
	 */
	private int iHashOption = 1;
	
	/**
	 * 전달받거나 형성되는 Session Key의 byte형으로 변환된 Array의 정의 필드.
	 */
	private byte[] secKey = null;
	
	/**
	 * Session Key의 SecretKey 객체의 정의 필드.
	 */
	private SecretKey sessionKey = null;
	
	/**
	 * 전달받거나 형성되는 Session Key의 String Value의 정의 필드.
	 */
	private String sKeyData = null;
	
	/**
	 *  전달받거나 형성되는 IV Value의 byte[]형으로 변환된 Array의 정의 필드.
	 */
	byte[] ips = null;
	
	/**
	 * Property 객체의 정의 필드.
	 */
	Properties prop = null;
	
	/**
	 * License 정보를 담은 파일이 존재하는 Path의 정의 필드.
	 */
	String LicenseKeyPath = null;
	
	/**
	 * 전달받거나 형성되는 Key Encryption IV 사용여부 Value의 정의 필드.
	 */
	private String EncSkeyIvUse = "0";
	
	/**
	 * 암호화된 Session Key를 복호화하기 위한 Password Value의 정의 필드.
	 */
	private String EncSkeyPassword = null;
	
	/**
	 * 암호화된 Session Key정보를 담은 파일의 Path의 정의 필드.
	 */
	private String EncryptedSkeyPath = null;
	
	/**
	 * Session Key Object의 정의 필드.
	 */
	SecretKey sKey = null;
	
	/**
	 * 본 클래스에서 사용되는 랜덤 패딩 길이의 문자열 값입니다.
	 */
	String RandomPadLen = "0";

	/**
	 * 랜덤 패딩 길이를 지정합니다.
	 */
	int random_len = 0;
	
	/**
	 * 라이센스 정보를 담은 Stream입니다.
	 */
	InputStream LicStream = null;
	
	/**
	 * 암호화된 Session Key를 패스워드 기반 유도키로 복호화할 것인지 설정하는 정의 필드. ("0": 고정 패스워드 사용)
	 */
	String IsDrivedSecureKey = null;
	
	/**
	 * 세션키 키유도 용 패스워드 
	 */
	private String InputDrivedKey = null;
	private String algName = "SEED/CBC/PKCS5Padding";
		
	byte[] randomByte = null;
	private boolean isAndroid = false;
	private boolean isAndroidLog = false;
	private boolean SECURE_MODE = false;
	
	private byte[] disguiseKey = null;
	private byte[] nonce_sk = null;
	/** System Name */
	public final String PRODUCT_NAME_SHORT = "INISAFENet";
	/** NTP Use */
	public String NTPUse = null;
	/** NTP IP  */
	public String NTPServerIP = null;
	/** NTP Port */
	public String NTPPort = null;
	ConvUtil cu = new ConvUtil();
	INICipher inicipher=null;  
	
	INISAFENetCryptoUtil icu=null;
	
	public OtherLogUtil logs=null;		
	
	private boolean isOtherLogUse=false;
	private boolean isSystemOut=false;
	private boolean isSecureRandom=true;
	
	/**
	 * Properties 파일에서 읽은 EncodingFlag 값입니다.
	 */
	private String EncodingFlag="0011";
	
	private byte[] SEEDKey=null;
	private byte[] SEEDIv=null;
	private String SEEDMode=null;
	
	static{
		try{
			String core_crypto=INISAFECore.getCryptoVersion().replaceAll("\\.", "");
			String core_pki=INISAFECore.getPKIVersion().replaceAll("\\.", "");
			String core_core=INISAFECore.getVersion().replaceAll("\\.", "");
			
			int core_crypto_int=Integer.parseInt(core_crypto);
			int core_pki_int=Integer.parseInt(core_pki);
			int core_core_int=Integer.parseInt(core_core);

			
			if (core_crypto_int<404 || core_pki_int<114 || core_core_int< 213){
				System.out.println("");
				System.out.println("[확인 사항]");
				System.out.println("INISAFE Crypto v4.0.4 이상을 적용하셔야 합니다.");
				System.out.println("INISAFE PKI v1.1.4 이상을 적용하셔야 합니다.");
				System.out.println("INISAFE Core v2.1.3 이상을 적용하셔야 합니다.");
				System.out.println("JDK/JRE버전은 1.4이상을 사용하셔야 합니다.");			
				
				System.out.println("현재 INISAFE Crypto 버전: "+core_crypto_int);
				System.out.println("현재 INISAFE PKI 버전: "+core_pki_int);
				System.out.println("현재 INISAFE Core 버전: "+core_core_int);
				System.out.println("");
			}
						
		}catch(Exception e){
			System.out.println("[확인 사항]");
			System.out.println("INISAFE Crypto, INISAFE PKI, INISAFE Core 모듈이 설치되었는지 확인하십시오.");
			
		}
		INISAFENetVersion.printVersion("KeyFixManager");
	}
	
	private static final byte[] TRANSP_TABLE = Hex.parseHexaString(
		"140BE8F118DC037322E24359810ABF93207C1CF31B9F584687334C2CE927EA7D"+
		"8DAB7196832B216E85AC6C8E1A745FDF77FB39C0301F8C9057B19AEBC56BE5E1"+
		"6FD6A654C8C1CCEC19B844E4BD4AF4C41D8F08A7704DB60E912AC3F59C86D353"+
		"4784B3E749A48B26CBB03D9707AF2D7E009D64FFC9AE69097604A2FAEF36F962"+
		"A02935AD2472A55EB5CDD0D598016317565131D713A345BEB46534672FC741DB"+
		"06C6CF028A5A753AAAF792BA66943B3FC2D1426825D20C5255FDEDCE6A4061BC"+
		"E0FE32E3950F7A2EF63CB99ED411807FCA8812234E10BB1E16D848DADD15F04B"+
		"38E689D95B37B74FFC820D785CF250A9995D3E79DE7B60A10528F86D9BA8B2EE"
	);
				
	private final static byte[] UN_TRANSP_TABLE = Hex.parseHexaString(
		"708DA30679F8A06C52770D01B6EA57C5D5CDD29400DDD88F04482C141250D735"+
		"102608D384B4671DF98159251B6EC79C3492C2199A827DE5E032A7AEC96AF2AF"+
		"BD9EB20A4A961760DA644DDF1A55D4E7EE91B75F43B89038160BA5E4ECF1872E"+
		"F6BE7F8E7299AC9BB376BC3D2AFB2740542285072DA67830EBF3C6F5111F6FCF"+
		"CE0CE92461285D18D1E2A46636202B513758AA0FADC4236B8CF03AFC5C71CB15"+
		"80F77A9565864253FDEFA8212983756D6939FE62988856E649CAABD6BF4C970E"+
		"3345B05A4F3CA19D4474D0684689BBA28AB1B55ECC8B4193D9E3DB9F05DCF42F"+
		"C03F09C34B3EE163021C1E3B47BAFF7CDE03ED134E5BC8A9FA7E7B31E8B9C173"
	);
	
	private Logger logger = Logger.getLogger(KeyFixManager_BMT.class);
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 */
	public KeyFixManager_BMT(){
		inicipher=new INICipher();
		this.dataEncryptAlg="SEED/CBC/PKCS5Padding";
	}
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param is 인자로 기존의 Stream이 입력되는 KeyFixManager_BMT 생성자입니다.
	 * @throws INISAFENetException KeyFixManager_BMT Interface을 참조하십시요.
	 * @throws Exception KeyFixManager_BMT Interface을 참조하십시요.
	 */
	public KeyFixManager_BMT(InputStream is) throws INISAFENetException, Exception{
		this(is,true);
	}
	
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param is 라이센스 정보가 담긴 inputStream.
	 * @param isAndroid 안드로이드에서 실행시킬때는 true
	 * @throws INISAFENetException KeyFixManager_BMT Interface을 참조하십시요.
	 * @throws Exception KeyFixManager_BMT Interface을 참조하십시요.
	 */
	public KeyFixManager_BMT(InputStream is, boolean isAndroid) throws INISAFENetException, Exception{
		this.isAndroid=isAndroid;		
		this.setIvParameter(IV_SPEC);
		LicStream=is;		
		inicipher=new INICipher();
		
		this.hashAlg="SHA1";
		keyGenAlg="SEED";
		dataEncryptAlg="SEED/CBC/PKCS5Padding";
		EncSkeyIvUse="0";
		this.InputDrivedKey="0";
		algName="SEED/CBC/PKCS5Padding";
		
		try {
			LicenseManager.getVerifier(is, INISAFENetVersion.getProductCode()).doVerify();
		} catch (LicenseException e) {
			LogUtil.writeStackTrace(logger, e);
			this.log("e",e.toString(),e);
			throw new INISAFENetException(e.getMessage(), "503");
		}			
	}
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param path 설정값 부여를 위한 Property 객체를 생성하기 위한 Java문법상의 경로 또는 Filename
	 * @throws INISAFENetException KeyFixManager_BMT Interface을 참조하십시요.
	 * INISAFENetException Interface을 참조하십시요.
	 * @throws Exception KeyFixManager_BMT Interface을 참조하십시요.
	 */
	public KeyFixManager_BMT(String path) throws INISAFENetException, Exception{
		inicipher=new INICipher();
		try {
			init(path);
		} catch (INISAFENetException e) {
			log("e","INISAFENet Configuaration Fail. ",e);			
			throw new INISAFENetException(e.getMessage(),e.getErrorCode());
		}
	}
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param sKeyData 직접 Session 키를 생입력하기 위한 변수.
	 * @param path 설정값 부여를 위한 Property 객체를 생성하기 위한 Java문법상의 경로 또는 Filename
	 * @throws INISAFENetException KeyFixManager_BMT Interface을 참조하십시요.
	 * @throws Exception KeyFixManager_BMT Interface을 참조하십시요.
	 */
	public KeyFixManager_BMT(String sKeyData, String path) throws INISAFENetException, Exception{
		this(sKeyData, path, false);
	}
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param sKeyData 직접 Session 키를 생입력하기 위한 변수.
	 * @param ips IV Parameter 값
	 * @param licPath 라이센스 키파일의 위치
	 */
	public KeyFixManager_BMT(String sKeyData, String ips, String licPath){
		this(sKeyData, ips, licPath, false);
	}
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param sKeyData 직접 Session 키를 생입력하기 위한 변수.
	 * @param ips IV Parameter 값
	 * @param licPath 라이센스 키파일의 위치
	 * @param isAndroid 안드로이드에서 실행시킬때는 true
	 */
	public KeyFixManager_BMT(String sKeyData, String ips, String licPath, boolean isAndroid) {	
		this.isAndroid=isAndroid;
		this.sKeyData=sKeyData;
		this.LicenseKeyPath=licPath;
		inicipher=new INICipher();
		try {
			this.init(ips.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param sKeyData 직접 Session 키를 생입력하기 위한 변수.
	 * @param path 설정값 부여를 위한 Property 객체를 생성하기 위한 java path.
	 * 
	 * @param isAndroid 안드로이드에서 실행시킬때는 true
	 * @throws INISAFENetException KeyFixManager_BMT Interface을 참조하십시요.
	 * INISAFENetException Interface을 참조하십시요.
	 * @throws Exception KeyFixManager_BMT Interface을 참조하십시요.
	 */
	
	public KeyFixManager_BMT(String sKeyData, String path, boolean isAndroid) throws INISAFENetException, Exception{
		this.isAndroid=isAndroid;
		this.sKeyData=sKeyData;
		this.SEEDKey=this.secKey=sKeyData.getBytes();
		seed = new SSoSEED128();
		inicipher=new INICipher();
		try {
			init(path, IV_SPEC.getBytes());
		} catch (INISAFENetException e) {
			log("e","INISAFENet Configuaration Fail. ",e);			
			throw new INISAFENetException(e.getMessage(),e.getErrorCode());
		}
	}
	
	private SSoSEED128 seed=null;
	private SEED seed1=null;
	int[] seedKey=null;
	String PKCSPad="1";
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param path 설정값 부여를 위한 Property 객체를 생성하기 위한 java path.
	 * @param ips IV Parameter.
	 * @throws INISAFENetException KeyFixManager_BMT Interface을 참조하십시요.
	 * INISAFENetException Interface을 참조하십시요.
	 */
	public KeyFixManager_BMT(String path, byte[] ips) throws INISAFENetException{
		this(path, ips, false);
	}
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param sKeyData 직접 Session 키를 생입력하기 위한 변수.
	 * @param ips IV Parameter.
	 * @param path 설정값 부여를 위한 Property 객체를 생성하기 위한 java path.
	 * @throws INISAFENetException KeyFixManager_BMT Interface을 참조하십시요.
	 * INISAFENetException Interface을 참조하십시요.
	 * @throws Exception KeyFixManager_BMT Interface을 참조하십시요.
	 */
	public KeyFixManager_BMT(String sKeyData, byte[] ips, String path) throws INISAFENetException, Exception{
		this.sKeyData=sKeyData;
		this.secKey=sKeyData.getBytes();
		inicipher=new INICipher();
		this.SEEDIv=ips;
		this.SEEDKey=this.secKey;
		seed = new SSoSEED128();
		try {
			init(path, ips);
		} catch (INISAFENetException e) {
			log("e","INISAFENet Configuaration Fail. ");
			LogUtil.writeStackTrace(logger, e);
			
			throw new INISAFENetException(e.getMessage(),e.getErrorCode());
		}
	}
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param path 설정값 부여를 위한 Property 객체를 생성하기 위한 java path.
	 * @param ips IV Parameter.
	 * @param isAndroid 안드로이드에서 실행시킬때는 true
	 * @throws INISAFENetException KeyFixManager_BMT Interface을 참조하십시요.
	 * INISAFENetException Interface을 참조하십시요.
	 */
	public KeyFixManager_BMT(String path, byte[] ips, boolean isAndroid) throws INISAFENetException{
		inicipher=new INICipher();
		this.isAndroid=isAndroid;
		this.SEEDIv=ips;
		seed = new SSoSEED128();
		try {
			init(path, ips);
		} catch (INISAFENetException e) {
			LogUtil.writeStackTrace(logger, e);
			
			throw new INISAFENetException(e.getMessage(),e.getErrorCode());
		}catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			this.log("e",e.toString());			
		}
	}
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param secKey 직접 Session 키를 생입력하기 위한 변수.
	 * @param ips 직접 설정한 Initial Vector설정값.
	 * @param is InputStream 형태의 License 정보.
	 * @throws INISAFENetException KeyFixManager_BMT Interface을 참조하십시요.
	 * INISAFENetException Interface을 참조하십시요.
	 * @throws Exception KeyFixManager_BMT Interface을 참조하십시요.
	 */
	public KeyFixManager_BMT(byte[] secKey, byte[] ips, InputStream is) throws INISAFENetException, Exception{
		this(secKey, ips, is, true);
	}
	
	/**
	 * KeyFixManager_BMT of generator.<br>
	 * 
	 * @param secKey It is a parameter for the user on the secret key.
	 * @param ips It is a parameter for the user on the Initial Vector.
	 * @param is It is a parameter for the user on the LicenseStream information.
	 * @param isAndroid If executed in the Android operating system to true. 
	 * @throws INISAFENetException if the license verification fails.
	 * @throws Exception if the initialization fails.
	 */
	public KeyFixManager_BMT(byte[] secKey, byte[] ips, InputStream is, boolean isAndroid) throws INISAFENetException, Exception{
		this.isAndroid=isAndroid;
		this.secKey=secKey;
		this.ips=ips;		
		LicStream=is;
		inicipher=new INICipher();
		try {
			LicenseManager.getVerifier(is, INISAFENetVersion.getProductCode()).doVerify();
		} catch (LicenseException e) {
			LogUtil.writeStackTrace(logger, e);
			this.log("e",e.toString(),e);	
			throw new INISAFENetException(e.getMessage(), "503");
		}			
			init(ips);
	}
	
	/**
	 * KeyFixManager_BMT의 생성자입니다.
	 * 
	 * @param key 직접 Session 키를 생입력하기 위한 변수.
	 * @param ips 직접 설정한 Initial Vector설정값.
	 * @param path 설정값 부여를 위한 Property 객체를 생성하기 위한 java path.
	 * @throws INISAFENetException KeyFixManager_BMT Interface을 참조하십시요.
	 * INISAFENetException Interface을 참조하십시요.
	 * @throws Exception KeyFixManager_BMT Interface을 참조하십시요.
	 */
	public KeyFixManager_BMT(byte[] key, byte[] ips, String path) throws INISAFENetException, Exception{
		this.SEEDIv=ips;
		seed = new SSoSEED128();
		seed1 = new SEED();
		this.SEEDKey=key;
		seedKey = SSoSEED128.ssoGetSeedRoundKey(key);
		init(path, ips);
	}
	
	private byte[] fileread(InputStream is) throws IOException{
		byte[] buff=new byte[1024];
		int len=buff.length;
		
		ByteArrayOutputStream baos=null;
		try{	
			baos=new ByteArrayOutputStream();
			
			while((len=is.read(buff,0,1024))!=-1){
				baos.write(buff,0,len);
				baos.flush();
			}									
			return baos.toByteArray();
		}finally{
			if (is!=null){
				try{
					is.close();
				}catch(Exception e){}
			}
			if (baos!=null){
				try{					
					baos.close();
				}catch(Exception e){}
			}
		}
	}
	
	private byte[] recorv(byte[] buff){
		int len = buff.length;
		byte des[] = new byte[len];
		for (int i = 0; i < len; i++)
			des[i] = UN_TRANSP_TABLE[usByte(buff[i])];

		return des;
	}

	private byte[] transpose(byte[] src) {
		int len = src.length;
		byte des[] = new byte[len];
		for (int i = 0; i < len; i++)
			des[i] = TRANSP_TABLE[usByte(src[i])];

		return des;
	}
	
	private static final synchronized int usByte(int b) {
		return b < 0 ? b + 256 : b;
	}
	
	private void makeReplacePairTable() {
		byte randTable[];
		byte rtbl[];
		int j;
		randTable = new byte[256];
		rtbl = new byte[256];
		for (int i = 0; i < 256; i++)
			randTable[i] = (byte) i;

		byte tmp[] = sessionKey.getEncoded();
		tmp = hash(tmp);
		for (int i = 0; i < 16; i++) {
			for (int k = 0; k < 16; k++) {
				tmp = hash(tmp);
				j = usByte(tmp[k]);
				j = usByte((byte) (i * 16 + k + j));
				int n = usByte(randTable[i * 16 + k]);
				randTable[i * 16 + k] = randTable[j];
				randTable[j] = (byte) n;
			}
		}

		for (int i = 0; i < 256; i++) {
			int idx = usByte(randTable[i]);
			rtbl[idx] = (byte) i;
		}

	}

	/**
	 * Session Key를 생성합니다.
	 * 
	 * @param keyData 입력된 Session Key-STring정보가 Byte[]형태로 변환된 정보.
	 * @return SecretKey-Session Key Object.
	 * @throws INISAFENetException Session Key를 생성합니다.
	 */
	private SecretKey makeSessionKey(byte[] keyData) throws INISAFENetException {
		SecretKey sKey = null;
		try{
			log("d","keyGenAlg: "+keyGenAlg);
			sKey =  inicipher.Symmetric_makeSessionKey(keyData, keyGenAlg);
		}catch(Exception e){
			LogUtil.writeStackTrace(logger, e);
			this.log("e","keyGenAlg: "+this.keyGenAlg);		
			
			throw new INISAFENetException("It cannot make a session key","102");
		}
		return sKey;
	}
	
	/**
	 * Base64된 Byte[]형태의 transport key 를 디코딩합니다.
	 * 
	 * @param data 디코딩할 byte형식의 Array
	 * @return decodedData - 디코딩된 byte형식의 Array
	 * @throws INISAFENetException Base64된 {@code byte[]} 형태의 transport key 를 디코딩합니다.
	 */
	public byte[] base64decode(byte[] data) throws INISAFENetException {
		try {
			log("d","data: "+Hex.dumpHex(data));
			return Base64Util.decode(data);
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			this.log("e","data: "+Hex.dumpHex(data));
			this.log("e","KeyFixManager :: base64decode error ");		
			throw new INISAFENetException("it cannot base64decode.", "507");
		}
	}
/**
 * Base64 인코딩한다.
 * 
 *  @param data 인코딩할 byte형식의 Array
 *  @param isBreak wrap 적용 여부
 *  @return encodeData 
 *  @throws INISAFENetException base64 인코딩한다.
 */
	public byte[] base64encode(byte[] data, boolean isBreak) throws INISAFENetException {
		try {
			this.log("d","data: "+Hex.dumpHex(data));
			this.log("d","wrap: "+isBreak);
			return Base64Util.encode(data, isBreak);
		} catch (Exception e) {
			
			LogUtil.writeStackTrace(logger, e);
			
			this.log("e","data: "+Hex.dumpHex(data));
			this.log("e","wrap: "+isBreak);
			this.log("e","KeyFixManager :: base64encode error ");
			
			throw new INISAFENetException("it cannot base64encode.", "506");
		}
	}
	/**
	 * 지정한 포맷에 따라 데이터를 변환한 후 복호화합니다.<br>
	 * 
	 * @param format 해당 데이터의 포맷입니다. DECBASE128_UNZIP인 경우 복호화 후 압축을 해제합니다.
	 * @param msg 복호화할 데이터
	 * @return decData 복호화된 결과가 리턴됩니다.
	 * @throws INISAFENetException INISAFENet내부적인 에러의 경우 예외를 통해 발생됩니다.
	 */
	@Override
	public byte[] decrypt(String format, byte[] msg) throws INISAFENetException {
		log("d","format: "+format);
		log("d","msg: "+Hex.dumpHex(msg));
		byte[] decData = null;
		if (format.equals("DECBASE128_UNZIP")){
			decData = ConvUtil.dec_cnv("UNZIP", decrypt(ConvUtil.dec_cnv("DECBASE128", msg)));
		}else{
			decData = decrypt(ConvUtil.dec_cnv(format, msg));
		}
		log("d","decData: "+decData);
		return decData;
	}	
	
	/**
	 * 지정한 포맷에 따라 데이터를 변환한 후 지정한 키로 복호화합니다.<br>
	 * 
	 * @param protocolFormat 해당 데이터의 포맷입니다. DECBASE128_UNZIP인 경우 복호화 후 압축을 해제합니다.
	 * @param msg 복호화할 데이터
	 * @param secretKey 해당 데이터의 복호화를 수행할 키입니다.
	 * @return decData 복호화된 결과가 리턴됩니다.
	 * @throws INISAFENetException INISAFENet내부적인 에러의 경우 예외를 통해 발생됩니다.
	 */
	public byte[] decrypt(String protocolFormat, byte[] msg, SecretKey secretKey) throws INISAFENetException {
		log("d","format: "+protocolFormat);
		log("d","msg: "+Hex.dumpHex(msg));
		byte[] decData = null;
		if (protocolFormat.equals("DECBASE128_UNZIP")){
			decData = ConvUtil.dec_cnv("UNZIP", decrypt(ConvUtil.dec_cnv("DECBASE128", msg),secretKey));
		}else{
			decData = decrypt(ConvUtil.dec_cnv(protocolFormat, msg),secretKey);
		}
		log("d","decData: "+Hex.dumpHex(decData));
		log("d","decData: "+Hex.dumpHex(decData));
		return decData;
	}
	
	/**
	 * Session Key를 이용하여 데이터를 복호화 합니다.<br>
	 * 
	 * @param encData 복호화할 데이터 byte[]형식
	 * @return plainData 복호화된 byte[]형식의 값을 리턴
	 * @throws INISAFENetException Session Key를 이용하여 데이터를 복호화 합니다.
	 */
	@Override
	public byte[] decrypt(byte[] encData) throws INISAFENetException {
		try{
			
			log("d","encdata decrypt start");
			byte[] plainData=null;
			int padLen = Integer.parseInt(this.PKCSPad);
			if (SEEDMode.equals("1")){
				plainData = seed.ssoGetSeedDecrypt(encData, this.seedKey, this.SEEDIv,padLen);
			}else if (SEEDMode.equals("2")){
				plainData = seed1.cbc_decrypt(128, this.SEEDKey, this.SEEDIv, encData);
			}else{				
				log("d","iv: "+Hex.dumpHex(ips));
				log("d","dataEncryptAlg: "+dataEncryptAlg);
				log("d","encData: "+Hex.dumpHex(encData));	
				
				if (SECURE_MODE){
					// 난수로 인코딩된 세션키를 복원합니다.
					byte[] realSessionKey = ConvUtil.XOR(nonce_sk, disguiseKey);
					sessionKey = inicipher.Symmetric_makeSessionKey(realSessionKey, "SEED");
				}	
				
				plainData=inicipher.Symmetric_decrypt(sessionKey, ips, dataEncryptAlg, encData);
			}
			log("d","decrypt plain text="+ new String(plainData));
			log("d","encdata decrypt end");
			
			if (random_len>0){
				this.log("d","random_len : "+random_len);
				
				byte[] randombyte = new byte[plainData.length-random_len];
				System.arraycopy(plainData, random_len, randombyte, 0, (plainData.length-random_len));
				return randombyte;
			}else{
				return plainData;			
			}			
		}catch(Exception e){
			LogUtil.writeStackTrace(logger, e);
			e.printStackTrace();
			this.log("e","enc data:"+Hex.dumpHex(encData));		
			throw new INISAFENetException("It cannot decrypt a data with session key","302");
		}
	}
	
	/**
	 * Session Key를 이용하여 데이터를 복호화 합니다.<br>
	 * 
	 * @param encData 복호화할 데이터 byte[]형식
	 * @param sessionKey 복호화에 사용할 Session Key
	 * @return plainData 복호화된 byte[]형식의 값을 리턴
	 * @throws INISAFENetException Session Key를 이용하여 데이터를 복호화 합니다.
	 */
	public byte[] decrypt(byte[] encData, SecretKey sessionKey) throws INISAFENetException {
		try{
			if (this.LicenseKeyPath!=null){
				LicenseManager.getVerifier(LicenseKeyPath, INISAFENetVersion.getProductCode()).doVerify();
			}
		} catch (LicenseException e) {
			LogUtil.writeStackTrace(logger, e);
			this.log("e",e.toString(),e);
			throw new INISAFENetException(e.getMessage(), "503");
		}
		
		long start_time = System.currentTimeMillis();

		
		try{
			
			log("d","encdata decrypt start");
			log("d","iv: "+Hex.dumpHex(ips));
			log("d","dataEncryptAlg: "+dataEncryptAlg);
			log("d","encData: "+Hex.dumpHex(encData));		
			
			byte[] plainData=inicipher.Symmetric_decrypt(sessionKey, ips, dataEncryptAlg, encData);
			
			log("d","decrypt plain text: "+new String(plainData));
			log("d","encdata decrypt end");
			
			long end_time = System.currentTimeMillis();

			if (random_len>0){
				byte[] randombyte = new byte[plainData.length-random_len];
				System.arraycopy(plainData, random_len, randombyte, 0, plainData.length-random_len);
				return randombyte;
			}else{
				log("d","decrypt time:"+ (double)(end_time-start_time));
				return plainData;			
			}			
		}catch(Exception e){
			LogUtil.writeStackTrace(logger, e);
			
			this.log("e","enc data:"+Hex.dumpHex(encData));	
			throw new INISAFENetException("It cannot decrypt a data with session key","302");
		}
	}
	
	/**
	 * KeyFixManager_BMT를 이용하여 데이터를 복호화 합니다.
	 * {@code KeyFixManager_BMT.decrypt} 함수와 동일합니다.
	 *
	 * @param msg 암호문
	 * @throws INISAFENetException 예외발생사항은 {@code KeyFixManager_BMT.decrypt} 함수를 참조하십시요.
	 * @return result 복호화된 평문 데이타.
	 */
	public byte[] decrypt2(byte[] msg)throws INISAFENetException{
		return decrypt(msg);
	}
	
	/**
	 * 전달받은 키 데이터로 Session Key를 생성하여 데이터를 복호화한다.
	 * 
	 * @param msg 복호화할 데이터
	 * @param transformation 데이터 포맷
	 * @param encKey Session Key를 생성할 키 데이터
	 * @return 복호화된 데이터, 실패시 null
	 */
	public byte[] decryptCipher(byte[] msg, String transformation, byte[] encKey) {
		try {
			SecretKey kek = makeSessionKey(encKey);
			return decrypt(transformation, msg, kek);
		} catch(Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e",e.toString(),e);
		}

		return null;
	}
	
	protected byte[] decryptKey(byte[] kek, byte[] keyB) throws Exception {
		byte[] iv=new byte[16];
		byte[] ek=new byte[16];
		byte[] kd=hash(kek);
		// 반복 해시로 IV(10번째)와 키(마지막)를 유도합니다.
		for (int i=1; i<20; i++) {
			if (i==10) iv=kd;
			ek=hash(kd);
			kd=ek;
		}

		com.lordara.cryptox.SecretKey sKey = inicipher.Symmetric_makeSessionKey(ek, "SEED");
		return inicipher.Symmetric_decrypt(sKey, iv, algName, keyB);
	}
	
	
	/**
	 * 지정한 포맷에 따라 데이터를 암호화한 후 변환합니다.<br>
	 * 
	 * @param format 해당 데이터의 포맷입니다. ZIP_ENCBASE128인 경우 압축 후 암호화합니다.
	 * @param msg 해당 포맷으로 전송할 Plain Data
	 * @return encData 암호화된 결과가 해당 포맷으로 변환되어 리턴됩니다.
	 * @throws INISAFENetException INISAFENet내부적인 에러의 경우 예외를 통해 발생됩니다.
	 */
	@Override
	public byte[] encrypt(String format, byte[] msg) throws INISAFENetException {
		log("d","format: "+format);
		log("d","msg: "+Hex.dumpHex(msg));
		byte[] encData = null;
		if (format.equals("ZIP_ENCBASE128")){
			msg = ConvUtil.enc_cnv("ZIP", msg);
			encData = ConvUtil.enc_cnv("ENCBASE128", encrypt(msg));
		}else{
			encData = ConvUtil.enc_cnv(format, encrypt(msg));
		}
		log("d","encData: "+Hex.dumpHex(encData));
		return encData;
	}	
	
	/**
	 * 지정한 포맷에 따라 데이터를 지정한 키로 암호화한 후 변환합니다.<br>
	 * 
	 * @param format 해당 데이터의 포맷입니다. ZIP_ENCBASE128인 경우 압축 후 암호화합니다.
	 * @param msg 해당 포맷으로 전송할 Plain Data
	 * @param secretKey 해당 데이터의 암호화를 수행할 키입니다.
	 * @return encData 암호화된 결과가 해당 포맷으로 변환되어 리턴됩니다.
	 * @throws INISAFENetException INISAFENet내부적인 에러의 경우 예외를 통해 발생됩니다.
	 */
	public byte[] encrypt(String format, byte[] msg, SecretKey secretKey) throws INISAFENetException {
		log("d","format: "+format);
		log("d","msg: "+Hex.dumpHex(msg));
		byte[] encData = null;
		if (format.equals("ZIP_ENCBASE128")){			
			encData = ConvUtil.enc_cnv("ENCBASE128", encrypt(ConvUtil.enc_cnv("ZIP", msg), secretKey));
		}else{
			encData = ConvUtil.enc_cnv(format, encrypt(msg, secretKey));
		}
		log("d","encData: "+Hex.dumpHex(encData));
		return encData;
	}	
	
	/**
	 * Session Key를 이용하여 데이터를 암호화 합니다.<br>
	 * 
	 * @param plainData 암호화할 데이터 byte[]형식
	 * @return encData 암호화된 byte[]형식의 값을 리턴
	 * @throws INISAFENetException Session Key를 이용하여 데이터를 암호화 합니다.
	 */
	@Override
	public byte[] encrypt(byte[] plainData) throws INISAFENetException {
		try{	
			byte[] encData = null;
			log("d","!!!!!!  encrypt plain text start");
			
			int padLen = Integer.parseInt(this.PKCSPad);
			if (SEEDMode.equals("1")){
				if (this.random_len>0) {		
					log("d","random_len: "+this.random_len);
					byte[] randombyte = icu.makeSecureRandom(random_len, isSecureRandom);				
					byte[] tmpData = new byte[randombyte.length+plainData.length];
					System.arraycopy(randombyte, 0, tmpData, 0, randombyte.length);
					System.arraycopy(plainData, 0, tmpData, randombyte.length, plainData.length);
					encData = seed.ssoGetSeedEncrypt(tmpData, this.seedKey, this.SEEDIv,padLen);
				}else{
					encData = seed.ssoGetSeedEncrypt(plainData, this.seedKey, this.SEEDIv,padLen);
				}
			}else if (SEEDMode.equals("2")){
				if (this.random_len>0) {		
					log("d","random_len: "+this.random_len);
					byte[] randombyte = icu.makeSecureRandom(random_len, isSecureRandom);				
					byte[] tmpData = new byte[randombyte.length+plainData.length];
					System.arraycopy(randombyte, 0, tmpData, 0, randombyte.length);
					System.arraycopy(plainData, 0, tmpData, randombyte.length, plainData.length);
					encData = seed1.cbc_encrypt(128, this.SEEDKey, this.SEEDIv, tmpData);
				}else{
					encData = seed1.cbc_encrypt(128, this.SEEDKey, this.SEEDIv, plainData);
				}
			}else{				
				
				
				if (SECURE_MODE){
					// 난수로 인코딩된 세션키를 복원합니다.
					byte[] realSessionKey = ConvUtil.XOR(nonce_sk, disguiseKey);
					sessionKey = inicipher.Symmetric_makeSessionKey(realSessionKey, "SEED");
				}
				
				log("d","iv: "+Hex.dumpHex(ips));
				log("d","dataEncryptAlg: "+dataEncryptAlg);
				log("d","msg : "+Hex.dumpHex(plainData));
				
				if (random_len>=0) {		
					log("d","random_len: "+this.random_len);
					byte[] randombyte = icu.makeSecureRandom(random_len, isSecureRandom);				
					byte[] tmpData = new byte[randombyte.length+plainData.length];
					System.arraycopy(randombyte, 0, tmpData, 0, randombyte.length);
					System.arraycopy(plainData, 0, tmpData, randombyte.length, plainData.length);
					encData = inicipher.Symmetric_encrypt(sessionKey, ips, dataEncryptAlg, tmpData);			
				}else{
				
					encData = inicipher.Symmetric_encrypt(sessionKey, ips, dataEncryptAlg, plainData);
				}
			}
			log("d","encrypt plain text="+Hex.dumpHex(encData));
			
			log("d","encrypt plain text end");		
			return encData;
		}catch(Exception e){
			e.printStackTrace();
			LogUtil.writeStackTrace(logger, e);
			
			this.log("e","plain data: ****");	
			
			throw new INISAFENetException("It cannot encrypt a data with session key","202");
		}
	}
	
	
	/**
	 * Session Key를 이용하여 데이터를 암호화 합니다.<br>
	 * 
	 * @param plainData 암호화할 데이터 byte[]형식
	 * @param sessionKey 암호화에 사용할 Session Key
	 * @return encData 암호화된 byte[]형식의 값을 리턴
	 * @throws INISAFENetException Session Key를 이용하여 데이터를 암호화 합니다.
	 */
	public byte[] encrypt(byte[] plainData, SecretKey sessionKey) throws INISAFENetException {
		try{
			if (this.LicenseKeyPath!=null){
				LicenseManager.getVerifier(LicenseKeyPath, INISAFENetVersion.getProductCode()).doVerify();
			}
		} catch (LicenseException e) {
			LogUtil.writeStackTrace(logger, e);
			this.log("e",e.toString(),e);
			throw new INISAFENetException(e.getMessage(), "503");
		}	
		long start_time = System.currentTimeMillis();
		try{	
			byte[] encData = null;
			log("d","!!!!!!  encrypt plain text start");
			if (random_len>=0) {		
				byte[] randombyte = icu.makeSecureRandom(random_len, isSecureRandom);				
				byte[] tmpData = new byte[randombyte.length+plainData.length];
				System.arraycopy(randombyte, 0, tmpData, 0, randombyte.length);
				System.arraycopy(plainData, 0, tmpData, randombyte.length, plainData.length);
				encData = inicipher.Symmetric_encrypt(sessionKey, ips, dataEncryptAlg, tmpData);			
			}else{
				encData = inicipher.Symmetric_encrypt(sessionKey, ips, dataEncryptAlg, plainData);
			}
			log("d","encrypt plain text="+Hex.dumpHex(encData));
			
			log("d","encrypt plain text end");
			
			long end_time = System.currentTimeMillis();
			log("d","encrypt time:"+ (double)(end_time-start_time));
			
			return encData;
		}catch(Exception e){
			LogUtil.writeStackTrace(logger, e);
			this.log("e","plain data: ****");
			throw new INISAFENetException("It cannot encrypt a data with session key","202");
		}
	}
	
	/**
	 * 전달받은 키 데이터로 Session Key를 생성하여 데이터를 암호화한다.
	 * 
	 * @param msg 암호화할 데이터
	 * @param transformation 데이터 포맷
	 * @param encKey Session Key를 생성할 키 데이터
	 * @return 암호화된 데이터, 실패시 null
	 */
	public byte[] encryptCipher(byte[] msg, String transformation, byte[] encKey) { 		
		try {
			SecretKey kek = makeSessionKey(encKey);
			return encrypt(transformation, msg, kek);
		} catch(Exception e) {
			LogUtil.writeStackTrace(logger, e);
			log("e",e.toString(),e);
		}

		return null;
	}

	/**
	 * 본 클래의 특성을 활용하여 파일을 읽기한다<br>
	 * 읽을 파일의 이름은 Absolute Path로 넣어주시길 권장 합니다
	 * @param filename 읽을파일의 Filename
	 * @return 파일에 read된 data
	 * @throws IOException 파일을 읽을 수 없을때 입니다.
	 */
	public byte[] fileread(String filename) throws IOException{
		byte[] buff=new byte[1024];
		int len=buff.length;
		File fobj=new File(filename);
		FileInputStream fis=null;
		BufferedInputStream bis=null;
		ByteArrayOutputStream baos=null;
		try{
			fis=new FileInputStream(fobj);
			bis=new BufferedInputStream(fis);			
			baos=new ByteArrayOutputStream();
			
			while((len=bis.read(buff,0,1024))!=-1){
				baos.write(buff,0,len);
				baos.flush();
			}				
			return baos.toByteArray();
		}finally{
			if (bis!=null){
				try{
					bis.close();
				}catch(Exception e){}
			}
			if (fis!=null){
				try{
					fis.close();
				}catch(Exception e){}
			}
			if (baos!=null){
				try{					
					baos.close();
				}catch(Exception e){}
			}
		}
	}	
	
	/**
	 * 128bit의 Session Key를 생성합니다.<br>
	 * 
	 * @return sKey 키생성된 data byte[]형식
	 * @throws INISAFENetException 128bit의 Session Key를 생성합니다.
	 */
	
	public byte[] genSessionKey() throws INISAFENetException {
		byte[] key = null;

		try {
			key = new byte[16];
			
			key = icu.makeSecureRandom(16, isSecureRandom);
			
			log("d","keyGenAlg: "+this.keyGenAlg);
			byte[] bin_sKey =  inicipher.Symmetric_makeSessionKey(key, keyGenAlg).getEncoded();
			
			return bin_sKey;
			
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			
			this.log("e","keyGenAlg: "+this.keyGenAlg);
			throw new INISAFENetException("It cannot make a session key", "102");
		}
		
	}
	
	/**
	 * 전달받은 데이터로 Session Key를 생성합니다.<br>
	 * @param data Session Key를 생성할 데이터.
	 * @return 생성된 Session Key의 인코딩 값
	 * @throws INISAFENetException Session Key 생성에 실패한 경우.
	 */
	public byte[] genSessionKey(byte[] data) throws INISAFENetException {
		try {
			log("d","keyGenAlg: "+this.keyGenAlg);
			byte[] bin_sKey =  inicipher.Symmetric_makeSessionKey(data, this.keyGenAlg).getEncoded();
			return bin_sKey;
		} catch (Exception e) {
			LogUtil.writeStackTrace(logger, e);
			throw new INISAFENetException("It cannot make a session key", "102");
		}
	}

	
	/**
	 * Key값을 Hash값으로 변환합니다.<br>
	 * @param data 해쉬될 데이터.
	 * @return 해쉬된 데이터
	 * @throws INISAFENetException Key값을 Hash값으로 변환합니다.
	 */
	public byte[] getSessionKey(byte[] data) throws INISAFENetException {
		try{
			return new INIMessageDigest().doDigest(data, this.hashAlg);
		}catch(Exception e){
			e.printStackTrace();
			throw new INISAFENetException("It cannot get session key","101");
		}
	}
	
	/**
	 * 전달받은 Data를 해쉬합니다.<br>
	 * @param data 해쉬될 데이터.
	 * @return 해쉬된 데이터
	 */
	public byte[] hash(byte[] data) {
		try{
			
			return new INIMessageDigest().doDigest(data, this.hashAlg);
			
		}catch(Exception e){
			LogUtil.writeStackTrace(logger, e);
			this.log("e","hashAlg: "+this.hashAlg);
			this.log("e","hashMsg: "+Hex.dumpHex(data));
			
			return null;
		}
	}
	

	public void init() throws INISAFENetException, Exception{
		this.init(IV_SPEC.getBytes());
		log("d", "LicenseKeyPath : " + this.LicenseKeyPath);
		try {
			if (this.LicenseKeyPath!=null){
				LicenseManager.getVerifier(LicenseKeyPath, INISAFENetVersion.getProductCode()).doVerify();
			}
		} catch (LicenseException e) {
			LogUtil.writeStackTrace(logger, e);
			this.log("e",e.toString(),e);
			throw new INISAFENetException(e.getMessage(), "503");
		}
		
	}
	/**
	 * Properties 파일에 기술된 설정값들을 등록하는 함수입니다.<br/>
	 * 수동으로 설정 시 사용하지 않으며 KeyFiexManager_BMT 생성자 또는 setter 메소드 들을 활용하여 등록하시기 바랍니다.<br/>
	 * 
	 * @param path Properties file의 Path; 여기에서 Path는 FilePath를 의미하지 않음.
	 * @throws INISAFENetException init에 실패시 해당 예외를 발생합니다.
	 * @throws Exception init에 실패시 해당 예외를 발생합니다.
	 */
	protected void init(String path) throws INISAFENetException, Exception {
	
		inicipher = new INICipher();		
		icu = new INISAFENetCryptoUtil();
		loadProperties(path);
		
		PropertyConfigurator.configure(prop);
		SEEDMode = prop.getProperty("SEEDMode","1");
		this.EncSkeyIvUse	  = prop.getProperty("EncSkeyIvUse", "0");		
		this.sKeyData = String.valueOf(System.currentTimeMillis());		
			
			if(this.prop == null) {
				throw new INISAFENetException("properties is file value null", "502");
			}			
			this.LicenseKeyPath = prop.getProperty("LicenseKeyPath");
			log("d", "LicenseKeyPath : " + LicenseKeyPath);
			try {
				LicenseManager.getVerifier(LicenseKeyPath, INISAFENetVersion.getProductCode()).doVerify();
			} catch (LicenseException e) {
				LogUtil.writeStackTrace(logger, e);
				this.log("e",e.toString(),e);
				throw new INISAFENetException(e.getMessage(), "503");
			}		
			
			if (prop.getProperty("DisguiseMode","false").equalsIgnoreCase("true")){
				SECURE_MODE=true;
			}else{
				SECURE_MODE=false;			
			}
			
			String changeMode=prop.getProperty(CHANGE_MODE,"true");
			if(changeMode.equalsIgnoreCase("true")){
				INISAFECore.setChangeMode(true);	    			
			}else if (changeMode.equalsIgnoreCase("false")){
				INISAFECore.setChangeMode(false);
			}else{
				throw new IllegalArgumentException(CHANGE_MODE+"의 설정 값은 true/false를 사용하세요");
			}
			
			
			String coreLog=prop.getProperty(ISCORELOG,"false");
			if (coreLog.equalsIgnoreCase("true")){
				INISAFECore.setCoreLogger(logger);
			}

			
			if (prop.getProperty("IsSecureRandom","true").equalsIgnoreCase("true")){
				log("d","use securerandom");
				this.isSecureRandom=true;
			}else{
				log("d","use non-securerandom");
				this.isSecureRandom=false;
			}		
		
			this.EncodingFlag=prop.getProperty("EncodingFlag", "0011");
			
			log("d","EncodingFlag: "+this.EncodingFlag);
			this.RandomPadLen = prop.getProperty("RandomPadLen");	
			if (this.RandomPadLen != null){
				this.random_len = Integer.parseInt(this.RandomPadLen);
			}
			
			IsDrivedSecureKey=prop.getProperty("IsDrivedSecureKey","0");
			
			
			hashAlg = (String) prop.get("HashAlg");
			if (this.hashAlg == null) {
				log("e","properties is hash alg value null");
				throw new INISAFENetException("properties is hash alg value null", "503");
			}
			keyGenAlg = (String) prop.get("KeyGenAlg");
			if (this.keyGenAlg == null) {
				log("e","properties is key generate alg value null");
				throw new INISAFENetException("properties is key generate alg value null", "504");
			}
			
			dataEncryptAlg = (String) prop.get("DataEncryptAlg");
			if (this.dataEncryptAlg == null) {
				log("e","properties is data encyrpt alg value null");
				throw new INISAFENetException("properties is data encyrpt alg value null", "505");
			}
			iHashOption = Integer.parseInt((String)prop.get("HashOption"));			
			
			EncSkeyPassword				= (String)prop.get("EncSkeyPassword");
			EncryptedSkeyPath				= prop.getProperty("EncryptedSkeyPath");								
			byte[] key=null;
			if (EncryptedSkeyPath == null){
				throw new INISAFENetException("EncryptedSkeyPath is null..");
			}

			if( IsDrivedSecureKey.equals("0")){
				if (EncSkeyPassword==null) throw new INISAFENetException("EncSkeyPassword is null..");
				byte[] blob=inicipher.doPassword_decrypt(Base64Util.decode(EncSkeyPassword.getBytes()), algName);
				byte[] mat=new byte[blob.length-20];
				System.arraycopy(blob, 20, mat, 0, blob.length-20);
				key=decryptKey(mat, fileread(EncryptedSkeyPath));
			}else{
				
				if (InputDrivedKey == null){
					throw new INISAFENetException("암호화 되어 있는 비밀번호를 복호화 위해서 사용자가 키를 입력주셔야 합니다. 예)setInputDrivedKey(key)");
				}
				byte[] EncryptedSkeyFile = fileread(EncryptedSkeyPath);
				byte[] encData = new byte[EncryptedSkeyFile.length-8];
				byte[] salt = new byte[8];
				
				System.arraycopy(EncryptedSkeyFile, 0, salt, 0, 8);
				System.arraycopy(EncryptedSkeyFile, 8, encData, 0, EncryptedSkeyFile.length-8);
				
				PKCS5Manager pkm = new PKCS5Manager();
				byte[] derivedkey = pkm.createDerivedKey2(salt, InputDrivedKey, "HMACwithSHA1", 5139);
				key=decryptKey(derivedkey, encData);					
			}

			byte[] iv=new byte[16];

			secKey=new byte[key.length-16];
			System.arraycopy(key, 0, iv, 0, 16);
			System.arraycopy(key, 16, secKey, 0, key.length-16);
			ips=new byte[16];
			ips=iv;
			sessionKey=(iHashOption==1) ? makeSessionKey(getSessionKey(secKey)) : makeSessionKey(secKey);
	        log("d", "EncryptSKeyInfo : " + EncSkeyIvUse + ", " + iHashOption + " ");
			
	        if (SECURE_MODE){
				
				try {
					nonce_sk = icu.makeSecureRandom(sessionKey.getEncoded().length, isSecureRandom);
				} catch (Exception e) {
					LogUtil.writeStackTrace(logger, e);
					e.printStackTrace();
				}			
				disguiseKey = ConvUtil.XOR(nonce_sk, sessionKey.getEncoded());
				sessionKey=null;		
			}
	}
	

	/**
	 * Session Key 및 다른 설정값들의 설정을 위한 함수.<br/>
	 * 수동으로 설정 시 사용하지 않으며 KeyFiexManager_BMT 생성자 또는 setter 메소드 들을 활용하여 등록하시기 바랍니다.<br/>
	 * 
	 * @param path Properties file의 Path; 여기에서 Path는 FilePath를 의미하지 않음.
	 * @param sKeyData IV Parameter 값.
	 * @throws INISAFENetException Property파일을 읽은후 Session key session Key 및 다른 설정값들의 설정을 위한 함수.
	 * @throws Exception Property파일을 읽은후 Session key session Key 및 다른 설정값들의 설정을 위한 함수.
	 */
	protected void init(String path, String sKeyData) throws INISAFENetException, Exception {
		
		try {
			init(path, sKeyData.getBytes());
		} catch (INISAFENetException e) {
			LogUtil.writeStackTrace(logger, e);
			
			throw new INISAFENetException(e.getMessage(),e.getErrorCode());
		} 
	}
	
	/**
	 * Property파일을 읽은후 Session key session Key 및 다른 설정값들의 설정을 위한 함수.<br/>
	 * 수동으로 설정 시 사용하지 않으며 KeyFiexManager_BMT 생성자 또는 setter 메소드 들을 활용하여 등록하시기 바랍니다.<br/>
	 * 
	 * @param path Properties file의 Path; 여기에서 Path는 FilePath를 의미하지 않음.
	 * @param ips IV Parameter 값.
	 * @throws INISAFENetException Property파일을 읽은후 Session key session Key 및 다른 설정값들의 설정을 위한 함수.
	 * @throws Exception Property파일을 읽은후 Session key session Key 및 다른 설정값들의 설정을 위한 함수.
	 */
	protected void init(String path, byte[] ips) throws INISAFENetException, Exception {
		this.loadProperties(path);
		if (!isAndroid){
			PropertyConfigurator.configure(prop);
		}
		
		this.LicenseKeyPath = prop.getProperty("LicenseKeyPath");
		log("d", "LicenseKeyPath : " + LicenseKeyPath);
		try {
			LicenseManager.getVerifier(LicenseKeyPath, INISAFENetVersion.getProductCode()).doVerify();
		} catch (LicenseException e) {
			LogUtil.writeStackTrace(logger, e);
			
			this.log("e",e.toString(),e);
			throw new INISAFENetException(e.getMessage(), "503");
		}	
		
		SEEDMode = prop.getProperty("SEEDMode","1");	
		PKCSPad = prop.getProperty("PKCSPad", "1");
		if (seedKey == null && SEEDKey != null && SEEDMode.equals("1")) seedKey = SSoSEED128.ssoGetSeedRoundKey(SEEDKey);
		this.RandomPadLen = prop.getProperty("RandomPadLen");	
		if (this.RandomPadLen != null){
			this.random_len = Integer.parseInt(this.RandomPadLen);
		}
		
		icu = new INISAFENetCryptoUtil();

		
		if (SEEDMode.equals("0")){
			inicipher = new INICipher();			

			EncSkeyIvUse		  = prop.getProperty("EncSkeyIvUse", "0");
			if (EncSkeyIvUse.equals("0")){
				this.ips = new byte[ips.length];
				this.ips = ips;
			}else{
				this.sKeyData = String.valueOf(System.currentTimeMillis());		
			}

			if(prop == null) {
				throw new INISAFENetException("properties is file value null", "502");
			}
			if (prop.getProperty("DisguiseMode","false").equalsIgnoreCase("true")){
				SECURE_MODE=true;
			}else{
				SECURE_MODE=false;			
			}
			String changeMode=prop.getProperty(CHANGE_MODE,"true");
			if(changeMode.equalsIgnoreCase("true")){
				INISAFECore.setChangeMode(true);	    			
			}else if (changeMode.equalsIgnoreCase("false")){
				INISAFECore.setChangeMode(false);
			}else{
				throw new IllegalArgumentException(CHANGE_MODE+"의 설정 값은 true/false를 사용하세요");
			}
			
			
			String coreLog=prop.getProperty(ISCORELOG,"false");
			if (coreLog.equalsIgnoreCase("true")){
				INISAFECore.setCoreLogger(logger);
			}
	
			if (prop.getProperty("IsSecureRandom","true").equalsIgnoreCase("true")){
				log("d","use securerandom");
				this.isSecureRandom=true;
			}else{
				log("d","use non-securerandom");
				this.isSecureRandom=false;
			}

			IsDrivedSecureKey=prop.getProperty("IsDrivedSecureKey","0");
			
			
			hashAlg = (String) prop.get("HashAlg");
			if (this.hashAlg == null) {
				log("e","properties is hash alg value null");				
				throw new INISAFENetException("properties is hash alg value null", "503");
			}
			keyGenAlg = (String) prop.get("KeyGenAlg");
			if (this.keyGenAlg == null) {
				log("e","properties is key generate alg value null");				
				throw new INISAFENetException("properties is key generate alg value null", "504");
			}
			
			dataEncryptAlg = (String) prop.get("DataEncryptAlg");
			if (this.dataEncryptAlg == null) {
				log("e","properties is data encyrpt alg value null");				
				throw new INISAFENetException("properties is data encyrpt alg value null", "505");
			}
			
			iHashOption = Integer.parseInt((String)prop.get("HashOption"));
			
			EncSkeyPassword	= (String)prop.get("EncSkeyPassword");
			EncryptedSkeyPath	= prop.getProperty("EncryptedSkeyPath");
			
			if (EncSkeyIvUse.equals("0")){
				sessionKey=(iHashOption==1) ? makeSessionKey(getSessionKey(secKey)) : makeSessionKey(secKey);
			}else{
				if (EncryptedSkeyPath == null){
					throw new INISAFENetException("EncryptedSkeyPath is null..");
				}
				
				byte[] key=null;
				
				if( IsDrivedSecureKey.equals("0")){
					if (EncSkeyPassword==null) throw new INISAFENetException("EncSkeyPassword is null..");
					byte[] blob=inicipher.doPassword_decrypt(Base64Util.decode(EncSkeyPassword.getBytes()), algName);
					byte[] mat=new byte[blob.length-20];
					System.arraycopy(blob, 20, mat, 0, blob.length-20);
					key=decryptKey(mat, fileread(EncryptedSkeyPath));
				}else{
					
					if (InputDrivedKey == null){
						throw new INISAFENetException("암호화 되어 있는 비밀번호를 복호화 위해서 사용자가 키를 입력주셔야 합니다. 예)setInputDrivedKey(key)");
					}
					
					byte[] EncryptedSkeyFile = fileread(EncryptedSkeyPath);
					byte[] encData = new byte[EncryptedSkeyFile.length-8];
					byte[] salt = new byte[8];
					
					System.arraycopy(EncryptedSkeyFile, 0, salt, 0, 8);
					System.arraycopy(EncryptedSkeyFile, 8, encData, 0, EncryptedSkeyFile.length-8);
					PKCS5Manager pkm = new PKCS5Manager();
					byte[] derivedkey = pkm.createDerivedKey2(salt, InputDrivedKey, "HMACwithSHA1", 5139);
					key=decryptKey(derivedkey, encData);					
				}
				byte[] gen_iv=new byte[16];
				byte[] gen_sk=new byte[key.length-16];
				System.arraycopy(key, 0, gen_iv, 0, 16);
				
				System.arraycopy(key, 16, gen_sk, 0, key.length-16);
				
				log("d","고정키방식_패스워드로부터유도된세션키암호화키_IV: ["+Hex.dumpHex(gen_iv)+"]");
				this.ips=new byte[16];
				this.ips=gen_iv;
				
				sessionKey=(iHashOption==1) ? makeSessionKey(getSessionKey(gen_sk)) : makeSessionKey(gen_sk);
				log("d","고정키방식_복호화된세션키초기화: ["+null+"]");
				log("d", "EncryptSKeyInfo : " + EncSkeyIvUse + ", " + iHashOption + " ");
		        
			}
			if (SECURE_MODE){
				
				try {
					nonce_sk = icu.makeSecureRandom(sessionKey.getEncoded().length, isSecureRandom);
				} catch (Exception e) {
					e.printStackTrace();
				}			
				disguiseKey = ConvUtil.XOR(nonce_sk, sessionKey.getEncoded());
				sessionKey=null;		
			}

		}
	}
	
	/**
	 * Session key를 생성하는 함수입니다.<br/>
	 * 수동으로 설정 시 사용하지 않으며 KeyFiexManager_BMT 생성자 또는 setter 메소드 들을 활용하여 등록하시기 바랍니다.<br/>
	 *
	 * @param ips IV Parameter 값.
	 * @throws INISAFENetException Session key 및 다른 설정값들의 설정에 실패한 경우.
	 * @throws Exception Session key 및 다른 설정값들의 설정에 실패한 경우.
	 */
	public void init(byte[] ips) throws INISAFENetException, Exception {
		this.keyGenAlg = "SEED";
		this.dataEncryptAlg = "SEED/CBC/PKCS5Padding";
		inicipher = new INICipher();		
		icu = new INISAFENetCryptoUtil();
		SEEDMode = (prop != null) ? prop.getProperty("SEEDMode","1") : "0";
		EncSkeyIvUse="0";
		
		if (secKey == null){
			if (this.hashAlg == null){
				secKey = this.sKeyData.getBytes();
			}else{	
				secKey = this.getSessionKey(sKeyData.getBytes());
			}
		}		
		
		String secureMode;
		
		
		if (prop != null){
			secureMode = prop.getProperty("SecureMode","false");
		}else{
			secureMode = "false";
		}

		
		if (secureMode.equalsIgnoreCase("true")){
			SECURE_MODE=true;
		}else{
			SECURE_MODE=false;			
		}
		
		sessionKey=(makeSessionKey(secKey));
		if (prop != null){
			RandomPadLen = prop.getProperty("RandomPadLen");
		}else{
			RandomPadLen = "-1";
		}
		
		if (prop != null){
			if (prop.getProperty("IsSecureRandom","true").equalsIgnoreCase("true")){
				log("d","use securerandom");
				this.isSecureRandom=true;
			}else{
				log("d","use non-securerandom");
				this.isSecureRandom=false;
			}
		}

		random_len = Integer.parseInt(RandomPadLen);		
		if (random_len<0 || random_len>16){
			log("w","RandomPadLen is setted over 16. so, this option is not applied");
		}
		
		if (EncSkeyIvUse.equals("0")){
			this.ips = new byte[ips.length];
			this.ips = ips;
		}else{			
			this.sKeyData = String.valueOf(System.currentTimeMillis());		
		}
		
				
		if (EncSkeyIvUse.equals("0")){
			 
			sessionKey=(iHashOption==1) ? makeSessionKey(getSessionKey(secKey)) : makeSessionKey(secKey);
			
		}else{
			
			if (EncryptedSkeyPath == null){
				throw new INISAFENetException("EncryptedSkeyPath is null..");
			}
			if (IsDrivedSecureKey == null){
				throw new INISAFENetException("IsDrivedSecureKey is null");
			}
			
			byte[] key=null;
			
			if( IsDrivedSecureKey.equals("0")){
				if (EncSkeyPassword==null) throw new INISAFENetException("EncSkeyPassword is null..");
				byte[] blob=inicipher.doPassword_decrypt(Base64Util.decode(EncSkeyPassword.getBytes()), algName);
				byte[] mat=new byte[blob.length-20];
				System.arraycopy(blob, 20, mat, 0, blob.length-20);
				key=decryptKey(mat, fileread(EncryptedSkeyPath));
			}else{
				
				if (InputDrivedKey == null){
					throw new INISAFENetException("암호화 되어 있는 비밀번호를 복호화 위해서 사용자가 키를 입력주셔야 합니다. 예)setInputDrivedKey(key)");
				}
				
				byte[] EncryptedSkeyFile = fileread(EncryptedSkeyPath);
				byte[] encData = new byte[EncryptedSkeyFile.length-8];
				byte[] salt = new byte[8];
				
				System.arraycopy(EncryptedSkeyFile, 0, salt, 0, 8);
				System.arraycopy(EncryptedSkeyFile, 8, encData, 0, EncryptedSkeyFile.length-8);
				
				PKCS5Manager pkm = new PKCS5Manager();				
				byte[] derivedkey = pkm.createDerivedKey2(salt, InputDrivedKey, "HMACwithSHA1", 5139);
				key=decryptKey(derivedkey, encData);					
			}
			
			byte[] iv=new byte[16];
			byte[] gen_sk=new byte[key.length-16];
			System.arraycopy(key, 0, iv, 0, 16);
			System.arraycopy(key, 16, gen_sk, 0, key.length-16);
			this.ips=new byte[16];
			this.ips=ips;
			sessionKey=(iHashOption==1) ? makeSessionKey(getSessionKey(gen_sk)) : makeSessionKey(gen_sk);
			log("d", "EncryptSKeyInfo : " + EncSkeyIvUse + ", " + iHashOption + " ");
		}
		if (SECURE_MODE){
			
			try {
				nonce_sk = icu.makeSecureRandom(sessionKey.getEncoded().length, isSecureRandom);
			} catch (Exception e) {
				e.printStackTrace();
			}			
			disguiseKey = ConvUtil.XOR(nonce_sk, sessionKey.getEncoded());
			sessionKey=null;			
		}
		
	}

	/**
	 * Properties 파일에서 설정값을 불러옵니다.<br>
	 * 
	 * @param filePath 읽어들일 properties 파일의 path
	 * @throws INISAFENetException 불러오기에 실패하면 하당 예외를 발생합니다.
	 */
	public void loadProperties(String filePath) throws INISAFENetException {
		FileInputStream fis = null;
		try {						
			fis=new FileInputStream(filePath);

			if (!isAndroid){				
				prop = new SystemEnvProperties(new File(filePath));				
			}else{
				prop = new Properties();
				
				prop.load(fis);
			}
			
			NTPUse = prop.getProperty("NTPUseable", "false");
			if (NTPUse.equalsIgnoreCase("true")){
				NTPServerIP = prop.getProperty("NTPServerIP", "time.bora.net");
				NTPPort	= prop.getProperty("NTPPort", "123");
				INISAFECore.INISAFECoreNTPInit(this.NTPServerIP,Integer.parseInt(this.NTPPort));	
			}

		} catch (Exception ioe) {
			throw new INISAFENetException("It cannot load properties", "501");
		}finally{
			try{
				fis.close();
			}catch(Exception e){}
		}
	}
	
	/**
	 * log를 출력합니다.
	 * @param level 해당 로그 레벨 ex) d,w,i등.
	 * @param content 해당 로그 내역
	 */
	public void log(String level, String content){
		
		if (this.isAndroidLog==true){
			if (level.equals("d")){				
				Log.d("INISAFENet",content);
			}else if (level.equals("i")){
				Log.i("INISAFENet",content);
			}else if (level.equals("e")){
				Log.e("INISAFENet",content);
			}else if (level.equals("v")){
				Log.v("INISAFENet",content);
			}else if (level.equals("w")){
				Log.w("INISAFENet",content);
			}	
		}else{
			if (this.isOtherLogUse){
				logs.log(level, content);
			}else if (this.isSystemOut){
				String prefix;
				String datePrefix; 
	            
				SimpleDateFormat now = new SimpleDateFormat("yyyy/MM/dd HH:mm ss");
				datePrefix = (now.format(new Date())).toString();
				
				if (level.equalsIgnoreCase("d")){
					prefix = "[DEBUG] ";
				}else if (level.equalsIgnoreCase("e")){
					prefix = "[ERROR] ";
				}else if (level.equalsIgnoreCase("i")){
					prefix = "[INFO] ";
				}else if (level.equalsIgnoreCase("w")){
					prefix = "[WARN] ";
				}else if (level.equalsIgnoreCase("v")){
					prefix = "[NOTICE] ";
				}else{
					prefix = "[DEBUG] ";
				}					
				
				System.out.println("["+datePrefix+"]"+prefix+content);			
			}else{
				if (level.equals("d")){				
					logger.debug(content);
				}else if (level.equals("i")){
					logger.info(content);
				}else if (level.equals("e")){
					logger.error(content);
				}else if (level.equals("v")){
					logger.notice(content);
				}else if (level.equals("w")){
					logger.warn(content);
				}	
			}
		}
	}	
	/**
	 * log를 출력합니다.
	 * @param level 해당 로그 레벨 ex) d,w,i등.
	 * @param content 해당 로그 내역
	 * @param e {@code java.lang.Throwable}; exception Object
	 */
	public void log(String level, String content, Throwable e){
		if (this.isAndroidLog==true){
			if (level.equals("d")){				
				Log.d("INISAFENet",content, e);
			}else if (level.equals("i")){
				Log.i("INISAFENet",content, e);
			}else if (level.equals("e")){
				Log.e("INISAFENet",content, e);
			}else if (level.equals("v")){
				Log.v("INISAFENet",content, e);
			}else if (level.equals("w")){
				Log.w("INISAFENet",content, e);
			}	
		}else{
			if (this.isOtherLogUse){				
				logs.log(level, content,e);
			}else if (this.isSystemOut){
				String prefix;
				String datePrefix; 
	            
				SimpleDateFormat now = new SimpleDateFormat("yyyy/MM/dd HH:mm ss");
				datePrefix = (now.format(new Date())).toString();
				
				if (level.equalsIgnoreCase("d")){
					prefix = "[DEBUG] ";
				}else if (level.equalsIgnoreCase("e")){
					prefix = "[ERROR] ";
				}else if (level.equalsIgnoreCase("i")){
					prefix = "[INFO] ";
				}else if (level.equalsIgnoreCase("w")){
					prefix = "[WARN] ";
				}else if (level.equalsIgnoreCase("v")){
					prefix = "[NOTICE] ";
				}else{
					prefix = "[DEBUG] ";
				}					
				
				System.out.println("["+datePrefix+"]"+prefix+content+" : "+e.getMessage());			
			}else{
				if (level.equals("d")){				
					logger.debug(content,e);
				}else if (level.equals("i")){
					logger.info(content,e);
				}else if (level.equals("e")){
					logger.error(content, e);
				}else if (level.equals("v")){
					logger.notice(content,e);
				}else if (level.equals("w")){
					logger.warn(content, e);
				}	
			}
		}
	}

	/**
	 * 전달받은 데이터를 암호화하고 Mask(Transpose) 합니다.<br>
	 * 
	 * @param data 암호화할 데이터 byte[]형식
	 * @return encData 마스크 된 암호화된 byte[]형식의 값을 리턴
	 * @throws INISAFENetException 전달받은 데이터를 Mask하고 암호화 합니다.
	 */
	public byte[] maskEncrypt(byte[] data) throws INISAFENetException {
		return transpose(encrypt(data));
	}
	
	/**
	 * 마스크된 데이터를 복원한 후 복호화합니다.<br>
	 * 
	 * @param data 복호화할 데이터 byte[]형식
	 * @return plainData 복호화된 byte[]형식의 값을 리턴
	 * @throws INISAFENetException 전달받은 데이터를 복호화 합니다.
	 */
	public byte[] maskDecrypt(byte[] data) throws INISAFENetException {
		return decrypt(recorv(data));
	}
	
	/**
	 * 로깅기능 및 정책을 사용자가 지정하기 위한 함수입니다.
	 * 
	 * @param isOtherLogUse 사용자 지정 로깅 기능의 사용 여부.
	 * @param prefix 로그 prefix
	 * @param out 사용자가 지정한 OutputStream
	 */
	public void setOtherLogger(boolean isOtherLogUse, String prefix, OutputStream out) {
		this.isAndroid=false;
		this.isOtherLogUse=isOtherLogUse;
		
		logs=new OtherLogUtil(prefix, out);
	}
	
	/**
	 * inilog4j 로거 지정.
	 * 
	 * @param level 해당 로그 레벨 ex) d,w,i등.
	 * @param filePath 로그 파일 저장 위치.
	 */
	public void setLogger(String level, String filePath) {
		
		this.isAndroid=false;
		Properties logProp = new Properties();
		logProp.setProperty("inilog4j.logger.com.lordara.inisafenet", level+",rolling");
		logProp.setProperty("inilog4j.appender.rolling","com.lordara.inibase.logger.DailyRollingFileAppender");
		logProp.setProperty("inilog4j.appender.rolling.layout","com.lordara.inibase.logger.PatternLayout");
		logProp.setProperty("inilog4j.appender.rolling.layout.ConversionPattern","[%d{ABSOLUTE} %p] %c(%t:%L) -%m%n");
		logProp.setProperty("inilog4j.appender.rolling.DatePattern","'.'yyyy-MM-dd");
		logProp.setProperty("inilog4j.appender.rolling.Append","true");
		logProp.setProperty("inilog4j.appender.rolling.File",filePath);
		PropertyConfigurator.configure(logProp);
	}

	/**
	 * 암호화된 Session Key 파일의 위치 및 패스워드 직접 설정을 위한 함수.
	 * 
	 * @param password 암호화된 Session Key를 복호화하기 위한 Key-Encryption-Key의 Password Value.
	 * @param encSkeyPath 암호화된 Session Key의 저장경로.
	 */
	public void setKeypasswordNPath(String password, String encSkeyPath) {
		this.EncSkeyPassword			 = password;
		this.EncryptedSkeyPath			 = encSkeyPath;		
		
		byte[] blob=null,data=null;
		
		try {
			blob = inicipher.doPassword_decrypt(Base64Util.decode(this.EncSkeyPassword.getBytes()), algName);
		} catch (INICoreException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		byte[] mat=new byte[blob.length-20];
		
		System.arraycopy(blob, 20, mat, 0, blob.length-20);
		try {
			data=decryptKey(mat, fileread(this.EncryptedSkeyPath));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		byte[] iv=new byte[16];
		byte[] key=new byte[data.length-16];
		System.arraycopy(data, 0, iv, 0, 16);
		System.arraycopy(data, 16, key, 0, data.length-16);
		
		this.ips=new byte[16];
		this.ips=iv;
		this.secKey = key;
		
		try {
			this.sessionKey = (this.iHashOption==1) ? makeSessionKey(this.getSessionKey(this.secKey)) : makeSessionKey(this.secKey);
		} catch (INISAFENetException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 인풋스트림을 참조하여 암호화된 세션키를 복호화 한후 생성된 세션키를 생성합니다.
	 * 인풋스트림- stream내용은 사용자의 password로 암호화된 암호화된 세션키입니다.
	 * 
	 * @param password 암호화된 Session Key를 저장하기 위한 Key-Encryption-Key의 Password Value.
	 * @param stream 암호화된 Session Key의 내역을 담고 있는 스트림객체.
	 */
	public void setKeypasswordNPath(String password, InputStream stream) {
		this.EncSkeyIvUse			= "1";
		this.EncSkeyPassword		= password;
		
		byte[] blob=null,data=null;
		
		try {
			blob = inicipher.doPassword_decrypt(Base64Util.decode(this.EncSkeyPassword.getBytes()), algName);
		} catch (INICoreException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		byte[] mat=new byte[blob.length-20];
		
		System.arraycopy(blob, 20, mat, 0, blob.length-20);
		try {
			data=decryptKey(mat, fileread(stream));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		byte[] iv=new byte[16];
		byte[] key=new byte[data.length-16];
		System.arraycopy(data, 0, iv, 0, 16);
		System.arraycopy(data, 16, key, 0, data.length-16);
		
		this.ips=new byte[16];
		this.ips=iv;
		this.secKey = key;
		
		try {
			this.sessionKey = (this.iHashOption==1) ? makeSessionKey(this.getSessionKey(this.secKey)) : makeSessionKey(this.secKey);
		} catch (INISAFENetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 전달받은 값으로 세션키를 생성한다.
	 * 
	 * @param sKeyData Session Key의 String Value.
	 */
	public void setSessionKey(String sKeyData) {
		this.sKeyData = sKeyData;
		this.secKey = sKeyData.getBytes();
		try {
			this.sessionKey = (this.iHashOption==1) ? makeSessionKey(this.getSessionKey(this.secKey)) : makeSessionKey(this.secKey);
		} catch (INISAFENetException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * setEncryptAlgorithm 설정을 위한 함수
	 * 
	 * @param dataEncryptAlg 데이터 암호화 알고리즘.
	 */
	public void setEncryptAlgorithm(String dataEncryptAlg) {
		this.dataEncryptAlg = dataEncryptAlg;
	}

	/**
	 * 암호화된 세션키 파일 사용 여부 설정.
	 * 
	 * @param flag "0" : 평문 세션키 사용, 그 외 : 암호화된 세션키 사용
	 */
	public void setEncryptSkeyIvUse(String flag) {
		this.EncSkeyIvUse = flag;
	}
	
	/**
	 * 패스워드 기반 키유도를 위한 패스워드 설정.
	 *  
	 * @param flag 설정할 패스워드 값.
	 */
	public void setInputDrivedKey(String flag) {
		this.InputDrivedKey = flag;
	}
	
	/**
	 * IV 설정 함수.<br>
	 * IV_SPEC 및 사용되는 IV 값을 지정한 값으로 변경합니다.
	 * 
	 * @param iv IV 값
	 */
	public void setIvParameter(String iv){	
		IV_SPEC = iv;
		this.ips = iv.getBytes();
	}

	/**
	 * Session Key를 생성하는 데 필요한 정보를 지정합니다.
	 * 
	 * @param keyGenAlg Session Key를 생성할 알고리즘 설정.
	 */
	public void setSessionKeyAlgorithm(String keyGenAlg) {
		this.keyGenAlg = keyGenAlg;
	}

	public void setSessionKeyHash(String alg) {
		this.hashAlg = alg;
		try {
			this.secKey=this.getSessionKey(this.sKeyData.getBytes());
		} catch (INISAFENetException e) {
			e.printStackTrace();
		}
		
		
	}
	
	/**
	 * 시스템 로거를 실행시키기 위한 함수.
	 * 
	 * @param isSys 시스템 로그 실행 여부.
	 */
	public void setSystemOut(boolean isSys){
		this.isAndroid=false;
		this.isSystemOut = isSys;		
	}
	
	/**
	 * Session Key생성시 해쉬 팔고리즘 적용을 위한 사용 여부.
	 * 
	 * @param hashOption <br>
	 * 	사용하는 경우는 1을 미사용인 경우는  0을 사용.
	 */
	public void setiHashOption(int hashOption) {
		this.iHashOption = hashOption;
		try {
			this.sessionKey=(this.iHashOption==1) ? makeSessionKey(this.getSessionKey(this.secKey)) : makeSessionKey(this.secKey);
		} catch (INISAFENetException e) {
			LogUtil.writeStackTrace(logger, e);
			this.log("e","makeSessionKey Fail !! ");			
		}
	}
	

	/**
	 * INISAFECore의 Change Mode를 설정합니다.
	 * @param flag Change Mode 사용 여부.
	 */
	public void setChangeCryptoMode(boolean flag){
		INISAFECore.setChangeMode(flag);
	}
	
	/**
	 * 메모리 상주 세션키를 난수로 인코딩하는 모드를 설정합니다.
	 */
	public void setDisguiseMode(boolean flag){
		SECURE_MODE = flag;
	}
	
	
	/**
	 * NetManager 의 Android 환경에서의 사용에 대한 여부를 설정합니다.
	 * @param android 안드로이드 플랫폼 지원의 여부입니다.
	 */
	public void setAndroid(boolean android) {
		this.isAndroid = android;
	}

	/**
	 * NetManager 의 Android 환경에서 Logger사용을 결정합니다. 기본값은 false 입니다.
	 * @param androidLog Android Log 사용의 여부입니다.
	 */
	public void setAndroidLog(boolean androidLog) {
		this.isAndroidLog = androidLog;
	}	

	/**
	 * NetManager 내의 RandomPadding Data의 크기를 결정합니다. 
	 * @param padLen RandomPadding Length 값입니다.
	 */
	public void setRandomPadLenth(String padLen) {
		this.RandomPadLen = padLen;
		
		if (this.RandomPadLen != null){
			this.random_len = Integer.parseInt(this.RandomPadLen);
		}		
	}
	
	
	private String CHANGE_MODE="CryptoChangeMode";
	private String ISCORELOG = "isCoreLog";
	
	/**
	 * setting main functions of secure random.
	 * 
	 * @param isSecureRandom used for secureRandom in session key and random padding area. secure random is very blocking rratio.
	 */
	public void setIsSecureRandom(boolean isSecureRandom){
		this.isSecureRandom = isSecureRandom;
	}

}
