/*
 * Wraps a native helper, NSaferJNI, with key-pair generation, key derivation, signing, verifying,
 * encryption, Base64 and seed-based byte generators. The fields secureKey, seed and signedKey are
 * shared state: DeriveKey, NF_DeriveZ or setSeed must run before the one-argument encrypt and
 * decrypt, GenPermutation, GenRandFromSeed, GenPadString or GenKeyGapString. Seed-based calls
 * change seed or signedKey as they go, so repeated calls give different output. After reset the
 * helper reference is null and any later call that uses it throws NullPointerException.
 */
package com.melvivio;

import android.util.Log;

public class NSafer {
    /**
     * Byte table read only by decodeString, which treats a run of it as successive differences
     * between output bytes.
     */
    private static final byte[] encodedStrings = {
            17, -51, 118, -96, -20, -15, -6, 15, -15, 73, -78, 81, -82, -7, 17, -12, 1, 4, -10, 4,
            -22, 87, -67, -22, -1, 10, 1, -11, -8, 9, 4, 0, -21, 9, -8, -1, 76, -84, 11, -16, -4, 7,
            -10, 56, 3, -10, -5, 74, -86, 3, 77, -48, -19, 25, -35, -15, 7, -15, 15, 24, -28,
            -22, 87, -15, 11, -53, -35, 17, -21, -3, 0, 81, -69, -14, 9, -3, 41, 24, 3, -10, -5,
            74, -86, 3, 77, -48, -19, 22, -32, -11, 7, -15, 15, -21, 13, 24, -28, -22, 7, 13, -10,
            -11, 80, -15, 11, -53, -35, 17, -21, -3, 0, 81, -69, -14, 9, -3, 41, 24, 3, -10, -5,
            74, -86, 3, 77, -48, -19, 10, -24, 0, -9, 76, -15, 11, -53, -35, 17, -21, -3, 0, 81,
            -69, -14, 9, -3, 41, 24, 6, -37, -5, -10, 13, -15, -19, 22, -32, -17, 31, -35, 17,
            -21, -3, 0, 46, -46, 9, -3, 41, 24, -3, -3, -3, -3, -3, -3, -3, -3,-42, -3, -3, -3, -3,
            -3 };

    private static int decodeKey = 112;

    // Decodes an obfuscated string from the encoded table.
    private static String decodeString(int encryptOffset, int keyDiffer, int lengthKey) {
        // keyDiffer sets the first output byte. Each later byte is the previous byte minus the
        // table entry at index minus 2. For example, 100 followed by entry 3 gives 95.
        int value = 102 - keyDiffer;
        byte[] table = encodedStrings;
        // The output always has lengthKey + 7 bytes and reads length - 1 table entries starting at
        // encryptOffset + 4.
        int length = lengthKey + 7;
        int index = encryptOffset + 4;
        byte[] out = new byte[length];
        int pos = -1;
        int end = length - 1;
        int current = end;
        int delta;
        decode: {
            if (table == null) {
                delta = index;
            } else {
                pos++;
                out[pos] = (byte) value;
                if (pos == end) {
                    break decode;
                }
                delta = table[index];
                current = value;
            }
            while (true) {
                index++;
                current = current - delta - 2;
                pos++;
                out[pos] = (byte) current;
                if (pos == end) {
                    break;
                }
                delta = table[index];
            }
        }
        // This String constructor sets each char to the byte value masked to 0–255, with no
        // charset decoding. intern() returns the shared canonical instance.
        return new String(out, 0).intern();
    }

    /**
     * Message levels compared by LOG: a larger value is more severe.
     */
    public final int FATAL = 50000;
    public final int ERROR = 40000;
    public final int WARN = 30000;
    public final int INFO = 20000;
    public final int DEBUG = 10000;

    /**
     * The threshold starts at INFO, so DEBUG messages such as the one from Verify are dropped
     * until setLogLevel lowers it.
     */
    private int logLevel = INFO;
    private NSaferJNI jni = null;
    private byte[] seed = null;
    private byte[] signedKey = null;
    private byte[] signingKey;
    private byte[] secureKey;

    public NSafer() {
        // The key bytes come from a decoded string through getBytes with the platform default
        // charset.
        this.signingKey = decodeString(165, 54, encodedStrings[29]).getBytes();
        jni = new NSaferJNI();
    }

    public byte[][] GenerateKeypair() {
        byte[][] keys = null;
        keys = jni.N_GenerateKeypair(5, 2);
        if ((keys[0] == null) || (keys[1] == null)) {
            // On failure only the native status code is logged, and null tells the caller no pair
            // exists.
            LOG(ERROR, decodeString(encodedStrings[47], encodedStrings[31], encodedStrings[31] | 34) + jni.N_GetStatusCode());
            return null;
        }
        return keys;
    }

    public void DeriveKey(byte[] myPriKey, byte[] yourPubKey) {
        // Overwrites any earlier key, including with null when derivation fails.
        secureKey = jni.N_DeriveKey(5, 2, myPriKey, yourPubKey);
        if (secureKey == null) {
            LOG(ERROR, decodeString(encodedStrings[76] - 1, encodedStrings[31], (int) (-encodedStrings[60])) + jni.N_GetStatusCode());
        }
    }

