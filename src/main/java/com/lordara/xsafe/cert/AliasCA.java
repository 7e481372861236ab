package com.lordara.xsafe.cert;

import java.security.cert.X509Certificate;

/**
 * Matches a certificate's issuer against a CA filter: issuer DNs or names separated by "|".
 * An empty filter matches every certificate.
 */
public class AliasCA {

	/** The issuer DN equals one of the filter's DNs. */
	public boolean isMatchedFullCertByFilter(X509Certificate cert, String caFilter) {
		return CertUtil.isMatchedFullCertByFilter(cert, caFilter);
	}

	/** The issuer DN contains one of the filter's names, in any case. */
	public boolean isMatchedCertByFilter(X509Certificate cert, String caFilter) {
		if (caFilter == null || caFilter.trim().length() == 0) {
			return true;
		}
		String issuer = cert.getIssuerDN().toString().toUpperCase();
		for (String token : caFilter.split("\\|")) {
			if (token.trim().length() > 0 && issuer.contains(token.trim().toUpperCase())) {
				return true;
			}
		}
		return false;
	}
}
