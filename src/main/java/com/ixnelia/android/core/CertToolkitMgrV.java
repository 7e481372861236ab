/*
 * Wraps a native certificate toolkit and a certificate transfer component behind one lazily
 * created shared instance, so SetAppInfo must store the license key before the first getInstance
 * call can succeed. The logic* methods chain several toolkit calls for certificate work:
 * verification with an LDAP fallback for the issuer certificate, private-key password change, ID
 * check, issue, renew and revoke against the CA endpoint, and local deletion. Most of these report
 * by returning null on success or an error message built from the toolkit's last error code. The
 * trans* methods drive the transfer component, mostly turning a status of 0 into success and
 * leaving results to be read back through its getters. The cert*, crypt* and util* methods pass
 * straight through to the toolkit, and certificate queries take an int handle obtained from
 * certInit.
 */
package com.ixnelia.android.core;

import android.content.Context;
import android.util.Log;

import com.fendetra.JCertTransfer;
import com.fendetra.androidustk;
import com.fendetra.exception.InitializeException;
import com.fendetra.exception.USToolkitException;

import java.io.File;
import java.io.IOException;

public class CertToolkitMgrV {

	/**
	 * Shared by every toolkit-backed method. After a failed call, methods read its
	 * API_GetLastErrorCode to pick the message they return, so no other toolkit call may run
	 * between the failure and that read.
	 */
	private androidustk toolkit;
	/**
	 * Stateful transfer session: UST_TRANS_Init opens it, and calls such as import or password
	 * generation store results that the Get* accessors read back afterwards.
	 */
	private JCertTransfer transfer;

	//------------------------------------------
	// IP, PORT Information
	//------------------------------------------
	private static String TRANS_IP = "203.0.113.44";
	/**
	 * The transfer endpoint is used only by transInit. The CA endpoint below is used by the issue,
	 * renew and revoke requests.
	 */
	private static int	TRANS_PORT = 443;
	
	private static String CA_IP = "issuer.example";
	private static int	CA_PORT = 4502;
	
	//Certificate Export Direction
	public static final int DIRECTION_EXPORTCERT = 16; //Mobile -> PC/Pad
	/**
	 * Values meant for the direction argument of transExportCert.
	 */
	public static final int DIRECTION_IMPORTCERT = 32; //PC/Pad -> Mobile
	
	//Toolkit license key
	private static String USToolkitKey;
	
	/**
	 * Stays null if construction threw, so each later getInstance call tries to build the instance
	 * again.
	 */
	private static CertToolkitMgrV instance;

	/**
	 * Private createInstance
	 * @throws USToolkitException
	 */
	private CertToolkitMgrV() throws USToolkitException {
		// Both native objects are created before the key check, and a missing key throws code 100
		// without calling init, which leaves no usable instance behind.
		toolkit = new androidustk();
		transfer = new JCertTransfer();
		if( USToolkitKey != null )
		{
			toolkit.init(USToolkitKey);
		}
		else
		{
			throw new USToolkitException(100, "invalid input licensekey");
		}
	}

	/**
	 * getInstance
	 * @return
	 */
	public static CertToolkitMgrV getInstance() {
		// Any exception from the constructor is only printed, so this returns null when the key
		// was never set or init failed. Callers must check for null.
		if( instance == null ) {
			try {
				instance = new CertToolkitMgrV();
			} catch (USToolkitException e) {
				e.printStackTrace();
			} catch( Exception e) {
				e.printStackTrace();
			}
		}

		return instance;
	}
	
	/**
	 * The order matters: the application context is registered and the key stored before
	 * getInstance, because the constructor reads USToolkitKey. The returned flag reflects only the
	 * context registration, not whether the instance was built.
	 */
	public static boolean SetAppInfo(Context app, String LicenseKey) throws InitializeException {
		boolean ret = androidustk.SetAppInfo(app);
		USToolkitKey = LicenseKey;
		getInstance();
		return ret;
	}
	
	public static String GetLicenseInfo() throws InitializeException {
		return androidustk.GetLicenseInfo();
	}
	
	public static String getLicenseInfo(Context app) throws InitializeException {
		return androidustk.getLicenseInfo(app.getPackageName());
	}
	
	public static String GetLicenseInfo(String packageName) throws InitializeException {
		return androidustk.getLicenseInfo(packageName);
	}

