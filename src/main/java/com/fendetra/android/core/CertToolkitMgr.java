/*
 * Wraps a native certificate toolkit and a certificate-transfer object behind a lazily built
 * singleton, adding multi-step flows for verifying, issuing, renewing, revoking, deleting and
 * re-passwording certificates. SetAppInfo must run first: it stores the license key that the
 * private constructor hands to the toolkit's init, then forces the singleton to be created. The
 * String-returning logic methods read key and certificate bytes from a Cert, call the toolkit,
 * write the resulting files under the cert's directory or update CertListMgr, and return null on
 * success or a message built from the toolkit's last error code. The remaining methods forward
 * directly to the toolkit or the transfer object.
 */
package com.fendetra.android.core;

import android.content.Context;
import android.util.Log;

import com.fendetra.JCertTransfer;
import com.fendetra.androidustk;
import com.fendetra.exception.InitializeException;
import com.fendetra.exception.USToolkitException;

import java.io.File;
import java.io.IOException;

/**
 * Provides wrapper functions of USTK
 * 
 */
public class CertToolkitMgr {
	/**
	 * Single toolkit instance that every wrapper and logic method calls; the CMP methods also
	 * leave their issued keys and certificates on it for the Get* accessors to read afterwards.
	 */
	private androidustk toolkit;
	/**
	 * Handles certificate transfer; used only by the trans* methods, and transInit must succeed
	 * before the others are useful.
	 */
	private JCertTransfer transfer;
	/**
	 * CA endpoint passed to every CMP issue, update and revoke call.
	 */
	private static String CA_IP = "ca.pkivendor.example";
	private static int CA_PORT = 4502;

	/**
	 * Lazily created by getInstance; stays null while construction keeps failing.
	 */
	private static CertToolkitMgr instance = null;

	/**
	 * Values for the direction argument of transGenerateCertNum and transExportCert.
	 */
	public static final int	DIRECTION_EXPORTCERT = 0x0010;
	public static final int	DIRECTION_IMPORTCERT = 0x0020;

	/**
	 * Endpoint used only by transInit.
	 */
	private static String TRANS_IP = "203.0.113.44";
	private static int TRANS_PORT = 443;

	/**
	 * Set by SetAppInfo and read by the constructor; it must be non-null before the first
	 * getInstance call.
	 */
	private static String		USToolkitKey = null;

	/**
	 * Throws error 100 when no license key was stored. Both helper objects are created before this
	 * check, so a failed construction still creates them.
	 */
	private CertToolkitMgr() throws USToolkitException {
		toolkit = new androidustk();
		transfer = new JCertTransfer();

		if (USToolkitKey == null) {
			throw new USToolkitException(100, "invalid input licensekey");
		}
		toolkit.init(USToolkitKey);
	}

	/**
	 * call this method before use Toolkit
	 * 
	 * @param convertTable
	 *            : the toolkit license key
	 * @return result of registering the application info
	 */
	public static boolean SetAppInfo(Context appContext, String convertTable) throws InitializeException {
		// The key is stored after the toolkit call but before getInstance, because the constructor
		// reads it; ret reflects only the toolkit's registration and not whether the singleton was
		// built.
		boolean ret = androidustk.SetAppInfo(appContext);
		USToolkitKey = convertTable;
		getInstance();

		return ret;
	}

	public static String GetLicenseInfo() throws InitializeException {
		return androidustk.GetLicenseInfo();
	}

	public static String GetLicenseInfo(String convertTable) throws InitializeException {
		return androidustk.getLicenseInfo(convertTable);
	}

