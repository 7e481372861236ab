package com.lordara.pkcs.pkcs7;

import com.lordara.asn1.useful.Attribute;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSet;

/**
 * One signer of a SignedData. Its unauthenticated attributes may be added to, and its
 * authenticated attributes dropped, without signing again (the signature itself is kept).
 */
public class SignerInfo {
	private org.bouncycastle.asn1.cms.SignerInfo info;

	SignerInfo(org.bouncycastle.asn1.cms.SignerInfo info) {
		this.info = info;
	}

	org.bouncycastle.asn1.cms.SignerInfo toASN1() {
		return info;
	}

	public void addUnauthenticatedAttribute(Attribute attribute) throws Exception {
		ASN1EncodableVector v = new ASN1EncodableVector();
		ASN1Set old = info.getUnauthenticatedAttributes();
		if (old != null) {
			v.addAll(old.toArray());
		}
		v.add(ASN1Primitive.fromByteArray(attribute.getEncoded()));
		info = new org.bouncycastle.asn1.cms.SignerInfo(info.getSID(), info.getDigestAlgorithm(),
				info.getAuthenticatedAttributes(), info.getDigestEncryptionAlgorithm(), info.getEncryptedDigest(),
				new DERSet(v));
	}

	public void clearAuthenticatedAttribute() {
		info = new org.bouncycastle.asn1.cms.SignerInfo(info.getSID(), info.getDigestAlgorithm(), (ASN1Set) null,
				info.getDigestEncryptionAlgorithm(), info.getEncryptedDigest(), info.getUnauthenticatedAttributes());
	}
}
