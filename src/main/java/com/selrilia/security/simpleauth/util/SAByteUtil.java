/*
 * Splits a short into two big-endian bytes, high byte first, and holds a shared zero Byte
 * constant.
 */
package com.selrilia.security.simpleauth.util;

public class SAByteUtil {
	public static Byte DEFAULT_BYTE = new Byte((byte) 0x00);
	
	public static byte[] toShortByte(short i) {
		byte[] value = new byte[2];

		value[1] = (byte) (i & 0xFF);
		value[0] = (byte) ((i >> 8) & 0xFF);
		return value;
	}
}
