package com.lordara.asn1;

/**
 * An open constructed value while decoding: its tag, its length (-1 when indefinite) and the
 * offset where its contents start.
 */
class StackFrame {
	final int tag;
	final int length;
	final int offset;

	StackFrame(int tag, int length, int offset) {
		this.tag = tag;
		this.length = length;
		this.offset = offset;
	}
}
