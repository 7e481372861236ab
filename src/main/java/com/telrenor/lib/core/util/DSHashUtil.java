package com.telrenor.lib.core.util;

import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.tags.DSErrsEnum;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DSHashUtil {

    private DSHashUtil() {
    }

    public static byte[] sha256(byte[] data) throws DSCryptoException {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new DSCryptoException(DSErrsEnum.ERR_FAIL_CRYPTO, e);
        }
    }
}
