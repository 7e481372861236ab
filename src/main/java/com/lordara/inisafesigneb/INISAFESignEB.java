/*
 * Creates and verifies PKCS7 signed data through one shared PKCS7Manager, and converts it between
 * forms with and without a ContentType, as raw bytes or Base64. A static block checks the
 * installed crypto, PKI and core module versions once, when the class loads, and only logs if any
 * is too low. init reads a properties file that sets up logging, the core change mode and the hash
 * and signature algorithm names. Those two algorithm fields are static, so each init call changes
 * them for every instance. Every sign overload logs a failure and returns null instead of
 * throwing, and verify Base64-decodes its input and adds the ContentType before delegating to
 * eb_verify.
 */
package com.lordara.inisafesigneb;

import com.lordara.core.INISAFECore;
import com.lordara.core.exception.INICoreException;
import com.lordara.core.util.FileHandler;
import com.lordara.core.util.LogUtil;
import com.lordara.core.wrapper.pkcs.pkcs7.PKCS7Manager;
import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.inibase.logger.Logger;
import com.lordara.inibase.logger.PropertyConfigurator;
import com.lordara.pki.util.Base64Util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.cert.X509Certificate;
import java.util.Properties;

public class INISAFESignEB {

	public static Logger logger = Logger.getLogger(INISAFESignEB.class);
	
	/**
	 * Static defaults that init may overwrite; the sign overloads without an algorithm argument
	 * read them at call time.
	 */
	public static String signatureHashAlg = "SHA1";
	public static String signatureAlg = "RSA15";
	

	public Properties properties = null;
	
	public String cryptoChangeMode = null; 
	
	public FileHandler fileHandler = new FileHandler();
	
	public String coreLogKey = "isCoreLog"; 
	
	/**
	 * One static manager serves all instances and every sign, verify and ContentType call.
	 */
	public static PKCS7Manager pkcs7Manager = new PKCS7Manager();
	
	// 필요한 INISAFE 모듈 버전이 설치되어 있는지 확인
	static {
		try {
			// Only the first three characters are parsed, so "4.1.22" becomes 4.1F; a string
			// shorter than three characters or a missing module throws, and the catch below only
			// logs.
			float cryptoVersion = Float.parseFloat(INISAFECore.getCryptoVersion().substring(0, 3));
			float pkiVersion = Float.parseFloat(INISAFECore.getPKIVersion().substring(0, 3));
			float coreVersion = Float.parseFloat(INISAFECore.getVersion().substring(0, 3));
			// A low version is logged but does not stop class loading or later calls.
			if (cryptoVersion < 4.1F || pkiVersion < 1.1F || coreVersion < 2.2F) {
				logger.error("");
				logger.error("[확인 사항]");
				logger.error("INISAFE Crypto v4.1.22 이상을 적용하셔야 합니다.");
				logger.error("INISAFE PKI v1.1.33 이상을 적용하셔야 합니다.");
				logger.error("INISAFE Core v2.2.36 이상을 적용하셔야 합니다.");
				logger.error("JDK/JRE버전은 1.5이상을 사용하셔야 합니다.");
				logger.error("현재 INISAFE Crypto 버전: " + cryptoVersion);
				logger.error("현재 INISAFE PKI 버전: " + pkiVersion);
				logger.error("현재 INISAFE Core 버전: " + coreVersion);
				logger.error("");
			}
		} catch (Exception e) {
			logger.error("[확인 사항]");
			logger.error("INISAFE Crypto, INISAFE PKI, INISAFE Core 모듈이 설치되었는지 확인하십시오.");
		}
	}
	
	public byte[] addContentType(final byte[] signData) throws Exception {
		try {
			return pkcs7Manager.addContentType(signData);
		} catch (Exception e) {
			logger.error("금결원 타입의 PKCS7SignedData에  ContentType를 추가하는 중 오류가 발생했습니다.", e);
			LogUtil.writeStackTrace(logger, e);
			// The original exception is logged above and replaced here, so callers see only
			// IllegalArgumentException.
			throw new IllegalArgumentException("Argument is not PKCS7 SignedData : maybe ContentType is exist");
		}
	}	
	
	public String addContentType(String base64SignedData) throws Exception {
				
		// The string is decoded from Base64, given a ContentType by the byte overload, and encoded
		// again.
		return new String(Base64Util.encode(addContentType(Base64Util.decode(base64SignedData.getBytes()))));
		
	}	
	
