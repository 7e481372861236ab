package com.priretec.ks;

/** Failure of the certificate and token library; code is the token's error code where known. */
public class KSException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int code;

	public KSException(String message) {
		this(message, -1);
	}

	public KSException(String message, int code) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
