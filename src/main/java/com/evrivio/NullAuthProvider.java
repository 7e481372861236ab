/*
 * AuthProvider that holds no keys: every getter and crypto method returns null and createKeyPair
 * returns false, all without throwing. With it, builders that sign produce null signatures.
 * Builders that dereference the public key or certificate throw NullPointerException, which the
 * registration and deregistration Json wrappers turn into error results.
 */
package com.evrivio;

import android.content.Context;

import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;

public class NullAuthProvider extends AuthProvider {
    private Context context;

    public NullAuthProvider(String alias, String subject, Context context) {
        super(alias, subject);
        this.context = context;
    }

    @Override
    public KeyStore.PrivateKeyEntry getPrivateKeyEntry() {
        return null;
    }

    @Override
    public PrivateKey getPrivateKey() {
        return null;
    }

    @Override
    public PublicKey getPublicKey3() {
        return null;
    }

    @Override
    public Certificate getCertificate3() {
        return null;
    }

    @Override
    public boolean createKeyPair(String KEY_SIZE, int year) {
        return false;
    }

    @Override
    public String encryptWithKey(String plain, Key key) {
        return null;
    }

    @Override
    public String decryptWithKey(String cipher, Key key) {
        return null;
    }

    @Override
    public String encryptWithPrivateKey(String plain) {
        return null;
    }

    @Override
    public String decryptWithPublicKey(String enc) {
        return null;
    }
}