    public byte[] Sign(byte[] priKey, byte[] data) {
        byte[] out = jni.N_Sign(7, priKey, data);
        if (out == null) {
            LOG(ERROR, decodeString((int) (decodeKey + 2), encodedStrings[31], encodedStrings[31] | 0x17) + jni.N_GetStatusCode());
        }
        return out;
    }

    public int Verify(byte[] pubKey, byte[] data, byte[] signature) {
        // The native result code is returned unchanged; it is logged only when the threshold is
        // DEBUG.
        int res = jni.N_Verify(7, pubKey, data, signature);
        LOG(DEBUG, decodeString(encodedStrings[31], -encodedStrings[52], 34) + res);
        return res;
    }

    public byte[] encrypt(byte[] secKey, byte[] plainText) {
        return jni.N_Encrypt(5, secKey, plainText);
    }

    /**
     * Uses the key left by DeriveKey, NF_DeriveZ or setSeed.
     */
    public byte[] encrypt(byte[] plainText) {
        return encrypt(secureKey, plainText);
    }

    public byte[] decrypt(byte[] secKey, byte[] cipherText) {
        return jni.N_Decrypt(5, secKey, cipherText);
    }

    public byte[] decrypt(byte[] cipherText) {
        return decrypt(secureKey, cipherText);
    }

    public byte[] getSecureKey() {
        // Returns the field itself, so changes made by the caller reach later encrypt and decrypt
        // calls.
        return secureKey;
    }

    public byte[] Base64Decode(String base64) {
        return jni.N_Base64Decode(base64);
    }

    public String Base64Encode(byte[] bs) {
        return jni.N_Base64Encode(bs);
    }

    public void FHexDump(byte[] bs, String fmt, String fileName) {
        jni.N_FHexDump(bs, fmt, fileName);
    }

    /**
     * The switch is on the configured threshold, not on level, so the threshold alone picks the
     * Android priority. At INFO, an ERROR message goes through Log.d. A threshold outside the five
     * constants writes nothing.
     */
    public void LOG(int level, String msg) {
        if (level >= logLevel) {
            switch (logLevel) {
                case FATAL:
                    Log.e(decodeString(143, encodedStrings[59], encodedStrings[31]), msg);
                    break;
                case ERROR:
                    Log.w(decodeString(143, encodedStrings[59], encodedStrings[31]), msg);
                    break;
                case WARN:
                    Log.i(decodeString(143, encodedStrings[59], encodedStrings[31]), msg);
                    break;
                case INFO:
                    Log.d(decodeString(143, encodedStrings[59], encodedStrings[31]), msg);
                    break;
                case DEBUG:
                    Log.v(decodeString(143, encodedStrings[59], encodedStrings[31]), msg);
                    break;
            }
        }
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void NF_DeriveZ(byte[] s, byte[] intermediateData) {
        // Both fields are cleared first, so a failed derivation leaves them null instead of left
        // over from an earlier call.
        this.seed = null;
        this.signedKey = null;
        DeriveKey(s, intermediateData);
        if (secureKey == null) {
            return;
        }
        // A copy, so IncrSeed and DecrSeed never alter secureKey.
        this.seed = secureKey.clone();
        this.signedKey = Sign(this.signingKey, this.seed);
    }

    public byte[] GenPermutation(int n) {
        return jni.N_GenPermutation(secureKey, n);
    }

    public byte[] GenPermutationChar(int n) {
        // Re-signs the seed on each call and replaces signedKey before building the permutation.
        this.signedKey = Sign(this.signingKey, this.seed);
        return jni.N_GenPermutation(this.signedKey, n);
    }

    public byte[] GenRandFromSeed(int n) {
        return jni.N_GenRandFromSeed(seed, n);
    }

    public byte[] GenPadString(int n, int m) {
        // 17 % 7 = 3, so seed[3] is bumped before every call and successive pads differ. A byte at
        // 127 wraps to -128.
        IncrSeed(17);
        return jni.N_GenPadString(seed, n, m);
    }

    public byte[] GenKeyGapString(int n, int m) {
        // Signs the previous signedKey, so each call moves the chain one step and changes the
        // output.
        signedKey = jni.N_Sign(7, signingKey, signedKey);
        byte[] s = jni.N_GenKeyGapString(signedKey, n, m);
        if (s == null) {
            LOG(ERROR, decodeString(149, encodedStrings[59], encodedStrings[25]) + jni.N_GetStatusCode());
        }
        return s;
    }

    public void IncrSeed(int n) {
        if (this.seed != null) {
            // n % 7 selects the byte. n must be non-negative and seed must hold at least seven
            // bytes, or the index is out of range.
            this.seed[n % 7]++;
        }
    }

    public void DecrSeed(int n) {
        if (this.seed != null) {
            this.seed[n % 7]--;
        }
    }

    public void setSeed(byte[] input) {
        // secureKey keeps the caller's array itself while seed is a copy, so later edits to input
        // change the encryption key but not the seed.
        secureKey = input;
        seed = input.clone();
        signedKey = Sign(this.signingKey, this.seed);
    }

    public void reset() {
        jni = null;
    }

}
