package com.lordara.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Writes values with definite lengths. Each complete value at the outer level goes to the output
 * stream as soon as it is closed; toByteArray gives everything written so far.
 */
public class BEREncoder extends ASN1Encoder {

	private static class Frame {
		final int tag;
		final boolean set;
		final List<byte[]> elements = new ArrayList<byte[]>();

		Frame(int tag, boolean set) {
			this.tag = tag;
			this.set = set;
		}
	}

	private final OutputStream out;
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	private final Stack<Frame> stack = new Stack<Frame>();
	private int implicitTag;

	public BEREncoder(OutputStream out) {
		this.out = out;
	}

	/** True where SET OF elements are put in DER order. */
	protected boolean sortsSets() {
		return false;
	}

	private int tagOf(int universal) {
		if (implicitTag == 0) {
			return universal;
		}
		int t = implicitTag | (universal & 0x20);
		implicitTag = 0;
		return t;
	}

	private static byte[] tlv(int tag, byte[] contents) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write(tag);
		int len = contents.length;
		if (len < 0x80) {
			b.write(len);
		} else {
			byte[] l = BigInteger.valueOf(len).toByteArray();
			int off = l[0] == 0 ? 1 : 0;
			b.write(0x80 | (l.length - off));
			b.write(l, off, l.length - off);
		}
		b.write(contents, 0, contents.length);
		return b.toByteArray();
	}

	private void emit(byte[] encoded) throws ASN1Exception {
		if (!stack.isEmpty()) {
			stack.peek().elements.add(encoded);
			return;
		}
		written.write(encoded, 0, encoded.length);
		if (out != null) {
			try {
				out.write(encoded);
			} catch (IOException e) {
				throw new ASN1Exception(e);
			}
		}
	}

	private void primitive(int universal, byte[] contents) throws ASN1Exception {
		emit(tlv(tagOf(universal), contents));
	}

	private int open(int tag, boolean set) {
		stack.push(new Frame(tag, set));
		return stack.size();
	}

	public void encodeBoolean(boolean value) throws ASN1Exception {
		primitive(0x01, new byte[] { (byte) (value ? 0xff : 0) });
	}

	public void encodeInteger(int value) throws ASN1Exception {
		encodeInteger(BigInteger.valueOf(value));
	}

	public void encodeInteger(BigInteger value) throws ASN1Exception {
		primitive(0x02, value.toByteArray());
	}

	public void encodeNull() throws ASN1Exception {
		primitive(0x05, new byte[0]);
	}

	public void encodeObjectIdentifier(ASN1OID oid) throws ASN1Exception {
		primitive(0x06, oid.getContents());
	}

	public void encodeUTF8String(String value) throws ASN1Exception {
		primitive(0x0c, value.getBytes(StandardCharsets.UTF_8));
	}

	public void encodePrintableString(String value) throws ASN1Exception {
		primitive(0x13, value.getBytes(StandardCharsets.US_ASCII));
	}

	public void encodeOctetString(byte[] value) throws ASN1Exception {
		primitive(0x04, value);
	}

	public void encodeBitString(ASN1BitString value) throws ASN1Exception {
		byte[] octets = value.getAsByteArray();
		byte[] contents = new byte[octets.length + 1];
		contents[0] = (byte) value.getUnusedBits();
		System.arraycopy(octets, 0, contents, 1, octets.length);
		primitive(0x03, contents);
	}

	/** Writes an already encoded value as it is. */
	public void encodeAny(byte[] encoded) throws ASN1Exception {
		implicitTag = 0;
		emit(encoded.clone());
	}

	public int encodeExplicit(int tag) throws ASN1Exception {
		return open(tag | 0x20, false);
	}

	public int encodeSequence() throws ASN1Exception {
		return open(tagOf(0x30), false);
	}

	public int encodeSequenceOf() throws ASN1Exception {
		return encodeSequence();
	}

	public int encodeSet() throws ASN1Exception {
		return open(tagOf(0x31), false);
	}

	public int encodeSetOf() throws ASN1Exception {
		return open(tagOf(0x31), true);
	}

	public void endOf(int stackPos) throws ASN1Exception {
		if (stack.size() != stackPos) {
			throw new ASN1Exception("endOf(" + stackPos + ") while " + stack.size() + " values are open");
		}
		Frame f = stack.pop();
		if (f.set && sortsSets()) {
			f.elements.sort((a, b) -> {
				for (int i = 0; i < Math.min(a.length, b.length); i++) {
					int d = (a[i] & 0xff) - (b[i] & 0xff);
					if (d != 0) {
						return d;
					}
				}
				return a.length - b.length;
			});
		}
		ByteArrayOutputStream contents = new ByteArrayOutputStream();
		for (byte[] e : f.elements) {
			contents.write(e, 0, e.length);
		}
		emit(tlv(f.tag, contents.toByteArray()));
	}

	public void nextIsImplicit(int tag) throws ASN1Exception {
		implicitTag = tag;
	}

	public void finish() throws ASN1Exception {
		if (!stack.isEmpty()) {
			throw new ASN1Exception(stack.size() + " values are still open");
		}
		if (out != null) {
			try {
				out.flush();
			} catch (IOException e) {
				throw new ASN1Exception(e);
			}
		}
	}

	public byte[] toByteArray() throws ASN1Exception {
		return written.toByteArray();
	}

	@Override
	public String toString() {
		return "BER";
	}
}
