package com.lordara.xsafe.iniplugin;

import java.util.Arrays;

/**
 * A certificate request (PKCS#10, Base64) with its password-encrypted private key, or the error
 * that stopped making it.
 */
public class PKCS10Result {
	private final boolean success;
	private final String message;
	private final byte[] encPrivateKey;
	private final String errorMsg;

	public PKCS10Result(String message, byte[] encPrivateKey, char[] password) {
		this.success = true;
		this.message = message;
		this.encPrivateKey = encPrivateKey;
		this.errorMsg = null;
		if (password != null) {
			Arrays.fill(password, '\0');
		}
	}

	public PKCS10Result(Exception e) {
		this.success = false;
		this.message = null;
		this.encPrivateKey = null;
		this.errorMsg = String.valueOf(e);
	}

	public boolean isSuccess() {
		return success;
	}

	/** The Base64 PKCS#10 request. */
	public String getMessage() {
		return message;
	}

	public byte[] getEncPrivateKey() {
		return encPrivateKey;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
