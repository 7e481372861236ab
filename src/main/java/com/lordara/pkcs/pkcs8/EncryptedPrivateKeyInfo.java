package com.lordara.pkcs.pkcs8;

import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.useful.AlgorithmID;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A private key encrypted with a password under PBES2 (PBKDF2 with HMAC-SHA1, or HMAC-SHA256 when
 * the parameters name it, and SEED-CBC): the encryption scheme's parameters give the salt,
 * iteration count, PRF and IV.
 */
public class EncryptedPrivateKeyInfo {
	private static final Provider BC = new BouncyCastleProvider();

	private final byte[] encoded;

	public EncryptedPrivateKeyInfo(PrivateKeyInfo privateKeyInfo, PBEKeySpec password, AlgorithmID encryptionScheme)
			throws Exception {
		ASN1Sequence params = ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(encryptionScheme.getParameter()));
		ASN1Sequence kdfParams = ASN1Sequence.getInstance(ASN1Sequence.getInstance(params.getObjectAt(0)).getObjectAt(1));
		byte[] salt = ASN1OctetString.getInstance(kdfParams.getObjectAt(0)).getOctets();
		int iterations = ASN1Integer.getInstance(kdfParams.getObjectAt(1)).intValueExact();
		String prf = "PBKDF2WithHmacSHA1";
		if (kdfParams.size() > 2 && kdfParams.getObjectAt(kdfParams.size() - 1) instanceof ASN1Sequence
				&& "1.2.840.113549.2.9".equals(ASN1ObjectIdentifier.getInstance(
						ASN1Sequence.getInstance(kdfParams.getObjectAt(kdfParams.size() - 1)).getObjectAt(0)).getId())) {
			prf = "PBKDF2WithHmacSHA256";
		}
		ASN1Sequence scheme = ASN1Sequence.getInstance(params.getObjectAt(1));
		if (!"1.2.410.200004.1.4".equals(ASN1ObjectIdentifier.getInstance(scheme.getObjectAt(0)).getId())) {
			throw new ASN1Exception("unsupported PBES2 encryption scheme");
		}
		byte[] iv = ASN1OctetString.getInstance(scheme.getObjectAt(1)).getOctets();
		byte[] key = SecretKeyFactory.getInstance(prf, BC)
				.generateSecret(new PBEKeySpec(password.getPassword(), salt, iterations, 128)).getEncoded();
		Cipher seed = Cipher.getInstance("SEED/CBC/PKCS5Padding", BC);
		seed.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "SEED"), new IvParameterSpec(iv));
		byte[] encrypted = seed.doFinal(privateKeyInfo.getEncoded());
		AlgorithmIdentifier alg = new AlgorithmIdentifier(new ASN1ObjectIdentifier(encryptionScheme.getAlg()), params);
		this.encoded = new org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo(alg, encrypted).getEncoded("DER");
	}

	public byte[] getEncoded() {
		return encoded.clone();
	}
}
