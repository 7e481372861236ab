/*
 * Splits buf into consecutive 6-byte blocks, one per entry of blockKeys, and XORs each byte of
 * block i with the low byte of blockKeys[i]. Each masked block is hashed with the sha256 helper,
 * all the 32-byte digests are XORed together, and the result is returned as hex. Any exception
 * yields an empty string, including buf shorter than 6 × blockKeys.length or an empty blockKeys
 * array, where hashes[0] does not exist.
 */
package app.crypto.hash;

import com.telrenor.lib.core.util.DSHashUtil;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.core.util.DSUtil;

public class XorHashUtil {

    public static String xorHashes(int[] blockKeys, byte[] buf) {
        final int hashSize = 32;

        byte[] buffer = new byte[6];
        byte[] hash = new byte[hashSize];

        byte[][] hashes = new byte[blockKeys.length][hashSize];
        byte[] xorHash = new byte[hashSize];

        try {
            for (int i = 0; i < blockKeys.length; i++) {
                System.arraycopy(buf, i * 6, buffer, 0, 6);

                for (int j = 0; j < 6; j++) { // hash 전 buffer를 xor 가공
                    // The cast to byte keeps only the low 8 bits of the XOR with the int key.
                    buffer[j] = (byte) (buffer[j] ^ blockKeys[i]);
                }

                hash = DSHashUtil.sha256(buffer);
                hashes[i] = hash;
            }

            // Seeds the accumulator with the first digest, so the loop below starts at index 1.
            System.arraycopy(hashes[0], 0, xorHash, 0, hashSize);

            for (int i = 1; i < blockKeys.length; i++) {
                for (int j = 0; j < hashSize; j++) {
                    xorHash[j] = (byte) (hashes[i][j] ^ xorHash[j]);
                }
            }

            DSUtil.release(buffer);
            DSUtil.release(hash);
            for (int i = 0; i < hashes.length; i++) {
                DSUtil.release(hashes[i]);
            }

            return DSHexUtil.byteArrToHexString(xorHash, true);

        } catch (Exception e) {
            return "";
        }
    }
}
