package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.ASN1OID;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * The encrypted VID attribute of a certificate request: the HashContent (identification number
 * and random) encrypted for the registration authority's certificate, so that only it can
 * check the owner.
 * EVID ::= SEQUENCE { version INTEGER, vidHashAlg AlgorithmIdentifier,
 * keyEncryptionAlg AlgorithmIdentifier, signatureAlg AlgorithmIdentifier,
 * verifier IssuerAndSerialNumber, encryptedHashContent OCTET STRING }
 * (RSA PKCS#1 v1.5 encryption of the DER HashContent).
 */
public class EVID extends ASN1Object {
	private static final long serialVersionUID = 1L;

	/** The attribute type of the encrypted VID. */
	public static final ASN1OID OID = new ASN1OID("1.2.410.200004.10.1.1.4");

	private int version;
	private AlgorithmID hashAlg = new AlgorithmID();
	private AlgorithmID keyEncryptionAlg = new AlgorithmID();
	private AlgorithmID signatureAlg = new AlgorithmID();
	private IssuerAndSerialNumber verifier = new IssuerAndSerialNumber();
	private byte[] encryptedHashContent;

	public void set(int version, AlgorithmID hashAlg, AlgorithmID keyEncryptionAlg, IssuerAndSerialNumber verifier,
			HashContent hashContent, PublicKey verifierKey, AlgorithmID signatureAlg) throws Exception {
		modified = true;
		this.version = version;
		this.hashAlg = hashAlg;
		this.keyEncryptionAlg = keyEncryptionAlg;
		this.signatureAlg = signatureAlg;
		this.verifier = verifier;
		Cipher rsa = Cipher.getInstance("RSA/NONE/PKCS1Padding", new BouncyCastleProvider());
		rsa.init(Cipher.ENCRYPT_MODE, verifierKey);
		this.encryptedHashContent = rsa.doFinal(hashContent.getEncoded());
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		int seq = decoder.decodeSequence();
		version = decoder.decodeIntegerAsInt();
		hashAlg.decode(decoder);
		keyEncryptionAlg.decode(decoder);
		signatureAlg.decode(decoder);
		verifier.decode(decoder);
		encryptedHashContent = decoder.decodeOctetString();
		decoder.endOf(seq);
		modified = true;
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		int seq = encoder.encodeSequence();
		encoder.encodeInteger(version);
		hashAlg.encode(encoder);
		keyEncryptionAlg.encode(encoder);
		signatureAlg.encode(encoder);
		verifier.encode(encoder);
		encoder.encodeOctetString(encryptedHashContent);
		encoder.endOf(seq);
	}
}
