package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Extensions ::= SEQUENCE OF Extension.
 */
public class Extensions extends ASN1Object {
	private static final long serialVersionUID = 1L;

	private final Vector<Extension> list = new Vector<Extension>();

	public void add(Extension extension) {
		modified = true;
		list.add(extension);
	}

	public Enumeration<Extension> elements() {
		return list.elements();
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		list.clear();
		int seq = decoder.decodeSequenceOf();
		while (!decoder.endOf(seq)) {
			Extension e = new Extension();
			e.decode(decoder);
			list.add(e);
		}
		modified = true;
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		int seq = encoder.encodeSequenceOf();
		for (Extension e : list) {
			e.encode(encoder);
		}
		encoder.endOf(seq);
	}
}
