package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1BitString;
import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;

import java.security.SecureRandom;

/**
 * HashContent ::= SEQUENCE { idn PrintableString, randomNum BIT STRING }: the owner's
 * identification number with a fresh 20-byte random, from which the certificate's VID is hashed.
 */
public class HashContent extends ASN1Object {
	private static final long serialVersionUID = 1L;

	private String idn;
	private byte[] random;

	public HashContent(String idn) {
		this.idn = idn;
		this.random = new byte[20];
		new SecureRandom().nextBytes(random);
	}

	public byte[] getRandom() {
		return random.clone();
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		int seq = decoder.decodeSequence();
		idn = decoder.decodePrintableString();
		random = decoder.decodeBitString().getAsByteArray();
		decoder.endOf(seq);
		modified = true;
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		int seq = encoder.encodeSequence();
		encoder.encodePrintableString(idn);
		encoder.encodeBitString(new ASN1BitString(0, random));
		encoder.endOf(seq);
	}
}
