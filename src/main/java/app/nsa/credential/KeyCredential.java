/*
 * Pairs a certificate with its private key and an optional label, rejecting null parts at
 * construction. destroy() clears all three references, after which isDestroyed() returns true.
 */
package app.nsa.credential;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.security.auth.Destroyable;

public final class KeyCredential implements Destroyable {

	/**
	 * 인증서에 대한 정보를 제공함
	 */
    private X509Certificate certificate;
	/**
	 * KeyPair의 개인키 정보를 제공함
	 */
	private PrivateKey privateKey;
	private String label;
	public KeyCredential(X509Certificate certificate, PrivateKey privateKey) {
        if (certificate == null || privateKey == null) {
            throw new IllegalArgumentException();
        }
        this.certificate = certificate;
        this.privateKey = privateKey;
	}
	/**
	 * The two-argument constructor runs first, so a null certificate or key is rejected before the
	 * label is checked.
	 */
	public KeyCredential(X509Certificate certificate, PrivateKey privateKey, String label) {
		this(certificate, privateKey);
		if (label == null) {
			throw new IllegalArgumentException();
		}
		this.label = label;
	}
	public String getLabel() {
		return label;
	}
	public X509Certificate getCertificate() {
		return certificate;
	}
	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	@Override public void destroy() {
		certificate = null;
		privateKey = null;
		label = null;
	}
	@Override public boolean isDestroyed() {
		// The label is left out of this test; since the constructors forbid null certificate and
		// key, only destroy() can make this true.
		return certificate == null && privateKey == null;
	}
	
}
