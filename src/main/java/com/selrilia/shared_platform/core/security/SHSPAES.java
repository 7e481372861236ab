/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using a key and an IV that are
 * read from SharedJNI as strings on every call and turned into UTF-8 bytes. The string methods
 * wrap the byte methods: encryptString encodes text as UTF-8, encrypts it and Base64-encodes the
 * result without line breaks, and decryptString reverses those steps. getDecryptedString decrypts
 * only marked values and prints failures instead of throwing them.
 */
package com.selrilia.shared_platform.core.security;

import android.util.Base64;

import com.selrilia.shared_platform.core.jni.SharedJNI;
import com.selrilia.shared_platform.utils.SHSStringUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SHSPAES {

    /**
     * Marker that getDecryptedString expects in front of the Base64 ciphertext; it is stripped
     * before decoding.
     */
    public static final String PREFIX_ENCRYPTED_VALUE = "$EncryptedValue$";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encryptString( String src ) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        return Base64.encodeToString(encrypt(src.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static byte[] encrypt(byte[] src) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException
    {

        // The UTF-8 key must come to 16, 24 or 32 bytes for AES and the vector to 16 bytes for
        // CBC; other lengths make cipher.init throw InvalidKeyException or
        // InvalidAlgorithmParameterException.
        byte[] aesKey =  SharedJNI.instance().getSHSPAESSecretKey().getBytes("UTF-8");
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(SharedJNI.instance().getSHSPAESVector().getBytes("UTF-8")));
        return cipher.doFinal(src);
    }

    public static String decryptString( String src ) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        // Must use the same NO_WRAP Base64 form as encryptString; malformed Base64 makes decode
        // throw IllegalArgumentException.
        byte[] enc = Base64.decode(src, Base64.NO_WRAP);
        return new String(decrypt( enc), "UTF-8");
    }

    public static byte[] decrypt(byte[] src) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        byte[] aesKey = SharedJNI.instance().getSHSPAESSecretKey().getBytes("UTF-8");
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(SharedJNI.instance().getSHSPAESVector().getBytes("UTF-8")));
        return cipher.doFinal(src);
    }

    // Returns the input unchanged
    public static String getEncryptedString( String src ) {

        if( SHSStringUtil.isEmptyString(src) ) {
            return src;
        }

        return src;
    }

    public static String getDecryptedString( String src ) {

        // Empty text and text without the marker pass through unchanged, so plain values can be
        // stored next to encrypted ones.
        if( SHSStringUtil.isEmptyString(src) || !src.startsWith(PREFIX_ENCRYPTED_VALUE) ) {
            return src;
        }

        try {
            src = src.substring(PREFIX_ENCRYPTED_VALUE.length());
            // A value that is only the marker yields an empty string instead of a decode attempt.
            if(SHSStringUtil.isEmptyString(src)) {
                return src;
            }
            src = decryptString(src);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return src;
    }

}
