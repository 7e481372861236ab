/*
 * Abstract source of the key pair used to sign and verify messages, identified by an alias and an
 * X.500 subject fragment. Message builders call encryptWithPrivateKey to sign, and getPublicKey3
 * or getCertificate3 to export key material. KeyStoreAuthProvider backs these methods with the
 * platform key store, while NullAuthProvider answers each with null or false.
 */
package com.evrivio;

import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoKeyException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthHexException;

import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;

public abstract class AuthProvider {

    /**
     * Public and mutable; the key-store implementation reads it at every lookup and at key
     * generation, so changing it switches which entry is used.
     */
    public String alias;

    /**
     * Read only when a key pair is created, as part of the certificate subject name.
     */
    public String subject;

    public AuthProvider(String alias, String subject) {
        this.alias = alias;
        this.subject = subject;
    }

    public abstract KeyStore.PrivateKeyEntry getPrivateKeyEntry() throws SASimpleAuthCryptoKeyException;

    public abstract PrivateKey getPrivateKey() throws SASimpleAuthCryptoKeyException;

    public abstract PublicKey getPublicKey3() throws SASimpleAuthCryptoKeyException;

    public abstract Certificate getCertificate3() throws SASimpleAuthCryptoKeyException;

    /**
     * Implementations report failure by returning false rather than throwing.
     */
    public abstract boolean createKeyPair(String KEY_SIZE, int year);

    public abstract String encryptWithPrivateKey(String plain) throws SASimpleAuthCryptoException, SASimpleAuthCryptoKeyException;

    public abstract String decryptWithPublicKey(String enc) throws SASimpleAuthCryptoException, SASimpleAuthCryptoKeyException, SASimpleAuthHexException;

    public abstract String encryptWithKey(String plain, Key key) throws SASimpleAuthCryptoException;

    public abstract String decryptWithKey(String cipher, Key key) throws SASimpleAuthCryptoException, SASimpleAuthHexException;

}
