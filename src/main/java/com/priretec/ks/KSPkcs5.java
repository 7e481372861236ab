package com.priretec.ks;

import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Password-based encryption of private keys with SEED-CBC and PKCS#5 padding.
 * PBES1: DK = PBKDF1-SHA1(password, salt, iterations), key = DK[0..16]; the IV is
 * SHA1(DK[16..20])[0..16] for pbeWithSHA1AndSEED-CBC (algorithm id 15) and the fixed
 * "0123456789012345" for the older SEED-CBC form (id 4).
 * PBES2: key = PBKDF2-HMAC-SHA1(password, salt, iterations, 16), IV from the parameters.
 */
public class KSPkcs5 {
	private static final byte[] FIXED_IV = "0123456789012345".getBytes();

	private final byte[] iv;
	private int algorithmId = 15;

	public KSPkcs5() {
		this(null);
	}

	public KSPkcs5(byte[] iv) {
		this.iv = iv;
	}

	/** 4 = SEED-CBC, 15 = pbeWithSHA1AndSEED-CBC. */
	public void setAlgorithmId(int algorithmId) {
		this.algorithmId = algorithmId;
	}

	public byte[] Pbes1Encrypt(byte[] data, byte[] passwd, byte[] salt, int iterations) throws KSException {
		byte[] dk = pbkdf1(passwd, salt, iterations);
		return new KSSeed().CBCEncrypt(pad(data), pbes1Iv(dk), Arrays.copyOf(dk, 16));
	}

	/**
	 * The plain data, or null when the password is wrong: the padding, or the single DER SEQUENCE
	 * a private key is, does not check out.
	 */
	public byte[] Pbes1Decrypt(byte[] data, byte[] passwd, byte[] salt, int iterations) throws KSException {
		byte[] dk = pbkdf1(passwd, salt, iterations);
		return unpad(new KSSeed().CBCDecrypt(data, pbes1Iv(dk), Arrays.copyOf(dk, 16)));
	}

	/** The plain data, or null when the password is wrong. */
	public byte[] Pbes2Decrypt(byte[] data, byte[] passwd, byte[] salt, int iterations) throws KSException {
		if (iv == null) {
			throw new KSException("PBES2 : no IV");
		}
		PKCS5S2ParametersGenerator gen = new PKCS5S2ParametersGenerator(new SHA1Digest());
		gen.init(passwd, salt, iterations);
		byte[] key = ((KeyParameter) gen.generateDerivedParameters(128)).getKey();
		return unpad(new KSSeed().CBCDecrypt(data, iv, key));
	}

	private byte[] pbes1Iv(byte[] dk) throws KSException {
		if (algorithmId == 4) {
			return FIXED_IV;
		}
		try {
			return Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(dk, 16, 20)), 16);
		} catch (Exception e) {
			throw new KSException("PBES1 : " + e.getMessage());
		}
	}

	private static byte[] pbkdf1(byte[] passwd, byte[] salt, int iterations) throws KSException {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			md.update(passwd);
			md.update(salt);
			byte[] dk = md.digest();
			for (int i = 1; i < iterations; i++) {
				dk = md.digest(dk);
			}
			return dk;
		} catch (Exception e) {
			throw new KSException("PBKDF1 : " + e.getMessage());
		}
	}

	private static byte[] pad(byte[] data) {
		int p = 16 - data.length % 16;
		byte[] out = Arrays.copyOf(data, data.length + p);
		Arrays.fill(out, data.length, out.length, (byte) p);
		return out;
	}

	private static byte[] unpad(byte[] data) {
		int p = data.length == 0 ? 0 : data[data.length - 1] & 0xFF;
		if (p < 1 || p > 16 || p > data.length) {
			return null;
		}
		for (int i = data.length - p; i < data.length; i++) {
			if ((data[i] & 0xFF) != p) {
				return null;
			}
		}
		byte[] plain = Arrays.copyOf(data, data.length - p);
		try {
			KSDerType seq = new KSDer().dSEQUENCE(plain, 0);
			return seq.ret + seq.len == plain.length ? plain : null;
		} catch (KSException e) {
			return null;
		}
	}
}
