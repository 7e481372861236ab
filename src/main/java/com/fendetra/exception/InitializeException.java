package com.fendetra.exception;

/** The toolkit or the transfer module could not be set up; the message reads "[errno] message". */
public class InitializeException extends Exception {

	private static final long serialVersionUID = 1L;

	public InitializeException(int errno, String message) {
		super("[" + errno + "] " + message);
	}
}
