package com.priretec.common;

/** Hex text of bytes. */
public class KSHex {
	private static final char[] UPPER = "0123456789ABCDEF".toCharArray();
	private static final char[] LOWER = "0123456789abcdef".toCharArray();

	/** "0A1B..." */
	public static String encodeUpper(byte[] data) {
		return encode(data, UPPER, "");
	}

	/** "0a 1b ..." */
	public static String encodeLowerSpace(byte[] data) {
		return encode(data, LOWER, " ");
	}

	private static String encode(byte[] data, char[] digits, String sep) {
		if (data == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(data.length * (2 + sep.length()));
		for (int i = 0; i < data.length; i++) {
			if (i > 0) {
				sb.append(sep);
			}
			sb.append(digits[(data[i] >> 4) & 0x0F]).append(digits[data[i] & 0x0F]);
		}
		return sb.toString();
	}
}
