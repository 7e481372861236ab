package com.lordara.core.wrapper.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;

/**
 * An AlgorithmIdentifier named by an OID or by an algorithm name: a digest ("SHA256"), a
 * signature ("SHA256withRSA") or "RSA" (rsaEncryption).
 */
public class AlgorithmID extends com.lordara.asn1.useful.AlgorithmID {
	private static final long serialVersionUID = 1L;

	public AlgorithmID(String nameOrOid) {
		super(oidOf(nameOrOid));
	}

	private static String oidOf(String name) {
		if (ASN1ObjectIdentifier.tryFromID(name) != null) {
			return name;
		}
		if ("RSA".equalsIgnoreCase(name)) {
			return "1.2.840.113549.1.1.1";
		}
		if (name.toUpperCase().contains("WITH")) {
			return new DefaultSignatureAlgorithmIdentifierFinder().find(name).getAlgorithm().getId();
		}
		String digest = name.toUpperCase().startsWith("SHA") && !name.contains("-") ? "SHA-" + name.substring(3) : name;
		return new DefaultDigestAlgorithmIdentifierFinder().find(digest.equals("SHA-1") ? "SHA-1" : digest).getAlgorithm().getId();
	}
}
