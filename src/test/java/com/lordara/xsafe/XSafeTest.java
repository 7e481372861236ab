package com.lordara.xsafe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.os.Environment;

import com.lordara.core.crypto.INICipher;
import com.lordara.core.crypto.INIHandlerKeyPair;
import com.lordara.core.exception.INICoreException;
import com.lordara.core.x509.X509CertImpl;
import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.inibase.helper.CertificateInfo;
import com.lordara.inisafenet.exception.INISAFENetException;
import com.lordara.inisafenet.seed.KeyFixManager_BMT;
import com.lordara.inisafesigneb.INISAFESignEB;
import com.lordara.provider.crypto.cipher.CipherSelfTestCase;
import com.lordara.xsafe.cert.CertificateManager;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.cert.INIXSAFEProtocolException;
import com.lordara.xsafe.iniplugin.INIPluginCertHandler;
import com.lordara.xsafe.iniplugin.INIPluginDataHandler;
import com.lordara.xsafe.iniplugin.PKCS10Result;
import com.lordara.xsafe.cert.XSafeSign;
import com.lordara.xsafe.storage.CertStorageManager;
import com.lordara.xsafe.util.ContextManager;
import com.lordara.xsafe.util.NFilterXSafePublicKey;
import com.lordara.xsafe.util.PasswordChecker;
import com.melvivio.nfilter.util.NFAESEncryptor;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.util.encoders.Base64;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.interfaces.RSAPrivateCrtKey;

/**
 * The certificate jobs of the smail screens through the XSafe SDK: reading a certificate and
 * checking its owner, the stored certificate list and signing (both behind the licence) and the password rules.
 */
@RunWith(RobolectricTestRunner.class)
public class XSafeTest {
	private static TestPki pki;

	@BeforeClass
	public static void issue() throws Exception {
		pki = new TestPki();
	}

