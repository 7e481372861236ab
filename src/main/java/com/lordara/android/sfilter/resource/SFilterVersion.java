/*
 * Holds fixed version labels as compile-time constants.
 */
package com.lordara.android.sfilter.resource;

public class SFilterVersion{
	public static final String MobilianVsn = "v1.5.10";
	public static final String MpCertVsn = "v1.5.30";
	public static final String MpSignVsn = "v1.5.5";
	public static final String MpWebVsn = "v1.5.2";
}
