package com.lordara.license;

/**
 * A licence that does not verify, with an error code.
 */
public class LicenseException extends Exception {
	private static final long serialVersionUID = 1L;

	private final String errorCode;

	public LicenseException(String message, String errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