	/**
	 * Not synchronized. If construction throws, the stack trace is printed and null is returned,
	 * and the next call tries again, so callers that skip SetAppInfo get null.
	 */
	public static CertToolkitMgr getInstance() {
		if (instance == null) {
			try {
				instance = new CertToolkitMgr();
			} catch (USToolkitException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		toolkit.finish();
	}

	/**
	 * @param cert
	 * @return error msg if error occurs, null if succeed
	 */
	public String logicVerifyCert(Cert cert) {
		String errMsg = null;

		try {
			// Fetched but not used in this method; a null cert fails here with
			// NullPointerException, which maps to the toolkit-initialization message.
			Cert caCert = cert.getCACert();

			// 체인검증
			boolean result = certVerifyCertificate(1202, cert.getBSignCert());
			// When verification fails with error 3062, the method tries to recover by fetching the
			// issuing CA certificate over LDAP from the cert's CRL distribution point, registering
			// it and verifying again. Any other failure code is translated directly.
			if (result == false) {
				if (toolkit.API_GetLastErrorCode() == 3062) {
					String crlDP = cert.getCRLDP();
					if (crlDP != null && crlDP.indexOf("ldap://") != -1) {
						crlDP = crlDP.substring(7);
						int i = crlDP.indexOf("/");
						if (i == -1) {
							errMsg = "유효한 CRL DP값이 아닙니다.";
						} else {
							String server = crlDP.substring(0, i);
							// Default LDAP port, kept when the host part has no colon; a
							// non-numeric port makes parseInt throw, which falls into the generic
							// catch.
							int port = 389;
							int j = server.indexOf(":");
							if (j != -1) {
								String tmp = server.substring(0, j);
								port = Integer.parseInt(server.substring(j + 1));
								server = tmp;
							}
							String x500name = cert.getIssuerDN();
							byte[] bCACert = toolkit.UTIL_GetDataFromLDAP(server, port, 93, x500name);
							if (bCACert != null) {
								// The downloaded certificate is registered with the toolkit as a
								// CA and the user cert is checked again; the CA is stored only if
								// both steps succeed.
								boolean b = certSetCACert(bCACert);
								if (b == true && certVerifyCertificate(1202, cert.getBSignCert())) {
									// Wraps the downloaded bytes in a Cert so its subject, key
									// identifier and serial can be read for the list entry and the
									// file name.
									Cert ca = new Cert("", 2);
									ca.setBSignCert(bCACert);
									ca.initCert();
									
									CertListMgr.getInstance().addCACert(ca);

									File caBaseDir = new File("/sdcard/NPKI/");
									// The organization (o) value of the CA's subject DN becomes a
									// directory name, so it is checked below before anything is
									// created or written.
									File caFileDir = new File("/sdcard/NPKI/" + CertUtil.parseDN(ca.getSubjectDN(), "o"));
									File caFile = new File(caFileDir, ca.getSubjectKeyIdentifier() + "_" + ca.getSerial() + ".der");
									// Rejects DN or identifier values that would resolve outside
									// the NPKI base, for example an o value containing "..", and
									// turns that into the IOException message.
									if (!isInsideDir(caBaseDir, caFileDir) || !isInsideDir(caFileDir, caFile)) {
										throw new IOException("invalid CA certificate path");
									}
									if (!caFileDir.exists()) {
										caFileDir.mkdirs();
									}
									CertUtil.writeFile(caFile, ca.getBSignCert());
								} else {
									errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
								}
							} else {
								errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
							}
						}
					} else {
						errMsg = "유효한 CRL DP값이 아닙니다";
					}
				} else {
					errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
				}
			}
		} catch (USToolkitException e) {
			errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		} catch (NullPointerException e) {
			errMsg = "보안 툴킷 초기화에 실패했습니다";
		} catch (IOException e) {
			errMsg = "CA 인증서 저장 중 오류가 발생했습니다";
		} catch (Exception e) {
			errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		}

		return errMsg;
	}

	private static boolean isInsideDir(File baseDir, File target) throws IOException {
		// Canonical paths resolve "..", "." and symlinks, so the check compares where the files
		// really resolve rather than the raw strings.
		String basePath = baseDir.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		if (targetPath.equals(basePath)) {
			return true;
		}
		// The separator is appended so a sibling such as /sdcard/NPKI2 does not pass as inside
		// /sdcard/NPKI; an equal path counts as inside.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.startsWith(prefix);
	}

	/**
	 * @param cert
	 * @param oldPW
	 * @param newPW
	 * @return error msg if error occurs, null if succeed
	 */
	public String logicChangeCertPW(Cert cert, String oldPW, String newPW) {
		String errMsg = null;

		try {
			byte[] signPriKey = cert.getBSignPriKey();
			// Re-encrypts the signing private key with the new password. Passwords are converted
			// with the platform default charset, so the same conversion must be used wherever the
			// key is decrypted.
			byte[] newSignPriKey = toolkit.CERT_ChangePrikeyPassword(oldPW.getBytes(), newPW.getBytes(), signPriKey);
			if (newSignPriKey != null) {
				byte[] kmPriKey = cert.getBKMPriKey();
				// A KM key is optional. When present it is re-encrypted and written first, and if
				// that fails the method returns without writing the new signing key, leaving both
				// files encrypted under the old password.
				if (kmPriKey != null) {
					byte[] newKmPriKey = toolkit.CERT_ChangePrikeyPassword(oldPW.getBytes(), newPW.getBytes(), kmPriKey);
					if (newKmPriKey != null) {
						CertUtil.writeFile(new File(cert.getFilePath(), "kmPri.key"), newKmPriKey);
					} else {
						return CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
					}
				}

				CertUtil.writeFile(new File(cert.getFilePath(), "signPri.key"), newSignPriKey);
			} else {
				errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
			}

		} catch (USToolkitException e) {
			errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		} catch (NullPointerException e) {
			errMsg = "보안 툴킷 초기화에 실패했습니다";
		} catch (IOException e) {
			errMsg = "인증서 파일 갱신 중 오류가 발생했습니다";
		} catch (Exception e) {
			errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		}

		return errMsg;
	}

	/**
	 * @param cert
	 * @param pw
	 * @param randomNum
	 * @return error msg if error occurs, null if succeed
	 */
	public String logicVerifyID(Cert cert, String pw, String randomNum) {
		// Starts as the initialization-failure message so a NullPointerException, whose catch is
		// empty, returns it unchanged.
		String errMsg = "보안 툴킷 초기화에 실패했습니다";
		try {
			byte[] priKey = cert.getBSignPriKey();
			// Recovers the identity-verification random value stored with the private key, which
			// needs the correct password, and then checks it against the certificate and the
			// caller's randomNum.
			byte[] bRandom = toolkit.CERT_GetVIDRandomWithPrikey(pw.getBytes(), priKey);
			if (bRandom != null) {
				boolean result = toolkit.CERT_VerifyVID(cert.getBSignCert(), bRandom, randomNum);
				if (result == false) {
					errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
				} else {
					errMsg = null;
				}
			} else {
				errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
		} catch (USToolkitException e) {
			errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		} catch (NullPointerException e) {
		} catch (Exception e) {
			errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		}

		return errMsg;
	}

	/**
	 * @param cert
	 * @return error msg if error occurs, null if succeed
	 */
	public String logicDeleteCert(Cert cert) {
		// Preset to the deletion-failure message, which is what an IOException from deleteCert
		// returns, since that catch is empty.
		String errMsg = "인증서 파일 삭제 중 오류가 발생했습니다";
		try {
			CertListMgr.getInstance().deleteCert(cert.getHCertObj());
			errMsg = null;
		} catch (IOException e) {
		}
		return errMsg;
	}

	/**
	 * @param userId
	 * @param refNumber
	 * @param authCode
	 * @param passwd
	 * @return error msg if error occurs, null if succeed
	 */
	public String logicIssueCert(String userId, String refNumber, String authCode, byte[] passwd) {
		// An IOException, such as a failure to save the new files, leaves this preset file-save
		// message in place.
		String errMsg = "인증서 파일 저장 중 오류가 발생했습니다";
		try {
			// On success the toolkit holds the newly issued signing and KM key pairs, which are
			// read out immediately below.
			boolean result = toolkit.CMP_IssueCertificate(CA_IP, CA_PORT, refNumber, authCode, 440, passwd);
			if (result == true) {
				byte[] signPriKey = toolkit.GetSignPrikey();
				byte[] signCert = toolkit.GetSignCert();
				byte[] kmPriKey = toolkit.GetKMPrikey();
				byte[] kmCert = toolkit.GetKMCert();

				// Stores the new material under userId and makes it the current certificate.
				Cert cert = CertListMgr.getInstance().addUserCert(userId, signCert, signPriKey, kmCert, kmPriKey);
				CertListMgr.getInstance().setCurCert(cert);
				errMsg = null;
			} else {
				// For error 3604 the toolkit's own error text is returned, otherwise the code is
				// mapped through CertUtil; every failure path in the CMP methods uses the same
				// rule.
				if (toolkit.API_GetLastErrorCode() == 3604)
					errMsg = toolkit.API_GetLastError();
				else
					errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
			}
		} catch (USToolkitException e) {
			if (toolkit.API_GetLastErrorCode() == 3604)
				errMsg = toolkit.API_GetLastError();
			else
				errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		} catch (NullPointerException e) {
			errMsg = "보안 툴킷 초기화에 실패했습니다";
		} catch (IOException e) {
		} catch (Exception e) {
			if (toolkit.API_GetLastErrorCode() == 3604)
				errMsg = toolkit.API_GetLastError();
			else
				errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		}
		return errMsg;
	}

	/**
	 * @param cert
	 * @param pw
	 * @return error msg if error occurs, null if succeed
	 */
	public String logicRenewCert(Cert cert, String pw) {
		// Preset to the file-update message, which an IOException from writing the renewed files
		// leaves in place.
		String errMsg = "인증서 파일 갱신 중 오류가 발생했습니다";
		try {
			byte[] signCert = cert.getBSignCert();
			byte[] signPriKey = cert.getBSignPriKey();
			// Updates the existing signing certificate, authenticated by the password and current
			// key; the new results are then read from the toolkit.
			boolean result = toolkit.CMP_UpdateCertificate(CA_IP, CA_PORT, pw.getBytes(), signCert, signPriKey);
			if (result == true) {
				byte[] newSignPriKey = toolkit.GetSignPrikey();
				byte[] newSignCert = toolkit.GetSignCert();
				// Each new item is written to disk immediately, so an IOException part-way through
				// can leave some files renewed and others old.
				cert.setBSignCert(newSignCert);
				CertUtil.writeFile(new File(cert.getFilePath(), "signPri.key"), newSignPriKey);
				CertUtil.writeFile(new File(cert.getFilePath(), "signCert.der"), newSignCert);

				byte[] newKmPriKey = toolkit.GetKMPrikey();
				byte[] newKmCert = toolkit.GetKMCert();
				// KM material is replaced only when both the key and the certificate came back;
				// otherwise the existing KM files are kept.
				if (newKmPriKey != null && newKmCert != null) {
					cert.setBKMCert(newKmCert);
					CertUtil.writeFile(new File(cert.getFilePath(), "kmPri.key"), newKmPriKey);
					CertUtil.writeFile(new File(cert.getFilePath(), "kmCert.der"), newKmCert);
				}

				// Releases the old certificate handle and parses the new bytes, so the getters on
				// cert reflect the renewed certificate.
				cert.finalizeCert();
				cert.initCert();
				errMsg = null;
			} else {
				if (toolkit.API_GetLastErrorCode() == 3604)
					errMsg = toolkit.API_GetLastError();
				else
					errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
			}

		} catch (USToolkitException e) {
			if (toolkit.API_GetLastErrorCode() == 3604)
				errMsg = toolkit.API_GetLastError();
			else
				errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		} catch (NullPointerException e) {
			errMsg = "보안 툴킷 초기화에 실패했습니다";
		} catch (IOException e) {
		} catch (Throwable e) {
			if (toolkit.API_GetLastErrorCode() == 3604)
				errMsg = toolkit.API_GetLastError();
			else
				errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		}

		return errMsg;
	}

	/**
	 * @param cert
	 * @param pw
	 * @return error msg if error occurs, null if succeed
	 */
	public String logicDisuseCert(Cert cert, String pw) {
		// Kept when a NullPointerException occurs, because that catch is empty.
		String errMsg = "보안 툴킷 초기화에 실패했습니다";
		try {
			byte[] signCert = cert.getBSignCert();
			byte[] signPriKey = cert.getBSignPriKey();
			byte[] kmCert = cert.getBKMCert();

			boolean result = toolkit.CMP_RevokeCertificate(CA_IP, CA_PORT, pw.getBytes(), signCert, signPriKey, kmCert,
					1302);
			if (result == false) {
				if (toolkit.API_GetLastErrorCode() == 3604)
					errMsg = toolkit.API_GetLastError();
				else
					errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
			} else {
				// After the CA accepts the revocation, local files are deleted; the result of the
				// deletion becomes the result of this method, so a revoked cert can still report a
				// deletion error.
				errMsg = logicDeleteCert(cert);
			}
		} catch (USToolkitException e) {
			if (toolkit.API_GetLastErrorCode() == 3604)
				errMsg = toolkit.API_GetLastError();
			else
				errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		} catch (NullPointerException e) {
		} catch (Exception e) {
			if (toolkit.API_GetLastErrorCode() == 3604)
				errMsg = toolkit.API_GetLastError();
			else
				errMsg = CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		}

		return errMsg;
	}

	/**
	 * @param cert
	 * @param content
	 * @param optional
	 * @throws USToolkitException
	 * @throws NullPointerException
	 */
	public byte[] logicCMSSignedData(Cert cert, byte[] content, byte[] optional) throws NullPointerException, USToolkitException {
		// Signs content with the cert's signing key and certificate, using fixed toolkit mode
		// codes; errors propagate to the caller.
		byte[] ret = toolkit.CMS_SignedData(1100, 70, optional, cert.getBSignCert(),
				cert.getBSignPriKey(), content);
		return ret;
	}

	/**
	 * @param signedData
	 * @return
	 * @throws USToolkitException
	 * @throws NullPointerException
	 */
	public byte[] logicVerifyCMSSignedData(byte[] signedData) throws NullPointerException, USToolkitException {
		byte[] content = toolkit.CMS_VerifySignedData(signedData);
		return content;
	}

	/**
	 * @param alg
	 * @param cert
	 * @throws USToolkitException
	 * @throws NullPointerException
	 */
	public byte[] logicCMSEnvleopedData(int alg, Cert cert, byte[] content) throws NullPointerException, USToolkitException {
		// Encrypts to the cert's KM certificate, so the cert must carry KM material;
		// logicDecCMSEnvelopedData needs the matching KM private key.
		byte[] envelopedData = toolkit.CMS_EnvelopedData(alg, cert.getBKMCert(), content);

		return envelopedData;
	}

	public byte[] logicDecCMSEnvelopedData(byte[] envelopedData, Cert cert, byte[] optional) throws NullPointerException, USToolkitException {
		byte[] plaintext = toolkit.CMS_DecEnvelopedData(envelopedData, cert.getBKMCert(), cert.getBKMPriKey(), optional);
		return plaintext;
	}

	/**
	 * @param cert
	 * @param pw
	 * @return 랜덤값, 리턴값이 null이면 실패
	 */
	public byte[] getVIDRandom(Cert cert, String pw) {
		// Same random-value lookup as logicVerifyID but returns the raw bytes; on any failure the
		// mapped message is computed and discarded, and null is returned.
		try {
			byte[] signPriKey = cert.getBSignPriKey();
			byte[] bRandom = toolkit.CERT_GetVIDRandomWithPrikey(pw.getBytes(), signPriKey);
			return bRandom;
		} catch (USToolkitException e) {
			CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		} catch (NullPointerException e) {
		} catch (Exception e) {
			CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		}

		return null;
	}

	public byte[] logicSignature(Cert cert, String pw, byte[] input) {
		byte[] sig = null;
		try {
			int signAlgType = cert.getSignAlgType();
			int pubAlgType = cert.getPubkeyAlgType();
			// Decrypts the private key with the password, wraps it in a toolkit key handle, signs
			// with the cert's signature algorithm, then releases the handle. Failures return null.
			byte[] prikey = toolkit.CERT_DecryptPrikey(pw.getBytes(), cert.getBSignPriKey());
			int hKey = toolkit.CRYPT_SetAsymmetricKey(pubAlgType, null, prikey);
			sig = toolkit.CRYPT_Sign(hKey, signAlgType, input);
			toolkit.CRYPT_DestroyKey(hKey);
		} catch (USToolkitException e) {
			CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		} catch (NullPointerException e) {
		} catch (Exception e) {
			CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		}

		return sig;
	}

	public boolean logicVerifySignature(Cert cert, byte[] input, byte[] sig) {
		try {
			int signAlgType = cert.getSignAlgType();
			int pubAlgType = cert.getPubkeyAlgType();
			// The public key comes from the cert's parsed handle, so the cert must have been
			// initialized. Any failure returns false, the same as a bad signature.
			byte[] pubkey = toolkit.CERT_GetPublicKey(cert.getHCertObj());
			int hKey = toolkit.CRYPT_SetAsymmetricKey(pubAlgType, pubkey, null);
			boolean ret = toolkit.CRYPT_VerifySign(hKey, signAlgType, input, sig);
			toolkit.CRYPT_DestroyKey(hKey);

			return ret;
		} catch (USToolkitException e) {
			CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		} catch (NullPointerException e) {
		} catch (Exception e) {
			CertUtil.getErrorMsg(toolkit.API_GetLastErrorCode());
		}

		return false;
	}

	/*******************************************************************************
	 * 
	 * CERTITICATE API WRAPPER
	 * 
	 *******************************************************************************/
	public int certInit(byte[] bSignCert) throws NullPointerException, USToolkitException {
		return toolkit.CERT_Init(bSignCert);
	}

	public boolean certFinalize(int hCertObj) throws USToolkitException {
		// Handles of zero or below are treated as never created and are not passed to the toolkit.
		if (hCertObj <= 0) {
			return false;
		}
		return toolkit.CERT_Finalize(hCertObj);
	}

	public boolean certSetTrustRootCACert(byte[] cert) throws NullPointerException, USToolkitException {
		return toolkit.CERT_SetTrustRootCACert(cert);
	}

	public boolean certSetCACert(byte[] cert) throws NullPointerException, USToolkitException {
		return toolkit.CERT_SetCACert(cert);
	}

	public boolean certVerifyCertificate(int condition, byte[] cert) throws NullPointerException, USToolkitException {
		return toolkit.CERT_VerifyCertificate(condition, cert);
	}

	public byte[] certDecryptPriKey(byte[] bytePasswd, byte[] field) throws NullPointerException, USToolkitException {
		return toolkit.CERT_DecryptPrikey(bytePasswd, field);
	}

	public String certGetVersion(int hCert) throws USToolkitException {
		return toolkit.CERT_GetVersion(hCert);
	}

	public String certGetSerial(int hCert) throws USToolkitException {
		return toolkit.CERT_GetSerial(hCert);
	}

	public String certGetSignatureAlgorithm(int hCert) throws USToolkitException {
		return toolkit.CERT_GetSignatureAlgorithm(hCert);
	}

	public int certGetSignAlgType(int hCert) throws USToolkitException {
		return toolkit.CERT_GetSignatureAlgorithmType(hCert);
	}

	public int certGetPubkeyAlgType(int hCert) throws USToolkitException {
		return toolkit.CERT_GetPublicKeyAlgorithmType(hCert);
	}

	public String certGetIssuerDN(int hCert) throws USToolkitException {
		return toolkit.CERT_GetIssuerDN(hCert);
	}

	public String certGetCertValidityNotBefore(int hCert) throws USToolkitException {
		return toolkit.CERT_GetCertValidityNotBefore(hCert);
	}

	public String certGetCertValidityNotAfter(int hCert) throws USToolkitException {
		return toolkit.CERT_GetCertValidityNotAfter(hCert);
	}

	public String certGetSubjectDN(int hCert) throws USToolkitException {
		return toolkit.CERT_GetSubjectDN(hCert);
	}

	public String certGetPublicKeyInfo(int hCert) throws USToolkitException {
		return toolkit.CERT_GetPublicKeyInfo(hCert);
	}

	public String certGetSubjectAltName(int hCert) throws USToolkitException {
		return toolkit.CERT_GetSubjectAltName(hCert);
	}

	public String certGetAuthorityKeyIdentifier(int hCert) throws USToolkitException {
		return toolkit.CERT_GetAuthorityKeyIdentifier(hCert);
	}

	public String certGetAuthorityKeyIdentifierInfo(int hCert) throws USToolkitException {
		return toolkit.CERT_GetAuthorityKeyIdentifierInfo(hCert);
	}

	public String certGetSubjectKeyIdentifier(int hCert) throws USToolkitException {
		return toolkit.CERT_GetSubjectKeyIdentifier(hCert);
	}

	public String certGetKeyUsage(int hCert) throws USToolkitException {
		return toolkit.CERT_GetKeyUsage(hCert);
	}

	public String certGetCertPolicy(int hCert) throws USToolkitException {
		return toolkit.CERT_GetCertPolicy(hCert);
	}

	public String certGetCertCPS(int hCert) throws USToolkitException {
		return toolkit.CERT_GetCertCPS(hCert);
	}

	public String certGetCertUserNotice(int hCert) throws USToolkitException {
		return toolkit.CERT_GetCertUserNotice(hCert);
	}

	public String certGetOCSPAddr(int hCert) throws USToolkitException {
		return toolkit.CERT_GetOCSPAddr(hCert);
	}

	public String certGetPublicKeyAlgorithm(int hCert) throws USToolkitException {
		return toolkit.CERT_GetPublicKeyAlgorithm(hCert);
	}

	public String certGetAuthorityInformationAccess(int hCert) throws USToolkitException {
		return toolkit.CERT_GetAuthorityInformationAccess(hCert);
	}

	public String certGetCRLDP(int hCert) throws USToolkitException {
		return toolkit.CERT_GetCRLDP(hCert);
	}

	/*******************************************************************************
	 * 
	 * CERTITICATE TRANSFER WRAPPER
	 * 
	 *******************************************************************************/
	public boolean transInit(String context, String licenseKey, boolean transByOtherApp) {

		// The context is set on the transfer class itself before the instance is initialized.
		JCertTransfer.UST_TRANS_SetCRSID(context);

		if(transByOtherApp) {
			Log.v("CertToolkit", "JCertTransfer.TRANS_BY_OTHER_APP");
			// The final argument selects the mode: 1 when another app performs the transfer, 0 for
			// this app. Any non-zero status means failure.
			if (transfer.UST_TRANS_Init(TRANS_IP, TRANS_PORT, licenseKey, 1) != 0) {
				return false;
			}
		}
		else {
			Log.v("CertToolkit", "JCertTransfer.TRANS_BY_MY_APP");
			if (transfer.UST_TRANS_Init(TRANS_IP, TRANS_PORT, licenseKey, 0) != 0) {
				return false;
			}
		}
		
		return true;
	}

	public void transFinalize() {
		transfer.UST_TRANS_Finalize();
	}

	public String transGenerateCertNum(String username, int direction) {
		// On success the generated number is read from the transfer object. On failure a message
		// containing the status code is returned in the same String slot, so callers cannot tell
		// the two apart by type.
		int ret = transfer.UST_TRANS_GenerateCertNum(48, direction, username);
		if (ret == 0) {
			return transfer.GetCertNum();
		} else {
			return "승인번호 생성 중 오류가 발생했습니다(" + ret + ")";
		}
	}

	public boolean transIsPCConnected() {
		// The transfer calls report 0 for success, which these wrappers turn into true.
		return (transfer.UST_TRANS_IsPCconnected() == 0 ? true : false);
	}

	public boolean transImportCert() {
		return (transfer.UST_TRANS_ImportCert() == 0 ? true : false);
	}

	public byte[] transGetSignCert() {
		return transfer.GetSignCert();
	}

	public byte[] transGetSignPriKey() {
		return transfer.GetSignPrikey();
	}

	public byte[] transGetKmCert() {
		return transfer.GetKMCert();
	}

	public byte[] transGetKmPriKey() {
		return transfer.GetKMPrikey();
	}

	public boolean transExportCert(int direction, byte[] signCert, byte[] signPriKey, byte[] kmCert, byte[] kmPriKey) {
		return (transfer.UST_TRANS_ExportCert(direction, signCert, signPriKey, kmCert, kmPriKey) == 0 ? true : false);
	}

	/*******************************************************************************
	 * 
	 * UTIL API WRAPPER
	 * 
	 *******************************************************************************/
	
	public String cryptGenerateHASH(byte[] message) throws NullPointerException, USToolkitException {
		// Uses the same algorithm code as the "SHA-256" branch below and returns the digest as a
		// hex string.
		return new String(toolkit.UTIL_BinToHexString((toolkit.CRYPT_GenerateHASH(221, message))));
	}

	public byte[] cryptGenerateHASH(byte[] message, String algorithm) throws NullPointerException, USToolkitException {
		// Maps algorithm names to toolkit codes: SHA-1 to 220, SHA-256 to 221, SHA-384 to 222,
		// SHA-512 to 223, and an empty name to the SHA-256 code. Names are matched exactly, so
		// lowercase "sha-256" reaches the exception.
		if (algorithm.equals("SHA-256")) {
			return toolkit.CRYPT_GenerateHASH(221, message);
		} else if (algorithm.equals("SHA-1")) {
			return toolkit.CRYPT_GenerateHASH(220, message);
		} else if (algorithm.equals("SHA-384")) {
			return toolkit.CRYPT_GenerateHASH(222, message);
		} else if (algorithm.equals("SHA-512")) {
			return toolkit.CRYPT_GenerateHASH(223, message);
		} else if (algorithm.equals("") || algorithm == null) {
			return toolkit.CRYPT_GenerateHASH(221, message);
		}
		throw new USToolkitException("지원하지 않는 메시지 무결성 알고리즘 입니다.");
	}

	public String utilBinToHexString(byte[] bData) throws NullPointerException, USToolkitException {
		return new String(toolkit.UTIL_BinToHexString(bData));
	}

	public String utilBase64Encode(byte[] bData) throws NullPointerException, USToolkitException {
		return toolkit.UTIL_Base64Encode(bData);
	}

	public byte[] utilBase64Decode(String data) throws NullPointerException, USToolkitException {
		return toolkit.UTIL_Base64Decode(data);
	}
	
	public boolean checkLicense(String licenseKey, String serverUrl) throws NullPointerException, InitializeException {
		return toolkit.checkLicense(licenseKey, serverUrl);
	}
 
	public boolean checkMovementLicense(String licenseKey, String serverUrl) throws NullPointerException, InitializeException {
		return toolkit.checkMovementLicense(licenseKey, serverUrl);
	}	

	public byte[] pkcs5PBKDF2(byte[] password, byte[] salt, int iteration, int keyLen) throws NullPointerException, InitializeException, USToolkitException {
		// Derives keyLen bytes from the password and salt over the given iteration count, using
		// fixed toolkit algorithm code 62.
		byte[] ret = toolkit.PKCS5_PBKDF(62, password, salt, iteration, keyLen);

		return ret;
	}	

	public byte[] cryptGenerateMACWithSHA256(byte[] key, byte[] msg) throws NullPointerException, InitializeException, USToolkitException {
		byte[] ret = toolkit.CRYPT_GenerateMAC(321, key, msg);
		return ret;
	}	
}
