package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;

import java.math.BigInteger;
import java.security.cert.X509Certificate;

/**
 * IssuerAndSerialNumber ::= SEQUENCE { issuer Name, serialNumber INTEGER } of a certificate.
 */
public class IssuerAndSerialNumber extends ASN1Object {
	private static final long serialVersionUID = 1L;

	private byte[] issuer;
	private BigInteger serialNumber;

	public void set(X509Certificate cert) {
		modified = true;
		issuer = cert.getIssuerX500Principal().getEncoded();
		serialNumber = cert.getSerialNumber();
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		int seq = decoder.decodeSequence();
		issuer = decoder.decodeAnyAsByteArray();
		serialNumber = decoder.decodeInteger();
		decoder.endOf(seq);
		modified = true;
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		int seq = encoder.encodeSequence();
		encoder.encodeAny(issuer);
		encoder.encodeInteger(serialNumber);
		encoder.endOf(seq);
	}
}
