/*
 * Holds the key names for the login-content JSON and for the result Bundles that the signing
 * classes return.
 */
package com.lorvadex.mobilersign.constants;

public class MobileRSignConstants {
	
	public static final String BUNDLE_MAKE_LOGIN_CONTENT_KEY = "content";
	public static final String BUNDLE_MAKE_LOGIN_CONTENT_REDUCED_PUBLIC_KEY = "reducedPub";
	
	/**
	 * ReduceKeyStore sets these two string keys in every Bundle it returns, on success and on
	 * failure alike.
	 */
	public static final String BUNDLE_EXTRA_RESULT_CODE = "resultCode";
	public static final String BUNDLE_EXTRA_RESULT_MSG = "resultMsg";
	public static final String BUNDLE_EXTRA_REDUCED_PUBLIC_KEY = "publicKey";
	public static final String BUNDLE_EXTRA_REDUCED_LIB_VERSION = "libVersion";
	public static final String BUNDLE_EXTRA_REDUCED_LOGIN_CONTENT = "loginContent";
	public static final String BUNDLE_EXTRA_REDUCED_SIGNATURE = "signature";

}
