package com.priretec.ks;

/** DER encoding and decoding of the few ASN.1 types the certificate and PKCS code needs. */
public class KSDer {

	public byte[] SEQUENCE(byte[] content) {
		return tlv(0x30, content);
	}

	public byte[] SET(byte[] content) {
		return tlv(0x31, content);
	}

	public byte[] OCTETSTRING(byte[] content) {
		return tlv(0x04, content);
	}

	public byte[] INTEGER(int value) {
		int n = 1;
		while (n < 4 && (value >> (n * 8 - 1)) != 0 && (value >> (n * 8 - 1)) != -1) {
			n++;
		}
		byte[] content = new byte[n];
		for (int i = 0; i < n; i++) {
			content[i] = (byte) (value >> ((n - 1 - i) * 8));
		}
		return tlv(0x02, content);
	}

	/** Explicit (constructed) context-specific tag [tag]. */
	public byte[] CONTEXTSPECIFIC(byte[] content, byte tag) {
		return tlv(0xA0 | tag, content);
	}

	/** Implicit primitive context-specific tag [tag]. */
	public byte[] CONTEXTSPECIFIC0(byte[] content, byte tag) {
		return tlv(0x80 | tag, content);
	}

	public KSDerType dSEQUENCE(byte[] src, int offset) throws KSException {
		return header(src, offset, 0x30);
	}

	public KSDerType dSET(byte[] src, int offset) throws KSException {
		return header(src, offset, 0x31);
	}

	/** A context-specific element, constructed or not; its header only is stepped over. */
	public KSDerType dCONTEXTSPECIFIC(byte[] src, int offset) throws KSException {
		if (offset >= src.length || (src[offset] & 0xC0) != 0x80) {
			throw new KSException("DER: context-specific tag expected at " + offset);
		}
		KSDerType t = header(src, offset, src[offset] & 0xFF);
		t.spec = src[offset] & 0x1F;
		return t;
	}

	public KSDerType dOCTETSTRING(byte[] src, int offset) throws KSException {
		return primitive(src, offset, 0x04);
	}

	public KSDerType dOBJECTIDENTIFIER(byte[] src, int offset) throws KSException {
		return primitive(src, offset, 0x06);
	}

	public KSDerType dINTEGER(byte[] src, int offset) throws KSException {
		KSDerType t = primitive(src, offset, 0x02);
		int v = t.dest.length > 0 && t.dest[0] < 0 ? -1 : 0;
		for (byte b : t.dest) {
			v = (v << 8) | (b & 0xFF);
		}
		t.num = v;
		return t;
	}

	public KSDerType dBOOLEAN(byte[] src, int offset) throws KSException {
		KSDerType t = primitive(src, offset, 0x01);
		t.bool = t.dest.length > 0 && t.dest[0] != 0;
		return t;
	}

	/** 0 when a[aOff..aOff+len) equals b[bOff..bOff+len), else the first difference's sign. */
	public static int byteCompare(byte[] a, int aOff, byte[] b, int bOff, int len) {
		if (a == null || b == null || aOff + len > a.length || bOff + len > b.length) {
			return -1;
		}
		for (int i = 0; i < len; i++) {
			int d = (a[aOff + i] & 0xFF) - (b[bOff + i] & 0xFF);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	/** 0 when both arrays hold the same bytes. */
	public static int byteCompare(byte[] a, byte[] b) {
		if (a == null || b == null || a.length != b.length) {
			return -1;
		}
		return byteCompare(a, 0, b, 0, a.length);
	}

	private static byte[] tlv(int tag, byte[] content) {
		int len = content.length;
		int lenBytes = len < 0x80 ? 0 : len <= 0xFF ? 1 : len <= 0xFFFF ? 2 : len <= 0xFFFFFF ? 3 : 4;
		byte[] out = new byte[2 + lenBytes + len];
		out[0] = (byte) tag;
		if (lenBytes == 0) {
			out[1] = (byte) len;
		} else {
			out[1] = (byte) (0x80 | lenBytes);
			for (int i = 0; i < lenBytes; i++) {
				out[2 + i] = (byte) (len >>> ((lenBytes - 1 - i) * 8));
			}
		}
		System.arraycopy(content, 0, out, 2 + lenBytes, len);
		return out;
	}

	static KSDerType header(byte[] src, int offset, int tag) throws KSException {
		if (src == null || offset + 1 >= src.length || (src[offset] & 0xFF) != tag) {
			throw new KSException("DER: tag " + Integer.toHexString(tag) + " expected at " + offset);
		}
		KSDerType t = new KSDerType();
		int first = src[offset + 1] & 0xFF;
		if (first < 0x80) {
			t.len = first;
			t.ret = 2;
		} else {
			int n = first & 0x7F;
			if (n == 0 || n > 4 || offset + 2 + n > src.length) {
				throw new KSException("DER: bad length at " + offset);
			}
			int len = 0;
			for (int i = 0; i < n; i++) {
				len = (len << 8) | (src[offset + 2 + i] & 0xFF);
			}
			t.len = len;
			t.ret = 2 + n;
		}
		if (t.len < 0 || offset + t.ret + t.len > src.length) {
			throw new KSException("DER: length " + t.len + " runs past the data at " + offset);
		}
		return t;
	}

	private static KSDerType primitive(byte[] src, int offset, int tag) throws KSException {
		KSDerType t = header(src, offset, tag);
		t.dest = new byte[t.len];
		System.arraycopy(src, offset + t.ret, t.dest, 0, t.len);
		t.ret += t.len;
		return t;
	}
}
