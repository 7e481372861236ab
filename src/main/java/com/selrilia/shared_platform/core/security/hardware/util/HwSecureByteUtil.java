/*
 * Splits a short into two big-endian bytes, high byte first: 0x3E31 gives {0x3E, 0x31}.
 */
package com.selrilia.shared_platform.core.security.hardware.util;

public class HwSecureByteUtil {
    public static Byte DEFAULT_BYTE = new Byte((byte)0x00);
    
    public static byte[] toShortByte(short n) {
        byte[] b = new byte[2];
        b[1] = (byte) n;
        b[0] = (byte) ((n >> 8) & 0xff);

        return b;
    }
}
