package com.lordara.asn1;

/**
 * A BIT STRING: its octets and the number of unused bits of the last octet. Bit 0 is the most
 * significant bit of the first octet.
 */
public class ASN1BitString {
	private byte[] bytes = new byte[0];
	private int unusedBits;

	public ASN1BitString() {
	}

	public ASN1BitString(int unusedBits, byte[] octets) {
		this.unusedBits = unusedBits;
		this.bytes = octets.clone();
	}

	public ASN1BitString(boolean[] bits) {
		setFromBooleanArray(bits, false);
	}

	public void setByteArray(byte[] octets) {
		this.bytes = octets.clone();
		this.unusedBits = 0;
	}

	public byte[] getAsByteArray() {
		return bytes.clone();
	}

	public int getUnusedBits() {
		return unusedBits;
	}

	public boolean[] getAsBooleanArray() {
		boolean[] bits = new boolean[bytes.length * 8 - unusedBits];
		for (int i = 0; i < bits.length; i++) {
			bits[i] = (bytes[i / 8] & (0x80 >>> (i % 8))) != 0;
		}
		return bits;
	}

	/** With trimTrailing, trailing false bits are dropped (the DER form of a named bit list). */
	public void setFromBooleanArray(boolean[] bits, boolean trimTrailing) {
		int n = bits.length;
		if (trimTrailing) {
			while (n > 0 && !bits[n - 1]) {
				n--;
			}
		}
		bytes = new byte[(n + 7) / 8];
		for (int i = 0; i < n; i++) {
			if (bits[i]) {
				bytes[i / 8] |= (byte) (0x80 >>> (i % 8));
			}
		}
		unusedBits = bytes.length * 8 - n;
	}
}
