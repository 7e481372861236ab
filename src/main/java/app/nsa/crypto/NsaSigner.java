/*
 * Keeps one certificate and its private key in an in-memory PKCS#12 store and persists that store,
 * encrypted and hex-encoded, in preferences under NSA_KEYSTORE. The encryption key and IV come
 * from NsaKeyDerivation, applied to the decoded hex password with the salt kept under
 * NSA_SALT_CERT. storeKeyEntry writes a fresh salt each time and loadCredential reuses it, so a
 * load only succeeds with the password used for the latest store. signCms reloads the credential
 * on each call and returns attached CMS SignedData, while signPkcs1 signs with whatever key it is
 * given.
 */
package app.nsa.crypto;

import android.content.Context;
import android.text.TextUtils;

import app.cipher.ByteMixer;
import app.data.KeyCodec;
import app.error.codes.ErrorCode;
import app.nsa.credential.KeyCredential;
import com.telrenor.android.nsa.util.NSACertUtil;
import com.telrenor.android.nsa.util.NSARegChkUtil;
import com.telrenor.android.sauth.util.DSPreferencesUtil;
import com.telrenor.lib.core.exception.DSHexException;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.SignerInfoGeneratorBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.bc.BcDigestCalculatorProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * PKCS#12 키스토어 기반 개인키/인증서 접근 및 서명 래퍼
 */
public class NsaSigner {

    static {
        // Registered once when the class loads, which makes the provider available by name, as the
        // "BC" lookups in CertPathVerifier require.
        Security.addProvider(new BouncyCastleProvider());
    }

    /**
     * Alias of the single key entry that is both written and read.
     */
    private String keyAlias;
    private char[] storePassword;
    /**
     * Its characters protect the store and the entry, and its decoded bytes feed key derivation.
     */
    private String hexPassword;
    private Context context;
    /**
     * Created unloaded; loadCredential or storeKeyEntry must load it before any entry access.
     */
    private KeyStore keyStore;

    /**
     * @param keyAlias 인증서 alias
     * @param hexPassword Hex 문자열 비밀번호
     * @param context 암호화된 키값을 받아오기 위한 Context
     */
    public NsaSigner(String keyAlias, String hexPassword, Context context) throws NSAException {
        try {
            this.context = context;
            this.keyAlias = keyAlias;
            this.hexPassword = hexPassword;
            // The hex text itself, not its decoded bytes, is the PKCS#12 password; a null
            // hexPassword fails here and is reported as ERROR_KEYSTORE.
            this.storePassword = hexPassword.toCharArray();
            this.keyStore = KeyStore.getInstance("PKCS12");
        } catch (Exception e) {
            throw new NSAException(ErrorCode.ERROR_KEYSTORE);
        }
    }

    /** NSA ID를 alias로 하는 Key Entry를 삭제한다 */
    public static void clearKeyStoreEntry(Context context) {
        try {
            String alias = NSARegChkUtil.getNSAId(context);

            // With no NSA id registered nothing is cleared, and any error is swallowed. Writing an
            // empty string makes a later loadCredential fail with ERROR_KEYSTORE.
            if (!TextUtils.isEmpty(alias)) {
                // storeKeyEntry keeps only this alias in the stored container, so clearing the
                // persisted container removes the entry.
                DSPreferencesUtil.setPreferencesParam("NSA_KEYSTORE", "", context);
            }
        } catch (Exception ignore) { }
    }

    /**
     * PKCS#1 서명을 생성한다.
     * @param privateKey 서명에 사용할 개인키
     * @param unsigned 서명 대상 데이터
     * @return 서명 바이트 배열
     */
    public static byte[] signPkcs1(PrivateKey privateKey, byte[] unsigned) throws NSAException {
        try {
            // The algorithm name is read from KeyCodec; any failure, such as a key that does not
            // fit that algorithm, maps to FAIL_MAKE_PKCS1.
            Signature signature = Signature.getInstance(KeyCodec.getValue("h"));
            signature.initSign(privateKey);
            signature.update(unsigned);
            return signature.sign();
        } catch(Exception e) {
            throw new NSAException(ErrorCode.FAIL_MAKE_PKCS1);
        }
    }

