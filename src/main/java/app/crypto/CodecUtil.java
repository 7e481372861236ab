package app.crypto;

import java.util.Arrays;

import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.tags.DSErrsEnum;

/** PKCS#7 padding to the 16-byte AES block. */
public final class CodecUtil {

    private static final int BLOCK = 16;

    private CodecUtil() {
    }

    public static byte[] pad(byte[] data) {
        int n = BLOCK - data.length % BLOCK;
        byte[] out = Arrays.copyOf(data, data.length + n);
        Arrays.fill(out, data.length, out.length, (byte) n);
        return out;
    }

    public static byte[] unpad(byte[] data) throws DSCryptoException {
        int n = data.length == 0 ? 0 : data[data.length - 1] & 0xff;
        if (n < 1 || n > BLOCK || n > data.length) {
            throw new DSCryptoException(DSErrsEnum.ERR_FAIL_CRYPTO, null);
        }
        for (int i = data.length - n; i < data.length; i++) {
            if ((data[i] & 0xff) != n) {
                throw new DSCryptoException(DSErrsEnum.ERR_FAIL_CRYPTO, null);
            }
        }
        return Arrays.copyOf(data, data.length - n);
    }
}
