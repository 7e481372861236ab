package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Attributes ::= SET OF Attribute.
 */
public class Attributes extends ASN1Object {
	private static final long serialVersionUID = 1L;

	private final Vector<Attribute> list = new Vector<Attribute>();

	public void add(Attribute attribute) {
		modified = true;
		list.add(attribute);
	}

	/** The first attribute of the type, or null. */
	public Attribute get(String oid) {
		for (Attribute a : list) {
			if (oid.equals(a.getAttrOID())) {
				return a;
			}
		}
		return null;
	}

	public int size() {
		return list.size();
	}

	public Enumeration<Attribute> elements() {
		return list.elements();
	}

	public void clear() {
		modified = true;
		list.clear();
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		list.clear();
		int set = decoder.decodeSetOf();
		while (!decoder.endOf(set)) {
			Attribute a = new Attribute();
			a.decode(decoder);
			list.add(a);
		}
		modified = true;
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		int set = encoder.encodeSetOf();
		for (Attribute a : list) {
			a.encode(encoder);
		}
		encoder.endOf(set);
	}
}
