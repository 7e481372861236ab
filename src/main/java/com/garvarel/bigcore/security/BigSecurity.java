package com.garvarel.bigcore.security;

import android.util.Base64;

import com.garvarel.bigcore.util.BigScrapHelper;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Protects values that the app hands to the scraping engine: AES with the engine's key (the one
 * that also opens downloaded scripts), Base64 text outside.
 */
public class BigSecurity {

    private static BigSecurity instance;

    public static synchronized BigSecurity getInstance() {
        if (instance == null) {
            instance = new BigSecurity();
        }
        return instance;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(mode, new SecretKeySpec(BigScrapHelper.getKey().getBytes(), "AES"));
        return cipher;
    }

    /** @return the Base64 text of the encrypted bytes, or null when encryption fails */
    public String encrypt(byte[] plain) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public String decrypt(String encrypted) throws InvalidKeySpecException, NoSuchAlgorithmException {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (Exception e) {
            throw new InvalidKeySpecException(e);
        }
    }
}
