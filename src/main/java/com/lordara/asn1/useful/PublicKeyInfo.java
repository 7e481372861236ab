package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * SubjectPublicKeyInfo: the public key with its algorithm.
 */
public class PublicKeyInfo extends ASN1Object {
	private static final long serialVersionUID = 1L;

	private byte[] info;

	public void setPublicKey(PublicKey key) throws InvalidKeyException {
		if (key == null || key.getEncoded() == null) {
			throw new InvalidKeyException("no encoded public key");
		}
		modified = true;
		info = key.getEncoded().clone();
	}

	public PublicKey getPublicKey() throws Exception {
		String oid = SubjectPublicKeyInfo.getInstance(info).getAlgorithm().getAlgorithm().getId();
		String alg = "1.2.840.113549.1.1.1".equals(oid) ? "RSA" : oid;
		return KeyFactory.getInstance(alg, new BouncyCastleProvider()).generatePublic(new X509EncodedKeySpec(info));
	}

	/** The key identifier: SHA-1 of the public key bits. */
	public byte[] getPublicKeyAsIdentifier() {
		try {
			return MessageDigest.getInstance("SHA-1").digest(SubjectPublicKeyInfo.getInstance(info).getPublicKeyData().getBytes());
		} catch (Exception e) {
			return null;
		}
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		info = decoder.decodeAnyAsByteArray();
		modified = true;
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		if (info == null) {
			throw new ASN1Exception("no public key");
		}
		encoder.encodeAny(info);
	}
}
