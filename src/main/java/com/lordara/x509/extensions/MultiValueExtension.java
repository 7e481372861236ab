package com.lordara.x509.extensions;

import java.security.cert.X509Certificate;
import java.util.Properties;

/**
 * An extension that sets itself from several configuration values, the ones named prefix + key.
 */
public interface MultiValueExtension {

	/** False when the values do not make an extension. */
	public boolean loadExtension(boolean critical, String value, X509Certificate certificate, String prefix,
			Properties properties);
}
