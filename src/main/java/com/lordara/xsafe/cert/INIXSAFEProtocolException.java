package com.lordara.xsafe.cert;

/**
 * Failure in the plugin data protocol with the server, with a numeric error code (5000s).
 */
public class INIXSAFEProtocolException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int errorCode;

	public INIXSAFEProtocolException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
