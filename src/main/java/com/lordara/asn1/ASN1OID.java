package com.lordara.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.io.IOException;
import java.util.Arrays;

/**
 * An OBJECT IDENTIFIER; decode takes the contents octets, toString gives the dotted form.
 */
public class ASN1OID {
	private String oid;

	public ASN1OID() {
	}

	public ASN1OID(String oid) {
		this.oid = new ASN1ObjectIdentifier(oid).getId();
	}

	public void decode(byte[] contents) throws ASN1Exception {
		byte[] der = new byte[contents.length + 2];
		if (contents.length > 127) {
			throw new ASN1Exception("OID too long");
		}
		der[0] = 6;
		der[1] = (byte) contents.length;
		System.arraycopy(contents, 0, der, 2, contents.length);
		try {
			oid = ASN1ObjectIdentifier.getInstance(der).getId();
		} catch (Exception e) {
			throw new ASN1Exception(e, "Invalid OID");
		}
	}

	/** The contents octets. */
	public byte[] getContents() throws ASN1Exception {
		try {
			byte[] der = new ASN1ObjectIdentifier(oid).getEncoded();
			return Arrays.copyOfRange(der, 2, der.length);
		} catch (IOException e) {
			throw new ASN1Exception(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ASN1OID && String.valueOf(oid).equals(((ASN1OID) o).oid);
	}

	@Override
	public int hashCode() {
		return String.valueOf(oid).hashCode();
	}

	@Override
	public String toString() {
		return oid;
	}
}
