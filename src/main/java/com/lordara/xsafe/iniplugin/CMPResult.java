package com.lordara.xsafe.iniplugin;

import com.lordara.core.x509.x509CertificateInfo;

import java.security.cert.X509Certificate;

/**
 * The outcome of a certificate issue or update with a certificate authority (CMP): the issued
 * certificates and encrypted keys, or the error the CA or the client reported.
 */
public class CMPResult {
	private boolean success;
	private byte[] userCert;
	private byte[] userKmCert;
	private byte[] encPrivateKey;
	private byte[] kmEncPrivateKey;
	private String errorMsg;
	private int errorCode;
	private int classCode;
	private int methodCode;
	private Exception ex;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public byte[] getUserCert() {
		return userCert;
	}

	public void setUserCert(byte[] userCert) {
		this.userCert = userCert;
	}

	/** The issued signing certificate, or null when none was issued or it cannot be read. */
	public X509Certificate getX509UserCert() {
		try {
			return userCert == null ? null : x509CertificateInfo.loadCertificate(userCert);
		} catch (Exception e) {
			return null;
		}
	}

	public byte[] getUserKmCert() {
		return userKmCert;
	}

	public void setUserKmCert(byte[] userKmCert) {
		this.userKmCert = userKmCert;
	}

	public byte[] getEncPrivateKey() {
		return encPrivateKey;
	}

	public void setEncPrivateKey(byte[] encPrivateKey) {
		this.encPrivateKey = encPrivateKey;
	}

	public byte[] getKmEncPrivateKey() {
		return kmEncPrivateKey;
	}

	public void setKmEncPrivateKey(byte[] kmEncPrivateKey) {
		this.kmEncPrivateKey = kmEncPrivateKey;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getClassCode() {
		return classCode;
	}

	public void setClassCode(int classCode) {
		this.classCode = classCode;
	}

	public int getMethodCode() {
		return methodCode;
	}

	public void setMethodCode(int methodCode) {
		this.methodCode = methodCode;
	}

	public Exception getEx() {
		return ex;
	}

	public void setEx(Exception ex) {
		this.ex = ex;
	}
}
