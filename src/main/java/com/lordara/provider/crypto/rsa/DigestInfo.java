package com.lordara.provider.crypto.rsa;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * PKCS#1 DigestInfo ::= SEQUENCE { digestAlgorithm AlgorithmIdentifier, digest OCTET STRING }.
 */
public class DigestInfo {
	private final AlgorithmIdentifier algorithm;
	private final byte[] digest;

	/** Parses the DER encoding; anything else throws IllegalArgumentException. */
	public DigestInfo(byte[] encoded) {
		org.bouncycastle.asn1.x509.DigestInfo info = org.bouncycastle.asn1.x509.DigestInfo.getInstance(encoded);
		this.algorithm = info.getAlgorithmId();
		this.digest = info.getDigest();
	}

	public String getAlgorithmOID() {
		return algorithm.getAlgorithm().getId();
	}

	public byte[] getDigest() {
		return digest.clone();
	}
}
