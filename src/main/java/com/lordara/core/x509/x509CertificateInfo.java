package com.lordara.core.x509;

import com.lordara.core.exception.INICoreException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Loads X.509 certificates from DER or PEM bytes, PEM text or a file, and reads their policy
 * OID.
 */
public class x509CertificateInfo {

	public static X509Certificate loadCertificate(byte[] data) throws INICoreException {
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			return (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(data));
		} catch (Exception e) {
			throw new INICoreException("인증서를 읽는데 실패하였습니다: " + e.getMessage(), e);
		}
	}

	public static X509Certificate loadCertificate(String pem) throws INICoreException {
		return loadCertificate(pem.getBytes(StandardCharsets.ISO_8859_1));
	}

	/** Reads the certificate from the stream and closes it. */
	public static X509Certificate loadCertificate(InputStream in) throws INICoreException {
		try {
			try {
				return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new INICoreException("인증서를 읽는데 실패하였습니다: " + e.getMessage(), e);
		}
	}

	public static X509Certificate loadCertificateFromFile(String path) throws INICoreException {
		try {
			InputStream in = new FileInputStream(new File(path));
			try {
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				return (X509Certificate) cf.generateCertificate(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			throw new INICoreException("인증서 파일을 읽는데 실패하였습니다: " + path, e);
		}
	}

	/** The first certificate policy OID, or null. */
	public static String getCertOID(X509Certificate cert) {
		try {
			return new X509CertImpl(cert.getEncoded()).getPolicy();
		} catch (Exception e) {
			return null;
		}
	}
}
