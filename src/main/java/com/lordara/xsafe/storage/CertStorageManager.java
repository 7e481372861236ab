package com.lordara.xsafe.storage;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.lordara.core.crypto.INIHandlerKeyPair;
import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.xsafe.INISAFEXSAFE;
import com.lordara.xsafe.cert.CertInfo;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.cert.KeyPadCipher;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static entry points. Each call builds a new storage object through getCertStorage, so nothing is
 * cached between calls and the global settings are read at call time.
 */
public class CertStorageManager {
	
	/**
	 * Storage type 4 selects TokenCertStorage. Every other value, unknown ones included, gets a
	 * FileCertStorage that uses the global internal-other-storage and two-factor settings.
	 */
	public static CertStorage getCertStorage(Context context, int storageType) {
		CertStorage storage;
		if (storageType != 4) {
			storage  = new FileCertStorage(context, storageType, INISAFEXSAFE.isUseInternalOtherStorage(), INISAFEXSAFE.isUseTwoFactorEncryption());
		} else {
			storage = new TokenCertStorage(context);
		}
		return storage;
	}

	/**
	 * Same mapping as above, but with caller-supplied flags. For type 4 both flags are ignored.
	 */
	public static CertStorage getCertStorage(Context context, int storageType, boolean isUseInternalOtherStorage, boolean isUseTwoFactor) {
		CertStorage storage;
		if (storageType != 4) {
			storage  = new FileCertStorage(context, storageType, isUseInternalOtherStorage, isUseTwoFactor);
		} else {
			storage = new TokenCertStorage(context);
		}
		return storage;
	}
	
	/**
	 * 인증서 리스트를 가져온다.
	 * @param context
	 * @param storageType
	 * @param kind
	 * @return ArrayList<CertInfo>
	 */
	public static ArrayList<CertInfo> loadCaCertList(Context context, int storageType, String[] kind, String password, boolean loadPrivateKey) throws INIXSAFEException {
		return getCertStorage(context, storageType).getCaCertList(kind, password, loadPrivateKey);
	}
	
	
	/**
	 * 인증서만 로드한다.
	 * @param context
	 * @param storageType
	 * @param certPath
	 * @return X509Certificate
	 * @throws INIXSAFEException
	 */
	public static X509Certificate loadCertificate(Context context, int storageType, String certPath) throws INIXSAFEException {
		try {
			// Any failure, including an INIXSAFEException from the read itself, is logged and
			// wrapped again in a new INIXSAFEException.
			return x509CertificateInfo.loadCertificate(loadCertificateBytes(context, storageType, certPath));
		} catch (Exception ex) {
			IniSafeLog.error("인증서 로드 중 오류가 발생하였습니다.", ex);
			throw new INIXSAFEException("인증서 로드 중 오류가 발생하였습니다.", ex);
		}
	}
	
	
	/**
	 * 인증서만 로드한다.
	 * @param context
	 * @param storageType
	 * @param certPath
	 * @return byte[]
	 * @throws INIXSAFEException
	 */
	public static byte[] loadCertificateBytes(Context context, int storageType, String certPath) throws INIXSAFEException {
		return getCertStorage(context, storageType).readCertificateBytes(certPath);
	}
	
	
	/**
	 * 개인키를 로드한다.
	 * @param context
	 * @param storageType
	 * @param keyPath
	 * @param keyPW
	 * @param keyPadMode
	 * @return
	 * @throws Exception
	 */
	public static PrivateKey loadPrivateKey(Context context, int storageType, String keyPath, char[] keyPW, int keyPadMode) throws Exception {
		
		// Holds the password returned by KeyPadCipher for the given mode. It is zeroed in the
		// finally block whether loading succeeds or throws. The caller's keyPW array is not
		// cleared here.
		char[] encryptedKeyPW = null;
		
		try {
			encryptedKeyPW = KeyPadCipher.getDecryptedString(keyPW, keyPadMode);
			return INIHandlerKeyPair.loadPrivateKey(loadPrivateKeyBytes(context, storageType, keyPath), encryptedKeyPW);
		} finally {
			if(encryptedKeyPW != null) {
				Arrays.fill(encryptedKeyPW, (char)0);
			}
		}
	}
	
