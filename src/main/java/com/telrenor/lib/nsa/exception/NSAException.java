/*
 * Gives errors from the NSA message code their own AppException subtype, so callers can catch them
 * apart from other AppException errors.
 */
package com.telrenor.lib.nsa.exception;

import app.error.AppException;
import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;

/**
 * Every constructor passes its arguments straight to AppException and adds no state of its own.
 */
public class NSAException extends AppException {
	public NSAException(ErrorCode ec) {
		super(ec);
	}

	public NSAException(ErrorCode ec, NsaTag amtag) {
		super(ec, amtag);
	}
	
	public NSAException(ErrorCode ec, NsaTag amtag, String customMsg) {
		super(ec, amtag, customMsg);
	}

	/**
	 * Unlike the NsaTag overload above, the tag comes last here and as a String, after customMsg;
	 * both orders reach the superclass unchanged.
	 */
	public NSAException(ErrorCode ec, String customMsg, String amTag) {
		super(ec, customMsg, amTag);
	}

	public NSAException(String errorCode, String customMsg) {
		super(errorCode, customMsg);
	}

	public NSAException(String errorCode) {
		super(errorCode);
	}

	public NSAException(String errorCode, NsaTag amtag) {
		super(errorCode, amtag);
	}

	public NSAException(String errorCode, String customMsg, String amTag) {
		super(errorCode, customMsg, amTag);
	}
}
