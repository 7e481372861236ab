/*
 * Plain holder for one certificate and what goes with it: serial number, common name, public,
 * private and signing keys, and issue and expiry dates. It also holds several authentication
 * strings such as salts, registration values, auth info and a master auth type. Every field is
 * public and also has a getter and setter that read or assign it directly, with no checks or
 * copies. Callers can therefore use either form interchangeably.
 */
package app.nsa.certinfo;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Date;

public class CertInfo {

	public X509Certificate certificate;
	public BigInteger serialNumber;
	public String commonName;

	public PrivateKey privateKey;
	/**
	 * Kept apart from privateKey; nothing here links the two, so setting one leaves the other as
	 * it was.
	 */
	public PrivateKey signingKey;
	public PublicKey publicKey;

	public Date issueDate;
	public Date expireDate;
	public String getCommonName() {
		return commonName;
	}
	public void setCommonName(String commonName) {
		this.commonName = commonName;
	}
	public void setSerialNumber(BigInteger serialNumber) {
		this.serialNumber = serialNumber;
	}
	public void setPrivateKey(PrivateKey privateKey) {
		this.privateKey = privateKey;
	}
	public void setPublicKey(PublicKey publicKey) {
		this.publicKey = publicKey;
	}
	public void setCertificate(X509Certificate certificate) {
		this.certificate = certificate;
	}

	/**
	 * These strings are stored exactly as given; no format, length or emptiness check is made on
	 * them.
	 */
	public String pinRegistered;
	public String autSalt;
	public String certSalt;
	public String bioSalt;
	public String patternRegistered;
	public String authInfo;
	public String masterAuthType;

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}
	public String getAuthInfo() {
		return authInfo;
	}
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}
	public void setSigningKey(PrivateKey signingKey) {
		this.signingKey = signingKey;
	}
	public void setAuthInfo(String authInfo) {
		this.authInfo = authInfo;
	}
	public String getCertSalt() {
		return certSalt;
	}
	public void setCertSalt(String certSalt) {
		this.certSalt = certSalt;
	}

	/**
	 * The stored Date object itself is returned, so a caller that mutates it changes this holder's
	 * state too.
	 */
	public Date getExpireDate() {
		return expireDate;
	}
	public void setPinRegistered(String pinRegistered) {
		this.pinRegistered = pinRegistered;
	}
	public Date getIssueDate() {
		return issueDate;
	}
	public void setBioSalt(String bioSalt) {
		this.bioSalt = bioSalt;
	}
	public String getPinRegistered() {
		return pinRegistered;
	}
	public void setPatternRegistered(String patternRegistered) {
		this.patternRegistered = patternRegistered;
	}
	public String getBioSalt() {
		return bioSalt;
	}
	public void setAutSalt(String autSalt) {
		this.autSalt = autSalt;
	}
	public String getPatternRegistered() {
		return patternRegistered;
	}
	public void setMasterAuthType(String masterAuthType) {
		this.masterAuthType = masterAuthType;
	}
	public String getAutSalt() {
		return autSalt;
	}
	public X509Certificate getCertificate() {
		return certificate;
	}
	public PrivateKey getPrivateKey() {
		return privateKey;
	}
	public PrivateKey getSigningKey() {
		return signingKey;
	}
	public PublicKey getPublicKey() {
		return publicKey;
	}
	public String getMasterAuthType() {
		return masterAuthType;
	}
	public BigInteger getSerialNumber() {
		return serialNumber;
	}
}