	/**
	 * 개인키만 로드한다. (암호화 상태)
	 * @param context
	 * @param storageType
	 * @param keyPath
	 * @return
	 * @throws INIXSAFEException
	 */
	public static byte[] loadPrivateKeyBytes(Context context, int storageType, String keyPath) throws INIXSAFEException {
		return getCertStorage(context, storageType).readPrivateKeyBytes(keyPath);
	}
	
	/**
	 * 인증서 리스트를 가져온다.
	 * @param context
	 * @param storageType
	 * @param kind
	 * @param extendCN
	 * @param force
	 * @return ArrayList<CertInfo>[]
	 */
	public static ArrayList<CertInfo>[] loadUserCertList(Context context, int storageType, String[] kind, String extendCN, boolean force) throws INIXSAFEException {
		return getCertStorage(context, storageType).getUserCertList(kind, extendCN, force);
	}
	
	/**
	 * 인증서와 개인키를 삭제한다.
	 * @param context
	 * @param storageType
	 * @param path
	 * @throws INIXSAFEException
	 */
	public static void removeCertificateAndPrivateKey(Context context, int storageType, String path) throws INIXSAFEException {
		getCertStorage(context, storageType).deleteCertificateAndPrivateKey(path);
	}
	

	/**
	 * 인증서와 개인키를 저장한다.
	 * @param context
	 * @param storageType
	 * @param cert
	 * @param encryptedPrivateKey
	 * @param useInternalOtherStorage
	 * @param useTwoFactorEncryption
	 * @return String[]
	 * @throws INIXSAFEException
	 */
	public static String[] saveCertificateAndPrivateKey(Context context, int storageType,
			X509Certificate cert, byte[] encryptedPrivateKey, boolean useInternalOtherStorage,
			boolean useTwoFactorEncryption) throws INIXSAFEException {
		// The storage object is built with the global flags. The caller's flags reach only the
		// save call.
		return getCertStorage(context, storageType).saveCertificateAndPrivateKey(cert, encryptedPrivateKey, useInternalOtherStorage, useTwoFactorEncryption);
	}
	
	/**
	 * Uses the global two-factor setting. The overload further down takes it from the caller
	 * instead.
	 */
	public static void savePrivateKey(Context context, int storageType, String keyPath, byte[] privateKey) throws INIXSAFEException {
		getCertStorage(context, storageType).savePrivateKey(keyPath, privateKey);
	}

	/**
	 * DocumentFile에 인증서와 개인키를 저장한다.
	 * @param context
	 * @param destinationDirectory
	 * @param cert
	 * @param privateKey
	 * @param useTwoFactorEncryption
	 * @return
	 * @throws INIXSAFEException
	 */
	public static Uri[] saveCertificateAndPrivateKey(Context context, DocumentFile destinationDirectory,
			X509Certificate cert, byte[] privateKey, boolean useTwoFactorEncryption) throws INIXSAFEException {
		// Always a FileCertStorage with type 1, whatever storage type is used elsewhere. The
		// useTwoFactorEncryption argument reaches only the save call, not the constructor.
		return new FileCertStorage(
				context,
				1,
				INISAFEXSAFE.isUseInternalOtherStorage(),
				INISAFEXSAFE.isUseTwoFactorEncryption()
				).saveCertificateAndPrivateKey(cert, privateKey, destinationDirectory, useTwoFactorEncryption);
	}
	
	/**
	 * 개인키를 저장한다.
	 * @param context
	 * @param storageType
	 * @param useTwoFactorEncryption
	 * @param keyPath
	 * @param privateKey
	 * @throws INIXSAFEException
	 */
	public static void savePrivateKey(Context context, int storageType, boolean useTwoFactorEncryption, String keyPath, byte[] privateKey) throws INIXSAFEException {
		// The caller's two-factor flag goes to the storage constructor, while
		// internal-other-storage still comes from the global setting.
		getCertStorage(context, storageType, INISAFEXSAFE.isUseInternalOtherStorage(), useTwoFactorEncryption).savePrivateKey(keyPath, privateKey);
	}
	
}
