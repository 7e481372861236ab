package android.os;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Seals and opens the values KtbUtils keeps in its preferences: AES under the SHA-256 of the key,
 * carried as Base64 text.
 */
public class KtbCrypto {
    private KtbCrypto() { }

    public static String encrypt(String key, String plain) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return java.util.Base64.getEncoder().encodeToString(out);
    }

    public static String decrypt(String key, String sealed) throws Exception {
        byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(java.util.Base64.getDecoder().decode(sealed));
        return new String(out, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] k = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(k, "AES"));
        return c;
    }
}
