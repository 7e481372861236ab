package com.lordara.android.sfilter.util;

/**
 * Hex text of bytes.
 */
public class Hex {

	public static String dumpHex(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for (byte b : data) {
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}
}
