package com.fendetra.android.core;

import com.fendetra.exception.USToolkitException;

import java.io.File;

/**
 * One certificate entry built from a directory path. It holds the signing and encryption
 * certificate bytes, the fields parsed from the signing certificate, and links to its issuing CA
 * and root CA entries.
 */
public class Cert {

	public static final int CERT_TYPE_ROOTCA = 1;		///< \~korean 최상위 인증기관  \~english Root CA Certificate
	public static final int CERT_TYPE_CA = 2;			///< \~korean 하위 인증기관 \~english Intermediate CA Certificate
	public static final int CERT_TYPE_USER = 3;		///< \~korean 사용자 \~english User

	/**
	 * Treated as a directory: the private key files are looked up inside it by fixed names.
	 */
	private String filePath;			// 인증서(서명용 / 암호화용)와 개인키(서명용 / 암호화용)가 저장된 경로
	private byte[] bSignCert;			// 서명용 인증서 파일 binary data
	private byte[] bKMCert;			// 암호화용 인증서 파일 binary data
	private int    certType;			// 사용자 / 하위인증기관 / 최상위인증기관 구분 (CERT_TYPE_USER / CERT_TYPE_CA / CERT_TYPE_ROOTCA)

	/**
	 * Toolkit handle for the parsed signing certificate. It stays 0 until initCert runs.
	 */
	private int		hCertObj;					// 인증서 객체 핸들

	private String version;						// 인증서 version
	private String serial;						// 인증서 serial no
	private String signatureAlgorithm;			// 인증서 서명 알고리즘
	private String issuerDN;					// 인증서 발급자 DN 값
	private String certValidityNotBefore;		// 인증서 유효기간 시작
	private String certValidityNotAfter;		// 인증서 유효기간 끝
	private String subjectDN;					// 인증서 주체 DN 값
	private String publicKeyAlgorithm;			// 인증서 공개키 알고리즘
	private String publicKeyInfo;				// 인증서 공개키
	private String subjectAltName;				// 인증서 주체 대체명
	private String authorityKeyIdentifier;		// 인증서 발급기관의 키 식별자
	private String authorityKeyIdentifierInfo;	// 인증서 발급기관의 키 식별자 상세 정보
	private String subjectKeyIdentifier;		// 인증서 주체의 키 식별자
	private String keyUsage;					// 인증서 키 용도
	private String certPolicy;					// 인증서 정책 값
	private String certCPS;						// 인증서 CPS
	private String certUserNotice;				// 인증서 사용자에 대한 추가 설명
	private String ocspAddr;					// 인증서의 OCSP Address
	private String authorityInformationAccess;	// 인증서의 AIA
	private String crlDP;						// 인증서의 CRL Address
	private int    certPubkeyAlg;				// 인증서 공개키 암호 종류
	private int    certSignAlg;					// 인증서 서명 알고리즘 종류

	/**
	 * Filled only through setCACert and setRootCACert, and null until they are called.
	 */
	private Cert caCert;						// 하위 인증기관의 인증서
	private Cert rootCACert;					// 최상위 인증기관의 인증서

	/**
	 * <p>인증서 객체 생성자
	 *
	 * @param filePath <한> 파일경로 <end>
	 * @param certType <한> 인증서타입 <end>
	 */
	public Cert(String filePath, int certType) {
		super();
		// Only the path and type are set here. The certificate bytes must be supplied through a
		// setter before initCert.
		this.filePath = filePath;
		this.certType = certType;
	}

