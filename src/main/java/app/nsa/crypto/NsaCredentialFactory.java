/*
 * Bundles a certificate, private key and alias into a KeyCredential as given, without checks;
 * NsaSigner.loadCredential uses it.
 */
package app.nsa.crypto;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import app.nsa.credential.KeyCredential;

/**
 * 인증서와 개인키로 Credential을 생성하는 팩토리
 */
public class NsaCredentialFactory {
    public static KeyCredential createCredential(X509Certificate certificate, PrivateKey privateKey, String keyAlias) {
        return new KeyCredential(certificate, privateKey, keyAlias);
    }
}
