/*
 * Generates a fresh P-256 (secp256r1) EC key pair through BouncyCastle's generator class directly,
 * without looking up a registered provider.
 */
package app.nsa.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.SecureRandom;

import org.bouncycastle.jcajce.provider.asymmetric.ec.KeyPairGeneratorSpi;
import org.bouncycastle.jce.spec.ECNamedCurveGenParameterSpec;

/**
 * secp256r1 EC 키 페어를 생성한다.
 */
public class EcKeyPairFactory {

    /**
     * BouncyCastle 기반으로 secp256r1 EC 키 페어를 생성한다.
     */
    public static KeyPair generateEcKeyPair() {
        SecureRandom random = new SecureRandom();
        KeyPairGeneratorSpi.EC generator = new KeyPairGeneratorSpi.EC();
        try {
            ECNamedCurveGenParameterSpec ecSpec = new ECNamedCurveGenParameterSpec(
                    "secp256r1");
            generator.initialize(ecSpec, random);
        } catch (InvalidAlgorithmParameterException e) {
            // The checked curve error is rethrown unchecked, so callers need no throws clause.
            throw new IllegalArgumentException("Invalid EC curve secp256r1", e);
        }
        // Each call seeds a new SecureRandom and returns an independent pair.
        return generator.generateKeyPair();
    }
}
