package app.crypto;

import java.security.SecureRandom;

import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSHashUtil;
import com.telrenor.lib.core.util.DSHexUtil;

/** Random salts and keys from a SecureRandom. */
public final class RandomBytes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomBytes() {
    }

    public static byte[] generate(int length) throws DSCryptoException {
        try {
            byte[] out = new byte[length];
            RANDOM.nextBytes(out);
            return out;
        } catch (RuntimeException e) {
            throw new DSCryptoException(DSErrsEnum.ERR_FAIL_CRYPTO, e);
        }
    }

    /** Upper-case hex text of {@code length} random bytes. */
    public static String randomHex(int length) throws DSCryptoException {
        return DSHexUtil.byteArrToHexString(generate(length), true);
    }

    /** Hex text of the SHA-256 of the value: a fixed key derived from it (upper-case when asked). */
    public static String derive(String value, boolean upperCase) throws DSCryptoException {
        return DSHexUtil.byteArrToHexString(DSHashUtil.sha256(value.getBytes()), upperCase);
    }
}
