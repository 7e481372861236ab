package dorlato.codeguard.util;

/** Base64 text of bytes (a(byte[])) and bytes of Base64 text (a(String)). */
public final class Base64 {

    private Base64() {
    }

    public static String a(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] a(String text) {
        return java.util.Base64.getDecoder().decode(text.trim());
    }
}
