package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;

import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

import java.io.IOException;

/**
 * A distinguished name, given as text ("CN=..., OU=..., O=..., C=KR") or read and written as
 * its DER Name; two names are equal when their attributes are, in order, whatever the spacing and
 * letter case of the text.
 */
public class Name extends ASN1Object {
	private static final long serialVersionUID = 1L;

	private transient X500Name name = new X500Name(new RDN[0]);

	public Name() {
	}

	public Name(String dn) {
		set(dn);
	}

	public void set(String dn) {
		modified = true;
		name = new X500Name(dn);
	}

	/** The values of the attribute ("CN", "O", ...) in order. */
	public String[] get(String attribute) {
		RDN[] rdns = name.getRDNs(BCStyle.INSTANCE.attrNameToOID(attribute));
		String[] values = new String[rdns.length];
		for (int i = 0; i < rdns.length; i++) {
			values[i] = IETFUtils.valueToString(rdns[i].getFirst().getValue());
		}
		return values;
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		try {
			name = X500Name.getInstance(decoder.decodeAnyAsByteArray());
			modified = true;
		} catch (RuntimeException e) {
			throw new ASN1Exception(e, "Invalid Name");
		}
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		try {
			encoder.encodeAny(name.getEncoded("DER"));
		} catch (IOException e) {
			throw new ASN1Exception(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Name && name.equals(((Name) o).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name.toString();
	}
}
