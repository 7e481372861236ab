/*
 * Gives the storage package its own CertUtil, whose static methods take certificates, DN strings,
 * file paths, DocumentFile directories and CertInfo lists and hand each straight to the same-named
 * method of the util CertUtil. Two constants alias inherited ones under lower-case names. No state
 * is kept here, so call order does not matter. A call made through the util class name reaches the
 * parent's methods directly, because static methods are bound by the class named in the call.
 */
package com.lordara.xsafe.storage;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import com.lordara.core.exception.INICoreException;
import com.lordara.xsafe.cert.CertInfo;
import com.lordara.xsafe.cert.INIXSAFEException;

import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * Re-exports the static helpers of com.lordara.xsafe.util.CertUtil under the storage package.
 * Every method forwards its arguments unchanged, so behavior, exceptions and return values are
 * those of the parent. These static methods hide the parent's ones with the same signature.
 */
public class CertUtil extends com.lordara.xsafe.util.CertUtil {
    /**
     * Refers to the very FileFilter object held by the inherited CERT_FILTER, read once when this
     * class is initialized.
     */
    public static final FileFilter certFilter = CERT_FILTER;
    /**
     * Shares the CA_LIST array rather than copying it; final fixes only the reference, so writing
     * an element through either name changes both.
     */
    public static final String[] caList = CA_LIST;

    public static String getCertStoragePath(X509Certificate certificate) {
        // The parent class name must stay on each call: unqualified, it would bind to this hiding
        // method and recurse until the stack overflows.
        return com.lordara.xsafe.util.CertUtil.getCertStoragePath(certificate);
    }

    public static String getCNfromSubjectDN(X509Certificate x509Certificate) {
        return com.lordara.xsafe.util.CertUtil.getCNfromSubjectDN(x509Certificate);
    }

    public static int getGPKIClass(X509Certificate x509Certificate) {
        return com.lordara.xsafe.util.CertUtil.getGPKIClass(x509Certificate);
    }

    public static String getValueFromDN(String subject, String key) {
        return com.lordara.xsafe.util.CertUtil.getValueFromDN(subject, key);
    }

    public static boolean isGPKICert(X509Certificate x509Certificate) {
        return com.lordara.xsafe.util.CertUtil.isGPKICert(x509Certificate);
    }

    public static boolean isKROID(X509Certificate cer){
        return com.lordara.xsafe.util.CertUtil.isKROID(cer);
    }

    public static byte[] filePathToByteArray(String path) throws INICoreException, FileNotFoundException {
        return com.lordara.xsafe.util.CertUtil.filePathToByteArray(path);
    }

    public static byte[] getEncryptedPrivateKey(Context context, String pw, byte[] privateKey, boolean useTwo) throws Exception {
        return com.lordara.xsafe.util.CertUtil.getEncryptedPrivateKey(context, pw, privateKey, useTwo);
    }
    public static byte[] getDecryptedPrivateKey(Context context, byte[] encryptedPrivateKey) throws Exception {
        return com.lordara.xsafe.util.CertUtil.getDecryptedPrivateKey(context, encryptedPrivateKey);
    }

    public static boolean hasFile(DocumentFile destination, String fileName) {
        return com.lordara.xsafe.util.CertUtil.hasFile(destination, fileName);
    }

    public static boolean hasDirectory(DocumentFile destination, String dirName) {
        return com.lordara.xsafe.util.CertUtil.hasDirectory(destination, dirName);
    }

    public static DocumentFile getCreatedFile(DocumentFile destination, String fileName) {
        return com.lordara.xsafe.util.CertUtil.getCreatedFile(destination, fileName);
    }

    public static DocumentFile getCreatedDirectory(DocumentFile destination, String dirName) {
        return com.lordara.xsafe.util.CertUtil.getCreatedDirectory(destination, dirName);
    }

    public static DocumentFile getDirectory(DocumentFile destination, String sourceName) {
        return com.lordara.xsafe.util.CertUtil.getDirectory(destination, sourceName);
    }

    public static DocumentFile getFile(DocumentFile destination, String sourceName) {
        return com.lordara.xsafe.util.CertUtil.getFile(destination, sourceName);
    }

    public static void addCertInfo(int storageType, String password, String certType, String path, X509Certificate cert, int keySize, ArrayList<CertInfo> certInfoList, String[] kind, String filter, boolean loadPrivateKey) throws INIXSAFEException {
        // certInfoList is the caller's own list object, passed by reference, so any entries the
        // parent adds show up in it once this returns.
        com.lordara.xsafe.util.CertUtil.addCertInfo(storageType, password, certType, path, cert, keySize, certInfoList, kind, filter, loadPrivateKey);
    }

    /**
     * This shorter overload gives the parent no password, certificate, certType or keySize, only
     * the path plus kind, filter and loadPrivateKey.
     */
    public static void addCertInfo(int storageType, String path, ArrayList<CertInfo> certInfoList, String[] kind, String filter, boolean loadPrivateKey) throws INIXSAFEException {
        com.lordara.xsafe.util.CertUtil.addCertInfo(storageType, path, certInfoList, kind, filter, loadPrivateKey);
    }

    public static boolean isSignCert(X509Certificate cert){
        return com.lordara.xsafe.util.CertUtil.isSignCert(cert);
    }
}
