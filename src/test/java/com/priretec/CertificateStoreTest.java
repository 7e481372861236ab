package com.priretec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dalleria.ks.KSCertificate;
import com.dalleria.ks.KSCertificateManager;
import com.dalleria.ks.KSPkcs8;
import com.dalleria.ks.KSResult;
import com.priretec.ks.KSX509Util;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

/** The certificate store the USIM and certificate screens read: certificate fields and key passwords. */
@RunWith(RobolectricTestRunner.class)
public class CertificateStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    public static KeyPair keyPair() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        return g.generateKeyPair();
    }

    /** A personal bank certificate with a Korean name and two OUs, as the CAs issue them. */
    public static byte[] certificate(KeyPair kp) throws Exception {
        org.bouncycastle.asn1.x500.X500Name name = new X500NameBuilder(BCStyle.INSTANCE)
                .addRDN(BCStyle.C, "kr").addRDN(BCStyle.O, "yessign").addRDN(BCStyle.OU, "personal4IB")
                .addRDN(BCStyle.OU, "XYZ").addRDN(BCStyle.CN, "홍길동()0001").build();
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(0x1234ABL),
                new Date(1500000000000L), new Date(4000000000000L), name, kp.getPublic());
        b.addExtension(Extension.certificatePolicies, false,
                new CertificatePolicies(new PolicyInformation(new ASN1ObjectIdentifier("1.2.410.200005.1.1.4"))));
        return b.build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())).getEncoded();
    }

    @Test
    public void certificateFieldsAreRead() throws Exception {
        KSCertificate cert = new KSCertificate(certificate(keyPair()), "/NPKI/yessign/USER/x");
        assertEquals("홍길동()0001", cert.getSubjectName());
        assertEquals("은행개인", cert.getPolicy());
        assertEquals("yessign", cert.getIssuerName());
        KSX509Util x509 = new KSX509Util(certificate(keyPair()));
        assertEquals("V3", x509.getVersion());
        assertEquals("cn=홍길동()0001,ou=XYZ,ou=personal4IB,o=yessign,c=kr", x509.getSubjectDn());
        assertEquals("12 34 ab", x509.getSerialNumberHex());
    }

    /** signPri.key sealed with a password opens with it and not with another. */
    @Test
    public void keyPasswordIsChecked() throws Exception {
        KeyPair kp = keyPair();
        byte[] rsaPrivateKey = org.bouncycastle.asn1.pkcs.PrivateKeyInfo
                .getInstance(kp.getPrivate().getEncoded()).parsePrivateKey().toASN1Primitive().getEncoded();
        byte[] sealed = new KSPkcs8().EncryptedPrivateKeyInfo(rsaPrivateKey, "pass1234!".getBytes(), new byte[20]);
        File dir = tmp.newFolder();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "signPri.key"))) {
            out.write(sealed);
        }
        assertEquals(KSResult.SUCCESS, KSCertificateManager.checkPwd(dir.getPath(), "pass1234!".getBytes()));
        assertEquals(KSResult.FAIL_INVALID_PASSWORD, KSCertificateManager.checkPwd(dir.getPath(), "pass1235!".getBytes()));
    }

    /** Alternative names marked critical are read past their critical flag. */
    @Test
    public void criticalAltNamesAreRead() throws Exception {
        KeyPair kp = keyPair();
        org.bouncycastle.asn1.x500.X500Name name = new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, "x").build();
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
                new Date(1500000000000L), new Date(4000000000000L), name, kp.getPublic());
        GeneralNames names = new GeneralNames(new GeneralName(GeneralName.dNSName, "bank.test"));
        b.addExtension(Extension.subjectAlternativeName, true, names);
        b.addExtension(Extension.issuerAlternativeName, true, names);
        byte[] der = b.build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())).getEncoded();
        assertArrayEquals(names.getEncoded(), new KSX509Util(der).getSubjectAltName());
    }
}
