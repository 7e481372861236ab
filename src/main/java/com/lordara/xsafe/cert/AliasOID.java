package com.lordara.xsafe.cert;

import com.lordara.core.x509.x509CertificateInfo;

import java.security.cert.X509Certificate;

/**
 * Matches a certificate's policy OID against an OID filter: OIDs separated by "|". An empty
 * filter matches every certificate.
 */
public class AliasOID {

	/** The name a policy OID is filtered by; OIDs have no other alias here, so the OID itself. */
	public String getAlias(String oid) {
		return oid;
	}

	public boolean isMatchedCertByFilter(X509Certificate cert, String oidFilter) {
		if (oidFilter == null || oidFilter.trim().length() == 0) {
			return true;
		}
		String oid = x509CertificateInfo.getCertOID(cert);
		if (oid == null) {
			return false;
		}
		for (String token : oidFilter.split("\\|")) {
			if (oid.equals(token.trim())) {
				return true;
			}
		}
		return false;
	}
}
