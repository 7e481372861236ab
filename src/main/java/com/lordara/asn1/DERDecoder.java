package com.lordara.asn1;

/**
 * A BER decoder that refuses indefinite lengths, as DER has none.
 */
public class DERDecoder extends BERDecoder {

	public DERDecoder(byte[] data) {
		super(data);
		forbidIndef = true;
	}

	@Override
	public String toString() {
		return "DER";
	}
}
