package com.lordara.inisafenet.util;

import java.io.ByteArrayOutputStream;

/**
 * Base-128 text: the bits of the data seven at a time, each group one byte 0..127 (the last
 * group filled with zero bits).
 */
public class Base128Util {

	public static byte[] encode(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int acc = 0;
		int bits = 0;
		for (byte b : data) {
			acc = (acc << 8) | (b & 0xff);
			bits += 8;
			while (bits >= 7) {
				bits -= 7;
				out.write((acc >> bits) & 0x7f);
			}
		}
		if (bits > 0) {
			out.write((acc << (7 - bits)) & 0x7f);
		}
		return out.toByteArray();
	}

	public static byte[] decode(byte[] text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int acc = 0;
		int bits = 0;
		for (byte b : text) {
			acc = (acc << 7) | (b & 0x7f);
			bits += 7;
			if (bits >= 8) {
				bits -= 8;
				out.write((acc >> bits) & 0xff);
			}
		}
		return out.toByteArray();
	}
}
