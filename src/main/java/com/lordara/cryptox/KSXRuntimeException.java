package com.lordara.cryptox;

/**
 * Thrown when the crypto module fails a self test or is used in a state that does not allow it.
 */
public class KSXRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public KSXRuntimeException() {
		super();
	}

	public KSXRuntimeException(String message) {
		super(message);
	}

	public KSXRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
