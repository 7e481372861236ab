package com.lordara.xsafe.storage;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.lordara.xsafe.cert.CertInfo;
import com.lordara.xsafe.cert.INIXSAFEException;

import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * Stand-in for the hardware security token storage (storage type 4): no token device is
 * reachable here, so every call reports that the storage is not available.
 */
public class TokenCertStorage implements CertStorage {
	private static final String NOT_AVAILABLE = "보안토큰 저장소를 사용할 수 없습니다.";

	public TokenCertStorage(Context context) {
	}

	private static INIXSAFEException notAvailable() {
		return new INIXSAFEException(NOT_AVAILABLE, INIXSAFEException.UNKNOWN_ERROR);
	}

	public ArrayList<CertInfo> getCaCertList(String[] kind, String issuerField, boolean english) throws INIXSAFEException {
		throw notAvailable();
	}

	public ArrayList<CertInfo>[] getUserCertList(String[] kind, String issuerField, boolean english) throws INIXSAFEException {
		throw notAvailable();
	}

	public byte[] readCertificateBytes(String certPath) throws INIXSAFEException {
		throw notAvailable();
	}

	public byte[] readPrivateKeyBytes(String keyPath) throws INIXSAFEException {
		throw notAvailable();
	}

	public void deleteCertificateAndPrivateKey(String path) throws INIXSAFEException {
		throw notAvailable();
	}

	public String[] saveCertificateAndPrivateKey(X509Certificate cert, byte[] key, boolean useInternalOtherStorage,
			boolean useTwoFactorEncryption) throws INIXSAFEException {
		throw notAvailable();
	}

	public Uri[] saveCertificateAndPrivateKey(X509Certificate cert, byte[] key, DocumentFile destination,
			boolean useTwoFactorEncryption) throws INIXSAFEException {
		throw notAvailable();
	}

	public void savePrivateKey(String keyPath, byte[] privateKey) throws INIXSAFEException {
		throw notAvailable();
	}
}
