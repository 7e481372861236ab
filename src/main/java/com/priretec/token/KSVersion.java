/*
 * Exposes the library version string through a static getter.
 */
package com.priretec.token;

public class KSVersion {
private static final String version = "1.02";
	
	public static String getVersion() {
		return version;
	}
}
