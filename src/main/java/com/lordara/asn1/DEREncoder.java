package com.lordara.asn1;

/**
 * Writes the distinguished encoding: definite lengths and SET OF elements in ascending order.
 */
public class DEREncoder extends BEREncoder {

	public DEREncoder() {
		super(null);
	}

	@Override
	protected boolean sortsSets() {
		return true;
	}

	@Override
	public String toString() {
		return "DER";
	}
}
