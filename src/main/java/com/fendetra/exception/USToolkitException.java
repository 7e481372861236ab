/*
 * Checked exception whose optional message is either plain or, with an error number, prefixed by
 * that number in brackets.
 */
package com.fendetra.exception;

public class USToolkitException extends Exception {
	
	private static final long serialVersionUID = -3437866264068660526L;

	public USToolkitException() { }

	public USToolkitException(String message) {
		super(message);
	}

	/**
	 * Builds a message of the form "[errno] message".
	 */
	public USToolkitException(int errno, String message) {
		// For example, errno 12002 and message "bad cert" give "[12002] bad cert"; a null message
		// is appended as the text "null".
		super(new StringBuffer(100).append("[").append(errno)
				                   .append("] ").append(message).toString());
	}
}
