package com.lordara.provider.crypto.rsa;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * Builds the module's RSA keys (RSAPublicKeyImpl, RSAPrivateCrtKeyImpl) from key specs.
 */
public class RSAKeyFactory extends KeyFactorySpi {

	@Override
	protected PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException {
		try {
			if (spec instanceof X509EncodedKeySpec) {
				return new RSAPublicKeyImpl(((X509EncodedKeySpec) spec).getEncoded());
			}
			if (spec instanceof RSAPublicKeySpec) {
				RSAPublicKeySpec s = (RSAPublicKeySpec) spec;
				return new RSAPublicKeyImpl(new org.bouncycastle.asn1.x509.SubjectPublicKeyInfo(
						new org.bouncycastle.asn1.x509.AlgorithmIdentifier(org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers.rsaEncryption,
								org.bouncycastle.asn1.DERNull.INSTANCE),
						new org.bouncycastle.asn1.pkcs.RSAPublicKey(s.getModulus(), s.getPublicExponent())).getEncoded("DER"));
			}
		} catch (Exception e) {
			throw new InvalidKeySpecException(e);
		}
		throw new InvalidKeySpecException("unsupported key spec");
	}

	@Override
	protected PrivateKey engineGeneratePrivate(KeySpec spec) throws InvalidKeySpecException {
		if (spec instanceof RSAPrivateCrtKeySpec) {
			return new RSAPrivateCrtKeyImpl((RSAPrivateCrtKeySpec) spec);
		}
		if (spec instanceof PKCS8EncodedKeySpec) {
			try {
				RSAPrivateKey k = RSAPrivateKey.getInstance(PrivateKeyInfo.getInstance(((PKCS8EncodedKeySpec) spec).getEncoded()).parsePrivateKey());
				return new RSAPrivateCrtKeyImpl(new RSAPrivateCrtKeySpec(k.getModulus(), k.getPublicExponent(), k.getPrivateExponent(),
						k.getPrime1(), k.getPrime2(), k.getExponent1(), k.getExponent2(), k.getCoefficient()));
			} catch (Exception e) {
				throw new InvalidKeySpecException(e);
			}
		}
		throw new InvalidKeySpecException("unsupported key spec");
	}

	@Override
	protected <T extends KeySpec> T engineGetKeySpec(Key key, Class<T> keySpec) throws InvalidKeySpecException {
		throw new InvalidKeySpecException("not supported");
	}

	@Override
	protected Key engineTranslateKey(Key key) throws InvalidKeyException {
		throw new InvalidKeyException("not supported");
	}
}
