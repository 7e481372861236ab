package com.priretec.ks;

/**
 * certificatePolicies extension: SEQUENCE OF PolicyInformation. policyIdentifier is the first
 * policy's OBJECT IDENTIFIER as a whole DER element, as KSOid writes them.
 */
public class KSCertificatePolicies {
	public byte[] policyIdentifier;

	public KSCertificatePolicies(byte[] der) throws KSException {
		KSDer d = new KSDer();
		int off = d.dSEQUENCE(der, 0).ret;
		off += d.dSEQUENCE(der, off).ret;
		KSDerType oid = d.dOBJECTIDENTIFIER(der, off);
		policyIdentifier = new byte[oid.ret];
		System.arraycopy(der, off, policyIdentifier, 0, oid.ret);
	}
}
