package com.lordara.x509.extensions;

import java.security.cert.X509Certificate;

/**
 * An extension that sets itself from one configuration value (with the certificate it is for).
 */
public interface SettableExtension {

	/** False when the value does not make an extension. */
	public boolean loadExtension(boolean critical, String value, X509Certificate certificate);
}
