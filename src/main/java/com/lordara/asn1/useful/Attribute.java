package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.ASN1OID;

import java.util.ArrayList;
import java.util.List;

/**
 * Attribute ::= SEQUENCE { type OBJECT IDENTIFIER, values SET OF ANY }. The values are kept
 * encoded. setAttrName takes an OID or one of the names contentType, messageDigest,
 * signingTime and randomNum.
 */
public class Attribute extends ASN1Object {
	private static final long serialVersionUID = 1L;

	private String oid;
	private final List<byte[]> values = new ArrayList<byte[]>();

	public Attribute() {
	}

	public Attribute(String oid) {
		setAttrName(oid);
	}

	public void setAttrName(String name) {
		modified = true;
		if ("contentType".equalsIgnoreCase(name)) {
			oid = "1.2.840.113549.1.9.3";
		} else if ("messageDigest".equalsIgnoreCase(name)) {
			oid = "1.2.840.113549.1.9.4";
		} else if ("signingTime".equalsIgnoreCase(name)) {
			oid = "1.2.840.113549.1.9.5";
		} else if ("randomNum".equalsIgnoreCase(name)) {
			oid = "1.2.410.200004.10.1.1.3";
		} else {
			oid = new ASN1OID(name).toString();
		}
	}

	public String getAttrOID() {
		return oid;
	}

	/** Adds one encoded value. */
	public void add(byte[] encodedValue) {
		modified = true;
		values.add(encodedValue.clone());
	}

	/** Adds one value given as a structure. */
	public void add(ASN1Object value) throws ASN1Exception {
		add(value.getEncoded());
	}

	public List<byte[]> getValues() {
		return values;
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		values.clear();
		int seq = decoder.decodeSequence();
		oid = decoder.decodeObjectIdentifier().toString();
		int set = decoder.decodeSetOf();
		while (!decoder.endOf(set)) {
			values.add(decoder.decodeAnyAsByteArray());
		}
		decoder.endOf(seq);
		modified = true;
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		int seq = encoder.encodeSequence();
		encoder.encodeObjectIdentifier(new ASN1OID(oid));
		int set = encoder.encodeSetOf();
		for (byte[] v : values) {
			encoder.encodeAny(v);
		}
		encoder.endOf(set);
		encoder.endOf(seq);
	}
}
