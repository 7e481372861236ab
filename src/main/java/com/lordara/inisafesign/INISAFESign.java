package com.lordara.inisafesign;

import com.lordara.asn1.useful.AlgorithmID;
import com.lordara.core.crypto.INIHandlerKeyPair;
import com.lordara.core.exception.INICoreException;
import com.lordara.core.x509.x509CertificateInfo;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultCMSSignatureEncryptionAlgorithmFinder;
import org.bouncycastle.cms.SimpleAttributeTableGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.encoders.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * PKCS#7 signatures with a stored (password encrypted) private key, carried out by BouncyCastle:
 * SignedData with the signer's certificate, the content embedded or left out, signed attributes
 * (content type, message digest, signing time) unless asked to leave them out. Login signatures
 * (authSign) carry the key's identity random as the unauthenticated attribute
 * getLordaraRandomOID(); option texts go into the unauthenticated attribute
 * getLordaraAdditionalInfoOID(). The last boolean of each call asks for Base64 output.
 */
public class INISAFESign {
	private static final Provider BC = new BouncyCastleProvider();
	public static final String RANDOM_OID = INIHandlerKeyPair.RANDOM_NUM;
	public static final String ADDITIONAL_INFO_OID = "1.2.410.200004.10.1.1.10";

	private Integer version;
	private String signatureHashAlg = "SHA256";
	private String signatureAlg = "RSA15";
	private AlgorithmID digestEncryptionAlgorithm;

	public void setVersion(Integer version) {
		this.version = version;
	}

	public Integer getVersion() {
		return version;
	}

	public void setSignatureHashAlg(String alg) {
		this.signatureHashAlg = alg;
	}

	/** "RSA15" (PKCS#1 v1.5) or "PSS". */
	public void setSignatureAlg(String alg) {
		this.signatureAlg = alg;
	}

	public void setDigestEncryptionAlgorithm(AlgorithmID alg) {
		this.digestEncryptionAlgorithm = alg;
	}

	public String getLordaraRandomOID() {
		return RANDOM_OID;
	}

	public String getLordaraAdditionalInfoOID() {
		return ADDITIONAL_INFO_OID;
	}

	private String jcaSignatureName() throws INICoreException {
		String hash = signatureHashAlg.replace("-", "").toUpperCase();
		if ("PSS".equalsIgnoreCase(signatureAlg)) {
			return hash + "withRSAandMGF1";
		}
		if ("RSA15".equalsIgnoreCase(signatureAlg) || signatureAlg == null) {
			return hash + "withRSA";
		}
		throw new INICoreException("지원하지 않는 서명 알고리즘입니다: " + signatureAlg);
	}

	private static Attribute attribute(String oid, org.bouncycastle.asn1.ASN1Encodable value) {
		return new Attribute(new ASN1ObjectIdentifier(oid), new DERSet(value));
	}

