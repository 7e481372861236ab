package app.crypto;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.jcajce.provider.util.DigestFactory;

/**
 * PBKDF2 (HMAC over the named digest). The derived key is 48 bytes: an AES-256 key followed by
 * a 16-byte IV (see ByteMixer).
 */
public class KdfUtil {

    public static final int KEY_LENGTH = 48;

    public byte[] derive(String digestName, byte[] password, byte[] salt, int iterations) {
        Digest digest = DigestFactory.getDigest(digestName);
        if (digest == null) {
            throw new IllegalArgumentException("Unknown digest: " + digestName);
        }
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(digest);
        generator.init(password, salt, iterations);
        return ((KeyParameter) generator.generateDerivedParameters(KEY_LENGTH * 8)).getKey();
    }
}
