/*
 * Checked exception for certificate handling; its message may be either of the two constants
 * below.
 */
package com.lordara.android.sfilter.client;

public class CertificateHandleException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public static final String CANCEL = "Abort";
	public static final String EXCEED = "Exceed";
	public CertificateHandleException(String msg){
		super(msg);		
	}
}
