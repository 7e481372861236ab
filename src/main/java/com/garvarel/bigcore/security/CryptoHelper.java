package com.garvarel.bigcore.security;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the BIGCrypto plug-in. AES keys are the key text's bytes, cut or zero-padded to the
 * key size; RSA keys are Base64 (X.509 public, PKCS#8 private). Cipher text comes in as Base64 text.
 */
public class CryptoHelper {

    public enum Algorithm {
        AES128(0), AES256(1), RSAPublicKey(2), RSAPrivateKe(3), RSAV1(4), HOMETAX(5), NOTDEFINED(-1);

        private final int code;

        Algorithm(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum CryptoMode {
        ECBModePKCS7Padding("ECB/PKCS5Padding");

        final String transformation;

        CryptoMode(String transformation) {
            this.transformation = transformation;
        }
    }

    public byte[] encryptData(byte[] data, String key, Algorithm algorithm, CryptoMode mode) {
        return run(Cipher.ENCRYPT_MODE, data, key, algorithm, mode);
    }

    public byte[] decryptData(byte[] data, String key, Algorithm algorithm, CryptoMode mode) {
        try {
            return run(Cipher.DECRYPT_MODE, Base64.decode(data, Base64.NO_WRAP), key, algorithm, mode);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private byte[] run(int opmode, byte[] data, String key, Algorithm algorithm, CryptoMode mode) {
        try {
            Cipher cipher;
            Key k;
            switch (algorithm) {
                case AES128:
                case AES256:
                    cipher = Cipher.getInstance("AES/" + mode.transformation);
                    k = new SecretKeySpec(Arrays.copyOf(key.getBytes(), algorithm == Algorithm.AES128 ? 16 : 32), "AES");
                    break;
                case RSAPublicKey:
                case RSAV1:
                    cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    k = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
                    break;
                case RSAPrivateKe:
                    cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    k = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
                    break;
                default:
                    // HOMETAX is a site's own scheme that no served library offers.
                    return null;
            }
            cipher.init(opmode, k);
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
