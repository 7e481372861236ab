package com.priretec.ks;

/**
 * One decoded DER element. ret is the number of bytes to step over: the header alone for the
 * constructed types (SEQUENCE, SET, context-specific), the whole element otherwise. len is the
 * content length, dest the content of a primitive, num the value of an INTEGER and bool that of a
 * BOOLEAN, spec the tag number of a context-specific element.
 */
public class KSDerType {
	public int ret;
	public int len;
	public byte[] dest;
	public int num;
	public boolean bool;
	public int spec;
}
