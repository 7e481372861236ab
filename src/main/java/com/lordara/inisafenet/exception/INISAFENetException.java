package com.lordara.inisafenet.exception;

/**
 * Failure of the network session encryption module, with an error code.
 */
public class INISAFENetException extends Exception {
	private static final long serialVersionUID = 1L;

	private final String errorCode;

	public INISAFENetException(String message) {
		this(message, (String) null);
	}

	public INISAFENetException(String message, String errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
