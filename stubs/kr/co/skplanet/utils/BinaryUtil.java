// Stand-in for the SK planet SDK's hex helper (kr.co.skplanet.utils.BinaryUtil), not served by any
// registry: upper-case hex text of bytes, and bytes of hex text.
package kr.co.skplanet.utils;

public final class BinaryUtil {
    private BinaryUtil() { }

    public static String toHexString(byte[] data) {
        return data == null ? "" : toHexString(data, 0, data.length);
    }

    public static String toHexString(byte value) {
        return String.format("%02X", value & 0xFF);
    }

    public static String toHexString(byte[] data, int offset, int length) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }

    public static byte[] parseHexString(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }
}
