package com.lordara.xsafe.storage;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.lordara.xsafe.cert.CertInfo;
import com.lordara.xsafe.cert.INIXSAFEException;

import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * Where certificates and their private keys are kept.
 */
public interface CertStorage {

	public ArrayList<CertInfo> getCaCertList(String[] kind, String issuerField, boolean english) throws INIXSAFEException;

	/** [0] the signing certificates, [1] the key management ones, [2] the GPKI encryption ones. */
	public ArrayList<CertInfo>[] getUserCertList(String[] kind, String issuerField, boolean english) throws INIXSAFEException;

	public byte[] readCertificateBytes(String certPath) throws INIXSAFEException;

	public byte[] readPrivateKeyBytes(String keyPath) throws INIXSAFEException;

	public void deleteCertificateAndPrivateKey(String path) throws INIXSAFEException;

	/** The paths of the saved certificate and key. */
	public String[] saveCertificateAndPrivateKey(X509Certificate cert, byte[] encryptedPrivateKey, boolean useInternalOtherStorage,
			boolean useTwoFactorEncryption) throws INIXSAFEException;

	public Uri[] saveCertificateAndPrivateKey(X509Certificate cert, byte[] encryptedPrivateKey, DocumentFile destination,
			boolean useTwoFactorEncryption) throws INIXSAFEException;

	public void savePrivateKey(String keyPath, byte[] privateKey) throws INIXSAFEException;
}
