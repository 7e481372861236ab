package com.lordara.core.wrapper.util;

/**
 * Hex text of bytes and back.
 */
public class Hex {

	public static String dumpHex(byte[] data) {
		return com.lordara.cryptox.util.Hex.dumpHex(data);
	}

	public static byte[] parseHexaString(String hex) {
		return com.lordara.cryptox.util.Hex.parseHexaString(hex);
	}
}