	private byte[] signedData(X509Certificate cert, PrivateKey key, byte[] data, boolean detached, boolean withSignedAttrs,
			ASN1EncodableVector unsigned, CMSSignedData addTo) throws INICoreException {
		try {
			ContentSigner signer = new JcaContentSignerBuilder(jcaSignatureName()).setProvider(BC).build(key);
			JcaSignerInfoGeneratorBuilder b;
			if (digestEncryptionAlgorithm != null) {
				final AlgorithmIdentifier encAlg = new AlgorithmIdentifier(new ASN1ObjectIdentifier(digestEncryptionAlgorithm.getAlg()));
				b = new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().setProvider(BC).build(),
						new DefaultCMSSignatureEncryptionAlgorithmFinder() {
							@Override
							public AlgorithmIdentifier findEncryptionAlgorithm(AlgorithmIdentifier sigAlg) {
								return encAlg;
							}
						});
			} else {
				b = new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().setProvider(BC).build());
			}
			b.setDirectSignature(!withSignedAttrs);
			if (unsigned != null && unsigned.size() > 0) {
				b.setUnsignedAttributeGenerator(new SimpleAttributeTableGenerator(new AttributeTable(unsigned)));
			}
			CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
			gen.addSignerInfoGenerator(b.build(signer, cert));
			gen.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
			if (addTo != null) {
				gen.addSigners(addTo.getSignerInfos());
				gen.addCertificates(addTo.getCertificates());
			}
			CMSSignedData sd = gen.generate(new CMSProcessableByteArray(data), !detached);
			return sd.getEncoded("DER");
		} catch (INICoreException e) {
			throw e;
		} catch (Exception e) {
			throw new INICoreException("전자서명 생성에 실패하였습니다: " + e, e);
		}
	}

	private static byte[] out(byte[] result, boolean base64) {
		return base64 ? Base64.encode(result) : result;
	}

	private static ASN1EncodableVector optionAttributes(String... texts) {
		ASN1EncodableVector v = new ASN1EncodableVector();
		StringBuilder sb = new StringBuilder();
		for (String t : texts) {
			if (t != null && t.length() > 0) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(t);
			}
		}
		if (sb.length() > 0) {
			v.add(attribute(ADDITIONAL_INFO_OID, new DERUTF8String(sb.toString())));
		}
		return v;
	}

	public byte[] sign(X509Certificate cert, byte[] encryptedKey, char[] password, byte[] data, String optText,
			boolean base64) throws INICoreException {
		PrivateKey key = INIHandlerKeyPair.loadPrivateKey(encryptedKey, password);
		return out(signedData(cert, key, data, false, true, optionAttributes(optText), null), base64);
	}

	public byte[][] multiSign(X509Certificate cert, byte[] encryptedKey, char[] password, byte[][] data, String optText,
			boolean base64) throws INICoreException {
		PrivateKey key = INIHandlerKeyPair.loadPrivateKey(encryptedKey, password);
		byte[][] results = new byte[data.length][];
		for (int i = 0; i < data.length; i++) {
			results[i] = out(signedData(cert, key, data[i], false, true, optionAttributes(optText), null), base64);
		}
		return results;
	}

	/** A login signature: the identity random of the key rides along, unsigned. */
	public byte[] authSign(X509Certificate cert, byte[] encryptedKey, char[] password, byte[] data, String optText,
			boolean base64) throws INICoreException {
		PrivateKey key = INIHandlerKeyPair.loadPrivateKey(encryptedKey, password);
		ASN1EncodableVector unsigned = optionAttributes(optText);
		try {
			unsigned.add(attribute(RANDOM_OID, new DERBitString(INIHandlerKeyPair.getVIDRandom(encryptedKey, password))));
		} catch (INICoreException e) {
			// a key without identity random signs without it
		}
		return out(signedData(cert, key, data, false, true, unsigned, null), base64);
	}

	public byte[] authSign(byte[] cert, byte[] encryptedKey, char[] password, byte[] data, String optText,
			boolean base64) throws INICoreException {
		return authSign(x509CertificateInfo.loadCertificate(cert), encryptedKey, password, data, optText, base64);
	}

	public byte[] authSign(byte[] cert, byte[] encryptedKey, char[] password, byte[] data, String optionText,
			String redundancy, String extraText, boolean base64) throws INICoreException {
		X509Certificate x509 = x509CertificateInfo.loadCertificate(cert);
		PrivateKey key = INIHandlerKeyPair.loadPrivateKey(encryptedKey, password);
		ASN1EncodableVector unsigned = optionAttributes(optionText, redundancy, extraText);
		try {
			unsigned.add(attribute(RANDOM_OID, new DERBitString(INIHandlerKeyPair.getVIDRandom(encryptedKey, password))));
		} catch (INICoreException e) {
			// a key without identity random signs without it
		}
		return out(signedData(x509, key, data, false, true, unsigned, null), base64);
	}

	/** A detached signature; removeHash leaves the signed attributes (and their digest) out. */
	public byte[] signAndRemovePlainData(X509Certificate cert, byte[] encryptedKey, char[] password, byte[] data,
			String optText, boolean base64, boolean removeHash) throws INICoreException {
		PrivateKey key = INIHandlerKeyPair.loadPrivateKey(encryptedKey, password);
		return out(signedData(cert, key, data, true, !removeHash, optionAttributes(optText), null), base64);
	}

	public byte[][] signAndRemovePlainData(X509Certificate cert, byte[] encryptedKey, char[] password, byte[][] data,
			String optText, boolean base64, boolean removeHash, boolean removeData) throws INICoreException {
		PrivateKey key = INIHandlerKeyPair.loadPrivateKey(encryptedKey, password);
		byte[][] results = new byte[data.length][];
		for (int i = 0; i < data.length; i++) {
			results[i] = out(signedData(cert, key, data[i], removeData, !removeHash, optionAttributes(optText), null), base64);
		}
		return results;
	}

	/** Adds this signer to an existing SignedData that embeds its content. */
	public byte[] addSign(byte[] signed, X509Certificate cert, byte[] encryptedKey, char[] password, String optText,
			boolean base64) throws INICoreException {
		return addSignAndRemovePlainData(signed, cert, encryptedKey, password, optText, base64, false);
	}

	public byte[] addSignAndRemovePlainData(byte[] signed, X509Certificate cert, byte[] encryptedKey, char[] password,
			String optText, boolean base64, boolean removeData) throws INICoreException {
		PrivateKey key = INIHandlerKeyPair.loadPrivateKey(encryptedKey, password);
		try {
			CMSSignedData existing = new CMSSignedData(signed);
			if (existing.getSignedContent() == null) {
				throw new INICoreException("원문이 없는 서명에는 서명을 추가할 수 없습니다.");
			}
			byte[] content = (byte[]) existing.getSignedContent().getContent();
			return out(signedData(cert, key, content, removeData, true, optionAttributes(optText), existing), base64);
		} catch (INICoreException e) {
			throw e;
		} catch (Exception e) {
			throw new INICoreException("서명 추가에 실패하였습니다: " + e, e);
		}
	}

	/** A PKCS#1 signature of the data ("SHA256withRSA" and the like). */
	public byte[] sign_pk1(String optText, PrivateKey key, String hashAlg, byte[] data) throws INICoreException {
		try {
			Signature s = Signature.getInstance(hashAlg.replace("-", "").toUpperCase() + "withRSA", BC);
			s.initSign(key);
			s.update(data);
			if (optText != null && optText.length() > 0) {
				s.update(optText.getBytes(StandardCharsets.UTF_8));
			}
			return s.sign();
		} catch (Exception e) {
			throw new INICoreException("PKCS#1 서명에 실패하였습니다: " + e, e);
		}
	}

	/**
	 * An attribute value encrypted for the server, keyed by the signing time: SEED-CBC with key
	 * and IV the two halves of SHA-256(signTime). mode 1 gives Base64, else the raw bytes. A failure
	 * throws IllegalStateException.
	 */
	public byte[] getCipherAttribute(byte[] value, String signTime, int mode) {
		try {
			byte[] k = MessageDigest.getInstance("SHA-256").digest(signTime.getBytes(StandardCharsets.UTF_8));
			Cipher c = Cipher.getInstance("SEED/CBC/PKCS5Padding", BC);
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(k, 16), "SEED"),
					new IvParameterSpec(Arrays.copyOfRange(k, 16, 32)));
			return out(c.doFinal(value), mode == 1);
		} catch (Exception e) {
			throw new IllegalStateException("속성 암호화에 실패하였습니다: " + e, e);
		}
	}
}
