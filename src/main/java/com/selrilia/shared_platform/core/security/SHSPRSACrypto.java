/*
 * Holds one process-wide RSA key pair, created by reset, and applies RSA with PKCS#1 v1.5 padding
 * to data of any length by splitting it into blocks. getPubKey exports the public half as Base64
 * of "modulusHex|exponentHex|keybit". encrypt(String, byte[]) parses that format to encrypt for a
 * peer, while the other encrypt and decrypt methods use the stored keys. reset must run before
 * getPubKey, encrypt(byte[]) or decrypt, because until then both keys are null and keybit is 0.
 */
package com.selrilia.shared_platform.core.security;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SHSPRSACrypto {

    private static SHSPRSACrypto _instance;

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1PADDING";

    private Key pubKey, privKey;
    /**
     * Key size in bits; every chunking loop takes its block size from it, so it must match the
     * stored keys.
     */
    private int keybit;

    private String pubKeyModulus;
    private String pubKeyExponent;

    /**
     * Creates the shared instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    static public SHSPRSACrypto instance() {
        if(_instance == null) {
            synchronized(SHSPRSACrypto.class) {
                if(_instance == null) {
                    _instance = new SHSPRSACrypto();
                }
            }
        }
        return _instance;
    }

    public void reset() throws NoSuchAlgorithmException, InvalidKeySpecException {
        reset(2048);
    }

    /**
     * Replaces any earlier key pair, so data encrypted for a previously published key string no
     * longer decrypts here.
     */
    public void reset(int keySize) throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecureRandom random = new SecureRandom();
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        keybit = keySize;
        gen.initialize(keybit, random);
        KeyPair keys = gen.generateKeyPair();
        pubKey = keys.getPublic();
        privKey = keys.getPrivate();

        KeyFactory fact = KeyFactory.getInstance("RSA");
        RSAPublicKeySpec pub = fact.getKeySpec(pubKey,
                RSAPublicKeySpec.class);
        // Lower-case hex digits with no prefix, which is the form that BigInteger(String, 16) in
        // encrypt(String, byte[]) reads back.
        pubKeyModulus = pub.getModulus().toString(16);
        pubKeyExponent = pub.getPublicExponent().toString(16);

    }

    public String getPubKey() throws UnsupportedEncodingException{
        // For a 2048-bit key with exponent 65537 the text before Base64 is "<modulus
        // hex>|10001|2048"; the peer's encrypt takes its block size from the last field.
        return Base64.encodeToString((pubKeyModulus + "|" + pubKeyExponent + "|" + keybit).getBytes("UTF-8"), Base64.NO_WRAP);
    }

    public String encryptString(String pubkey, String src) throws InvalidKeyException, InvalidKeySpecException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, IOException {
        return Base64.encodeToString(encrypt(pubkey, src.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public byte[] encrypt(String pubkey, byte[] src) throws InvalidKeySpecException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException
    {
        byte[] decodeKey = Base64.decode(pubkey, Base64.NO_WRAP);

        // The pipe is escaped because split takes a regular expression; fewer than three fields
        // throws ArrayIndexOutOfBoundsException, and non-hex digits throw NumberFormatException.
        String [] segment = new String( decodeKey, "UTF-8" ).split("\\|");
        BigInteger pubkeyModulusBI = new BigInteger(segment[0], 16);
        BigInteger pubkeyExponentBI = new BigInteger(segment[1], 16);
        int keybit = Integer.parseInt(segment[2]);

        RSAPublicKeySpec rsaPubKey = new RSAPublicKeySpec(pubkeyModulusBI, pubkeyExponentBI);
        PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(rsaPubKey);


        Cipher cipher = Cipher.getInstance(TRANSFORMATION);

        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // PKCS#1 v1.5 padding uses at least 11 bytes of each block, so a 2048-bit key carries 256
        // - 11 = 245 data bytes per block; 600 bytes become chunks of 245, 245 and 110 and an
        // output of 3 x 256 = 768 bytes.
        int chunkSize = (keybit / 8)-11;
        int dataLeft = src.length;
        int srcPos = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream( );
        // Empty input skips the loop and returns an empty array; each doFinal resets the cipher,
        // so the same instance encrypts the next chunk.
        while( dataLeft > 0) {
            int curChunkSize = (dataLeft > chunkSize) ? chunkSize : dataLeft;
            byte [] chunk = new byte[curChunkSize];
            System.arraycopy(src, srcPos, chunk, 0, curChunkSize);
            out.write(cipher.doFinal(chunk));

            dataLeft -= curChunkSize;
            srcPos += curChunkSize;
        }
        return out.toByteArray();
    }

    public String encryptString( String src ) throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, IOException, InvalidKeyException {
        return Base64.encodeToString(encrypt(src.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public byte[] encrypt(byte[] src) throws NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, IOException {

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);

        int chunkSize = (keybit / 8)-11;
        int dataLeft = src.length;
        int srcPos = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream( );
        while( dataLeft > 0) {
            int curChunkSize = (dataLeft > chunkSize) ? chunkSize : dataLeft;
            byte [] chunk = new byte[curChunkSize];
            System.arraycopy(src, srcPos, chunk, 0, curChunkSize);
            out.write(cipher.doFinal(chunk));

            dataLeft -= curChunkSize;
            srcPos += curChunkSize;
        }
        return out.toByteArray();
    }

    public String decryptString( String src ) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException {
        byte[] enc = Base64.decode(src, Base64.NO_WRAP);
        return new String(decrypt( enc), "UTF-8");
    }

    public byte[] decrypt(byte[] src) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privKey);

        // Ciphertext consists of whole key-size blocks, so decryption steps by keybit / 8: the 768
        // bytes from the example above split into three 256-byte blocks that decrypt to 245, 245
        // and 110 bytes.
        int chunkSize = (keybit / 8);
        int dataLeft = src.length;
        int srcPos = 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream( );
        while( dataLeft > 0) {
            int curChunkSize = (dataLeft > chunkSize) ? chunkSize : dataLeft;
            byte [] chunk = new byte[curChunkSize];
            System.arraycopy(src, srcPos, chunk, 0, curChunkSize);
            out.write(cipher.doFinal(chunk));

            dataLeft -= curChunkSize;
            srcPos += curChunkSize;
        }
        return out.toByteArray();
    }
}
