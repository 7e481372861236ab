package dorlato.codeguard.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class BtwUtil {

    private BtwUtil() {
    }

    public static byte[] digest(String algorithm, byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm).digest(data);
    }
}
