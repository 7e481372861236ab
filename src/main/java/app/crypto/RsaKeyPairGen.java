package app.crypto;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.tags.DSErrsEnum;

/** Session key agreement: a fresh secp256r1 key pair, and the ECDH secret with the other side's X.509-encoded key. */
public class RsaKeyPairGen {

    public KeyPair generateKeyPair() throws DSCryptoException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new DSCryptoException(DSErrsEnum.ERR_FAIL_CRYPTO, e);
        }
    }

    public byte[] computeSharedSecret(PrivateKey privateKey, byte[] otherPublicKey) throws DSCryptoException {
        try {
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(privateKey);
            agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(otherPublicKey)), true);
            return agreement.generateSecret();
        } catch (Exception e) {
            throw new DSCryptoException(DSErrsEnum.ERR_FAIL_CRYPTO, e);
        }
    }
}