	/**
	 * 서명 데이터 검증
	 * @param contents
	 * @return
	 * 	true:검증성공 
	 */
	public boolean eb_verify(byte[] contents) { 
		boolean result = false;
		
		try {
			// Only INICoreException is caught, which leaves result false; other exceptions reach
			// the caller.
			result = pkcs7Manager.verify(contents);
		} catch (INICoreException e) {
			logger.error("서명 데이터 검증 중 오류가 발생했습니다.", e);
			LogUtil.writeStackTrace(logger, e);
		}
		
		return result;
		
	}
	
	public void init(String pSetupPath) {
		
		// If the file cannot be read, properties stays empty and every getProperty below falls
		// back to its default.
		loadProperties(pSetupPath);
		PropertyConfigurator.configure(pSetupPath);

		cryptoChangeMode = properties.getProperty("CryptoChangeMode", "true");
		
		// Only an explicit "false" changes the core mode here. The path constructor does not call
		// setChangeMode(true) first, so any other value keeps whatever mode the core already had.
		if(cryptoChangeMode.equalsIgnoreCase("false")) INISAFECore.setChangeMode(false);
		
		logger.debug("Crypto 암호검증 사용 여부 옵션(false: 검증모드, true: 비검증모드) : CryptoChangeMode [ "
				+ cryptoChangeMode + " ]");
		
		//INISAFECore 모듈 내의 로그[CoreLog]를 추가하는 기능.
		String isCoreLog = properties.getProperty(coreLogKey, "false");
		if (isCoreLog.equalsIgnoreCase("true")) {
			logger.debug("세부 로그를 남기기 위해 INISAFECore모듈 내의 로그[CoreLog]를 추가합니다.");
			// The core module then writes its detailed log through this class's logger.
			INISAFECore.setCoreLogger(logger);
		}			
		
		signatureHashAlg = properties.getProperty("inisafesign.signatureHashAlg", "SHA1");
		logger.debug("서명 해쉬 알고리즘 : " + signatureHashAlg);
		
		signatureAlg = properties.getProperty("inisafesign.signatureAlg", "RSA15");
		
	}
		
	/**
	 * The no-argument constructor skips init, so properties stays null and the static algorithms
	 * keep their current values.
	 */
	public INISAFESignEB() {
		INISAFECore.setChangeMode(true);
	}
	
	public INISAFESignEB(String pSetupPath) {
		init(pSetupPath);
	}	
	
	public void loadProperties(String pSetupPath) {
		properties = new Properties();
		FileInputStream fis = null;
		
		try {
			fis = new FileInputStream(pSetupPath);
			properties.load(fis);
		} catch (Exception e) {
			logger.error("설정파일 로드중에 오류가 발생했습니다. Properties Path=["+pSetupPath+"]" , e);
			LogUtil.writeStackTrace(logger, e);
		} finally {
			// Closing happens in finally so the stream is released even when load fails; a close
			// error is only logged.
			if (fis != null) { try { fis.close(); }catch(Exception e) { LogUtil.writeStackTrace(logger, e); } }
		}
	}	
	
	public byte[] readFile(final String path) throws IOException {
		return fileHandler.readAll(path);
	}
	
	public byte[] removeContentType(final byte[] signData) throws Exception {
		try {
			return pkcs7Manager.removeContentType(signData);
		} catch (Exception e) {
			logger.error("PKCS7SignedData에서 ContentInfo를 제거 하는 중 오류가 발생했습니다." , e);
			LogUtil.writeStackTrace(logger, e);
			// Unlike the byte addContentType, the original exception is rethrown unchanged after
			// logging.
			throw e;
		}
	}	
	
	public String removeContentType(final String base64SignedData)
			throws Exception {
		return removeContentType(base64SignedData, false);
	}	
	
	/**
	 * addBreakLine is passed to the Base64 encoder and controls only the text form of the output.
	 */
	public String removeContentType(final String base64SignedData,final boolean addBreakLine)
			throws Exception {
		return new String(Base64Util.encode(removeContentType(Base64Util
				.decode(base64SignedData.getBytes())), addBreakLine));
	}	
	
	
	
	public byte[] sign(final String certPath, final String keyPath, final String password,
			final String plainText)  {
		
		byte [] signData = null;
		logger.info(" sign plainText : " + plainText);
		
	    try {
	    	
	    	// This overload delegates to the X509Certificate overload, which catches its own
	    	// errors and returns null, so the catches here only handle failures from loading the
	    	// certificate or key file.
	    	signData = sign(x509CertificateInfo.loadCertificateFromFile(certPath),
					readFile(keyPath), password, plainText.getBytes());

	    } catch (IOException e) {
	    	logger.error("개인키 읽는 중 오류가 발생했습니다. Key Path=[" + keyPath + "]", e);
	    	LogUtil.writeStackTrace(logger, e);
	    } catch (Exception e) {
	    	logger.error("금결원 타입의 PKCS7SignedData 생성 중 오류가 발생했습니다. Cert=["+certPath+"],key=[" + keyPath + "],pwd=[****]",  e);
	    	LogUtil.writeStackTrace(logger, e);
	    }
	    
	    return signData;
	}	
	
