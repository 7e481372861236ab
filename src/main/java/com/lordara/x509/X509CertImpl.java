package com.lordara.x509;

import com.lordara.asn1.useful.ASN1Object;


import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * An X.509 certificate read from its DER encoding. Extensions added after reading (addExtension)
 * are kept beside the signed ones, for a certificate that is to be issued again.
 */
public class X509CertImpl extends X509Certificate {
	private final X509Certificate cert;
	private final List<ASN1Object> addedExtensions = new ArrayList<ASN1Object>();

	public X509CertImpl(byte[] encoded) throws CertificateException {
		this.cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
	}

	public void addExtension(ASN1Object extension) {
		addedExtensions.add(extension);
	}

	public List<ASN1Object> getAddedExtensions() {
		return addedExtensions;
	}

	public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
		cert.checkValidity();
	}

	public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
		cert.checkValidity(date);
	}

	public int getVersion() {
		return cert.getVersion();
	}

	public BigInteger getSerialNumber() {
		return cert.getSerialNumber();
	}

	public Principal getIssuerDN() {
		return cert.getIssuerDN();
	}

	public Principal getSubjectDN() {
		return cert.getSubjectDN();
	}

	public Date getNotBefore() {
		return cert.getNotBefore();
	}

	public Date getNotAfter() {
		return cert.getNotAfter();
	}

	public byte[] getTBSCertificate() throws CertificateEncodingException {
		return cert.getTBSCertificate();
	}

	public byte[] getSignature() {
		return cert.getSignature();
	}

	public String getSigAlgName() {
		return cert.getSigAlgName();
	}

	public String getSigAlgOID() {
		return cert.getSigAlgOID();
	}

	public byte[] getSigAlgParams() {
		return cert.getSigAlgParams();
	}

	public boolean[] getIssuerUniqueID() {
		return cert.getIssuerUniqueID();
	}

	public boolean[] getSubjectUniqueID() {
		return cert.getSubjectUniqueID();
	}

	public boolean[] getKeyUsage() {
		return cert.getKeyUsage();
	}

	public int getBasicConstraints() {
		return cert.getBasicConstraints();
	}

	public byte[] getEncoded() throws CertificateEncodingException {
		return cert.getEncoded();
	}

	public void verify(PublicKey key) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException,
			NoSuchProviderException, SignatureException {
		cert.verify(key);
	}

	public void verify(PublicKey key, String sigProvider) throws CertificateException, NoSuchAlgorithmException,
			InvalidKeyException, NoSuchProviderException, SignatureException {
		cert.verify(key, sigProvider);
	}

	public String toString() {
		return cert.toString();
	}

	public PublicKey getPublicKey() {
		return cert.getPublicKey();
	}

	public boolean hasUnsupportedCriticalExtension() {
		return cert.hasUnsupportedCriticalExtension();
	}

	public Set<String> getCriticalExtensionOIDs() {
		return cert.getCriticalExtensionOIDs();
	}

	public Set<String> getNonCriticalExtensionOIDs() {
		return cert.getNonCriticalExtensionOIDs();
	}

	public byte[] getExtensionValue(String oid) {
		return cert.getExtensionValue(oid);
	}
}
