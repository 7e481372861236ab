package com.selrilia.security.simpleauth.crypto;

import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoException;
import com.selrilia.security.simpleauth.exception.SASimpleAuthHexException;
import com.selrilia.security.simpleauth.tlv.SAErrsEnum;
import com.selrilia.security.simpleauth.util.SAHexUtil;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Crypto steps of the simple-auth messages. */
public final class SACryptoUtil {

    private SACryptoUtil() {
    }

    /** Hex of AES/CBC/PKCS5 of the data, key and IV given as hex (16 bytes each, from the server's challenge). */
    public static String aesEncrypt(String keyHex, String ivHex, byte[] data)
            throws SASimpleAuthCryptoException, SASimpleAuthHexException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SAHexUtil.hexStrToByteArr(keyHex), "AES"),
                    new IvParameterSpec(SAHexUtil.hexStrToByteArr(ivHex)));
            return SAHexUtil.byteArrToHexString(cipher.doFinal(data));
        } catch (GeneralSecurityException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_INVALID_KEY, e.getMessage());
        }
    }

    /** Hex of the SHA-256 digest of the data. */
    public static String kdf256(byte[] data) throws SASimpleAuthCryptoException {
        return digest("SHA-256", data);
    }

    /** Hex of the SHA-512 digest of the data. */
    public static String kdf512(byte[] data) throws SASimpleAuthCryptoException {
        return digest("SHA-512", data);
    }

    private static String digest(String algorithm, byte[] data) throws SASimpleAuthCryptoException {
        try {
            return SAHexUtil.byteArrToHexString(MessageDigest.getInstance(algorithm).digest(data));
        } catch (GeneralSecurityException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_NO_SUCH_ALGORITHM, e.getMessage());
        }
    }
}
