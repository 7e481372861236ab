package com.veltania.pushlib.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/CBC of the push library's stored records, keyed by the device UUID: the key is the
 * UUID's first 32 bytes (zero-padded), the IV its first 16. Text is carried as Base64.
 */
public class AES256Util {
    private static final Pattern BASE64 = Pattern.compile("^(?:[A-Za-z0-9+/]{4})+(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$");

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public AES256Util(String key) {
        byte[] k = new byte[32];
        byte[] src = (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(src, 0, k, 0, Math.min(src.length, k.length));
        this.key = new SecretKeySpec(k, "AES");
        this.iv = new IvParameterSpec(k, 0, 16);
    }

    /** Returns the Base64 cipher text, or null when encryption fails. */
    public String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, key, iv);
            return Base64.encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns the plain text, or null when the text is not ours. */
    public String decrypt(String encoded) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, key, iv);
            return new String(c.doFinal(Base64.decode(encoded, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isBase64(String text) {
        return text != null && BASE64.matcher(text.trim()).matches();
    }
}
