package com.melvivio;

import static org.junit.Assert.assertEquals;

import com.melvivio.nfilter.util.NFAESEncryptor;

import org.junit.Test;

public class NFilterCryptoTest {

    /** The AES step the smail screens use to read a keypad's result. */
    @Test
    public void aesEncryptorRoundTrip() throws Exception {
        byte[] key = "0123456789abcdef".getBytes();
        String hex = NFAESEncryptor.getInstance().encrypt(key, "pw-1".getBytes());
        assertEquals("pw-1", NFAESEncryptor.getInstance().decrypt(key, hex.getBytes()));
    }
}
