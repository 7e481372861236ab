package com.lordara.core.exception;

/**
 * Failure of a core crypto or PKI call, with an error code.
 */
public class INICoreException extends Exception {
	private static final long serialVersionUID = 1L;

	private final String errorCode;

	public INICoreException(String message) {
		this(message, (String) null);
	}

	public INICoreException(String message, String errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public INICoreException(String message, Throwable cause) {
		super(message, cause);
		this.errorCode = null;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
