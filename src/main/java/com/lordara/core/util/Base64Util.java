package com.lordara.core.util;

/**
 * Base64 text of bytes and back.
 */
public class Base64Util {

	public static byte[] encode(byte[] data) {
		return com.lordara.pki.util.Base64Util.encode(data);
	}

	public static byte[] encode(byte[] data, boolean lineBreak) {
		return com.lordara.pki.util.Base64Util.encode(data, lineBreak);
	}

	public static byte[] decode(byte[] data) throws java.io.IOException {
		return com.lordara.pki.util.Base64Util.decode(data);
	}
}
