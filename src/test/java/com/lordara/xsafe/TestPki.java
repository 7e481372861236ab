package com.lordara.xsafe;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.OtherName;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfoBuilder;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Date;

/**
 * A user certificate and its encrypted private key as a certificate authority issues them: the
 * certificate with a policy OID, key usage and the KISA VID of IDN, the PKCS#8 key (PBES2) with
 * the identity random attribute.
 */
public final class TestPki {
	public static final String POLICY = "1.2.410.200004.5.4.1.1";
	public static final String IDN = "8001011234567";
	public static final char[] PASSWORD = "qwer1234!".toCharArray();
	public static final byte[] RANDOM = "0123456789abcdef0123".getBytes();

	public final KeyPair keys;
	public final X509Certificate ca;
	public final X509Certificate cert;
	public final byte[] encryptedKey;

	public TestPki() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		keys = kpg.generateKeyPair();
		KeyPair caKeys = kpg.generateKeyPair();
		MessageDigest sha = MessageDigest.getInstance("SHA-256");
		byte[] vid = sha.digest(sha.digest(new DERSequence(new ASN1Encodable[] { new DERPrintableString(IDN),
				new DERBitString(RANDOM) }).getEncoded()));
		DERSequence vidSeq = new DERSequence(new ASN1Encodable[] {
				new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256), new DERBitString(vid) });
		DERSequence identifyData = new DERSequence(new ASN1Encodable[] { new DERUTF8String("홍길동"),
				new DERSequence(new DERSequence(new DERSequence(vidSeq))) });
		X500Name issuer = new X500Name("CN=TestCA,OU=AccreditedCA,O=TestOrg,C=KR");
		Date from = new Date(System.currentTimeMillis() - 86400000L);
		Date to = new Date(System.currentTimeMillis() + 86400000L * 365);
		ca = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(issuer, BigInteger.ONE, from, to,
				issuer, caKeys.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate())));
		X500Name subject = new X500Name("CN=홍길동()0001,OU=personal4IB,OU=TestBank,O=TestOrg,C=KR");
		JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(issuer, BigInteger.valueOf(4660), from, to,
				subject, keys.getPublic());
		b.addExtension(Extension.certificatePolicies, false, new CertificatePolicies(new PolicyInformation(new ASN1ObjectIdentifier(POLICY))));
		b.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation));
		b.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.otherName,
				new OtherName(new ASN1ObjectIdentifier("1.2.410.200004.10.1.1"), identifyData))));
		cert = new JcaX509CertificateConverter().getCertificate(
				b.build(new JcaContentSignerBuilder("SHA256withRSA").build(caKeys.getPrivate())));

		PrivateKeyInfo plain = PrivateKeyInfo.getInstance(keys.getPrivate().getEncoded());
		PrivateKeyInfo withRandom = new PrivateKeyInfo(plain.getPrivateKeyAlgorithm(), plain.parsePrivateKey(),
				new DERSet(new Attribute(new ASN1ObjectIdentifier("1.2.410.200004.10.1.1.3"), new DERSet(new DERBitString(RANDOM)))));
		encryptedKey = new PKCS8EncryptedPrivateKeyInfoBuilder(withRandom)
				.build(new JceOpenSSLPKCS8EncryptorBuilder(new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.2"))
						.setProvider(new BouncyCastleProvider()).setPassword(PASSWORD).build())
				.getEncoded();
	}

}