	// Cert가 GC에 의해서 정리될 때 자동으로 호출되는 메소드로서, finalizeCert()를 호출한다.
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// This runs after super.finalize(). The GC ignores any exception that escapes finalize, so
		// a USToolkitException from finalizeCert is lost there.
		finalizeCert();
	}

	/**
	 * <p>인증서 객체가 참조하는 메모리를 해제한다.
	 *
	 * @return void
	 * @exception USToolkitException Toolkit Exception <end>
	 */
	public synchronized void finalizeCert() throws USToolkitException {
		// Passes the current handle to the toolkit to release, then resets hCertObj to 0. It is
		// also 0 if initCert never ran, and a 0 handle is not passed on.
		if (hCertObj != 0) {
			CertToolkitMgr.getInstance().certFinalize( hCertObj );
			hCertObj = 0;
		}
	}

	/**
	 * <p>서명용 인증서 파일로 인증서 정보를 초기화한다.
	 *
	 * @return void
	 * @exception NullPointerException the runtime Exception <end>
	 * @exception USToolkitException Toolkit Exception <end>
	 */
	public void initCert() throws NullPointerException, USToolkitException {
		// Needs bSignCert set first, through setBSignCert or setBSignCertB64. Every field below is
		// read from the handle this call returns, so the handle must come first.
		hCertObj = CertToolkitMgr.getInstance().certInit( bSignCert );

		// These fields are copies taken at init time and are filled only here. Until initCert
		// runs, the getters return null, or 0 for the two int fields. The encryption certificate
		// bKMCert is never parsed.
		version = CertToolkitMgr.getInstance().certGetVersion( hCertObj );
		serial = CertToolkitMgr.getInstance().certGetSerial( hCertObj );
		signatureAlgorithm = CertToolkitMgr.getInstance().certGetSignatureAlgorithm( hCertObj );
		issuerDN = CertToolkitMgr.getInstance().certGetIssuerDN( hCertObj );
		certValidityNotBefore = CertToolkitMgr.getInstance().certGetCertValidityNotBefore( hCertObj );
		certValidityNotAfter = CertToolkitMgr.getInstance().certGetCertValidityNotAfter( hCertObj );
		subjectDN = CertToolkitMgr.getInstance().certGetSubjectDN( hCertObj );
		publicKeyAlgorithm = CertToolkitMgr.getInstance().certGetPublicKeyAlgorithm( hCertObj );
		publicKeyInfo = CertToolkitMgr.getInstance().certGetPublicKeyInfo( hCertObj );
		subjectAltName = CertToolkitMgr.getInstance().certGetSubjectAltName( hCertObj );
		authorityKeyIdentifier = CertToolkitMgr.getInstance().certGetAuthorityKeyIdentifier( hCertObj );
		authorityKeyIdentifierInfo = CertToolkitMgr.getInstance().certGetAuthorityKeyIdentifierInfo( hCertObj );
		subjectKeyIdentifier = CertToolkitMgr.getInstance().certGetSubjectKeyIdentifier( hCertObj );
		keyUsage = CertToolkitMgr.getInstance().certGetKeyUsage( hCertObj );
		certPolicy = CertToolkitMgr.getInstance().certGetCertPolicy( hCertObj );
		certCPS = CertToolkitMgr.getInstance().certGetCertCPS( hCertObj );
		certUserNotice = CertToolkitMgr.getInstance().certGetCertUserNotice( hCertObj );
		ocspAddr = CertToolkitMgr.getInstance().certGetOCSPAddr( hCertObj );
		authorityInformationAccess = CertToolkitMgr.getInstance().certGetAuthorityInformationAccess( hCertObj );
		crlDP = CertToolkitMgr.getInstance().certGetCRLDP( hCertObj );
		certPubkeyAlg = CertToolkitMgr.getInstance().certGetPubkeyAlgType( hCertObj );
		certSignAlg = CertToolkitMgr.getInstance().certGetSignAlgType( hCertObj );
	}

	/**
	 * <p>파일 경로  값을 리턴한다.
	 *
	 * @return String
	 */
	public String getFilePath() {
		return filePath;
	}
	
	/**
	 * <p>HCERT 핸들 값을 리턴한다.
	 *
	 * @return int
	 */
	public int getHCertObj() {
		return hCertObj;
	}
	
	/**
	 * <p>서명용 인증서 파일 데이터를 리턴한다.
	 *
	 * @return byte[]
	 */
	public byte[] getBSignCert() {
		// Returns the stored array itself, not a copy.
		return bSignCert;
	}
	
	/**
	 * <p>서명용 개인키 데이터를 리턴한다.
	 *
	 * @return byte[]
	 */
	public byte[] getBSignPriKey()
	{
		// filePath is used as a directory, and the key is read from "signPri.key" inside it. The
		// key is read again on every call and is never cached. Returns null when the file is
		// missing or the read throws.
		File bSignPriKeyFile = new File(filePath, "signPri.key");
		byte[] bSignPriKey = null;

		try {
			if(bSignPriKeyFile.exists())
			{
				bSignPriKey = CertUtil.readFileToByteArray(bSignPriKeyFile);
			}
		} catch(Exception e) {}

		return bSignPriKey;
	}

	/**
	 * <p>암호화용 인증서 파일 데이터를 리턴한다.
	 *
	 * @return byte[]
	 */
	public byte[] getBKMCert() {
		return bKMCert;
	}
	
	/**
	 * <p>암호화용 개인키 데이터를 리턴한다.
	 *
	 * @return byte[]
	 */
	public byte[] getBKMPriKey() {
		// Same rule as the signing key, using "kmPri.key" in the filePath directory. Returns null
		// when the file is missing or unreadable.
		File bKMPriKeyFile = new File(filePath, "kmPri.key");
		byte[] bKMPriKey = null;

		try {
			if(bKMPriKeyFile.exists())
			{
				bKMPriKey = CertUtil.readFileToByteArray(bKMPriKeyFile);
			}
		} catch(Exception e) {}

		return bKMPriKey;
	}
	
	/**
	 * <p>사용자 / 하위인증기관 / 최상위인증기관 구분 (CERT_TYPE_USER / CERT_TYPE_CA / CERT_TYPE_ROOTCA) 값을 리턴한다.
	 *
	 * @return int
	 */
	public int getCertType() {
		return certType;
	}
	
	/**
	 * <p>버전 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getVersion() {
		return version;
	}
	
	/**
	 * <p>일련번호 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getSerial() {
		return serial;
	}
	
	/**
	 * <p>서명알고리즘 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getSignatureAlgorithm() {
		return signatureAlgorithm;
	}
	
	/**
	 * <p>발행자명 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getIssuerDN() {
		return issuerDN;
	}
	
	/**
	 * <p>유효기간시작 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getCertValidityNotBefore() {
		return certValidityNotBefore;
	}

	/**
	 * <p>유효기간끝 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getCertValidityNotAfter() {
		return certValidityNotAfter;
	}
	
	/**
	 * <p>주체명 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getSubjectDN() {
		return subjectDN;
	}

	/**
	 * <p>공개키 알고리즘 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getPublicKeyAlgorithm() {
		return publicKeyAlgorithm;
	}

	/**
	 * <p>공개키 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getPublicKeyInfo() {
		return publicKeyInfo;
	}
	
	/**
	 * <p>주체 대체명 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getSubjectAltName() {
		return subjectAltName;
	}
	
	/**
	 * <p>발급자 키 식별자 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getAuthorityKeyIdentifier() {
		return authorityKeyIdentifier;
	}
	
	/**
	 * <p>발급자 키 식별자 상세 정보 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getAuthorityKeyIdentifierInfo() {
		return authorityKeyIdentifierInfo;
	}
	
	/**
	 * <p>주체 키 식별자 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getSubjectKeyIdentifier() {
		return subjectKeyIdentifier;
	}
	
	/**
	 * <p>키 용도 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getKeyUsage() {
		return keyUsage;
	}

	/**
	 * <p>인증정책 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getCertPolicy() {
		return certPolicy;
	}
	
	/**
	 * <p>CPS 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getCertCPS() {
		return certCPS;
	}
	
	/**
	 * <p>사용자 고지 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getCertUserNotice() {
		return certUserNotice;
	}
	
	/**
	 * <p>OCSP 접근 URL 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getOCSPAddr() {
		return ocspAddr;
	}
	
	/**
	 * <p>Authority Information Access 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getAuthorityInformationAccess() {
		return authorityInformationAccess;
	}
	
	/**
	 * <p>CRL DP 값을 리턴한다.
	 *
	 * @return String
	 */
	public String getCRLDP() {
		return crlDP;
	}
	
	/**
	 * <p>서명알고리즘 종류 값을 리턴한다.
	 *
	 * @return int
	 */
	public int getSignAlgType() {
		return certSignAlg;
	}
	
	/**
	 * <p>공개키 알고리즘 종류 값을 리턴한다.
	 *
	 * @return int
	 */
	public int getPubkeyAlgType() {
		return certPubkeyAlg;
	}
	
	
	/**
	 * <p>하위인증기관의 CERT 값을 리턴한다.
	 *
	 * @return Cert
	 */
	public Cert getCACert() {
		return caCert;
	}

	/**
	 * <p>최상위인증기관의 CERT 값을 리턴한다.
	 *
	 * @return Cert
	 */
	public Cert getRootCACert() {
		return rootCACert;
	}

	/**
	 * <p>파일 경로  값을 설정한다.
	 *
	 * @param filePath <한> 파일경로 <end>
	 * @return void
	 */
	void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * <p>서명용 인증서 파일 데이터를 설정한다.
	 *
	 * @param bSignCert <한> 서명용인증서파일 <end>
	 * @return void
	 */
	void setBSignCert(byte[] bSignCert) {
		// Keeps the caller's array as given, so later changes to that array show through
		// getBSignCert and the next initCert.
		this.bSignCert = bSignCert;
	}

	/**
	 * <p>암호화용 인증서 파일 데이터를 설정한다.
	 *
	 * @param bKMCert <한> 암호화용인증서파일 <end>
	 * @return void
	 */
	void setBKMCert(byte[] bKMCert) {
		this.bKMCert = bKMCert;
	}
	
	/**
	 * <p>서명용인증서 파일의 Base64구문 데이터를 설정한다.
	 *
	 * @param bSignCertB64 <한> 서명용인증서파일의 Base64구문 데이터 <end>
	 * @return void
	 * @exception NullPointerException the runtime Exception <end>
	 * @exception USToolkitException Toolkit Exception <end>
	 */
	public void setBSignCertB64(String bSignCertB64) throws NullPointerException, USToolkitException {
		// Replaces only the raw bytes. The parsed fields and the handle still describe the earlier
		// certificate until initCert is called again.
		this.bSignCert = CertToolkitMgr.getInstance().utilBase64Decode(bSignCertB64);
	}
	
	/**
	 * <p>암호화용인증서 파일의 Base64구문 데이터를 설정한다.
	 *
	 * @param bKMCertB64 <한> 암호화용인증서파일의 Base64구문 데이터 <end>
	 * @return void
	 * @exception NullPointerException the runtime Exception <end>
	 * @exception USToolkitException Toolkit Exception <end>
	 */
	public void setBKMCertB64(String bKMCertB64) throws NullPointerException, USToolkitException {
		// Replaces bKMCert only. No parsed field depends on it.
		this.bKMCert = CertToolkitMgr.getInstance().utilBase64Decode(bKMCertB64);
	}
	
	/**
	 * <p>하위인증기관의 CERT 객체값을 설정한다.
	 *
	 * @param caCert <한> 하위인증기관의 CERT 객체 <end>
	 * @return void
	 */
	void setCACert(Cert caCert) {
		this.caCert = caCert;
	}
	
	/**
	 * <p>최상위인증기관의 CERT 객체값을 설정한다.
	 *
	 * @param rootCACert <한> 최상위인증기관의 CERT 객체 <end>
	 * @return void
	 */
	void setRootCACert(Cert rootCACert) {
		this.rootCACert = rootCACert;
	}
}
