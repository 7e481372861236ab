// Stand-in for the SK planet SDK's byte helpers (kr.co.skplanet.utils.Util), not served by any
// registry.
package kr.co.skplanet.utils;

public final class Util {
    private Util() { }

    /** The big-endian number in data[offset, offset + length). */
    public static int BytesToIntByBidEndian(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    /** Fills count bytes of dest from offset with value. */
    public static void MEMSET(byte[] dest, int offset, byte value, int count) {
        java.util.Arrays.fill(dest, offset, offset + count, value);
    }

    public static String byteArrayToHexString(byte[] data) {
        return BinaryUtil.toHexString(data);
    }

    /** Two hex digits of one byte. */
    public static String getHexChar(byte value) {
        return String.format("%02X", value & 0xFF);
    }
}