    /**
     * Preferences에 암호화되어 저장된 PKCS#12 키 컨테이너에서 Credential을 로딩한다.
     * @return PKCS#12 키 컨테이너에서 로딩한 자격증명
     */
    public KeyCredential loadCredential() throws NSAException {
        try {
            byte[] hexInput = DSHexUtil.hexStrToByteArr(hexPassword);
            // Reusing the salt (false) is required because the container was encrypted with the
            // salt storeKeyEntry last wrote. If that salt is missing, a new one is created, the
            // derived key differs and loading fails.
            byte[] derivedKey = NsaKeyDerivation.deriveKeyWithStoredSalt(
                    hexInput,
                    "NSA_SALT_CERT",
                    false,
                    context
            );

            // Key and IV are both taken from the same derived bytes, split exactly as
            // storeKeyEntry splits them.
            byte[] left = ByteMixer.extractKey(derivedKey);
            byte[] right = ByteMixer.extractIv(derivedKey);

            String keyMixValue = DSPreferencesUtil.getPreferencesParam("NSA_KEYSTORE", context);

            if(TextUtils.isEmpty(keyMixValue)) {
                throw new NSAException(ErrorCode.ERROR_KEYSTORE);
            }

            byte[] keyByteArray = ByteMixer.decrypt(left, right, DSHexUtil.hexStrToByteArr(keyMixValue));

            // Load checks the container against storePassword; a wrong password, bad ciphertext or
            // the empty-value NSAException above all end as ERROR_KEYSTORE.
            keyStore.load(new ByteArrayInputStream(keyByteArray), storePassword);
        } catch (Exception e) {
            throw new NSAException(ErrorCode.ERROR_KEYSTORE);
        }

        try {
            // For an alias not in the store, KeyStore returns null here and from getKey instead of
            // throwing, so the credential then holds nulls.
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate(keyAlias);
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(keyAlias, storePassword);
            return NsaCredentialFactory.createCredential(certificate, privateKey, keyAlias);
        } catch(KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            throw new NSAException(ErrorCode.ERROR_KEYSTORE);
        }
    }

    /**
     * 문자열 형태의 인증서를 변환해 KeyStore에 저장한다.
     *
     * @param certificateString 문자열 형태의 X509 인증서
     * @param privateKey 해당 인증서와 매칭되는 개인키
     * @return Preferences 저장 결과
     */
    public boolean storeCertificate(String certificateString, PrivateKey privateKey) throws NSAException {
        // Converts the text with NSACertUtil, then stores the certificate as storeKeyEntry does.
        return storeKeyEntry(NSACertUtil.arrayToCertificate(certificateString), privateKey);
    }

