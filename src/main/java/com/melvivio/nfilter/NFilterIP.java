/*
 * Wraps an NSafer for a key exchange and seeded generators. A server public key comes from Base64
 * text, from a URL fetched through NFAsyncTask, or from a locally generated pair. Rensponder,
 * which GenPermutation runs first, makes a new local pair and passes it with the server key to
 * NF_DeriveZ, and the generators and encrypt then work on NSafer's state. reset drops everything,
 * including safer, so any later call on the same instance throws NullPointerException.
 */
package com.melvivio.nfilter;

import android.app.Activity;

import com.melvivio.NSafer;
import com.melvivio.nfilter.util.NFAsyncTask;
import com.melvivio.nfilter.util.NFilterLOG;

public class NFilterIP {
    private static int decodeState = 54;
    /**
     * Index 0 is what GetPublicKey encodes; index 1 goes to NF_DeriveZ.
     */
    private byte[][] keyPairs;
    private byte[] serverPublicKey;
    private NSafer safer = null;
    private int timeout = 300000;
    private Activity activity = null;

    public NFilterIP(Activity activity) {
        this.serverPublicKey = null;
        this.serverPublicKey = null;
        this.activity = activity;
        this.safer = new NSafer();
    }

    public void setServerPublicKey(String base64ServerPublicKey) {
        this.serverPublicKey = this.safer.Base64Decode(base64ServerPublicKey);
    }

    /**
     * Takes index 0 of a freshly generated pair as the server key, and fails only when that entry
     * is null.
     */
    public boolean ECDHProtocol() {
        byte[][] keypairs = this.safer.GenerateKeypair();
        if (keypairs[0] == null) {
            return false;
        }
        this.serverPublicKey = keypairs[0];
        return true;
    }

    /**
     * Blocks the calling thread, polling every 100 ms until the task yields a key. The loop has no
     * bound of its own, and an empty string signals failure.
     */
    public boolean ECDHProtocol(String url) {
        NFAsyncTask task = new NFAsyncTask();
        task.execute(url);
        try {
            while (task.getPublicKey() == null) {
                Thread.sleep(100L);
            }
            if (!task.getPublicKey().equals("")) {
                this.serverPublicKey = this.safer.Base64Decode(task.getPublicKey());
                return true;
            }
            return false;
        } catch (Exception e) {
            NFilterLOG.i(decodeString(encodedStrings[32], encodedStrings[23], encodedStrings[54] + 1).intern(), new StringBuilder(String.valueOf(e)).toString());
            return false;
        }
    }

    /**
     * Needs serverPublicKey set first; it logs that key in Base64 and then derives from it with
     * the new pair.
     */
    public void Rensponder() {
        // The length is read from the table, then reused and ORed with 36 for the log prefix.
        int prefixLength = encodedStrings[49] - 1;
        NFilterLOG.i(decodeString(encodedStrings[10], encodedStrings[41], encodedStrings[41] & '!').intern(), new StringBuilder(decodeString(prefixLength, prefixLength | 36, encodedStrings[10]).intern()).append(this.safer.Base64Encode(this.serverPublicKey)).toString());
        this.keyPairs = this.safer.GenerateKeypair();
        this.safer.NF_DeriveZ(this.serverPublicKey, this.keyPairs[1]);
    }

    /**
     * Each call renews the key pair through Rensponder, while reGenPermutation keeps the current
     * state.
     */
    public byte[] GenPermutation(int nGength) {
        Rensponder();
        return this.safer.GenPermutation(nGength);
    }

    public byte[] reGenPermutation(int nGength) {
        return this.safer.GenPermutation(nGength);
    }

    public byte[] GenPermutationChar(int nLength) {
        return this.safer.GenPermutationChar(nLength);
    }

    public byte[] GenPadString(int length, int extraLetterCode) {
        return this.safer.GenPadString(length, extraLetterCode);
    }

