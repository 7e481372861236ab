package app.crypto.signature;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.tags.DSErrsEnum;

/** Checks a SHA256withECDSA signature against an X.509-encoded EC public key. */
public class SignatureChecker {

    /** False for a signature that does not match; DSCryptoException for a malformed key or signature. */
    public boolean verify(byte[] data, byte[] signature, byte[] publicKey) throws DSCryptoException {
        try {
            PublicKey key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(publicKey));
            Signature verifier = Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(key);
            verifier.update(data);
            return verifier.verify(signature);
        } catch (Exception e) {
            throw new DSCryptoException(DSErrsEnum.ERR_FAIL_CRYPTO, e);
        }
    }
}
