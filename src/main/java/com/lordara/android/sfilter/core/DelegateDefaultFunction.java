package com.lordara.android.sfilter.core;

/**
 * Thrown when a request is to be handled by the default (non-secure) path instead.
 */
public class DelegateDefaultFunction extends Exception {
	private static final long serialVersionUID = 1L;

	public DelegateDefaultFunction(String message) {
		super(message);
	}
}
