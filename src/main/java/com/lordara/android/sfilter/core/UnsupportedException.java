package com.lordara.android.sfilter.core;

/**
 * A request the secure HTTP client cannot carry.
 */
public class UnsupportedException extends Exception {
	private static final long serialVersionUID = 1L;

	public UnsupportedException(String message) {
		super(message);
	}
}
