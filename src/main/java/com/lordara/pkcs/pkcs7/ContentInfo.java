package com.lordara.pkcs.pkcs7;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.useful.ASN1Object;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;

/**
 * PKCS#7 ContentInfo. SignedData content is open for change (getContent gives a SignedData);
 * other content types are kept as they are.
 */
public class ContentInfo extends ASN1Object {
	private static final long serialVersionUID = 1L;

	private transient org.bouncycastle.asn1.cms.ContentInfo info;
	private transient Object content;

	public Object getContent() {
		return content;
	}

	public void setContent(Object content) {
		modified = true;
		this.content = content;
		this.info = null;
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		try {
			info = org.bouncycastle.asn1.cms.ContentInfo.getInstance(decoder.decodeAnyAsByteArray());
			content = CMSObjectIdentifiers.signedData.equals(info.getContentType())
					? new SignedData(org.bouncycastle.asn1.cms.SignedData.getInstance(info.getContent()))
					: info.getContent();
			modified = true;
		} catch (RuntimeException e) {
			throw new ASN1Exception(e, "Invalid ContentInfo");
		}
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		org.bouncycastle.asn1.cms.ContentInfo out;
		if (content instanceof SignedData) {
			out = new org.bouncycastle.asn1.cms.ContentInfo(CMSObjectIdentifiers.signedData, ((SignedData) content).toASN1());
		} else if (info != null) {
			out = info;
		} else {
			out = new org.bouncycastle.asn1.cms.ContentInfo(CMSObjectIdentifiers.data, (ASN1Encodable) content);
		}
		try {
			encoder.encodeAny(out.getEncoded("DER"));
		} catch (java.io.IOException e) {
			throw new ASN1Exception(e);
		}
	}
}
