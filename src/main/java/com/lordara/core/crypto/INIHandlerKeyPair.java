package com.lordara.core.crypto;

import com.lordara.core.exception.INICoreException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PBES2Parameters;
import org.bouncycastle.asn1.pkcs.PBKDF2Params;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.util.encoders.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password protected private keys (PKCS#8 EncryptedPrivateKeyInfo) as the certificate storage
 * keeps them: seedCBCWithSHA1 (1.2.410.200004.1.15: PBKDF1-SHA1, key = DK[0..16],
 * IV = SHA1(DK[16..20])[0..16], SEED-CBC) or PBES2, and the identity random (VID random,
 * attribute 1.2.410.200004.10.1.1.3) that the decrypted key carries. PBES2 with SEED-CBC is read
 * here, other PBES2 schemes by BouncyCastle. PKCS#12 import and export.
 */
public class INIHandlerKeyPair {
	public static final String SEED_CBC_WITH_SHA1 = "1.2.410.200004.1.15";
	public static final String SEED_CBC = "1.2.410.200004.1.4";
	public static final String RANDOM_NUM = "1.2.410.200004.10.1.1.3";
	private static final int ITERATIONS = 2048;

	private static byte[] bytesOf(char[] password) {
		return new String(password).getBytes(StandardCharsets.UTF_8);
	}

	private static Cipher seedCipher(int mode, char[] password, byte[] salt, int iterations) throws Exception {
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
		sha1.update(bytesOf(password));
		sha1.update(salt);
		byte[] dk = sha1.digest();
		for (int i = 1; i < iterations; i++) {
			dk = sha1.digest(dk);
		}
		byte[] key = Arrays.copyOf(dk, 16);
		byte[] iv = Arrays.copyOf(sha1.digest(Arrays.copyOfRange(dk, 16, 20)), 16);
		Cipher c = Cipher.getInstance("SEED/CBC/PKCS5Padding", Crypto.BC);
		c.init(mode, new SecretKeySpec(key, "SEED"), new IvParameterSpec(iv));
		return c;
	}

	/** PBES2 with PBKDF2 (HMAC-SHA1 unless the parameters name another PRF) and SEED-CBC. */
	private static byte[] pbes2Seed(EncryptedPrivateKeyInfo epki, char[] password) throws Exception {
		PBES2Parameters params = PBES2Parameters.getInstance(epki.getEncryptionAlgorithm().getParameters());
		PBKDF2Params kdf = PBKDF2Params.getInstance(params.getKeyDerivationFunc().getParameters());
		String prf = kdf.getPrf().getAlgorithm().equals(PKCSObjectIdentifiers.id_hmacWithSHA256) ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1";
		byte[] key = javax.crypto.SecretKeyFactory.getInstance(prf, Crypto.BC)
				.generateSecret(new javax.crypto.spec.PBEKeySpec(password, kdf.getSalt(), kdf.getIterationCount().intValueExact(), 128))
				.getEncoded();
		byte[] iv = ASN1OctetString.getInstance(params.getEncryptionScheme().getParameters()).getOctets();
		Cipher c = Cipher.getInstance("SEED/CBC/PKCS5Padding", Crypto.BC);
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "SEED"), new IvParameterSpec(iv));
		return c.doFinal(epki.getEncryptedData());
	}

	/** The DER PrivateKeyInfo inside the encrypted key. */
	static byte[] decryptPrivateKeyInfo(byte[] encrypted, char[] password) throws INICoreException {
		try {
			EncryptedPrivateKeyInfo epki = EncryptedPrivateKeyInfo.getInstance(encrypted);
			AlgorithmIdentifier alg = epki.getEncryptionAlgorithm();
			byte[] plain;
			if (SEED_CBC_WITH_SHA1.equals(alg.getAlgorithm().getId())) {
				ASN1Sequence params = ASN1Sequence.getInstance(alg.getParameters());
				byte[] salt = ASN1OctetString.getInstance(params.getObjectAt(0)).getOctets();
				int iter = ASN1Integer.getInstance(params.getObjectAt(1)).intValueExact();
				plain = seedCipher(Cipher.DECRYPT_MODE, password, salt, iter).doFinal(epki.getEncryptedData());
			} else if (PKCSObjectIdentifiers.id_PBES2.equals(alg.getAlgorithm())
					&& SEED_CBC.equals(PBES2Parameters.getInstance(alg.getParameters()).getEncryptionScheme().getAlgorithm().getId())) {
				plain = pbes2Seed(epki, password);
			} else {
				plain = new PKCS8EncryptedPrivateKeyInfo(epki).decryptPrivateKeyInfo(
						new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(Crypto.BC).build(password)).getEncoded();
			}
			PrivateKeyInfo.getInstance(plain);
			return plain;
		} catch (Exception e) {
			throw new INICoreException("개인키 복호화에 실패하였습니다. 비밀번호를 확인하십시오.", e);
		}
	}

	private static byte[] encryptPrivateKeyInfo(byte[] privateKeyInfo, char[] password) throws INICoreException {
		try {
			byte[] salt = new byte[8];
			new SecureRandom().nextBytes(salt);
			byte[] enc = seedCipher(Cipher.ENCRYPT_MODE, password, salt, ITERATIONS).doFinal(privateKeyInfo);
			AlgorithmIdentifier alg = new AlgorithmIdentifier(new ASN1ObjectIdentifier(SEED_CBC_WITH_SHA1),
					new DERSequence(new ASN1Encodable[] { new DEROctetString(salt), new ASN1Integer(ITERATIONS) }));
			return new EncryptedPrivateKeyInfo(alg, enc).getEncoded("DER");
		} catch (Exception e) {
			throw new INICoreException("개인키 암호화에 실패하였습니다.", e);
		}
	}

	private static PrivateKey toPrivateKey(byte[] privateKeyInfo) throws INICoreException {
		try {
			PrivateKeyInfo info = PrivateKeyInfo.getInstance(privateKeyInfo);
			String oid = info.getPrivateKeyAlgorithm().getAlgorithm().getId();
			String alg = PKCSObjectIdentifiers.rsaEncryption.getId().equals(oid) ? "RSA" : oid;
			PrivateKey key = KeyFactory.getInstance(alg, Crypto.BC).generatePrivate(new PKCS8EncodedKeySpec(privateKeyInfo));
			if (info.getAttributes() != null && key instanceof RSAPrivateCrtKey) {
				return new AttributedRSAPrivateKey((RSAPrivateCrtKey) key, privateKeyInfo);
			}
			return key;
		} catch (Exception e) {
			throw new INICoreException("개인키를 읽는데 실패하였습니다.", e);
		}
	}

	public static PrivateKey loadPrivateKey(byte[] encrypted, char[] password) throws INICoreException {
		return toPrivateKey(decryptPrivateKeyInfo(encrypted, password));
	}

	public static PrivateKey loadPrivateKey(byte[] encrypted, String password) throws INICoreException {
		return loadPrivateKey(encrypted, password.toCharArray());
	}

	/** The encrypted key of a file. */
	public static PrivateKey loadPrivateKey(String fileName, String password) throws INICoreException {
		try {
			return loadPrivateKey(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(fileName)), password.toCharArray());
		} catch (java.io.IOException e) {
			throw new INICoreException("개인키 파일을 읽는데 실패하였습니다: " + fileName, e);
		}
	}

	/** The encrypted key of a PEM file ("ENCRYPTED PRIVATE KEY"). */
	public static PrivateKey loadPrivateKeyOfPEM(String fileName, String password) throws INICoreException {
		try {
			return loadUserPrivateKey(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(fileName)), password.toCharArray());
		} catch (java.io.IOException e) {
			throw new INICoreException("개인키 파일을 읽는데 실패하였습니다: " + fileName, e);
		}
	}

	/** An unencrypted PKCS#8 PrivateKeyInfo. */
	public static PrivateKey getPrivateKey(byte[] privateKeyInfo) throws INICoreException {
		return toPrivateKey(privateKeyInfo);
	}

	/** An unencrypted PKCS#1 RSAPrivateKey. */
	public static PrivateKey decodeRSAPrivateKey(byte[] der) throws INICoreException {
		try {
			return toPrivateKey(new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption,
					org.bouncycastle.asn1.DERNull.INSTANCE), org.bouncycastle.asn1.pkcs.RSAPrivateKey.getInstance(der)).getEncoded("DER"));
		} catch (java.io.IOException | RuntimeException e) {
			throw new INICoreException("RSA 개인키를 읽는데 실패하였습니다.", e);
		}
	}

	/** A public key in PEM text ("PUBLIC KEY", X.509 SubjectPublicKeyInfo). */
	public static java.security.PublicKey decodePemPubKey(String pem) throws INICoreException {
		try {
			int begin = pem.indexOf("-----BEGIN");
			String body = begin < 0 ? pem : pem.substring(pem.indexOf('\n', begin) + 1, pem.indexOf("-----END"));
			byte[] der = Base64.decode(body.replaceAll("\\s", ""));
			return KeyFactory.getInstance("RSA", Crypto.BC).generatePublic(new java.security.spec.X509EncodedKeySpec(der));
		} catch (Exception e) {
			throw new INICoreException("공개키를 읽는데 실패하였습니다.", e);
		}
	}

	/** The same for a key given as PEM text ("ENCRYPTED PRIVATE KEY"). */
	public static PrivateKey loadUserPrivateKey(byte[] pem, char[] password) throws INICoreException {
		String text = new String(pem, StandardCharsets.ISO_8859_1);
		int begin = text.indexOf("-----BEGIN");
		if (begin < 0) {
			throw new INICoreException("PEM 형식의 개인키가 아닙니다.");
		}
		String body = text.substring(text.indexOf('\n', begin) + 1, text.indexOf("-----END"));
		return loadPrivateKey(Base64.decode(body.replaceAll("\\s", "")), password);
	}

	public static byte[] getEncryptedPrivateKey(PrivateKey key, char[] password) throws INICoreException {
		return encryptPrivateKeyInfo(key.getEncoded(), password);
	}

	/** Re-encrypts the key, attributes included, under the new password. */
	public static byte[] doPrivateKeyChangePassword(byte[] encrypted, char[] oldPassword, char[] newPassword) throws INICoreException {
		byte[] info = decryptPrivateKeyInfo(encrypted, oldPassword);
		try {
			return encryptPrivateKeyInfo(info, newPassword);
		} finally {
			Arrays.fill(info, (byte) 0);
		}
	}

	public static byte[] getVIDRandom(byte[] encrypted, char[] password) throws INICoreException {
		return getVIDRandom(encrypted, password, false);
	}

	/** The random bytes; withFlag gives the DER BIT STRING that holds them. */
	public static byte[] getVIDRandom(byte[] encrypted, char[] password, boolean withFlag) throws INICoreException {
		return randomOf(PrivateKeyInfo.getInstance(decryptPrivateKeyInfo(encrypted, password)), withFlag);
	}

	/** The identity random of a loaded key, or null when its encoding carries none. */
	public static byte[] getVIDRandom(PrivateKey key) {
		try {
			return randomOf(PrivateKeyInfo.getInstance(key.getEncoded()), false);
		} catch (Exception e) {
			return null;
		}
	}

	private static byte[] randomOf(PrivateKeyInfo info, boolean withFlag) throws INICoreException {
		ASN1Set attrs = info.getAttributes();
		if (attrs != null) {
			for (Enumeration<?> e = attrs.getObjects(); e.hasMoreElements();) {
				Attribute attr = Attribute.getInstance(e.nextElement());
				if (RANDOM_NUM.equals(attr.getAttrType().getId())) {
					DERBitString bits = (DERBitString) DERBitString.getInstance(attr.getAttrValues().getObjectAt(0));
					try {
						return withFlag ? bits.getEncoded("DER") : bits.getOctets();
					} catch (Exception ex) {
						throw new INICoreException("VID Random 값을 읽는데 실패하였습니다.", ex);
					}
				}
			}
		}
		throw new INICoreException("개인키에 VID Random 값이 없습니다.");
	}

	/**
	 * The certificates and keys of a PKCS#12 file: one {certificate DER, encrypted key} pair per
	 * key entry, the key encrypted with the same password.
	 */
	public static Vector<byte[][]> loadsPKCS12(String path, char[] password) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12", Crypto.BC);
		InputStream in = new FileInputStream(path);
		try {
			ks.load(in, password);
		} finally {
			in.close();
		}
		Vector<byte[][]> result = new Vector<byte[][]>();
		for (Enumeration<String> e = ks.aliases(); e.hasMoreElements();) {
			String alias = e.nextElement();
			if (ks.isKeyEntry(alias)) {
				PrivateKey key = (PrivateKey) ks.getKey(alias, password);
				Certificate cert = ks.getCertificate(alias);
				result.add(new byte[][] { cert.getEncoded(), getEncryptedPrivateKey(key, password) });
			}
		}
		return result;
	}

	/** The first {certificate DER, encrypted key} pair of a PKCS#12 file. */
	public static byte[][] loadPKCS12(String path, char[] password) throws Exception {
		Vector<byte[][]> all = loadsPKCS12(path, password);
		if (all.isEmpty()) {
			throw new INICoreException("PKCS#12 파일에 개인키가 없습니다.");
		}
		return all.get(0);
	}

	/** A PKCS#12 file of one key with its certificate chain, protected by the password. */
	public static byte[] savePKCS12(Certificate[] chain, PrivateKey key, char[] password) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12", Crypto.BC);
		ks.load(null, null);
		ks.setKeyEntry("key0", key, password, chain);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ks.store(out, password);
		return out.toByteArray();
	}

	/** A PKCS#12 file of the certificates with their keys, protected by the password. */
	public static byte[] savePKCS12(X509Certificate[] certs, PrivateKey[] keys, char[] password) throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12", Crypto.BC);
		ks.load(null, null);
		for (int i = 0; i < certs.length; i++) {
			ks.setKeyEntry("key" + i, keys[i], password, new Certificate[] { certs[i] });
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ks.store(out, password);
		return out.toByteArray();
	}
}
