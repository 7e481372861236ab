package com.lordara.asn1.useful;

import org.bouncycastle.asn1.x500.X500Name;

/**
 * A distinguished name given as text ("CN=..., OU=..., O=..., C=KR"); two names are equal when
 * their attributes are, in order, whatever the spacing and letter case of the text.
 */
public class Name {
	private final X500Name name;

	public Name(String dn) {
		this.name = new X500Name(dn);
	}

	/** The values of the attribute ("CN", "O", ...) in order. */
	public String[] get(String attribute) {
		org.bouncycastle.asn1.x500.RDN[] rdns = name.getRDNs(org.bouncycastle.asn1.x500.style.BCStyle.INSTANCE.attrNameToOID(attribute));
		String[] values = new String[rdns.length];
		for (int i = 0; i < rdns.length; i++) {
			values[i] = org.bouncycastle.asn1.x500.style.IETFUtils.valueToString(rdns[i].getFirst().getValue());
		}
		return values;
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
