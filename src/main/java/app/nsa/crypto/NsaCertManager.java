/*
 * Static helpers that manage a locally stored private key and certificate together with related
 * values in preferences. Each credential method builds a fresh NsaSigner from param, alias and
 * context and loads or stores through it. The certificate's CN, serial, validity dates and the
 * master auth type live under fixed preference keys. saveCertificate writes those values, while
 * clearAllData and resetAuth remove stored data, either all of it or one auth type's salt. The
 * class itself keeps no state between calls.
 */
package app.nsa.crypto;

import android.content.Context;
import android.text.TextUtils;

import app.nsa.credential.KeyCredential;

import com.telrenor.android.nsa.util.NSACertUtil;
import com.telrenor.android.nsa.util.NSARegChkUtil;
import com.telrenor.android.sauth.util.DSPreferencesUtil;
import com.telrenor.lib.nsa.exception.NSAException;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;

public class NsaCertManager {

    /**
     * A new EC key pair is generated on each call; it is not read from the stored credential.
     */
    public static KeyPair getKeyPair() throws NSAException {
        return EcKeyPairFactory.generateEcKeyPair();
    }

    /**
     * Expects a stored credential, since the loaded holder is dereferenced without a null check.
     */
    public static PrivateKey getPrivateKey(String param, String alias, Context context) throws NSAException {
        NsaSigner cryptoUtil = new NsaSigner(param, alias, context);
        KeyCredential credentialHolder = cryptoUtil.loadCredential();
        return credentialHolder.getPrivateKey();
    }

    /**
     * Removes the keystore entry, every registration check and each listed preference key, so a
     * later load starts from nothing.
     */
    public static void clearAllData(Context context) {
        NSARegChkUtil.getNSAId(context);

        NsaSigner.clearKeyStoreEntry(context);
        NSARegChkUtil.clearAllRegChk(context);
        DSPreferencesUtil.deletePreferencesParam("NSA_CERT", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_SALT_CERT", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_KEYSTORE", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_SALT_PIN", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_SALT_PATTERN", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_SALT_BIO", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_SALT_AUT", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_AUT", context);

        // These four keys are the certificate summary that saveCertificate writes.
        DSPreferencesUtil.deletePreferencesParam("NSA_CERT_CN", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_CERT_SERIAL", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_CERT_ISSUE_DATE", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_CERT_EXPIRE_DATE", context);

    }

    /**
     * Null or empty authType wipes everything through clearAllData. A known type deletes only its
     * own salt and marks that type unregistered, e.g. "BIO" deletes NSA_SALT_BIO and calls
     * setIsRegAuth("BIO", false).
     */
    public static void resetAuth(String authType, Context context) {
        if (TextUtils.isEmpty(authType)) {
            clearAllData(context);
            return;
        }

        String preference = null; String verifyType = null;
        if ("PIN".equals(authType)) {
            preference = "NSA_SALT_PIN"; verifyType = "PIN";
        } else if ("PAT".equals(authType)) {
            preference = "NSA_SALT_PATTERN"; verifyType = "PAT";
        } else if ("BIO".equals(authType)) {
            preference = "NSA_SALT_BIO"; verifyType = "BIO";
        } else if ("AUT".equals(authType)) {
            preference = "NSA_SALT_AUT"; verifyType = "AUT";
        } else {
            // Matching is exact and case-sensitive, so any other value, such as "pin", changes
            // nothing.
            return;
        }

        DSPreferencesUtil.deletePreferencesParam(preference, context);
        NSARegChkUtil.setIsRegAuth(verifyType, false, context);
    }

    /**
     * The certificate is stored first and then loaded back, so the preference values describe what
     * the signer actually holds. The returned flag comes from storeCertificate, but the
     * preferences are written either way.
     */
    public static boolean saveCertificate(String param, String alias, String keyStorePassword, PrivateKey privateKey,
                                          String authType, Context context) throws NSAException {
        NsaSigner cryptoUtil = new NsaSigner(param, alias, context);
        boolean saved = cryptoUtil.storeCertificate(keyStorePassword, privateKey);
        KeyCredential credentialHolder = cryptoUtil.loadCredential();
        X509Certificate signerCertificate = credentialHolder.getCertificate();
        // Dates are zero-padded year/month/day, formatted in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

        String subjectDn = NSACertUtil.getCn(signerCertificate);
        String certSerial = NSACertUtil.getSerial(signerCertificate);
        String validFrom = dateFormat.format(signerCertificate.getNotBefore());
        String validTo = dateFormat.format(signerCertificate.getNotAfter());

        DSPreferencesUtil.setPreferencesParam("NSA_CERT_CN", subjectDn, context);
        DSPreferencesUtil.setPreferencesParam("NSA_CERT_SERIAL", certSerial, context);
        DSPreferencesUtil.setPreferencesParam("NSA_CERT_ISSUE_DATE", validFrom, context);
        DSPreferencesUtil.setPreferencesParam("NSA_CERT_EXPIRE_DATE", validTo, context);
        // getAuthType reads back the value stored here.
        DSPreferencesUtil.setPreferencesParam("NSA_MASTER_AUTH_TYPE", authType, context);

        return saved;
    }

    public static byte[] decryptData(String param, String keyStorePassword, byte[] encryptedData, Context context) throws NSAException {
        NsaSigner cryptoUtil = new NsaSigner(param, keyStorePassword, context);
        return cryptoUtil.signCms(encryptedData);
    }

    public static byte[] signData(PrivateKey privateKey, byte[] dataToSign) throws NSAException {
        return NsaSigner.signPkcs1(privateKey, dataToSign);
    }

    public static String getAuthType(Context context) {
        return DSPreferencesUtil.getPreferencesParam("NSA_MASTER_AUTH_TYPE", context);
    }

    /**
     * The public key is taken from the stored certificate, not from the private key entry.
     */
    public static PublicKey getPublicKey2(String param, String alias, Context context) throws NSAException {
        NsaSigner cryptoUtil = new NsaSigner(param, alias, context);
        KeyCredential credentialHolder = cryptoUtil.loadCredential();
        return credentialHolder.getCertificate().getPublicKey();
    }

    public static KeyCredential getCertInfo(String param, String alias, Context context) throws NSAException {
        NsaSigner cryptoUtil = new NsaSigner(param, alias, context);
        return cryptoUtil.loadCredential();
    }

    public static X509Certificate getCertificate(String param, String alias, Context context) throws NSAException {
        NsaSigner cryptoUtil = new NsaSigner(param, alias, context);
        KeyCredential credentialHolder = cryptoUtil.loadCredential();
        // A missing credential yields null here instead of an exception.
        if (credentialHolder != null) {
            return credentialHolder.getCertificate();
        } else {
            return null;
        }
    }

}
