package com.lordara.pkcs.pkcs7;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSet;

import java.util.Enumeration;
import java.util.Vector;

/**
 * PKCS#7 SignedData, its signers open for change.
 */
public class SignedData {
	private final org.bouncycastle.asn1.cms.SignedData data;
	private final Vector<SignerInfo> signerInfos = new Vector<SignerInfo>();

	SignedData(org.bouncycastle.asn1.cms.SignedData data) {
		this.data = data;
		for (Enumeration<?> e = data.getSignerInfos().getObjects(); e.hasMoreElements();) {
			signerInfos.add(new SignerInfo(org.bouncycastle.asn1.cms.SignerInfo.getInstance(e.nextElement())));
		}
	}

	public Enumeration<SignerInfo> getSignerInfos() {
		return signerInfos.elements();
	}

	org.bouncycastle.asn1.cms.SignedData toASN1() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		for (SignerInfo si : signerInfos) {
			v.add(si.toASN1());
		}
		return new org.bouncycastle.asn1.cms.SignedData(data.getDigestAlgorithms(), data.getEncapContentInfo(),
				data.getCertificates(), data.getCRLs(), new DERSet(v));
	}
}