    public byte[] GenKeyGapString(int length, int extraLetterCode) {
        return this.safer.GenKeyGapString(length, extraLetterCode);
    }

    public void remove() {
        this.safer.DecrSeed(17);
    }

    /**
     * Needs a prior Rensponder call, or keyPairs is null.
     */
    public String GetPublicKey() {
        return this.safer.Base64Encode(this.keyPairs[0]);
    }

    public byte[] GenRandFromSeedtoByteAry(int length) {
        int Rand = 0;
        byte[] val = this.safer.GenRandFromSeed(length);
        while (true) {
            int i = Rand;
            if (i >= val.length) {
                return val;
            }
            // Maps each byte to 33..124: (b & 255) % 92 gives 0..91, plus 33. A byte of -1 becomes
            // 255 % 92 = 71, then 104.
            val[i] = (byte) (((val[i] & 255) % 92) + 33);
            Rand = i + 1;
        }
    }

    public int[] GenRandFromSeed(int length) {
        int Rand = 0;
        byte[] val = this.safer.GenRandFromSeed(length);
        int[] result = new int[val.length];
        while (Rand < val.length) {
            // Reduces each byte to a digit 0..9; a byte of -85 is 171, giving 1.
            result[Rand] = (val[Rand] & 255) % 10;
            Rand++;
        }
        return result;
    }

    public byte[] GenRandFromSeedChar(int length) {
        return this.safer.GenRandFromSeed(length);
    }

    public int[] GenRandFromSeed2(int length) {
        int Rand = 0;
        byte[] val = this.safer.GenRandFromSeed(length);
        int[] result = new int[val.length];
        while (Rand < val.length) {
            // Reduces each byte to 0..99; a byte of -1 is 255, giving 55.
            result[Rand] = (val[Rand] & 255) % 100;
            Rand++;
        }
        return result;
    }

    public String encrypt(String data) {
        // getBytes uses the platform default charset.
        return this.safer.Base64Encode(this.safer.encrypt(data.getBytes()));
    }

    public String encrypt(byte[] data) {
        return this.safer.Base64Encode(this.safer.encrypt(data));
    }

    public void setSeed(byte[] zB) {
        this.safer.setSeed(zB);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getServerPublicKey() {
        return this.safer.Base64Encode(this.serverPublicKey);
    }

    /**
     * keyPairs must already exist, or its element writes throw NullPointerException. Afterwards a
     * new instance is needed.
     */
    public void reset() {
        this.safer.reset();
        byte[][] bArr = null;
        this.keyPairs[0] = null;
        this.keyPairs[1] = null;
        this.keyPairs = bArr;
        this.serverPublicKey = null;
        this.safer = null;
    }

    // Rebuilds an obfuscated string from the encoded table.
    private static final String decodeString(int n, int n2, int n3) {
        // Builds n + 10 bytes: the first is 115 - n3, and each next one adds table[index] - 10.
        // index starts at n2 + 4 but is incremented before each read, so reads begin at n2 + 5.
        int value = 115 - n3;
        byte[] table = encodedStrings;
        int length = n + 10;
        int index = n2 + 4;
        byte[] byArray = new byte[length];
        int pos;
        if (table == null) {
            pos = 0;
            value = value + index - 10;
        } else {
            pos = 0;
        }
        while (true) {
            byArray[pos] = (byte) value;
            index++;
            if (++pos == length) {
                return new String(byArray, 0);
            }
            value = value + table[index] - 10;
        }
    }

    private static final byte[] encodedStrings = new byte[]{60, -95, -52, -106, 29, 19, 15, 7, 9, 9, 0, 11, 23, 2, 45, 13, 18, -5, 23, -31, 17, -38, 47, 8, 11, 14, 18, 44, 7, 15, 5, -2, 22, 7, -66, 79, 29, -11, 12, 21, 14, -1, 16, 9, -25, 47, -9, 20, 7, 4, 18, 4, 30, -79, 36, 10};
}
