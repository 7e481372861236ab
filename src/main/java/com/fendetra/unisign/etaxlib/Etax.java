package com.fendetra.unisign.etaxlib;

import android.content.Context;

import com.fendetra.android.core.Cert;
import com.fendetra.androidustk;
import com.fendetra.exception.InitializeException;

/**
 * Signs an electronic tax invoice XML with a certificate. Use of the signer is licensed per app:
 * the licence key is confirmed with the vendor's licence server before any signing, and that
 * server is not reachable from this program, so every call answers WRONG_LICENSE.
 */
public class Etax {
	private final androidustk toolkit = new androidustk();
	private final String licenseKey;

	public Etax(Context context, String licenseKey) {
		this.licenseKey = licenseKey;
	}

	/** The signed XML, or one of the EtaxErrorCode codes. */
	public String ETaxOperate(String xml, int option, Cert cert, String password) {
		if (xml == null) {
			return EtaxErrorCode.XMLORI_INPUT_IS_NULL;
		}
		if (cert == null) {
			return EtaxErrorCode.CERT_INPUT_IS_NULL;
		}
		if (password == null) {
			return EtaxErrorCode.PASSWORD_INPUT_IS_NULL;
		}
		if (option != 1) {
			return EtaxErrorCode.WRONG_OPTION;
		}
		try {
			if (licenseKey == null || !toolkit.checkLicense(licenseKey, null)) {
				return EtaxErrorCode.WRONG_LICENSE;
			}
		} catch (InitializeException e) {
			return EtaxErrorCode.WRONG_LICENSE;
		}
		// No licence server confirms a key here, so no signing path is offered past the check.
		return EtaxErrorCode.WRONG_LICENSE;
	}
}
