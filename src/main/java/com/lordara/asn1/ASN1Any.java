package com.lordara.asn1;

/**
 * A whole encoded value (tag, length and contents) of any type.
 */
public class ASN1Any {
	private final byte[] encoded;

	public ASN1Any(byte[] encoded) {
		this.encoded = encoded.clone();
	}

	public byte[] getEncoded() {
		return encoded.clone();
	}
}
