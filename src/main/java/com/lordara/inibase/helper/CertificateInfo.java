package com.lordara.inibase.helper;

import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The fields of a certificate as the certificate screens show them.
 */
public class CertificateInfo {
	private final X509Certificate cert;
	public String certPath;

	public CertificateInfo(X509Certificate cert) {
		this.cert = cert;
	}

	public String getIssuerDN() {
		return cert.getIssuerX500Principal().toString();
	}

	public String getSubjectDN() {
		return cert.getSubjectX500Principal().toString();
	}

	/** The end of validity in the SimpleDateFormat pattern. */
	public String getNotAfter(String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(cert.getNotAfter());
	}

	public String getNotBefore(String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(cert.getNotBefore());
	}

	public String getSerialNumber() {
		return cert.getSerialNumber().toString();
	}

	public String getSerialNumberHex() {
		return cert.getSerialNumber().toString(16);
	}

	public String getSigAlgName() {
		return cert.getSigAlgName();
	}

	public int getVersion() {
		return cert.getVersion();
	}
}
