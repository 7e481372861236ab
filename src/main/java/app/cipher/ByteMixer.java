package app.cipher;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-256/CBC with the key and IV cut from one derived key (KdfUtil): first 32 bytes key, next 16 IV. */
public final class ByteMixer {

    private ByteMixer() {
    }

    public static byte[] extractKey(byte[] derivedKey) {
        return Arrays.copyOfRange(derivedKey, 0, 32);
    }

    public static byte[] extractIv(byte[] derivedKey) {
        return Arrays.copyOfRange(derivedKey, 32, 48);
    }

    /** A fresh random 32-byte value, from which deriveKey and deriveIv make the key and IV. */
    public static byte[] generatePublicKey() {
        byte[] out = new byte[32];
        new SecureRandom().nextBytes(out);
        return out;
    }

    public static byte[] deriveKey(byte[] publicKey) {
        return digest(publicKey, (byte) 1);
    }

    public static byte[] deriveIv(byte[] publicKey) {
        return Arrays.copyOf(digest(publicKey, (byte) 2), 16);
    }

    private static byte[] digest(byte[] data, byte label) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(data);
            md.update(label);
            return md.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] encrypt(byte[] key, byte[] iv, byte[] data) throws Exception {
        return run(Cipher.ENCRYPT_MODE, key, iv, data);
    }

    public static byte[] decrypt(byte[] key, byte[] iv, byte[] data) throws Exception {
        return run(Cipher.DECRYPT_MODE, key, iv, data);
    }

    private static byte[] run(int mode, byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
