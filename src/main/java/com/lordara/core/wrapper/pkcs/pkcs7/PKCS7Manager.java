package com.lordara.core.wrapper.pkcs.pkcs7;

import com.lordara.core.exception.INICoreException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.KeyTransRecipientInfo;
import org.bouncycastle.asn1.cms.RecipientIdentifier;
import org.bouncycastle.asn1.cms.RecipientInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSAESOAEPparams;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * PKCS#7 signatures in the KFTC form (SignedData without its ContentInfo) and their check, and
 * PKCS#7 EnvelopedData with a given content key and IV: the content encrypted with the block
 * cipher of the padding algorithm ("SEED/CBC/PKCS5Padding", "ARIA/CBC/PKCS5Padding",
 * "AES/CBC/PKCS5Padding"), the key for the recipient certificate with RSA (PKCS#1 v1.5, or OAEP
 * with the digest algorithm when one is named). The last decrypted key and IV stay readable.
 */
public class PKCS7Manager {
	static final Provider BC = new BouncyCastleProvider();
	private static final Map<String, String> CONTENT_ALGS = new HashMap<String, String>();
	static {
		CONTENT_ALGS.put("SEED", "1.2.410.200004.1.4");
		CONTENT_ALGS.put("ARIA", "1.2.410.200046.1.1.2");
		CONTENT_ALGS.put("AES", "2.16.840.1.101.3.4.1.2");
		CONTENT_ALGS.put("1.2.410.200004.1.4", "SEED/CBC/PKCS5Padding");
		CONTENT_ALGS.put("1.2.410.200046.1.1.2", "ARIA/CBC/PKCS5Padding");
		CONTENT_ALGS.put("2.16.840.1.101.3.4.1.2", "AES/CBC/PKCS5Padding");
	}

	private byte[] envelopedDataIV;
	private SecretKey envelopedDataSK;

	/** The JCE transformation of a content encryption OID, or null. */
	public static String transformationOf(String oid) {
		return CONTENT_ALGS.get(oid);
	}

	private static Cipher keyCipher(String digestAlgorithm) throws Exception {
		if (digestAlgorithm == null || digestAlgorithm.length() == 0) {
			return Cipher.getInstance("RSA/NONE/PKCS1Padding", BC);
		}
		return Cipher.getInstance("RSA/NONE/OAEPWith" + digestAlgorithm.replace("-", "") + "AndMGF1Padding", BC);
	}

