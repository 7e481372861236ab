package com.dalleria.api;

/** Failure of a USIM certificate service call, with the service's result code. */
public class RaonException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int code;

	public RaonException(int code, String message) {
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
