/*
 * Combines the platform's default trust store with a certificate bundled in the app's assets into
 * one X509TrustManager. Each check tries the asset-based manager first and falls back to the
 * system manager only when the first throws CertificateException, so a chain passes if either
 * accepts it. The accepted-issuer list is built once in the constructor by joining both managers'
 * issuers.
 */
package com.dalleria.api;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class WholeTrustManager implements X509TrustManager {

    /**
     * Both delegates must be non-null once construction finishes, because the check methods call
     * them without null tests.
     */
    private X509TrustManager defaultTrustManager;
    private X509TrustManager privateTrustManager;

    private X509Certificate[] acceptedIssuers;

    /**
     * Throws IOException when either manager cannot be built, including when context is null,
     * because getLocalManager then returns null.
     */
    public WholeTrustManager(Context context) throws KeyStoreException, NoSuchAlgorithmException,
            CertificateException, IOException {
        RaonLogger.trace("WholeTrustManager WholeTrustManager Start");
        if (context == null)
        {
            RaonLogger.trace("WholeTrustManager WholeTrustManager context == null");
        }

        defaultTrustManager = getDefaultManager();
        privateTrustManager = getLocalManager(context);

        if(defaultTrustManager == null)
        {
            RaonLogger.trace("WholeTrustManager defaultTrustManager == null");
        }
        if(privateTrustManager == null)
        {
            RaonLogger.trace("WholeTrustManager privateTrustManager == null");
        }

        // This check runs after both loads, so the log lines above record which manager was
        // missing before the exception.
        if (defaultTrustManager == null || privateTrustManager == null) {
            throw new IOException("Couldn't load X509TrustManager");
        }

        // Default-store issuers come first, then the bundled certificate; for example, a system
        // store of 150 CAs plus the one asset gives 151 entries, and duplicates are kept.
        ArrayList<X509Certificate> list = new ArrayList<X509Certificate>();
        addToAccepted(list, defaultTrustManager);
        addToAccepted(list, privateTrustManager);
        acceptedIssuers = list.toArray(new X509Certificate[list.size()]);
    }

    public WholeTrustManager() throws KeyStoreException, NoSuchAlgorithmException,
            CertificateException, IOException {
        RaonLogger.trace("WholeTrustManager WholeTrustManager Start");

        defaultTrustManager = getDefaultManager();

        if(defaultTrustManager == null)
        {
            RaonLogger.trace("WholeTrustManager defaultTrustManager == null");
        }

        if(privateTrustManager == null)
        {
            RaonLogger.trace("WholeTrustManager privateTrustManager == null");
        }

        if (defaultTrustManager == null || privateTrustManager == null) {
            throw new IOException("Couldn't load X509TrustManager");
        }

        ArrayList<X509Certificate> list = new ArrayList<X509Certificate>();
        addToAccepted(list, defaultTrustManager);
        addToAccepted(list, privateTrustManager);
        acceptedIssuers = list.toArray(new X509Certificate[list.size()]);
    }

    private void addToAccepted(ArrayList<X509Certificate> list, X509TrustManager tm) {

        X509Certificate[] certs = tm.getAcceptedIssuers();
        for (X509Certificate cert : certs) {
            list.add(cert);
        }
    }

    /**
     * Returns the first X509TrustManager the factory offers, or null if it has none, which the
     * constructor treats as a load failure.
     */
    private X509TrustManager getX509TrustManager(TrustManagerFactory tmf) {

        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }

        return null;
    }

    private X509TrustManager getDefaultManager() throws KeyStoreException, NoSuchAlgorithmException {

        // Create a TrustManagerFactory for the default trust manager algorithm.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

        tmf.init((KeyStore) null);// tmf.init((KeyStore) null) initializes with Android system default trust store.

        // Return the X509TrustManager from the TrustManagerFactory.
        return getX509TrustManager(tmf);
    }

    private X509TrustManager getLocalManager(Context context)
            throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        RaonLogger.trace("WholeTrustManager X509TrustManager getLocalManager Start");
        X509TrustManager localManager = null;
        String[] certPackages = {
                "MyCertificate1.cert",
                "MyCertificate2.cert",
                "MyCertificate.cert" };

        if (context == null)
        {
            RaonLogger.trace("WholeTrustManager X509TrustManager getLocalManager context == null");
            localManager = null;
        }
        else
        {
            InputStream in = null;

            in = context.getAssets().open("MyCertificate.crt");

            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            X509Certificate ca;
            // generateCertificate reads a single certificate from the stream, in PEM or DER form.
            ca = (X509Certificate) cf.generateCertificate(in);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // load(null) creates an empty key store, so it holds only this certificate under the
            // alias "ca", and the resulting manager trusts only chains that lead to it.
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            keyStore.setCertificateEntry("ca", ca);
            tmf.init(keyStore);

            // Return the X509TrustManager from the TrustManagerFactory.
            localManager = getX509TrustManager(tmf);
        }

        return localManager;

    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        // Falls back only on CertificateException; if both managers reject the chain, the default
        // manager's exception reaches the caller.
        try {
            privateTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException ce) {
            defaultTrustManager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        // Server chains are checked in the same order: bundled certificate first, then the system
        // store.
        try {
            privateTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException ce) {
            defaultTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns the internal array itself rather than a copy, so callers share it.
        return this.acceptedIssuers;
    }

}
