/*
 * Holds one certificate's raw bytes and the fields read from it through the CertToolkitMgrV
 * singleton. The caller first sets the encoded certificate, as bytes through the package-private
 * setters or as Base64 through setBSignCertB64. initCert then obtains a native handle and copies
 * the certificate's fields into strings and ints, which the getters return; before that they
 * return null or zero. The handle stays open until finalizeCert releases it, and finalize also
 * calls finalizeCert. The private-key getters read signPri.key and kmPri.key from the filePath
 * directory on each call.
 */
package com.ixnelia.android.core;

import com.fendetra.exception.USToolkitException;

import java.io.File;

/**
 * @brief : 인증서 검증 객체
 */ 
public class CertV {
	public static final int CERT_TYPE_USER = 3;		// 사용자 End Entity
	
	private String filePath;
	private int certType;
	/**
	 * Native toolkit handle from certInit. Zero means no handle is held, and finalizeCert relies
	 * on this to release it at most once.
	 */
	private int hCertObj;
	
	private byte[] bSignCert; 		// 인증서
	private byte[] bSignPriKey; 	// 개인키
	private byte[] bKMCert; 		// 키유도인증서
	
	private String version;
	private String serial;
	private String signatureAlgorithm;
	private String issuerDN;
	private String certValidityNotBefore;
	private String certValidityNotAfter;
	private String subjectDN;
	private String publicKeyAlgorithm;
	private String publicKeyInfo;
	private String authorityKeyIdentifierInfo;
	private String keyUsage;
	private String certPolicy;
	private String certCPS;
	private String certUserNotice;
	private String ocspAddr;
	private String crlDP;
	private int certSignAlg;
	private int certPubkeyAlg;
	private CertV caCert;
	
	
	/**
	 * @brief : constructor
	 * @param filePath 인증서 위치
	 * @param certType 인증서 타입
	 */
	public CertV(String filePath, int certType) {
		this.filePath = filePath;
		this.certType = certType;	
	}
	
	/**
	 * Runs the superclass finalizer, then finalizeCert, so a handle still open is released when
	 * the object is collected.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	
		finalizeCert();
	}

	/**
	 * @brief : finalize
	 */
	public synchronized void finalizeCert() throws USToolkitException {
		// Because the method is synchronized and zeroes hCertObj after release, repeated calls,
		// including the one from finalize, pass a given handle to certFinalize only once.
		if (hCertObj != 0) {
			CertToolkitMgrV.getInstance().certFinalize(hCertObj);
			hCertObj = 0;
		}
	}

	/**
	 * @brief : 인증서 초기화
	 */
	public void initCert() throws NullPointerException, USToolkitException {
		// bSignCert must be set before this call. Call finalizeCert before running this again,
		// since hCertObj is overwritten with the new handle.
		hCertObj = CertToolkitMgrV.getInstance().certInit(bSignCert);
		
		// Every query uses the same handle. If one throws, fields read before it keep their new
		// values, later fields keep their old ones, and hCertObj stays set.
		version = CertToolkitMgrV.getInstance().certGetVersion(hCertObj);
		serial = CertToolkitMgrV.getInstance().certGetSerial(hCertObj);
		signatureAlgorithm = CertToolkitMgrV.getInstance().certGetSignatureAlgorithm(hCertObj);
		issuerDN = CertToolkitMgrV.getInstance().certGetIssuerDN(hCertObj);
		certValidityNotBefore = CertToolkitMgrV.getInstance().certGetCertValidityNotBefore(hCertObj);
		certValidityNotAfter = CertToolkitMgrV.getInstance().certGetCertValidityNotAfter(hCertObj);
		subjectDN = CertToolkitMgrV.getInstance().certGetSubjectDN(hCertObj);
		publicKeyAlgorithm = CertToolkitMgrV.getInstance().certGetPublicKeyAlgorithm(hCertObj);
		publicKeyInfo = CertToolkitMgrV.getInstance().certGetPublicKeyInfo(hCertObj);
		authorityKeyIdentifierInfo = CertToolkitMgrV.getInstance().certGetAuthorityKeyIdentifierInfo(hCertObj);
		keyUsage = CertToolkitMgrV.getInstance().certGetKeyUsage(hCertObj);
		certPolicy = CertToolkitMgrV.getInstance().certGetCertPolicy(hCertObj);
		certCPS = CertToolkitMgrV.getInstance().certGetCertCPS(hCertObj);
		certUserNotice = CertToolkitMgrV.getInstance().certGetCertUserNotice(hCertObj);
		ocspAddr = CertToolkitMgrV.getInstance().certGetOCSPAddr(hCertObj);
		crlDP = CertToolkitMgrV.getInstance().certGetCRLDP(hCertObj);
		certPubkeyAlg = CertToolkitMgrV.getInstance().certGetPubkeyAlgType(hCertObj);
		certSignAlg = CertToolkitMgrV.getInstance().certGetSignAlgType(hCertObj);
	}

