package app.cipher;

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
