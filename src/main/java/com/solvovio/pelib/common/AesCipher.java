/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. Both methods use the same
 * key and IV constants, so decrypt reverses encrypt only for text produced with those same values.
 * Ciphertext travels as Base64 without line breaks. On any failure each method logs and returns
 * its input unchanged.
 */
package com.solvovio.pelib.common;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {
    private static final String KEY = "YOUR-AES-KEY-PLACEHOLDER-32BYTES";

    //# AES256 IV
    private static final byte[] iv = {1, 2, 3, 4, 5, 4, 3, 2, 1, 0, 9, 8, 7, 6, 1, 2};

    public static String encrypt(String str) {
        String cipherstr = str;

        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            // The key's byte length must be one AES accepts (16, 24 or 32); otherwise init throws
            // and encrypt hands back the plaintext unchanged.
            SecretKeySpec secretKeySpec = new SecretKeySpec(KEY.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            // Plaintext is encoded as UTF-8 here and decoded as UTF-8 in decrypt, so non-ASCII
            // text round-trips.
            byte[] encrypted = cipher.doFinal(str.getBytes("UTF-8"));
            cipherstr = Base64.encodeToString(encrypted, Base64.NO_WRAP);

        } catch (Exception e) {
            MyLog.e("can't encrypt aes256,cause:" + e);
        }

        return cipherstr;
    }

    public static String decrypt(String str) {

        String plainstr = str;

        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

            SecretKeySpec secretKeySpec = new SecretKeySpec(KEY.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            // Flag 0 is Base64.DEFAULT, which also accepts the NO_WRAP output of encrypt. Bad
            // Base64, a wrong key or broken padding makes a call here throw, and the ciphertext is
            // returned as given.
            byte[] decrypted = Base64.decode(str, 0);
            plainstr = new String(cipher.doFinal(decrypted), "UTF-8");
        } catch (Exception e) {
            MyLog.e("can't decrypt aes256,cause:" + e);
        }

        return plainstr;

    }


}
