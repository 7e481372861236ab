package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.ASN1OID;

/**
 * Extension ::= SEQUENCE { extnID OBJECT IDENTIFIER, critical BOOLEAN DEFAULT FALSE,
 * extnValue OCTET STRING }, the value kept encoded.
 */
public class Extension extends ASN1Object {
	private static final long serialVersionUID = 1L;

	protected String oid;
	protected boolean critical;
	protected byte[] value;

	public Extension() {
	}

	public Extension(String oid, boolean critical, byte[] value) {
		this.oid = new ASN1OID(oid).toString();
		this.critical = critical;
		this.value = value.clone();
	}

	public String getOID() {
		return oid;
	}

	public boolean isCritical() {
		return critical;
	}

	public byte[] getValue() {
		return value == null ? null : value.clone();
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		int seq = decoder.decodeSequence();
		oid = decoder.decodeObjectIdentifier().toString();
		critical = decoder.peekNextTag() == 0x01 && decoder.decodeBoolean();
		value = decoder.decodeOctetString();
		decoder.endOf(seq);
		modified = true;
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		int seq = encoder.encodeSequence();
		encoder.encodeObjectIdentifier(oid);
		if (critical) {
			encoder.encodeBoolean(true);
		}
		encoder.encodeOctetString(value);
		encoder.endOf(seq);
	}

}