    /**
     * PKCS#12 키스토어에 인증서와 개인키를 저장하고 암호화해 Preferences에 보관한다.
     * @param certificate 저장할 인증서
     * @param privateKey 해당 인증서와 매칭되는 개인키
     * @return Preferences 저장 결과
     * @throws NSAException KeyStore 초기화/암복호화/IO 에러 시 발생
     */
    public boolean storeKeyEntry(X509Certificate certificate, PrivateKey privateKey) throws NSAException {

        try {
            // Loading null gives an empty store and drops whatever was loaded before, so the saved
            // container holds only this alias. A failure is ignored and surfaces later as a
            // KeyStoreException.
            keyStore.load(null, null);
        } catch(Exception e) {
        }

        try {
            //삭제후 등록
            keyStore.deleteEntry(keyAlias);
            // The entry uses the store password and a one-certificate chain, so no issuer
            // certificates are saved.
            keyStore.setKeyEntry(keyAlias, privateKey, this.storePassword, new Certificate[] {certificate});

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Serializes the whole store, protected by the same password.
            keyStore.store(baos, storePassword);
            byte[] kryStoreByteArray = baos.toByteArray();

            byte[] hexInput = DSHexUtil.hexStrToByteArr(hexPassword);
            // Regenerating writes a new salt before the container is saved, so the key for any
            // previously saved container can no longer be derived; only the one written below can
            // be loaded.
            byte[] derivedKey = NsaKeyDerivation.deriveKeyWithStoredSalt(
                    hexInput,
                    "NSA_SALT_CERT",
                    true,
                    context
            );

            byte[] left = ByteMixer.extractKey(derivedKey);
            byte[] right = ByteMixer.extractIv(derivedKey);

            byte[] keyArrayInv = ByteMixer.encrypt(left, right, kryStoreByteArray);

            // Returns whatever the preferences write reports, with the ciphertext stored as hex.
            return DSPreferencesUtil.setPreferencesParam("NSA_KEYSTORE", DSHexUtil.byteArrToHexString(keyArrayInv, false), context);

        } catch(KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            throw new NSAException(ErrorCode.ERROR_KEYSTORE);
        } catch (DSHexException e ) {
            throw new NSAException(ErrorCode.ERROR_KEYSTORE);
        } catch (Exception e) {
            // Every failure, including ERROR_PBKDF from derivation, is reported as ERROR_KEYSTORE.
            throw new NSAException(ErrorCode.ERROR_KEYSTORE);
        }
    }

    /**
     * 저장된 자격 증명으로 contents를 포함한 CMS SignedData를 생성한다.
     */
    public byte[] signCms(byte[] contents) throws NSAException {
        try {
            // Reads and decrypts the stored container on every call; its ERROR_KEYSTORE reaches
            // the last catch and becomes ERROR_MAKE_SIGNER.
            KeyCredential credential = loadCredential();
            X509Certificate certificate = credential.getCertificate();
            PrivateKey privateKey = credential.getPrivateKey();

            // 해시 계산
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(contents);
            byte[] digestData = digest.digest();

            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();

            ASN1EncodableVector signedAttributes = new ASN1EncodableVector();
            signedAttributes.add(
                    new Attribute(CMSAttributes.messageDigest, new DERSet(new DEROctetString(digestData)))
            );

            SignerInfoGeneratorBuilder signerInfoGenerator = new SignerInfoGeneratorBuilder(
            new BcDigestCalculatorProvider()).setSignedAttributeGenerator(
                    new DefaultSignedAttributeTableGenerator(new AttributeTable(signedAttributes)))
                    .setDirectSignature(true);

            // SHA256WITHECDSA needs an EC private key such as EcKeyPairFactory makes; any other
            // key fails while building the signer, giving ERROR_CMS_OPERATOR_CREATE.
            generator.addSignerInfoGenerator(signerInfoGenerator.build(new JcaContentSignerBuilder("SHA256WITHECDSA").build(privateKey), new JcaX509CertificateHolder(certificate)));

            // Embeds the signer's certificate so a verifier can check the signature without
            // obtaining it separately.
            generator.addCertificate(new X509CertificateHolder(certificate.getEncoded()));

            // Passing true encapsulates the contents, so the output carries the data along with
            // the signature.
            CMSSignedData signedData = generator.generate(new CMSProcessableByteArray(contents), true);

            return signedData.getEncoded();
        } catch (CMSException e) {
            throw new NSAException(ErrorCode.ERROR_CMS_PARSE_DATA);
        } catch (OperatorCreationException e) {
            throw new NSAException(ErrorCode.ERROR_CMS_OPERATOR_CREATE);
        } catch(NoSuchAlgorithmException e) {
            throw new NSAException(ErrorCode.ERROR_NO_SUCH_ALGORITHM);
        } catch(Exception e) {
            throw new NSAException(ErrorCode.ERROR_MAKE_SIGNER);
        }
    }
}
