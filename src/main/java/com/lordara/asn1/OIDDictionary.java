package com.lordara.asn1;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the X.509 certificate and CRL extensions (RFC 5280) by OID.
 */
public class OIDDictionary {
	private static final Map<String, String> NAMES = new HashMap<String, String>();
	static {
		NAMES.put("2.5.29.14", "SubjectKeyIdentifier");
		NAMES.put("2.5.29.15", "KeyUsage");
		NAMES.put("2.5.29.16", "PrivateKeyUsagePeriod");
		NAMES.put("2.5.29.17", "SubjectAltName");
		NAMES.put("2.5.29.18", "IssuerAltName");
		NAMES.put("2.5.29.19", "BasicConstraints");
		NAMES.put("2.5.29.20", "CRLNumber");
		NAMES.put("2.5.29.21", "ReasonCode");
		NAMES.put("2.5.29.27", "DeltaCRLIndicator");
		NAMES.put("2.5.29.28", "IssuingDistributionPoint");
		NAMES.put("2.5.29.30", "NameConstraints");
		NAMES.put("2.5.29.31", "CRLDistributionPoints");
		NAMES.put("2.5.29.32", "CertificatePolicies");
		NAMES.put("2.5.29.33", "PolicyMappings");
		NAMES.put("2.5.29.35", "AuthorityKeyIdentifier");
		NAMES.put("2.5.29.36", "PolicyConstraints");
		NAMES.put("2.5.29.37", "ExtKeyUsage");
		NAMES.put("1.3.6.1.5.5.7.1.1", "AuthorityInfoAccess");
	}

	/** The name of the OID, or null. */
	public static String getNamebyOID(String oid) {
		return NAMES.get(oid);
	}
}
