package com.selrilia.security.simpleauth.util;

import com.selrilia.security.simpleauth.exception.SASimpleAuthCryptoException;
import com.selrilia.security.simpleauth.tlv.SAErrsEnum;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SAHashUtil {

    private SAHashUtil() {
    }

    /** SHA-256 of the UTF-8 bytes of the text. */
    public static byte[] sha256(String text) throws SASimpleAuthCryptoException {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new SASimpleAuthCryptoException(SAErrsEnum.ERR_NO_SUCH_ALGORITHM, e.getMessage());
        }
    }
}
