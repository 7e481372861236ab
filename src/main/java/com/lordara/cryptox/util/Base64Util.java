package com.lordara.cryptox.util;

import java.io.IOException;

/**
 * Base64 text of bytes and back.
 */
public class Base64Util {

	public static byte[] encode(byte[] data) throws IOException {
		return encode(data, false);
	}

	/** With lineBreak, a line break after every 64 characters. */
	public static byte[] encode(byte[] data, boolean lineBreak) throws IOException {
		return com.lordara.pki.util.Base64Util.encode(data, lineBreak);
	}

	public static byte[] decode(byte[] data) throws IOException {
		return com.lordara.pki.util.Base64Util.decode(data);
	}
}
