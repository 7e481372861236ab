package app.crypto;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.tags.DSErrsEnum;

/** Keyed hash (HMAC over the named digest, e.g. "SHA-256"), fed with update and closed with doFinal. */
public class BlockCipher {

    private final Mac mac;

    public BlockCipher(String digestName, byte[] key) throws DSCryptoException {
        try {
            mac = Mac.getInstance("Hmac" + digestName.replace("-", ""));
            mac.init(new SecretKeySpec(key, mac.getAlgorithm()));
        } catch (Exception e) {
            throw new DSCryptoException(DSErrsEnum.ERR_FAIL_CRYPTO, e);
        }
    }

    public void update(byte[] data) {
        mac.update(data);
    }

    public byte[] doFinal() {
        return mac.doFinal();
    }
}
