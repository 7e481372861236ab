package com.lordara.asn1;

/**
 * Failure to encode or decode an ASN.1 value.
 */
public class ASN1Exception extends Exception {
	private static final long serialVersionUID = 1L;

	public ASN1Exception(String message) {
		super(message);
	}

	public ASN1Exception(Exception cause) {
		super(cause);
	}

	public ASN1Exception(Exception cause, String message) {
		super(message, cause);
	}

	public ASN1Exception(String message, Throwable cause) {
		super(message, cause);
	}
}