	@Before
	public void mountExternalStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private static int indexOf(byte[] data, byte[] part) {
		outer: for (int i = 0; i + part.length <= data.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) {
					continue outer;
				}
			}
			return i;
		}
		throw new AssertionError("not found");
	}

	@Test
	public void readsCertificateAndChecksItsOwner() throws Exception {
		String pem = "-----BEGIN CERTIFICATE-----\n" + new String(Base64.encode(pki.cert.getEncoded())) + "\n-----END CERTIFICATE-----\n";
		java.security.cert.X509Certificate cert = x509CertificateInfo.loadCertificate(pem);
		assertEquals(TestPki.POLICY, x509CertificateInfo.getCertOID(cert));
		CertificateInfo info = new CertificateInfo(cert);
		assertEquals("1234", info.getSerialNumberHex());
		assertTrue(info.getSubjectDN().contains("CN=홍길동()0001"));
		assertTrue(new X509CertImpl(cert.getEncoded()).getKeyUsage()[1]);

		byte[] random = INIHandlerKeyPair.getVIDRandom(pki.encryptedKey, TestPki.PASSWORD);
		com.lordara.xsafe.util.x509CertificateInfo identity = new com.lordara.xsafe.util.x509CertificateInfo();
		assertTrue(identity.checkVID(cert, TestPki.IDN.toCharArray(), random));
		assertFalse(identity.checkVID(cert, "8001011234568".toCharArray(), random));
	}

	@Test
	public void privateKeyOpensOnlyWithItsPassword() throws Exception {
		try {
			INIHandlerKeyPair.loadPrivateKey(pki.encryptedKey, "wrong".toCharArray());
			fail("wrong password accepted");
		} catch (INICoreException expected) {
		}
		byte[] changed = INIHandlerKeyPair.doPrivateKeyChangePassword(pki.encryptedKey, TestPki.PASSWORD, "new-pass1!".toCharArray());
		assertEquals(((RSAPrivateCrtKey) pki.keys.getPrivate()).getPrivateExponent(),
				((RSAPrivateCrtKey) INIHandlerKeyPair.loadPrivateKey(changed, "new-pass1!".toCharArray())).getPrivateExponent());
		assertArrayEquals(TestPki.RANDOM, INIHandlerKeyPair.getVIDRandom(changed, "new-pass1!".toCharArray()));
		try {
			INIHandlerKeyPair.loadPrivateKey(changed, TestPki.PASSWORD);
			fail("old password still opens the key");
		} catch (INICoreException expected) {
		}
	}

	@Test
	public void storedCertificatesAndSigningStopAtTheLicence() throws Exception {
		INISAFEXSAFE.setUseBothStorage();
		String[] paths = CertStorageManager.saveCertificateAndPrivateKey(null, INISAFEXSAFE.getUseStorageType(), pki.cert,
				pki.encryptedKey, false, false);
		assertTrue(new CertificateManager().userCerts.isEmpty());
		try {
			new CertificateManager(new java.io.ByteArrayInputStream("licence".getBytes()));
			fail("licence accepted");
		} catch (INIXSAFEException e) {
			assertEquals(INIXSAFEException.FAIL_TO_VERIFY_LICENSE, e.getErrorCode());
		}
		try {
			XSafeSign.authSign(paths[0], paths[1], TestPki.PASSWORD.clone(), "action=login".getBytes(), "", null, null, false, 0);
			fail("signed without a licence");
		} catch (INIXSAFEException e) {
			assertEquals(INIXSAFEException.FAIL_TO_VERIFY_LICENSE, e.getErrorCode());
		}
	}

	@Test
	public void kftcSignatureVerifies() throws Exception {
		INISAFESignEB eb = new INISAFESignEB();
		byte[] signed = eb.sign(pki.cert, pki.encryptedKey, new String(TestPki.PASSWORD), "고지서 123".getBytes(StandardCharsets.UTF_8));
		assertTrue(eb.verify(Base64.encode(signed)));
		byte[] value = new CMSSignedData(eb.addContentType(signed)).getSignerInfos().getSigners().iterator().next().getSignature();
		byte[] tampered = signed.clone();
		tampered[indexOf(signed, value) + 7] ^= 1;
		assertFalse(eb.verify(Base64.encode(tampered)));
		assertEquals(null, eb.sign(pki.cert, pki.encryptedKey, "wrong", "x".getBytes()));
	}

	/** The file-based KFTC signature signs with the hash the caller names. */
	@Test
	public void kftcFileSignatureUsesRequestedHash() throws Exception {
		java.io.File cert = java.io.File.createTempFile("signCert", ".der");
		java.io.File key = java.io.File.createTempFile("signPri", ".key");
		java.nio.file.Files.write(cert.toPath(), pki.cert.getEncoded());
		java.nio.file.Files.write(key.toPath(), pki.encryptedKey);
		INISAFESignEB eb = new INISAFESignEB();
		byte[] signed = eb.sign(cert.getPath(), key.getPath(), new String(TestPki.PASSWORD), "고지서 123", "SHA256");
		assertEquals("2.16.840.1.101.3.4.2.1",
				new CMSSignedData(eb.addContentType(signed)).getSignerInfos().getSigners().iterator().next().getDigestAlgOID());
	}

	@Test
	public void pluginChecksServerCertificateAgainstItsCa() throws Exception {
		INIPluginDataHandler handler = new INIPluginDataHandler(RuntimeEnvironment.getApplication());
		handler.verifyServerCert(pki.ca, pki.cert);
		try {
			handler.verifyServerCert(new TestPki().ca, pki.cert);
			fail("server certificate of another CA accepted");
		} catch (INIXSAFEProtocolException e) {
			assertEquals(5003, e.getErrorCode());
		}
	}

	@Test
	public void pluginChecksServerCertificateAgainOnRetry() throws Exception {
		INIPluginDataHandler handler = new INIPluginDataHandler(RuntimeEnvironment.getApplication());
		java.security.cert.X509Certificate otherCa = new TestPki().ca;
		for (int i = 0; i < 2; i++) {
			try {
				handler.makeIniPluginData("session-1", pem(otherCa), pem(pki.cert), "a=1");
				fail("server certificate of another CA accepted");
			} catch (INIXSAFEProtocolException e) {
				assertEquals(5003, e.getErrorCode());
			}
		}
	}

	@Test
	public void pluginDecryptsWithItsSessionKey() throws Exception {
		INIPluginDataHandler handler = new INIPluginDataHandler(RuntimeEnvironment.getApplication());
		javax.crypto.SecretKey key = handler.createSessionKey("session-1");
		String sealed = java.net.URLDecoder.decode(handler.encryptData(key, "balance=1000".getBytes(), "SEED-CBC"), "UTF-8");
		assertEquals("balance=1000", handler.IDecrypt(sealed));
	}

	private static String pem(java.security.cert.X509Certificate cert) throws Exception {
		return "-----BEGIN CERTIFICATE-----\n" + new String(Base64.encode(cert.getEncoded())) + "\n-----END CERTIFICATE-----\n";
	}

	@Test
	public void makesCertificateRequestWithEncryptedKey() throws Exception {
		PKCS10Result result = new INIPluginCertHandler().makePKCS10RequestMessage("CN=홍길동,OU=personal,O=TestOrg,C=KR",
				"1.2.840.113549.1.1.11", "pass-1234!".toCharArray(), 2048, (java.security.cert.X509Certificate) null);
		assertTrue(result.getErrorMsg(), result.isSuccess());
		PKCS10CertificationRequest csr = new PKCS10CertificationRequest(Base64.decode(result.getMessage()));
		assertTrue(csr.isSignatureValid(new JcaContentVerifierProviderBuilder().build(csr.getSubjectPublicKeyInfo())));
		assertEquals("CN=홍길동,OU=personal,O=TestOrg,C=KR", csr.getSubject().toString());
		RSAPrivateCrtKey key = (RSAPrivateCrtKey) INIHandlerKeyPair.loadPrivateKey(result.getEncPrivateKey(), "pass-1234!".toCharArray());
		assertEquals(org.bouncycastle.asn1.pkcs.RSAPublicKey.getInstance(csr.getSubjectPublicKeyInfo().parsePublicKey()).getModulus(),
				key.getModulus());
	}

	@Test
	public void networkSessionModuleRefusesUnverifiedLicence() throws Exception {
		try {
			new KeyFixManager_BMT(new java.io.ByteArrayInputStream("licence".getBytes()));
			fail("licence accepted");
		} catch (INISAFENetException e) {
			assertEquals("503", e.getErrorCode());
		}
	}

	@Test
	public void encryptsAndDecrypts() throws Exception {
		new CipherSelfTestCase().selfTest();
		byte[] key = "0123456789abcdef".getBytes();
		byte[] iv = "fedcba9876543210".getBytes();
		byte[] plain = "계좌 비밀번호 1234".getBytes(StandardCharsets.UTF_8);
		INICipher cipher = new INICipher();
		byte[] enc = cipher.Symmetric_encrypt(key, iv, "SEED/CBC/PKCS5Padding", plain);
		assertArrayEquals(plain, cipher.Symmetric_decrypt(key, iv, "SEED/CBC/PKCS5Padding", enc));
	}

	/** A password typed on the NFilter keypad comes as its aesEncData (AES under the app's signature and the public key). */
	@Test
	public void nFilterKeypadPasswordIsReadBack() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Signature signature = new Signature("3082010a0282010100c1");
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { signature };
		String publicKey = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEq1X2xS9vTz3Yh7m4Lr8Wd0pN6cJ5bFgKeUiO2aHtQwRy";
		ContextManager.setContext(app);
		NFilterXSafePublicKey.setPublicKey(publicKey);
		String aesEncData = NFAESEncryptor.getInstance().encrypt(
				NFAESEncryptor.getInstance().getAESKey(signature.toCharsString(), publicKey), "qwe1117!".getBytes());
		PasswordChecker checker = new PasswordChecker(aesEncData, 1);
		assertTrue(checker.checkUsedCharTypeCount(3, null));
		assertFalse(checker.checkRepeatedLetter());
		ContextManager.setContext(null);
	}

	@Test
	public void passwordRules() throws Exception {
		PasswordChecker good = new PasswordChecker("qwer1357!", 0);
		assertTrue(good.checkUsedCharTypeCount(3, null));
		assertTrue(good.checkRepeatedLetter());
		assertTrue(good.checkContinousLetter());
		assertFalse(new PasswordChecker("qwer13579", 0).checkUsedCharTypeCount(3, null));
		assertFalse(new PasswordChecker("qwe1117!", 0).checkRepeatedLetter());
		assertFalse(new PasswordChecker("qwxyz7!", 0).checkContinousLetter());
		try {
			new PasswordChecker("qwer 1357!", 0).checkUsedCharTypeCount(3, null);
			fail("blank accepted");
		} catch (INIXSAFEException expected) {
		}
	}
}
