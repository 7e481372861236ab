package com.lordara.xsafe;

import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.util.IniSafeBaseLog;

import java.io.InputStream;

/**
 * Global settings of the XSafe module: where certificates are stored, two-factor key encryption,
 * the log level and the licence.
 * <p>
 * The licence: only a licence file that the vendor verifies unlocks the module, and no
 * verification key ships here: hasLicense and checkLicense are false and setLicense always refuses.
 */
public class INISAFEXSAFE {
	public static final int STORAGE_EXTERNAL = 1;
	public static final int STORAGE_INTERNAL = 2;
	public static final int STORAGE_EXTERNAL_INTERNAL = 3;
	public static final int STORAGE_ATON_WHITEBOX = 4;
	public static final int STORAGE_EXTERNAL_FIRST = 5;

	private static volatile int useStorageType = STORAGE_INTERNAL;
	private static volatile boolean useInternalOtherStorage = false;
	private static volatile boolean useTwoFactorEncryption = false;

	public INISAFEXSAFE() {
	}

	public static String getVersion() {
		return BuildConfig.VERSION_NAME;
	}

	public static boolean hasLicense() {
		return false;
	}

	public static void setLicense(InputStream license) throws INIXSAFEException {
		throw new INIXSAFEException("라이선스 검증에 실패했습니다.", INIXSAFEException.FAIL_TO_VERIFY_LICENSE);
	}

	public static boolean checkLicense(String licensePath) {
		return false;
	}

	public static boolean checkLicense(InputStream license) {
		return false;
	}

	public static int getUseStorageType() {
		return useStorageType;
	}

	public static void setUseStorageType(int storageType) {
		useStorageType = storageType;
	}

	/** Certificates are read from and written to both the external and the internal storage. */
	public static void setUseBothStorage() {
		useStorageType = STORAGE_EXTERNAL_INTERNAL;
	}

	public static boolean isUseInternalStorage() {
		return useStorageType == STORAGE_INTERNAL || useStorageType == STORAGE_EXTERNAL_INTERNAL
				|| useStorageType == STORAGE_EXTERNAL_FIRST;
	}

	public static boolean isUseInternalOtherStorage() {
		return useInternalOtherStorage;
	}

	public static void setUseInternalOtherStorage(boolean use) {
		useInternalOtherStorage = use;
	}

	public static boolean isUseTwoFactorEncryption() {
		return useTwoFactorEncryption;
	}

	/** With two-factor encryption, private keys in the internal storage are wrapped by the device key store. */
	public static void setUseTwoFactorEncryption(boolean use) {
		useTwoFactorEncryption = use;
	}

	/** The log level of IniSafeBaseLog; -1 turns logging off. */
	public static void setLogger(int level) {
		IniSafeBaseLog.setLevel(level);
	}
}
