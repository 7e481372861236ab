package com.lordara.asn1;

/**
 * Tag octets of context specific types.
 */
public class ASN1Tag {
	public static final int CONTEXT = 0x80;
	public static final int CONSTRUCTED = 0x20;

	/** [n] IMPLICIT: the context class bit and the number; constructed types add 0x20. */
	public static int makeContextTag(int n) {
		return CONTEXT | n;
	}

	/** [n] EXPLICIT: a constructed context tag. */
	public static int makeExplicitTag(int n) {
		return CONTEXT | CONSTRUCTED | n;
	}
}
