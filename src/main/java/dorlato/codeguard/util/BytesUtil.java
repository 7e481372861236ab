package dorlato.codeguard.util;

import java.util.Arrays;

public final class BytesUtil {

    private BytesUtil() {
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    public static boolean isEqual(byte[] a, byte[] b) {
        return a != null && b != null && java.security.MessageDigest.isEqual(a, b);
    }

    /** {@code length} bytes from {@code offset}. */
    public static byte[] subBytes(byte[] data, int offset, int length) {
        return Arrays.copyOfRange(data, offset, offset + length);
    }

    /** The bytes from {@code offset} to the end. */
    public static byte[] tailBytes(byte[] data, int offset) {
        return Arrays.copyOfRange(data, offset, data.length);
    }
}
