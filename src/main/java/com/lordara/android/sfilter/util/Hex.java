package com.lordara.android.sfilter.util;

/**
 * Hex text of bytes.
 */
public class Hex {

	public static String dumpHex(byte[] data) {
		return com.lordara.cryptox.util.Hex.dumpHex(data);
	}
}