	/**
	 * alg replaces the static hash algorithm for this call only; signatureAlg is still read from
	 * the static field.
	 */
	public byte[] sign(final String certPath, final String keyPath, final String password, final String plainText , final String alg)  {
		
		byte [] signData = null;
		logger.info(" sign plainText : " + plainText);
	    try {
	    	
	    	signData = pkcs7Manager.eb_sign(x509CertificateInfo.loadCertificateFromFile(certPath),
					readFile(keyPath), password, plainText.getBytes(), alg, signatureAlg);

	    } catch (IOException e) {
	    	logger.error("개인키 읽는 중 오류가 발생했습니다. Key Path=[" + keyPath + "]", e);
	    	LogUtil.writeStackTrace(logger, e);
	    } catch (Exception e) {
	    	logger.error("금결원 타입의 PKCS7SignedData 생성 중 오류가 발생했습니다. Cert=["+certPath+"],key=[" + keyPath + "],pwd=[****], alg=["+alg+"]",  e);
	    	LogUtil.writeStackTrace(logger, e);
	    }
	    
	    return signData;
	}		
	
	
	public byte[] sign(final X509Certificate cert, final byte[] key,
			final String password, final byte[] plain) {
		logger.info("Cert=["+cert.getIssuerDN().toString()+"],key=[" + (key == null ? 0 : key.length) + " bytes],pwd=[****]," +
				"plain=["+plain+"]");
		byte[] signature = null;
		OutputStream baos = null;
		
		try {
			
			// Both algorithm names come from the static fields as last set by any init call.
			signature =  pkcs7Manager.eb_sign(cert, key, password, plain, signatureHashAlg,signatureAlg);
		    
		} catch (INICoreException e) {
			logger.error("금결원 타입의 PKCS7SignedData 생성 중 오류가 발생했습니다.", e);
			LogUtil.writeStackTrace(logger, e);			
		} catch (Exception e) {
			logger.error("금결원 타입의 PKCS7SignedData 생성 중 오류가 발생했습니다. ", e);
			LogUtil.writeStackTrace(logger, e);
		} finally {
			try {
				if (baos != null)
					baos.close();
			} catch (final Exception e) {
				LogUtil.writeStackTrace(logger, e);
			}
		}
		
		return signature;
	}	
	
	public byte[] sign(final X509Certificate cert, final byte[] key,
			final String password, final byte[] plain, final boolean addBreakLine) {
		
		logger.info("Cert=["+cert.getIssuerDN().toString()+"],key=[" + (key == null ? 0 : key.length) + " bytes],pwd=[****]," +
				"plain=["+plain+"]");
		
		OutputStream baos = null;
		byte [] signData = null;
		
		try {
			
			signData = pkcs7Manager.eb_sign(cert, key, password, plain, signatureHashAlg,signatureAlg);
		    // When addBreakLine is false the raw signed bytes are returned; when true the result
		    // is Base64 encoded, with no further flag passed to the encoder.
		    if (!addBreakLine) {
		      return signData;
		    }
		    
		    signData = Base64Util.encode(signData);
		    
		} catch (INICoreException e) {
			logger.error("금결원 타입의 PKCS7SignedData 생성 중 오류가 발생했습니다. ", e);
			LogUtil.writeStackTrace(logger, e);				
		} catch (Exception e) {
			logger.error("금결원 타입의 PKCS7SignedData 생성 중 오류가 발생했습니다. ", e);
			LogUtil.writeStackTrace(logger, e);
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (final Exception e) {
				LogUtil.writeStackTrace(logger, e);
			}
		}
		
		return signData;
	}	
	
	public boolean verify(byte[] signed) {
		
		byte [] tmpData = null;
		
		try {

			// Input must be Base64 text of signed data without a ContentType; either failure
			// leaves tmpData null.
			tmpData = addContentType(Base64Util.decode(signed));

		} catch (IOException e) {
			logger.error("서명데이터를 Base64 decode중 오류가 발생했습니다.", e);
			LogUtil.writeStackTrace(logger, e);
		} catch (Exception e) {
			logger.error("금결원 포맷의 서명데이터 검증위해서 ContentType을 추가하는 중 오류가 발생했습니다.", e);
			LogUtil.writeStackTrace(logger, e);
			tmpData = null;
		}
			
		
		// eb_verify is called even when decoding or adding the ContentType failed, with null as
		// its input.
		return eb_verify(tmpData);
	}	
}
