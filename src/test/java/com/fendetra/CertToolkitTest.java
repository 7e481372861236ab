package com.fendetra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.fendetra.android.core.Cert;
import com.fendetra.unisign.etaxlib.Etax;
import com.fendetra.unisign.etaxlib.EtaxErrorCode;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfoBuilder;
import org.bouncycastle.pkcs.jcajce.JcePKCSPBEOutputEncryptorBuilder;
import org.fendetra.xmlprocesslibrary.XMLProcessLibrary;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;

/**
 * The business-certificate toolkit the tax-bill signing screen uses. (CertToolkitMgr itself
 * cannot be built here: its JCertTransfer loads the vendor's native transfer library.)
 */
@RunWith(RobolectricTestRunner.class)
public class CertToolkitTest {

    private static androidustk toolkit() throws Exception {
        androidustk toolkit = new androidustk();
        toolkit.init("toolkit-key");
        return toolkit;
    }

    @Test
    public void certificateIsReadByHandle() throws Exception {
        androidustk toolkit = toolkit();
        int h = toolkit.CERT_Init(com.priretec.CertificateStoreTest.certificate(com.priretec.CertificateStoreTest.keyPair()));
        assertEquals("cn=홍길동()0001,ou=XYZ,ou=personal4IB,o=yessign,c=kr", toolkit.CERT_GetSubjectDN(h));
        assertEquals("V3", toolkit.CERT_GetVersion(h));
    }

    /** A PBES2 key written by another implementation opens with its password only. */
    @Test
    public void pbes2KeyOpensWithItsPassword() throws Exception {
        KeyPair kp = com.priretec.CertificateStoreTest.keyPair();
        byte[] plain = kp.getPrivate().getEncoded();
        byte[] sealed = new PKCS8EncryptedPrivateKeyInfoBuilder(PrivateKeyInfo.getInstance(plain))
                .build(new JcePKCSPBEOutputEncryptorBuilder(NISTObjectIdentifiers.id_aes128_CBC)
                        .setProvider(new BouncyCastleProvider()).build("pw-1".toCharArray()))
                .getEncoded();
        androidustk toolkit = toolkit();
        assertArrayEquals(plain, toolkit.CERT_DecryptPrikey("pw-1".getBytes(), sealed));
        assertNull(toolkit.CERT_DecryptPrikey("pw-2".getBytes(), sealed));
    }

    /** The tax-invoice signer is licensed; with no licence server the licence check refuses. */
    @Test
    public void taxInvoiceSigningNeedsALicence() {
        Etax etax = new Etax(ApplicationProvider.getApplicationContext(), "licence-key");
        assertEquals(EtaxErrorCode.WRONG_LICENSE, etax.ETaxOperate("<TaxInvoice/>", 1, new Cert("/x", 0), "pw"));
        assertEquals(EtaxErrorCode.CERT_INPUT_IS_NULL, etax.ETaxOperate("<TaxInvoice/>", 1, null, "pw"));
    }

    /** Tax XML is canonicalized (C14N) before it is hashed. */
    @Test
    public void taxXmlIsCanonicalized() {
        assertEquals("<a b=\"1\" c=\"2\"><x></x></a>", new XMLProcessLibrary().XMLC14N("<a c='2'  b='1'><x/></a>"));
    }
}
