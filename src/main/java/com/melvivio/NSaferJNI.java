package com.melvivio;

import java.io.FileWriter;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Working replacement, in Java, for the keypad's native crypto library (the native code is not
 * here). Key pairs are EC P-256 (X.509 public first, PKCS#8 private second), a derived key is the SHA-256 of the
 * ECDH secret, "signing" is HMAC-SHA256 under the given key, encryption is AES-CTR under the first
 * 16 bytes of the key (length-preserving), and permutations and random strings are drawn from a
 * SHA-256 stream of the seed, so equal seeds give equal keypads. A failed call returns null and
 * sets the status code.
 */
public class NSaferJNI {

    private int status = 0;

    public int N_GetStatusCode() {
        return status;
    }

    private <T> T fail(Exception e) {
        status = -1;
        return null;
    }

    public byte[][] N_GenerateKeypair(int curve, int format) {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair kp = g.generateKeyPair();
            status = 0;
            return new byte[][] { kp.getPublic().getEncoded(), kp.getPrivate().getEncoded() };
        } catch (Exception e) {
            status = -1;
            return new byte[2][];
        }
    }

    /** The callers hand the other side's public key first, then their own private key. */
    public byte[] N_DeriveKey(int curve, int format, byte[] yourPubKey, byte[] myPriKey) {
        try {
            KeyFactory kf = KeyFactory.getInstance("EC");
            KeyAgreement ka = KeyAgreement.getInstance("ECDH");
            ka.init(kf.generatePrivate(new PKCS8EncodedKeySpec(myPriKey)));
            ka.doPhase(kf.generatePublic(new X509EncodedKeySpec(yourPubKey)), true);
            status = 0;
            return MessageDigest.getInstance("SHA-256").digest(ka.generateSecret());
        } catch (Exception e) {
            return fail(e);
        }
    }

    public byte[] N_Sign(int alg, byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            status = 0;
            return mac.doFinal(data);
        } catch (Exception e) {
            return fail(e);
        }
    }

    public int N_Verify(int alg, byte[] key, byte[] data, byte[] signature) {
        byte[] expected = N_Sign(alg, key, data);
        return expected != null && MessageDigest.isEqual(expected, signature) ? 0 : -1;
    }

    private byte[] ctr(int mode, byte[] key, byte[] in) {
        try {
            Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
            c.init(mode, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"), new IvParameterSpec(new byte[16]));
            status = 0;
            return c.doFinal(in);
        } catch (Exception e) {
            return fail(e);
        }
    }

    public byte[] N_Encrypt(int alg, byte[] key, byte[] plain) {
        return ctr(Cipher.ENCRYPT_MODE, key, plain);
    }

    public byte[] N_Decrypt(int alg, byte[] key, byte[] cipherText) {
        return ctr(Cipher.DECRYPT_MODE, key, cipherText);
    }

    public byte[] N_Base64Decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (Exception e) {
            return fail(e);
        }
    }

    public String N_Base64Encode(byte[] bs) {
        return Base64.getEncoder().encodeToString(bs);
    }

    public void N_FHexDump(byte[] bs, String fmt, String fileName) {
        try (FileWriter w = new FileWriter(fileName, true)) {
            w.write(String.format("%s%n%s%n", fmt, new BigInteger(1, bs).toString(16)));
        } catch (Exception e) {
            status = -1;
        }
    }

    /** n pseudo-random bytes from the seed: SHA-256(seed || counter) blocks. */
    public byte[] N_GenRandFromSeed(byte[] seed, int n) {
        if (seed == null || n < 0) {
            return fail(null);
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] out = new byte[n];
            for (int off = 0, counter = 0; off < n; counter++) {
                md.update(seed);
                md.update(new byte[] { (byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter });
                byte[] block = md.digest();
                int len = Math.min(block.length, n - off);
                System.arraycopy(block, 0, out, off, len);
                off += len;
            }
            status = 0;
            return out;
        } catch (Exception e) {
            return fail(e);
        }
    }

    /** A permutation of 0..n-1 (Fisher-Yates on the seed's random stream). */
    public byte[] N_GenPermutation(byte[] seed, int n) {
        byte[] rand = N_GenRandFromSeed(seed, n * 4);
        if (rand == null) {
            return null;
        }
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) i;
        }
        for (int i = n - 1; i > 0; i--) {
            int r = ((rand[i * 4] & 0xff) << 24 | (rand[i * 4 + 1] & 0xff) << 16 | (rand[i * 4 + 2] & 0xff) << 8 | (rand[i * 4 + 3] & 0xff)) >>> 1;
            int j = r % (i + 1);
            byte t = out[i];
            out[i] = out[j];
            out[j] = t;
        }
        return out;
    }

    /**
     * A padding length from n to m and the place of the real byte in it (below the length), as
     * the keypads use them.
     */
    public byte[] N_GenPadString(byte[] seed, int n, int m) {
        byte[] rand = N_GenRandFromSeed(seed, 2);
        if (rand == null || m < n || n < 1) {
            return fail(null);
        }
        int length = n + (rand[0] & 0xff) % (m - n + 1);
        return new byte[] { (byte) length, (byte) ((rand[1] & 0xff) % length) };
    }

    /** n + 1 different places from 0 to m: the blank keys of a keypad. */
    public byte[] N_GenKeyGapString(byte[] key, int n, int m) {
        byte[] order = N_GenPermutation(key, m + 1);
        return order == null || n >= order.length ? fail(null) : java.util.Arrays.copyOf(order, n + 1);
    }
}