	public String getFilePath() {
		return filePath;
	}

	public int getHCertObj() {
		return hCertObj;
	}
	
	public byte[] getBSignCert() {
		return bSignCert;
	}

	/**
	 * Reads signPri.key from the filePath directory on every call rather than returning the
	 * bSignPriKey field. A missing file or any read error yields null.
	 */
	public byte[] getBSignPriKey() {
		File checkFile = new File(filePath, "signPri.key");
		byte[] fileData = null;
		try {
			if (checkFile.exists()) {
				fileData = CertUtilV.readFileToByteArray(checkFile);
			}
		} catch(Exception e) {
		}
		return fileData;
	}

	public byte[] getBKMCert() {
		return bKMCert;
	}
	
	/**
	 * Same file-based lookup as getBSignPriKey but for kmPri.key; a missing file or read error
	 * yields null.
	 */
	public byte[] getBKMPriKey() {
		File checkFile = new File(filePath, "kmPri.key");
		byte[] fileData = null;
		try {
			if (checkFile.exists()) {
				fileData = CertUtilV.readFileToByteArray(checkFile);
			}
		} catch(Exception e) {
		}
		return fileData;
	}
	
	public int getCertType() {
		return certType;
	}
	
	public String getVersion() {
		return version;
	}
	
	public String getSerial() {
		return serial;
	}
	
	public String getSignatureAlgorithm() {
		return signatureAlgorithm;
	}
	
	public String getIssuerDN() {
		return issuerDN;
	}
	
	public String getCertValidityNotBefore() {
		return certValidityNotBefore;
	}
	
	public String getCertValidityNotAfter() {
		return certValidityNotAfter;
	}
	
	public String getSubjectDN() {
		return subjectDN;
	}
	
	public String getPublicKeyAlgorithm() {
		return publicKeyAlgorithm;
	}
	
	public String getPublicKeyInfo() {
		return publicKeyInfo;
	}
	
	public String getAuthorityKeyIdentifierInfo() {
		return authorityKeyIdentifierInfo;
	}
	
	public String getKeyUsage() {
		return keyUsage;
	}
	
	public String getCertPolicy() {
		return certPolicy;
	}
	
	public String getCertCPS() {
		return certCPS;
	}
	
	public String getCertUserNotice() {
		return certUserNotice;
	}
	
	public String getOCSPAddr() {
		return ocspAddr;
	}
	
	public String getCRLDP() {
		return crlDP;
	}
	
	public int getSignAlgType() {
		return certSignAlg;
	}
	
	public int getPubkeyAlgType() {
		return certPubkeyAlg;
	}
	
	public CertV getCACert() {
		return caCert;
	}
	
	
	
	/**
	 * These setters are package-private, so only code in this package can supply the path or raw
	 * bytes before initCert.
	 */
	void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	void setBSignCert(byte[] bSignCert) {
		this.bSignCert = bSignCert;
	}
	
	void setBSignPriKey(byte[] bSignPriKey) {
		this.bSignPriKey = bSignPriKey;
	}

	void setBKMCert(byte[] bKMCert) {
		this.bKMCert = bKMCert;
	}
	
	/**
	 * Decodes through the toolkit and replaces bSignCert. initCert must run again for the getters
	 * to reflect the new certificate.
	 */
	public void setBSignCertB64(String signCert) throws NullPointerException, USToolkitException {
		this.bSignCert = CertToolkitMgrV.getInstance().utilBase64Decode(signCert);
	}

	/**
	 * Replaces bKMCert with the toolkit's Base64 decoding of kmCert; the getter returns the new
	 * bytes at once, with no initCert needed.
	 */
	public void setBKMCertB64(String kmCert) throws NullPointerException, USToolkitException {
		this.bKMCert = CertToolkitMgrV.getInstance().utilBase64Decode(kmCert);
	}
}
