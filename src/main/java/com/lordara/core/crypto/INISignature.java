package com.lordara.core.crypto;

import com.lordara.core.exception.INICoreException;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

/**
 * Raw signatures ("SHA256withRSA" and the like) made and checked by BouncyCastle.
 */
public class INISignature {

	public byte[] doSign(PrivateKey key, byte[] data, String algorithm) throws INICoreException {
		try {
			Signature s = Signature.getInstance(algorithm, Crypto.BC);
			s.initSign(key);
			s.update(data);
			return s.sign();
		} catch (Exception e) {
			throw new INICoreException("서명에 실패하였습니다: " + e, e);
		}
	}

	/** sign names the scheme ("rsa" PKCS#1 v1.5, "pss"), hash the digest ("SHA256"). */
	public byte[] doSign(PrivateKey key, String sign, byte[] data, String hash) throws INICoreException {
		String h = hash == null ? "SHA256" : hash.replace("-", "").toUpperCase();
		return doSign(key, data, "pss".equalsIgnoreCase(sign) || "rsapss".equalsIgnoreCase(sign) ? h + "withRSAandMGF1" : h + "withRSA");
	}

	/** False also when the signature cannot be checked (unknown algorithm, malformed value). */
	public boolean doVerify(PublicKey key, byte[] data, byte[] signature, String algorithm) {
		try {
			Signature s = Signature.getInstance(algorithm, Crypto.BC);
			s.initVerify(key);
			s.update(data);
			return s.verify(signature);
		} catch (Exception e) {
			return false;
		}
	}
}
