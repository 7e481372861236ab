package com.lordara.inisafenet.util;

import java.security.cert.X509Certificate;
import java.util.Properties;

/**
 * Checks the server certificate of a session: valid now, and its subject holds the expected DN
 * (when one is configured).
 */
public class INISAFENetCertUtil {

	public static boolean validate(X509Certificate cert, Properties config, String expectedDN) {
		try {
			cert.checkValidity();
		} catch (Exception e) {
			return false;
		}
		return expectedDN == null || expectedDN.length() == 0
				|| cert.getSubjectX500Principal().getName().replace(" ", "").toUpperCase()
						.contains(expectedDN.replace(" ", "").toUpperCase());
	}
}