	/**
	 * 패키지 내 JNI Object소멸 및 Toolkit Finalize
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Releases the native toolkit when the garbage collector finalizes this object. Because
		// the instance is held in a static field, this does not run while it is still referenced
		// there.
		toolkit.finish();
	}

	/**
	 * 인증서 검증
	 * @param certObj
	 * @return
	 */
	public String logicVerifyCert(CertV certObj) {

		String errMsg = null;

		// Returns null when the signing certificate verifies, otherwise a message. Only error 3062
		// triggers the recovery path, which fetches the issuer certificate from the LDAP server in
		// the certificate's CRL distribution point and verifies again. Any other failure is mapped
		// straight through getErrorMsg.
		try {
			// 검증에 실패하고 CRL 조회 오류인 경우 CRL-DP의 LDAP에서 상위인증서를 조회해 다시 검증
			certObj.getCACert();
			// CRL Check
			if(certVerifyCertificate(1202, certObj.getBSignCert()) != true)
			{
				if (toolkit.API_GetLastErrorCode() == 3062)
				{
					// CRLDP
					String crldp = certObj.getCRLDP();
					if (crldp != null) {
						if (crldp.indexOf("ldap://") != -1) {
							String cdp = crldp.substring(7);
							int idx = cdp.indexOf("/");

							if (idx != -1) {
								String ip_port = cdp.substring(0, idx);
								int port_idx = ip_port.indexOf(":");
								String ip;
								int port;
								if (port_idx != -1) {
									ip = ip_port.substring(0, port_idx);
									port = Integer.parseInt(ip_port.substring(port_idx + 1));
								} else {
									ip = ip_port;
									// With no colon in the host part, the standard LDAP port 389
									// is used. So "dir.example/cn=CA" connects to dir.example:389.
									port = 389;
								}

								String dn = certObj.getIssuerDN();

								// Looks up the issuer's certificate by the issuer DN of the
								// certificate being checked. A null result is treated as failure
								// and reported via the toolkit's last error code.
								byte[] caCert = toolkit
										.UTIL_GetDataFromLDAP(ip, port,
												93, dn);

								if (caCert != null)
								{
									// The fetched certificate is registered as a CA before the
									// second verification, which depends on it. Because &&
									// short-circuits, verification is skipped if registration
									// returns false.
									if( certSetCACert(caCert) && certVerifyCertificate(1202, certObj.getBSignCert()))
									{
										// CA 인증서 폴더 생성
										CertV ca = new CertV("", 2);
										ca.setBSignCert(caCert);
										ca.initCert();
										// Characters that are invalid in file names are stripped
										// from the CA subject DN. The "o" component of the cleaned
										// DN then names a folder under /sdcard/MPKI, created only
										// when it is absent.
										String target = ca.getSubjectDN();
										target = target.replace("\\", "");
										target = target.replace("/", "");
										target = target.replace(":", "");
										target = target.replace("*", "");
										target = target.replace("?", "");
										target = target.replace("\"", "");
										target = target.replace("<", "");
										target = target.replace(">", "");
										target = target
												.replace("|", "");
										File savePath = new File(
												"/sdcard/MPKI/"
														+ CertUtilV
																.parseDN(
																		target,
																		"o"));
										if (savePath.exists() == false) {
											savePath.mkdirs();
										}
									}
									else
										errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
								}
								else
									errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
							} else {
								errMsg ="유효한 CRL DP값이 아닙니다.";
							}
						} else {
							errMsg ="유효한 CRL DP값이 아닙니다";
						}
					} else {
						errMsg ="유효한 CRL DP값이 아닙니다";
					}
				}
				else
					errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
		} catch (USToolkitException e) {
			// All failure paths yield a message. A NullPointerException, for instance from a
			// toolkit that was never built, becomes the fixed initialization-failure text rather
			// than a code lookup.
			errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		} catch (NullPointerException e) {
			errMsg = "보안 툴킷 초기화에 실패했습니다";
		} catch (Exception e) {
			errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		return errMsg;
	}

	/**
	 * 인증서 암호 변경
	 * @param certObj 인증서객체
	 * @param curPWD 기존 암호
	 * @param newPWD 변경 암호
	 * @return
	 */
	public String logicChangeCertPWbyte(CertV certObj, byte[] curPWD, byte[] newPWD) {
		// The signing key is re-encrypted first, and if that returns null nothing is written. The
		// KM key is optional. When present, it is re-encrypted and its file written before
		// signPri.key, so an I/O failure on the second write can leave the two files encrypted
		// under different passwords.
		String errMsg = "인증서 파일 갱신 중 오류가 발생했습니다";
		try {
			byte[] signPri = certObj.getBSignPriKey();
			signPri = toolkit.CERT_ChangePrikeyPassword(curPWD, newPWD, signPri);
			if (signPri == null) {
				return CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
			byte[] kmPri = certObj.getBKMPriKey();
			if (kmPri != null) {
				kmPri = toolkit.CERT_ChangePrikeyPassword(curPWD, newPWD,
						kmPri);
				if (kmPri == null) {
					return CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
				}
				CertUtilV.writeFile(
						new File(certObj.getFilePath(), "kmPri.key"),
						kmPri);
			}
			CertUtilV.writeFile(new File(certObj.getFilePath(), "signPri.key"),
					signPri);
			// Reached only after every write succeeded. A null return is the success signal
			// callers test for.
			errMsg = null;
		} 
		catch (USToolkitException e) {
			errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		catch (NullPointerException e) {
			errMsg = "보안 툴킷 초기화에 실패했습니다";
		} catch (IOException e) {
			errMsg = "인증서 파일 갱신 중 오류가 발생했습니다";
		}
		catch (Exception e) {
			errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		} 
		return errMsg;
	}

	/**
	 * 인증서 암호 변경
	 * @param certObj 인증서객체
	 * @param curPWD 기존 암호
	 * @param newPWD 변경 암호
	 * @return
	 */
	public String logicChangeCertPW(CertV certObj, String curPWD, String newPWD) {
		String errMsg = "인증서 파일 갱신 중 오류가 발생했습니다";
		try {
			byte[] signPri = certObj.getBSignPriKey();
			// Same flow as logicChangeCertPWbyte, except the passwords are converted with
			// String.getBytes, which uses the platform default charset.
			signPri = toolkit.CERT_ChangePrikeyPassword(curPWD.getBytes(), newPWD.getBytes(),
					signPri);
			if (signPri == null) {
				return CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
			byte[] kmPri = certObj.getBKMPriKey();
			if (kmPri != null) {
				kmPri = toolkit.CERT_ChangePrikeyPassword(curPWD.getBytes(), newPWD.getBytes(),
						kmPri);
				if (kmPri == null) {
					return CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
				}
				CertUtilV.writeFile(
						new File(certObj.getFilePath(), "kmPri.key"),
						kmPri);
			}
			CertUtilV.writeFile(new File(certObj.getFilePath(), "signPri.key"),
					signPri);
			errMsg = null;
		} 
		catch (USToolkitException e) {
			errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		catch (NullPointerException e) {
			errMsg = "보안 툴킷 초기화에 실패했습니다";
		} catch (IOException e) {
			errMsg = "인증서 파일 갱신 중 오류가 발생했습니다";
		}
		catch (Exception e) {
			errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		} 
		return errMsg;
	}

	/**
	 * 인증서ID검증
	 * @param certObj 인증서객체
	 * @param passwd 인증서암호
	 * @param vID 인증서ID
	 * @return
	 */
	public String logicVerifyID(CertV certObj, String passwd, String vID) {
		// Derives the VID random value by unlocking the signing private key with the password,
		// then checks vID against the signing certificate and that random. A NullPointerException
		// leaves the initial message in place, so it is still returned.
		String errMsg = "보안 툴킷 초기화에 실패했습니다";
		try {
			byte[] signPri = certObj.getBSignPriKey();
			byte[] random = toolkit.CERT_GetVIDRandomWithPrikey(passwd.getBytes(),
					signPri);
			if (random == null) {
				return CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
			if (toolkit.CERT_VerifyVID(certObj.getBSignCert(),
					random, vID) == false) {
				return CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
			errMsg = null;
		} 
		catch (USToolkitException e) {
			errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		catch (NullPointerException e) {
		}
		catch (Exception e) {
			errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		} 
		return errMsg;
	}

	/**
	 * 인증서 삭제
	 * @param certObj 인증서객체
	 * @return
	 */
	public String logicDeleteCert(CertV certObj) {
		String errMsg = "인증서 파일 삭제 중 오류가 발생했습니다";
		try {
			// Deletion goes through the list manager by the certificate's handle. An IOException
			// leaves the default error message, and success returns null.
			CertListMgrV.getInstance().deleteCert(certObj.getHCertObj());
			errMsg = null;
		} catch (IOException e) {
		}
		return errMsg;
	}

	/**
	 * 인증서 발급
	 * @param strCert 사용자이름
	 * @param registID 등록번호
	 * @param passwd 인증서암호
	 * @param info 사용자정보
	 * @return
	 */
	public String logicIssueCert(String strCert, String registID,
			String passwd, byte[] info) {
		String errMsg = "인증서 파일 저장 중 오류가 발생했습니다";
		try {
			// On success the toolkit holds the newly issued key and certificate. They are read
			// back with GetSignPrikey and GetSignCert, stored as a user certificate under strCert,
			// and made current.
			if ( toolkit.CMP_IssueCertificate(CA_IP,
					CA_PORT, registID, passwd, 440, info) == true) {
				byte[] signPriKey = toolkit.GetSignPrikey();
				byte[] signCert = toolkit.GetSignCert();
				CertV certObj = CertListMgrV.getInstance().addUserCert(strCert,
						signCert, signPriKey);
				CertListMgrV.getInstance().setCurCert(certObj);
				errMsg = null;

			}
			else{
				// For error 3604 the toolkit's own error text is returned as-is instead of the
				// mapped message. The catch blocks below apply the same rule.
				if (toolkit.API_GetLastErrorCode() == 3604) {
					return  toolkit.API_GetLastError();
				} else {
					return CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
				}
			}
		} 
		catch (USToolkitException e) {
			if (toolkit.API_GetLastErrorCode() == 3604) {
				errMsg = toolkit.API_GetLastError();
			} else {
				errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
		}
		catch (NullPointerException e) {
			errMsg = "보안 툴킷 초기화에 실패했습니다";
		} catch (IOException e) {
		} catch (Exception e) {
			if (toolkit.API_GetLastErrorCode() == 3604) {
				errMsg = toolkit.API_GetLastError();
			} else {
				errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
		}
		return errMsg;
	}

	/**
	 * 인증서 갱신
	 * @param certObj 인증서객체
	 * @param passwd 기존 암호
	 * @return
	 */
	public String logicRenewCert(CertV certObj, String passwd) {
		String errMsg = "인증서 파일 갱신 중 오류가 발생했습니다";
		try {
			byte[] signCert = certObj.getBSignCert();
			byte[] signPriKey = certObj.getBSignPriKey();
			// The renewal sends the current certificate and encrypted key. On success the new
			// signing pair replaces signPri.key and signCert.der, and the KM pair is written only
			// when both the KM key and certificate came back non-null.
			if (toolkit.CMP_UpdateCertificate(CA_IP,
					CA_PORT, passwd.getBytes(), signCert, signPriKey) == true) {
				signPriKey = toolkit.GetSignPrikey();
				signCert = toolkit.GetSignCert();
				certObj.setBSignCert(signCert);
				CertUtilV.writeFile(new File(certObj.getFilePath(),
						"signPri.key"), signPriKey);
				CertUtilV.writeFile(new File(certObj.getFilePath(),
						"signCert.der"), signCert);
				byte[] kmPriKey = toolkit.GetKMPrikey();
				byte[] kmCert = toolkit.GetKMCert();
				if (kmPriKey != null && kmCert != null) {
					certObj.setBKMCert(kmCert);
					CertUtilV.writeFile(new File(certObj.getFilePath(),
							"kmPri.key"), kmPriKey);
					CertUtilV.writeFile(new File(certObj.getFilePath(),
							"kmCert.der"), kmCert);
				}
				// The certificate object is finalized and then initialized again so its parsed
				// fields reflect the certificate just set. An IOException during the writes skips
				// this and returns the default message.
				certObj.finalizeCert();
				certObj.initCert();
				errMsg = null;
			}
			else{
				if (toolkit.API_GetLastErrorCode() == 3604) {
					return  toolkit.API_GetLastError();
				} else {
					return CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
				}
			}
		}
		catch (USToolkitException e) {
			if (toolkit.API_GetLastErrorCode() == 3604) {
				errMsg = toolkit.API_GetLastError();
			} else {
				errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
		}
		catch (NullPointerException e) {
			errMsg = "보안 툴킷 초기화에 실패했습니다";
		} catch (IOException e) {
		} catch (Throwable e) {
			if (toolkit.API_GetLastErrorCode() == 3604) {
				errMsg = toolkit.API_GetLastError();
			} else {
				errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
		}
		return errMsg;
	}

	/**
	 * 인증서 폐지
	 * @param certObj 인증서객체
	 * @param passwd 인증서암호
	 * @return
	 */
	public String logicDisuseCert(CertV certObj, String passwd) {
		String errMsg = "보안 툴킷 초기화에 실패했습니다";
		try {
			// Revocation is sent with the signing pair and the KM certificate. Only after the CA
			// accepts it is the local copy deleted, and the return value then comes from
			// logicDeleteCert, which is null when deletion succeeds.
			if (toolkit.CMP_RevokeCertificate(CA_IP,
					CA_PORT, passwd.getBytes(), certObj.getBSignCert(),
					certObj.getBSignPriKey(), certObj.getBKMCert(), 1302) == true) {
				errMsg = logicDeleteCert(certObj);
			} 
			else
			{
				if (toolkit.API_GetLastErrorCode() == 3604) {
					return  toolkit.API_GetLastError();
				} else {
					return CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
				}
			}
		}
		catch (USToolkitException e) {
			if (toolkit.API_GetLastErrorCode() == 3604) {
				errMsg = toolkit.API_GetLastError();
			} else {
				errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
		}
		catch (NullPointerException e) {
		}
		catch (Exception e) {
			if (toolkit.API_GetLastErrorCode() == 3604) {
				errMsg = toolkit.API_GetLastError();
			} else {
				errMsg = CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
		}
		return errMsg;
	}
	
	/*********************************************************************
	 *                                                                   *
	 *                           Transfer Bridge                         *
	 *                                                                   *
	 *********************************************************************/
	/**
	 * 패스워드 우회 반출
	 * @param userID USER ID
	 * @param passwordSeed 비밀번호
	 * @return 패스워드
	 * @throws USToolkitException 
     * @throws NullPointerException 
	 */
	public byte[] PasswordGenOut( String userID, String passwordSeed ) throws NullPointerException, USToolkitException
	{
		// Returns null when the transfer call reports any nonzero status. Otherwise it returns the
		// password the transfer component generated.
		byte[] ret = null;
		
		if( transfer.UST_TRNAS_Password_GenOut(userID, passwordSeed) == 0 )
		{
			ret = transfer.GetPassword();
		}
		
		return ret;
	}
	
	/**
	 * 단말기 인증서 정보 초기화 상태 확인
	 * @return 상태코드
	 * @throws USToolkitException 
     * @throws NullPointerException 
	 */
	public int Init_Check() throws NullPointerException, USToolkitException
	{
		// Returns the raw status code from the transfer component without interpreting it.
		return transfer.UST_TRNAS_Init_Check();
	}
	
	/**
	 * Verisign서명
	 * @param certObj 인증서객체
	 * @param passwd 인증서암호
	 * @param signTitle 서명목적
	 * @param SignData 전자서명을 수행할 데이터
	 * return 전자서명 결과
	 * @throws USToolkitException 
     * @throws NullPointerException 
	 */
	public byte[] logicCMSSignedData(CertV certObj, String passwd, String signTitle, byte[] SignData) throws NullPointerException, USToolkitException
	{
		byte[] ret = null;
		// Signs with the stored signing certificate and key. A status of 0 means success, and the
		// signed data is then read from the transfer component, otherwise null is returned.
		if( transfer.UST_TRANS_VeriSign_SignedData(passwd, signTitle,
												   certObj.getBSignCert(),
												   certObj.getBSignPriKey(),
												   SignData) == 0 )
		{
			ret = transfer.GetVeriSignSignedData();
		}
		
		return ret;
	}
	
	/**
	 * CMS서명검증
	 * @param signedData 전자서명 데이터
	 * return 전자서명 검증 결과
	 * @throws USToolkitException 
     * @throws NullPointerException 
	 */
	public byte[] logicVerifyCMSSignedData(byte[] signedData) throws NullPointerException, USToolkitException 
	{
		return toolkit.CMS_VerifySignedData(signedData);
	}

	/**
	 * 데이타암호화
	 * @param certObj 인증서객체
	 * @param encAlg 대칭키 암호 알고리즘
	 * @param encData 암호화할 데이터
	 * return 암호화결과
	 * @throws USToolkitException 
     * @throws NullPointerException 
	 */
	public byte[] logicCMSEnvleopedData(int encAlg, CertV certObj,byte[] encData) throws NullPointerException, USToolkitException
	{
		// Encrypts for the KM (encryption) certificate of certObj, not its signing certificate.
		return toolkit.CMS_EnvelopedData(encAlg, certObj.getBKMCert(), encData);
	}
	
	/**
	 * 데이타복호화
	 * @param certObj 인증서객체
	 * @param envelopedData 복호화할 데이터
	 * @param passwd 인증서암호
	 * return 복호화결과
	 * @throws USToolkitException 
     * @throws NullPointerException 
	 */
	public byte[] logicDecCMSEnvelopedData(byte[] envelopedData, CertV certObj,byte[] passwd) throws NullPointerException, USToolkitException
	{
		// Decryption needs the KM certificate, the KM private key and the password that protects
		// that key.
		return toolkit.CMS_DecEnvelopedData(envelopedData, certObj.getBKMCert(), certObj.getBKMPriKey(), passwd);
	}
	
	/**
	 * VID-RANDOM 생성
	 * @param certObj 인증서객체
	 * @param passwd 인증서에 설정된 비밀번호
	 * return VID-RANDOM
	 */
	public byte[] getVIDRandom(CertV certObj, String passwd)
	{
		byte[] rnd = null;
		try {
			// Returns null on any failure, with no message given back to the caller.
			byte[] signPri = certObj.getBSignPriKey();
			rnd = toolkit.CERT_GetVIDRandomWithPrikey(passwd.getBytes(), signPri);
		}
		catch (USToolkitException e) {
			CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		catch (NullPointerException e) {
		}
		catch (Exception e) {
			CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		return rnd;
	}
	
	/**
	 * 전자서명
	 * @param certObj 인증서객체
	 * @param passwd 인증서에 설정된 비밀번호
	 * return 전자서명데이터
	 */
	public byte[] logicSignature( CertV certObj, String passwd, byte[] data  )
	{
		byte[] signData = null;
		try {
			int signAlg = certObj.getSignAlgType();
			int pkeyAlg = certObj.getPubkeyAlgType();
			// The signing key is decrypted with the password and loaded into a private-key handle,
			// and the data is signed with the certificate's signature algorithm. The handle is
			// then destroyed. Any failure returns null.
			byte[] pkey = toolkit.CERT_DecryptPrikey(passwd.getBytes(), certObj.getBSignPriKey());
			int priHandle = toolkit.CRYPT_SetAsymmetricKey(pkeyAlg, null, pkey);
			signData = toolkit.CRYPT_Sign(priHandle, signAlg, data);
			toolkit.CRYPT_DestroyKey(priHandle);
		}
		catch (USToolkitException e) {
			CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		catch (NullPointerException e) {
		}
		catch (Exception e) {
			CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		return signData;
	}
	
	/**
	 * 전자서명검증
	 * @param certObj 서명인증서
	 * @param data 원본데이터
	 * @param sign 전자서명
	 * return 검증결과
	 */
	public boolean logicVerifySignature( CertV certObj, byte[] data, byte[] sign)
	{
		boolean ret = false;
		try {
			int signAlg = certObj.getSignAlgType();
			int pkeyAlg = certObj.getPubkeyAlgType();
			
			// The public key comes from the parsed certificate handle, so certObj must already be
			// initialized. Any failure yields false.
			byte[] pub = toolkit.CERT_GetPublicKey(certObj.getHCertObj());
			int pubHandle = toolkit.CRYPT_SetAsymmetricKey(pkeyAlg, pub, null);
			ret = toolkit.CRYPT_VerifySign(pubHandle, signAlg, data, sign);
			toolkit.CRYPT_DestroyKey(pubHandle);
		}
		catch (USToolkitException e) {
			CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		catch (NullPointerException e) {
		}
		catch (Exception e) {
			CertUtilV.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		
		return ret;
	}
	
	
	/*********************************************************************
	 *                                                                   *
	 *                           Cert Bridge                             *
	 *                                                                   *
	 *********************************************************************/
	public int certInit(byte[] derCert) throws NullPointerException, USToolkitException 
	{
		// Returns an int handle that the certGet* methods take and that certFinalize releases.
		return toolkit.CERT_Init(derCert);	
	}
	
	public boolean certFinalize(int hCert) throws USToolkitException
	{
		return toolkit.CERT_Finalize(hCert);
	}
	
	public boolean certSetTrustRootCACert(byte[] derCACert) throws NullPointerException, USToolkitException 
	{
		return toolkit.CERT_SetTrustRootCACert(derCACert);
	}
	
	public boolean certSetCACert(byte[] derCA) throws NullPointerException, USToolkitException
	{
		return toolkit.CERT_SetCACert(derCA);
	}
	
	public boolean certVerifyCertificate(int crlCheck, byte[] derCert) throws NullPointerException, USToolkitException
	{
		// crlCheck is passed through unchanged. logicVerifyCert uses 1202 for its CRL-checked
		// verification.
		return toolkit.CERT_VerifyCertificate(crlCheck, derCert);
	}
	
	public byte[] certDecryptPriKey(byte[] passwd, byte[] signPri ) throws NullPointerException, USToolkitException
	{
		return toolkit.CERT_DecryptPrikey(passwd, signPri);
	}
	
	public String certGetVersion(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetVersion(handle);
	}
	
	public String certGetSerial(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetSerial(handle);
	}
	
	public String certGetSignatureAlgorithm(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetSignatureAlgorithm(handle);
	}
	
	public int certGetSignAlgType(int handle)  throws USToolkitException
	{
		return toolkit.CERT_GetSignatureAlgorithmType(handle);
	}
	
	public int certGetPubkeyAlgType(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetPublicKeyAlgorithmType(handle);
	}
	
	public String certGetIssuerDN(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetIssuerDN(handle);
	}
	
	public String certGetCertValidityNotBefore(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetCertValidityNotBefore(handle);
	}
	
	public String certGetCertValidityNotAfter(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetCertValidityNotAfter(handle);
	}
	
	public String certGetSubjectDN(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetSubjectDN(handle);
	}
	
	public String certGetPublicKeyInfo(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetPublicKeyInfo(handle);
	}
	
	public String certGetSubjectAltName(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetSubjectAltName(handle);
	}
	
	public String certGetAuthorityKeyIdentifier(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetAuthorityKeyIdentifier(handle);
	}
	
	public String certGetAuthorityKeyIdentifierInfo(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetAuthorityKeyIdentifierInfo(handle);
	}
	
	public String certGetSubjectKeyIdentifier(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetSubjectKeyIdentifier(handle);
	}
	
	public String certGetKeyUsage(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetKeyUsage(handle);
	}
	
	public String certGetCertPolicy(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetCertPolicy(handle);
	}
	
	public String certGetCertCPS(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetCertCPS(handle);
	}
	
	public String certGetCertUserNotice(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetCertUserNotice(handle);
	}
	
	public String certGetOCSPAddr(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetOCSPAddr(handle);
	}
	
	public String certGetPublicKeyAlgorithm(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetPublicKeyAlgorithm(handle);
	}
	
	public String certGetAuthorityInformationAccess(int handle) throws USToolkitException
	{
		return toolkit.CERT_GetAuthorityInformationAccess(handle);
	}
	
	public String certGetCRLDP(int handle)  throws USToolkitException
	{
		return toolkit.CERT_GetCRLDP(handle);
	}

	/*********************************************************************
	 *                                                                   *
	 *                            JTransfer Bridge                       *
	 *                                                                   *
	 *********************************************************************/
	/**
	 * Transfer 초기화
	 * @param crsID 앱인식코드
	 * @param password 비밀번호
	 * @param otherApp 타앱 실행여부 (타앱실행 true, 자앱실행 false)
	 * @return true 초기화 성공, false 초기화 실패
	 */
	public boolean transInit( String crsID, String password, boolean otherApp )
	{
		boolean ret = true;
		// The CRS ID is set through a static call before the session opens. The last argument to
		// UST_TRANS_Init is 1 when another app started the transfer and 0 for this app, and any
		// nonzero status makes the result false.
		JCertTransfer.UST_TRANS_SetCRSID(crsID);
		if( otherApp ) {
			Log.v("CertToolkit", "JCertTransfer.TRANS_BY_OTHER_APP");
			if( transfer.UST_TRANS_Init(TRANS_IP, TRANS_PORT, password, 1) != 0 )
				ret = false;
		} else {
			Log.v("CertToolkit", "JCertTransfer.TRANS_BY_MY_APP");
			if( transfer.UST_TRANS_Init(TRANS_IP, TRANS_PORT, password, 0) != 0 )
				ret = false;
		}
		return ret;
	}
	
	/**
	 * Transfer 종료
	 */
	public void transFinalize()
	{
		// Ends the session opened by transInit.
		transfer.UST_TRANS_Finalize();
	}
	
	/**
	 * 승인번호 생성
	 * @param userID 사용자식별번호
	 * @param certType 인증서 패턴 값
	 * @return 승인번호 또는 실패정보
	 */
	public String transGenerateCertNum(String userID, int certType)
	{
		String certNum = "승인번호 생성 중 오류가 발생했습니다(";
		
		// On success this returns the generated number. On failure it returns the fixed prefix
		// with the status and a closing parenthesis appended, so status -7 gives "...(-7)".
		// Callers cannot rely on null to detect failure.
		int ret = transfer.UST_TRANS_GenerateCertNum(48, certType, userID);
		if( ret == 0 )
			certNum = transfer.GetCertNum();
		else
			certNum += ret + ")";
		
		return certNum;
	}
	
	/**
	 * PC연결상태 확인
	 * @return true : 연결상태, false : 비연결상태
	 */
	public boolean transIsPCConnected()
	{
		boolean ret = false;
		
		// A status of 0 means a PC is connected, and any other value means it is not.
		if( transfer.UST_TRANS_IsPCconnected() == 0 )
			ret = true;
		
		return ret;
	}
	
	/**
	 * 인증서임포트(USB를 통해 인증서를 단말기로 가져옴)
	 * @return true : 성공, false : 실패
	 */
	public boolean transImportCert()
	{
		boolean ret = false;
		
		if( transfer.UST_TRANS_ImportCert() == 0 )
			ret = true;
		
		return ret;
	}
	
	/**
	 * VeriSign인증서 임포트(USB를 통해 인증서를 단말기로 가져옴)
	 * @param userID 사용자 식별번호
	 * @param title 서명목적
	 * @return true : 성공, false : 실패
	 */
	public boolean transImportVeriSignCert( String userID, String title )
	{
		boolean ret = false;
		
		if( transfer.UST_TRANS_VeriSign_ImportCert(userID, title) == 0 )
			ret = true;
		
		return ret;
	}
	
	/**
	 * 전자서명용 인증서 획득
	 * @return 서명용 인증서
	 */
	public byte[] transGetSignCert()
	{
		// These getters read what the transfer component holds after an import. They return
		// whatever the last successful call left behind.
		return transfer.GetSignCert();	
	}
	
	/**
	 * 전자서명용 개인키 획득
	 * @return 서명용 개인키
	 */
	public byte[] transGetSignPriKey()
	{
		return transfer.GetSignPrikey();	
	}
	
	/**
	 * 암호화용 인증서 획득
	 * @return 암호화용 인증서
	 */
	public byte[] transGetKmCert()
	{
		return transfer.GetKMCert();	
	}
	
	/**
	 * 암호화용 개인키 획득
	 * @return 암호화용 개인키
	 */
	public byte[] transGetKmPriKey()
	{
		return transfer.GetKMPrikey();	
	}
	
	/**
	 * 인증서 반출
	 * @param direction 반출 방향 (PC/Pad -> Mobile : DIRECTION_IMPORTCERT, Mobile -> PC/Pad : DIRECTION_EXPORTCERT)
	 * @param signCert 전화기기에 설정된 서명용 인증서
	 * @param signPri 전화기기에 설정된 서명용 개인키
	 * @param kmCert 전화기기에 설정된 암호화용 인증서
	 * @param kmPri 전화기기에 설정된 암호화용 개인키
	 * @return true : 성공, false : 실패
	 */
	public boolean transExportCert(int direction, 
									byte[] signCert, byte[] signPri,
									byte[] kmCert, byte[] kmPri)
	{
		boolean ret = false;
		
		// direction takes DIRECTION_EXPORTCERT or DIRECTION_IMPORTCERT. A status of 0 maps to
		// true.
		if( transfer.UST_TRANS_ExportCert(direction, signCert, signPri, kmCert, kmPri) == 0 )
			ret = true;
		
		return ret;
	}
	
	/*********************************************************************
	 *                                                                   *
	 *                            Toolkit Crypt Bridge                   *
	 *                                                                   *
	 *********************************************************************/
	public String cryptGenerateHASH( byte[] data ) throws NullPointerException, USToolkitException
	{
		// Uses code 221, the same code the type-based overload uses for SHA-256, and returns the
		// digest as a hex string.
		String ret = new String(toolkit.UTIL_BinToHexString(toolkit.CRYPT_GenerateHASH(221, data)));
		
		return ret;
	}
	
	/**
	 * 
	 * @param data
	 * @param type SHA-1, SHA-256, SHA-384, SHA-512 (빈 값이면 SHA-256)
	 * @return bHash
	 * @throws USToolkitException
	 */
	public byte[] cryptGenerateHASH( byte[] data, String type ) throws NullPointerException, USToolkitException
	{
		byte[] ret;
		// Comparing on the constant keeps a null type from throwing here, so null and "" both fall
		// through to the SHA-256 default. Any other name, such as "MD5", throws.
		if( "SHA-256".equals(type) ) {
			ret = toolkit.CRYPT_GenerateHASH(221, data);
		} else if( "SHA-1".equals(type) ) {
			ret = toolkit.CRYPT_GenerateHASH(220, data);
		} else if( "SHA-384".equals(type) ) {
			ret = toolkit.CRYPT_GenerateHASH(222, data);
		} else if( "SHA-512".equals(type) ) {
			ret = toolkit.CRYPT_GenerateHASH(223, data);
		} else if( type == null || type.equals("") ) {
			ret = toolkit.CRYPT_GenerateHASH(221, data);
		} else {
			throw new USToolkitException("지원하지 않는 메시지 무결성 알고리즘 입니다.");
		}
		return ret;
	}
	
	
	public String utilBinToHexString(byte[] data ) throws NullPointerException, USToolkitException
	{
		// The toolkit's hex output is turned into a String using the platform default charset.
		return new String(toolkit.UTIL_BinToHexString(data));
	}
	
	public String utilBase64Encode( byte[] data ) throws NullPointerException, USToolkitException
	{
		return toolkit.UTIL_Base64Encode(data);
	}
	
	public byte[] utilBase64Decode( String data ) throws NullPointerException, USToolkitException
	{
		return toolkit.UTIL_Base64Decode(data);
	}
	
	public boolean checkLicense( String caller, String auth) throws NullPointerException, InitializeException
	{
		// Both license checks pass straight through to the toolkit instance and throw
		// NullPointerException if toolkit is null.
		return toolkit.checkLicense(caller, auth);
	}
	
	public boolean checkMovementLicense( String caller, String auth ) throws NullPointerException, InitializeException
	{
		return toolkit.checkMovementLicense(caller, auth);
	}
}