	private static AlgorithmIdentifier keyAlgorithm(String digestAlgorithm) throws Exception {
		if (digestAlgorithm == null || digestAlgorithm.length() == 0) {
			return new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE);
		}
		AlgorithmIdentifier hash = new org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder().find(digestAlgorithm);
		return new AlgorithmIdentifier(PKCSObjectIdentifiers.id_RSAES_OAEP, new RSAESOAEPparams(hash,
				new AlgorithmIdentifier(PKCSObjectIdentifiers.id_mgf1, hash), RSAESOAEPparams.DEFAULT_P_SOURCE_ALGORITHM));
	}

	private static String digestOf(AlgorithmIdentifier keyAlg) {
		if (!PKCSObjectIdentifiers.id_RSAES_OAEP.equals(keyAlg.getAlgorithm())) {
			return null;
		}
		ASN1ObjectIdentifier hash = RSAESOAEPparams.getInstance(keyAlg.getParameters()).getHashAlgorithm().getAlgorithm();
		return new org.bouncycastle.operator.DefaultAlgorithmNameFinder().getAlgorithmName(hash);
	}

	public byte[] envelop_encrypt(byte[] data, X509Certificate cert, byte[] iv, byte[] skey, String paddingAlgorithm,
			String digestAlgorithm) throws INICoreException {
		try {
			String cipherName = paddingAlgorithm.split("/")[0].toUpperCase();
			String contentOid = CONTENT_ALGS.get(cipherName);
			if (contentOid == null) {
				throw new INICoreException("지원하지 않는 알고리즘입니다: " + paddingAlgorithm);
			}
			Cipher content = Cipher.getInstance(paddingAlgorithm, BC);
			content.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(skey, cipherName), new IvParameterSpec(iv));
			byte[] encrypted = content.doFinal(data);

			Cipher rsa = keyCipher(digestAlgorithm);
			rsa.init(Cipher.ENCRYPT_MODE, cert.getPublicKey());
			byte[] encryptedKey = rsa.doFinal(skey);

			IssuerAndSerialNumber ias = new IssuerAndSerialNumber(
					X500Name.getInstance(cert.getIssuerX500Principal().getEncoded()), cert.getSerialNumber());
			RecipientInfo ri = new RecipientInfo(new KeyTransRecipientInfo(new RecipientIdentifier(ias),
					keyAlgorithm(digestAlgorithm), new DEROctetString(encryptedKey)));
			EncryptedContentInfo eci = new EncryptedContentInfo(CMSObjectIdentifiers.data,
					new AlgorithmIdentifier(new ASN1ObjectIdentifier(contentOid), new DEROctetString(iv)),
					new DEROctetString(encrypted));
			ASN1EncodableVector ris = new ASN1EncodableVector();
			ris.add(ri);
			EnvelopedData env = new EnvelopedData(null, new DERSet(ris), eci, (org.bouncycastle.asn1.ASN1Set) null);
			return new ContentInfo(CMSObjectIdentifiers.envelopedData, env).getEncoded("DER");
		} catch (INICoreException e) {
			throw e;
		} catch (Exception e) {
			throw new INICoreException("EnvelopedData 암호화 실패: " + e, e);
		}
	}

	/** A content that cannot be decrypted throws IllegalArgumentException. */
	public byte[] envelop_decrypt(byte[] enveloped, X509Certificate cert, PrivateKey key, String digestAlgorithm) {
		try {
			EnvelopedData env = EnvelopedData.getInstance(ContentInfo.getInstance(enveloped).getContent());
			KeyTransRecipientInfo ktri = null;
			for (ASN1Encodable e : env.getRecipientInfos()) {
				ASN1Encodable info = RecipientInfo.getInstance(e).getInfo();
				if (info instanceof KeyTransRecipientInfo) {
					KeyTransRecipientInfo k = (KeyTransRecipientInfo) info;
					IssuerAndSerialNumber ias = IssuerAndSerialNumber.getInstance(k.getRecipientIdentifier().getId());
					if (cert == null || ias.getSerialNumber().getValue().equals(cert.getSerialNumber())) {
						ktri = k;
						break;
					}
				}
			}
			if (ktri == null) {
				throw new IllegalArgumentException("인증서에 해당하는 수신자 정보가 없습니다.");
			}
			String digest = digestOf(ktri.getKeyEncryptionAlgorithm());
			Cipher rsa = keyCipher(digest != null ? digest : digestAlgorithm);
			rsa.init(Cipher.DECRYPT_MODE, key);
			byte[] skey = rsa.doFinal(ktri.getEncryptedKey().getOctets());

			EncryptedContentInfo eci = env.getEncryptedContentInfo();
			AlgorithmIdentifier alg = eci.getContentEncryptionAlgorithm();
			String transformation = CONTENT_ALGS.get(alg.getAlgorithm().getId());
			if (transformation == null) {
				throw new IllegalArgumentException("지원하지 않는 알고리즘입니다: " + alg.getAlgorithm().getId());
			}
			byte[] iv = ASN1OctetString.getInstance(alg.getParameters()).getOctets();
			SecretKey sk = new SecretKeySpec(skey, transformation.split("/")[0]);
			Cipher content = Cipher.getInstance(transformation, BC);
			content.init(Cipher.DECRYPT_MODE, sk, new IvParameterSpec(iv));
			byte[] plain = content.doFinal(eci.getEncryptedContent().getOctets());
			envelopedDataIV = iv;
			envelopedDataSK = sk;
			return plain;
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalArgumentException("EnvelopedData 복호화 실패: " + e, e);
		}
	}

	/** A bare SignedData (the KFTC form) wrapped in a ContentInfo of type signedData. */
	public byte[] addContentType(byte[] signedData) throws INICoreException {
		try {
			SignedData sd = SignedData.getInstance(ASN1Primitive.fromByteArray(signedData));
			return new ContentInfo(CMSObjectIdentifiers.signedData, sd).getEncoded("DER");
		} catch (Exception e) {
			throw new INICoreException("SignedData가 아닙니다: " + e, e);
		}
	}

	/** The SignedData inside a ContentInfo, bare (the KFTC form). */
	public byte[] removeContentType(byte[] contentInfo) throws INICoreException {
		try {
			ContentInfo ci = ContentInfo.getInstance(ASN1Primitive.fromByteArray(contentInfo));
			if (!CMSObjectIdentifiers.signedData.equals(ci.getContentType())) {
				throw new INICoreException("SignedData가 아닙니다: " + ci.getContentType());
			}
			return ci.getContent().toASN1Primitive().getEncoded("DER");
		} catch (INICoreException e) {
			throw e;
		} catch (Exception e) {
			throw new INICoreException("ContentInfo가 아닙니다: " + e, e);
		}
	}

	/**
	 * A signature in the KFTC form: SignedData of the plain text without the ContentInfo
	 * wrapper, signed with the stored key and the hash ("SHA1", "SHA256") and signature
	 * algorithm ("RSA15", "PSS").
	 */
	public byte[] eb_sign(X509Certificate cert, byte[] encryptedKey, String password, byte[] plain, String hashAlg,
			String signatureAlg) throws INICoreException {
		com.lordara.inisafesign.INISAFESign signer = new com.lordara.inisafesign.INISAFESign();
		signer.setSignatureHashAlg(hashAlg);
		signer.setSignatureAlg(signatureAlg);
		return removeContentType(signer.sign(cert, encryptedKey, password.toCharArray(), plain, "", false));
	}

	/**
	 * True when every signer of the SignedData (with its ContentInfo) verifies against its
	 * certificate in the SignedData and the signature holds content.
	 */
	public boolean verify(byte[] contentInfo) throws INICoreException {
		try {
			CMSSignedData sd = new CMSSignedData(contentInfo);
			if (sd.getSignerInfos().size() == 0) {
				return false;
			}
			for (SignerInformation si : sd.getSignerInfos().getSigners()) {
				@SuppressWarnings("unchecked")
				java.util.Collection<X509CertificateHolder> certs = sd.getCertificates().getMatches(si.getSID());
				if (certs.isEmpty() || !si.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build(certs.iterator().next()))) {
					return false;
				}
			}
			return true;
		} catch (org.bouncycastle.cms.CMSSignerDigestMismatchException e) {
			return false;
		} catch (Exception e) {
			throw new INICoreException("서명 검증 중 오류가 발생했습니다: " + e, e);
		}
	}

	public byte[] get_envelopedDataIVdata() {
		return envelopedDataIV;
	}

	public SecretKey get_envelopedDataSKdata() {
		return envelopedDataSK;
	}
}
