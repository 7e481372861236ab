package com.lordara.cryptox.util;

/**
 * Hex text of bytes and back.
 */
public class Hex {

	public static String dumpHex(byte[] data) {
		StringBuilder sb = new StringBuilder();
		for (byte b : data) {
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}

	/** The hex pairs joined by the separator. */
	public static String dumpHex(byte[] data, char separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			if (i > 0) {
				sb.append(separator);
			}
			sb.append(String.format("%02X", data[i] & 0xff));
		}
		return sb.toString();
	}

	public static byte[] hexToByteArray(String hex) {
		return parseHexaString(hex);
	}

	public static byte[] parseHexaString(String hex) {
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("odd hex length");
		}
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return out;
	}

	/** The eight bytes of the value, most significant first. */
	public static byte[] longToByteArray(long value) {
		byte[] out = new byte[8];
		for (int i = 7; i >= 0; i--) {
			out[i] = (byte) value;
			value >>>= 8;
		}
		return out;
	}
}
