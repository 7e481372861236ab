package com.fendetra;

import android.content.Context;

import com.fendetra.exception.InitializeException;
import com.fendetra.exception.USToolkitException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.asn1.x509.PolicyQualifierInfo;
import org.bouncycastle.asn1.x509.UserNotice;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.io.ByteArrayInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The certificate toolkit: reads X.509 certificates (by handle), opens and re-seals the
 * password-protected private keys (pbeWithSHA1AndSEED-CBC and PBES2), signs, verifies, hashes,
 * builds and opens CMS signed and enveloped data, and checks VIDs. Work that needs the CA's
 * servers (CMP issue/renew/revoke, LDAP, the licence and transfer servers) is not reachable
 * from here: those calls fail with the toolkit's error code and message (API_GetLastError).
 */
public class androidustk {
    public static final int ERR_NONE = 0;
    public static final int ERR_INVALID_INPUT = 1001;
    public static final int ERR_INVALID_HANDLE = 1002;
    public static final int ERR_UNSUPPORTED_ALGORITHM = 1003;
    public static final int ERR_BAD_PASSWORD = 2001;
    public static final int ERR_CRYPTO = 2002;
    public static final int ERR_CA_CERT_NOT_FOUND = 3062;
    public static final int ERR_VERIFY_FAILED = 3063;
    public static final int ERR_VID_MISMATCH = 3070;
    public static final int ERR_SERVER = 3604;

    /** Hash algorithms of CRYPT_GenerateHASH. */
    public static final int HASH_SHA1 = 220;
    public static final int HASH_SHA256 = 221;
    public static final int HASH_SHA384 = 222;
    public static final int HASH_SHA512 = 223;
    public static final int MAC_HMAC_SHA256 = 321;
    public static final int PBKDF_HMAC_SHA256 = 62;
    /** Key and signature algorithm types reported for certificates. */
    public static final int PKEY_RSA = 1;
    public static final int SIGN_SHA1_RSA = 11;
    public static final int SIGN_SHA256_RSA = 12;
    public static final int SIGN_SHA384_RSA = 13;
    public static final int SIGN_SHA512_RSA = 14;

    private static final String OID_PBE_SHA1_SEED = "1.2.410.200004.1.15";
    private static final String OID_SEED_CBC = "1.2.410.200004.1.4";
    private static final String OID_PBES2 = "1.2.840.113549.1.5.13";
    private static final String OID_RANDOM_NUM = "1.2.410.200004.10.1.1.3";
    private static final String OID_VID = "1.2.410.200004.10.1.1";
    private static final String OID_HMAC_SHA256 = "1.2.840.113549.2.9";

    private static Context appContext;

    private final Map<Integer, X509Certificate> certs = new HashMap<>();
    private final Map<Integer, Object> keys = new HashMap<>();
    private final List<X509Certificate> caCerts = new ArrayList<>();
    private final List<X509Certificate> rootCerts = new ArrayList<>();
    private int nextHandle = 1;
    private int lastError = ERR_NONE;
    private String lastMessage = "";

    public static boolean SetAppInfo(Context context) throws InitializeException {
        if (context == null) {
            throw new InitializeException(ERR_INVALID_INPUT, "context is null");
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return true;
    }

    /** Licence information comes from the vendor's licence server, which is not reachable. */
    public static String GetLicenseInfo() throws InitializeException {
        throw new InitializeException(ERR_SERVER, "licence server unavailable");
    }

    public static String getLicenseInfo(String convertTable) throws InitializeException {
        throw new InitializeException(ERR_SERVER, "licence server unavailable");
    }

    /** The licence key is confirmed by the vendor's licence server, which is not reachable: always refuses. */
    public void init(String licenseKey) throws USToolkitException {
        fail(ERR_SERVER, "licence server unavailable");
        throw new USToolkitException(ERR_SERVER, "licence server unavailable");
    }

    public void finish() {
        certs.clear();
        keys.clear();
    }

    /** The licence server is not reachable, so no licence is ever confirmed. */
    public boolean checkLicense(String licenseKey, String serverUrl) throws InitializeException {
        return fail(ERR_SERVER, "licence server unavailable");
    }

    public boolean checkMovementLicense(String licenseKey, String serverUrl) throws InitializeException {
        return fail(ERR_SERVER, "licence server unavailable");
    }

    public String API_GetLastError() {
        return lastMessage;
    }

    public int API_GetLastErrorCode() {
        return lastError;
    }

    // ---- certificates

    public int CERT_Init(byte[] der) throws USToolkitException {
        X509Certificate cert = parse(der);
        if (cert == null) {
            return 0;
        }
        int h = nextHandle++;
        certs.put(h, cert);
        return h;
    }

    public boolean CERT_Finalize(int handle) throws USToolkitException {
        return certs.remove(handle) != null || fail(ERR_INVALID_HANDLE, "invalid handle " + handle);
    }

    public String CERT_GetVersion(int h) throws USToolkitException {
        return "V" + cert(h).getVersion();
    }

    public String CERT_GetSerial(int h) throws USToolkitException {
        return cert(h).getSerialNumber().toString();
    }

    public String CERT_GetSignatureAlgorithm(int h) throws USToolkitException {
        return cert(h).getSigAlgName();
    }

    public int CERT_GetSignatureAlgorithmType(int h) throws USToolkitException {
        String name = cert(h).getSigAlgName().toUpperCase();
        if (name.startsWith("SHA1")) return SIGN_SHA1_RSA;
        if (name.startsWith("SHA384")) return SIGN_SHA384_RSA;
        if (name.startsWith("SHA512")) return SIGN_SHA512_RSA;
        return SIGN_SHA256_RSA;
    }

    public String CERT_GetPublicKeyAlgorithm(int h) throws USToolkitException {
        return cert(h).getPublicKey().getAlgorithm();
    }

    public int CERT_GetPublicKeyAlgorithmType(int h) throws USToolkitException {
        return "RSA".equals(cert(h).getPublicKey().getAlgorithm()) ? PKEY_RSA : 0;
    }

    public String CERT_GetPublicKeyInfo(int h) throws USToolkitException {
        PublicKey key = cert(h).getPublicKey();
        int bits = key instanceof RSAKey ? ((RSAKey) key).getModulus().bitLength() : 0;
        return key.getAlgorithm() + "(" + bits + " Bits)";
    }

    public byte[] CERT_GetPublicKey(int h) throws USToolkitException {
        return cert(h).getPublicKey().getEncoded();
    }

    public String CERT_GetIssuerDN(int h) throws USToolkitException {
        return dn(cert(h).getIssuerX500Principal().getName());
    }

    public String CERT_GetSubjectDN(int h) throws USToolkitException {
        return dn(cert(h).getSubjectX500Principal().getName());
    }

    public String CERT_GetCertValidityNotBefore(int h) throws USToolkitException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cert(h).getNotBefore());
    }

    public String CERT_GetCertValidityNotAfter(int h) throws USToolkitException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cert(h).getNotAfter());
    }

    public String CERT_GetSubjectAltName(int h) throws USToolkitException {
        ASN1Primitive san = extension(h, Extension.subjectAlternativeName);
        if (san == null) return "";
        List<String> out = new ArrayList<>();
        for (ASN1Encodable e : ASN1Sequence.getInstance(san)) {
            GeneralName name = GeneralName.getInstance(e);
            out.add(name.getTagNo() == GeneralName.otherName ? otherName(name) : name.getName().toString());
        }
        return String.join(", ", out);
    }

    public String CERT_GetAuthorityKeyIdentifier(int h) throws USToolkitException {
        ASN1Primitive aki = extension(h, Extension.authorityKeyIdentifier);
        return aki == null ? "" : hex(AuthorityKeyIdentifier.getInstance(aki).getKeyIdentifier());
    }

    public String CERT_GetAuthorityKeyIdentifierInfo(int h) throws USToolkitException {
        ASN1Primitive aki = extension(h, Extension.authorityKeyIdentifier);
        if (aki == null) return "";
        AuthorityKeyIdentifier id = AuthorityKeyIdentifier.getInstance(aki);
        StringBuilder sb = new StringBuilder("KeyID=").append(hex(id.getKeyIdentifier()));
        if (id.getAuthorityCertIssuer() != null) sb.append(", Issuer=").append(id.getAuthorityCertIssuer());
        if (id.getAuthorityCertSerialNumber() != null) sb.append(", Serial=").append(id.getAuthorityCertSerialNumber());
        return sb.toString();
    }

    public String CERT_GetSubjectKeyIdentifier(int h) throws USToolkitException {
        ASN1Primitive ski = extension(h, Extension.subjectKeyIdentifier);
        return ski == null ? "" : hex(ASN1OctetString.getInstance(ski).getOctets());
    }

    public String CERT_GetKeyUsage(int h) throws USToolkitException {
        boolean[] usage = cert(h).getKeyUsage();
        if (usage == null) return "";
        String[] names = {"digitalSignature", "nonRepudiation", "keyEncipherment", "dataEncipherment",
                "keyAgreement", "keyCertSign", "cRLSign", "encipherOnly", "decipherOnly"};
        List<String> out = new ArrayList<>();
        for (int i = 0; i < usage.length && i < names.length; i++) {
            if (usage[i]) out.add(names[i]);
        }
        return String.join(", ", out);
    }

    public String CERT_GetCertPolicy(int h) throws USToolkitException {
        List<String> out = new ArrayList<>();
        for (PolicyInformation p : policies(h)) out.add(p.getPolicyIdentifier().getId());
        return String.join(", ", out);
    }

    public String CERT_GetCertCPS(int h) throws USToolkitException {
        return qualifiers(h, org.bouncycastle.asn1.x509.PolicyQualifierId.id_qt_cps);
    }

    public String CERT_GetCertUserNotice(int h) throws USToolkitException {
        return qualifiers(h, org.bouncycastle.asn1.x509.PolicyQualifierId.id_qt_unotice);
    }

    public String CERT_GetOCSPAddr(int h) throws USToolkitException {
        return access(h, "1.3.6.1.5.5.7.48.1");
    }

    public String CERT_GetAuthorityInformationAccess(int h) throws USToolkitException {
        return access(h, null);
    }

    public String CERT_GetCRLDP(int h) throws USToolkitException {
        ASN1Primitive ext = extension(h, Extension.cRLDistributionPoints);
        if (ext == null) return "";
        List<String> out = new ArrayList<>();
        for (DistributionPoint dp : CRLDistPoint.getInstance(ext).getDistributionPoints()) {
            if (dp.getDistributionPoint() == null) continue;
            ASN1Encodable names = dp.getDistributionPoint().getName();
            if (names instanceof org.bouncycastle.asn1.x509.GeneralNames) {
                for (GeneralName n : ((org.bouncycastle.asn1.x509.GeneralNames) names).getNames()) {
                    out.add(n.getName().toString());
                }
            }
        }
        return String.join(", ", out);
    }

    public boolean CERT_SetCACert(byte[] der) throws USToolkitException {
        X509Certificate c = parse(der);
        return c != null && caCerts.add(c);
    }

    public boolean CERT_SetTrustRootCACert(byte[] der) throws USToolkitException {
        X509Certificate c = parse(der);
        return c != null && rootCerts.add(c);
    }

    /**
     * Checks the certificate's dates and its signature by a CA certificate set before, and that
     * CA's by a trusted root. Revocation needs the CA's CRL server and is not checked.
     */
    public boolean CERT_VerifyCertificate(int condition, byte[] der) throws USToolkitException {
        X509Certificate c = parse(der);
        if (c == null) return false;
        try {
            c.checkValidity();
        } catch (Exception e) {
            return fail(ERR_VERIFY_FAILED, "certificate is not valid now: " + e.getMessage());
        }
        X509Certificate ca = issuerOf(c, caCerts);
        if (ca == null) {
            return fail(ERR_CA_CERT_NOT_FOUND, "CA certificate not found");
        }
        X509Certificate root = issuerOf(ca, rootCerts);
        if (root == null) {
            return fail(ERR_VERIFY_FAILED, "CA certificate is not signed by a trusted root");
        }
        return ok();
    }

    // ---- private keys

    public byte[] CERT_DecryptPrikey(byte[] password, byte[] encrypted) throws USToolkitException {
        if (password == null || encrypted == null) {
            fail(ERR_INVALID_INPUT, "password or key is null");
            return null;
        }
        try {
            EncryptedPrivateKeyInfo info = EncryptedPrivateKeyInfo.getInstance(encrypted);
            byte[] plain = pbe(false, info.getEncryptionAlgorithm(), password, info.getEncryptedData());
            PrivateKeyInfo.getInstance(plain);
            ok();
            return plain;
        } catch (Exception e) {
            fail(ERR_BAD_PASSWORD, "wrong password or damaged key");
            return null;
        }
    }

    public byte[] CERT_ChangePrikeyPassword(byte[] oldPassword, byte[] newPassword, byte[] encrypted) throws USToolkitException {
        byte[] plain = CERT_DecryptPrikey(oldPassword, encrypted);
        if (plain == null) return null;
        try {
            AlgorithmIdentifier alg = EncryptedPrivateKeyInfo.getInstance(encrypted).getEncryptionAlgorithm();
            byte[] sealed = pbe(true, alg, newPassword, plain);
            return new EncryptedPrivateKeyInfo(alg, sealed).getEncoded();
        } catch (Exception e) {
            fail(ERR_CRYPTO, e.getMessage());
            return null;
        }
    }

    /** The VID random kept as an attribute of the private key. */
    public byte[] CERT_GetVIDRandomWithPrikey(byte[] password, byte[] encrypted) throws USToolkitException {
        byte[] plain = CERT_DecryptPrikey(password, encrypted);
        if (plain == null) return null;
        ASN1Set attrs = PrivateKeyInfo.getInstance(plain).getAttributes();
        if (attrs != null) {
            for (ASN1Encodable a : attrs) {
                ASN1Sequence attr = ASN1Sequence.getInstance(a);
                if (OID_RANDOM_NUM.equals(ASN1ObjectIdentifier.getInstance(attr.getObjectAt(0)).getId())) {
                    ASN1Encodable v = ASN1Set.getInstance(attr.getObjectAt(1)).getObjectAt(0);
                    return org.bouncycastle.asn1.ASN1BitString.getInstance(v).getOctets();
                }
            }
        }
        fail(ERR_VID_MISMATCH, "no VID random in the private key");
        return null;
    }

    /** True when h(h(idn, random)) equals the virtual id in the certificate's subjectAltName. */
    public boolean CERT_VerifyVID(byte[] der, byte[] random, String idn) throws USToolkitException {
        X509Certificate c = parse(der);
        if (c == null || random == null || idn == null) return fail(ERR_INVALID_INPUT, "invalid input");
        try {
            byte[] san = c.getExtensionValue(Extension.subjectAlternativeName.getId());
            ASN1Sequence names = ASN1Sequence.getInstance(ASN1OctetString.getInstance(san).getOctets());
            for (ASN1Encodable e : names) {
                GeneralName name = GeneralName.getInstance(e);
                if (name.getTagNo() != GeneralName.otherName) continue;
                ASN1Sequence other = ASN1Sequence.getInstance(name.getName());
                if (!OID_VID.equals(ASN1ObjectIdentifier.getInstance(other.getObjectAt(0)).getId())) continue;
                // identifyData ::= SEQUENCE { realName, vid SEQUENCE { hashAlg, virtualID } }
                ASN1Sequence identify = ASN1Sequence.getInstance(ASN1TaggedObject.getInstance(other.getObjectAt(1)).getBaseObject());
                ASN1Sequence vid = ASN1Sequence.getInstance(identify.getObjectAt(1));
                AlgorithmIdentifier hashAlg = AlgorithmIdentifier.getInstance(vid.getObjectAt(0));
                byte[] expected = ASN1OctetString.getInstance(vid.getObjectAt(1)).getOctets();
                MessageDigest md = MessageDigest.getInstance(hashAlg.getAlgorithm().getId());
                byte[] idnData = new DERSequence(new ASN1Encodable[] {
                        new org.bouncycastle.asn1.DERPrintableString(idn), new org.bouncycastle.asn1.DERBitString(random)}).getEncoded();
                byte[] actual = md.digest(md.digest(idnData));
                return Arrays.equals(expected, actual) ? ok() : fail(ERR_VID_MISMATCH, "identity does not match");
            }
            return fail(ERR_VID_MISMATCH, "no VID in the certificate");
        } catch (Exception e) {
            return fail(ERR_VID_MISMATCH, "VID check failed: " + e.getMessage());
        }
    }

    // ---- keys and signatures

    /** A handle for a DER public key (SubjectPublicKeyInfo) or a plain PKCS#8 private key. */
    public int CRYPT_SetAsymmetricKey(int alg, byte[] publicKey, byte[] privateKey) throws USToolkitException {
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            Object key = privateKey != null ? kf.generatePrivate(new PKCS8EncodedKeySpec(privateKey))
                    : kf.generatePublic(new X509EncodedKeySpec(publicKey));
            int h = nextHandle++;
            keys.put(h, key);
            return h;
        } catch (Exception e) {
            fail(ERR_INVALID_INPUT, "invalid key");
            return 0;
        }
    }

    public void CRYPT_DestroyKey(int handle) {
        keys.remove(handle);
    }

    public byte[] CRYPT_Sign(int handle, int signAlg, byte[] data) throws USToolkitException {
        try {
            Signature s = Signature.getInstance(signatureName(signAlg));
            s.initSign((PrivateKey) keys.get(handle));
            s.update(data);
            return s.sign();
        } catch (Exception e) {
            fail(ERR_CRYPTO, "sign failed: " + e.getMessage());
            return null;
        }
    }

    public boolean CRYPT_VerifySign(int handle, int signAlg, byte[] data, byte[] signature) throws USToolkitException {
        try {
            Signature s = Signature.getInstance(signatureName(signAlg));
            s.initVerify((PublicKey) keys.get(handle));
            s.update(data);
            return s.verify(signature) ? ok() : fail(ERR_VERIFY_FAILED, "signature does not match");
        } catch (Exception e) {
            return fail(ERR_CRYPTO, "verify failed: " + e.getMessage());
        }
    }

    public byte[] CRYPT_GenerateHASH(int alg, byte[] data) throws USToolkitException {
        String name = alg == HASH_SHA1 ? "SHA-1" : alg == HASH_SHA256 ? "SHA-256"
                : alg == HASH_SHA384 ? "SHA-384" : alg == HASH_SHA512 ? "SHA-512" : null;
        if (name == null) {
            throw new USToolkitException(ERR_UNSUPPORTED_ALGORITHM, "hash algorithm " + alg);
        }
        try {
            return MessageDigest.getInstance(name).digest(data);
        } catch (Exception e) {
            throw new USToolkitException(ERR_CRYPTO, e.getMessage());
        }
    }

    public byte[] CRYPT_GenerateMAC(int alg, byte[] key, byte[] msg) throws USToolkitException {
        if (alg != MAC_HMAC_SHA256) {
            throw new USToolkitException(ERR_UNSUPPORTED_ALGORITHM, "MAC algorithm " + alg);
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(msg);
        } catch (Exception e) {
            throw new USToolkitException(ERR_CRYPTO, e.getMessage());
        }
    }

    public byte[] PKCS5_PBKDF(int alg, byte[] password, byte[] salt, int iteration, int keyLen) throws USToolkitException {
        if (alg != PBKDF_HMAC_SHA256) {
            throw new USToolkitException(ERR_UNSUPPORTED_ALGORITHM, "PBKDF algorithm " + alg);
        }
        PKCS5S2ParametersGenerator gen = new PKCS5S2ParametersGenerator(new SHA256Digest());
        gen.init(password, salt, iteration);
        return ((KeyParameter) gen.generateDerivedParameters(keyLen * 8)).getKey();
    }

    // ---- CMS

    /** SignedData of content by the certificate's key (opened with password), content attached. */
    public byte[] CMS_SignedData(int signAlg, int hashAlg, byte[] password, byte[] certDer, byte[] encPriKey,
                                 byte[] content) throws USToolkitException {
        byte[] pri = CERT_DecryptPrikey(password, encPriKey);
        X509Certificate c = parse(certDer);
        if (pri == null || c == null) return null;
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pri));
            CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
            gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(key), c));
            gen.addCertificates(new JcaCertStore(Collections.singletonList(c)));
            return gen.generate(new CMSProcessableByteArray(content), true).getEncoded();
        } catch (Exception e) {
            fail(ERR_CRYPTO, "signing failed: " + e.getMessage());
            return null;
        }
    }

    /** The content of a SignedData whose signatures all verify, else null. */
    public byte[] CMS_VerifySignedData(byte[] signedData) throws USToolkitException {
        try {
            CMSSignedData sd = new CMSSignedData(signedData);
            for (SignerInformation signer : sd.getSignerInfos().getSigners()) {
                @SuppressWarnings("unchecked")
                X509CertificateHolder holder = (X509CertificateHolder) sd.getCertificates().getMatches(signer.getSID()).iterator().next();
                if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(holder))) {
                    fail(ERR_VERIFY_FAILED, "signature does not verify");
                    return null;
                }
            }
            ok();
            return (byte[]) sd.getSignedContent().getContent();
        } catch (Exception e) {
            fail(ERR_VERIFY_FAILED, "signed data does not verify: " + e.getMessage());
            return null;
        }
    }

    /** EnvelopedData of content for the certificate's key: SEED-CBC, or AES-128-CBC for alg 1. */
    public byte[] CMS_EnvelopedData(int alg, byte[] certDer, byte[] content) throws USToolkitException {
        X509Certificate c = parse(certDer);
        if (c == null) return null;
        try {
            CMSEnvelopedDataGenerator gen = new CMSEnvelopedDataGenerator();
            gen.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(c));
            ASN1ObjectIdentifier cipher = alg == 1 ? CMSAlgorithm.AES128_CBC : CMSAlgorithm.SEED_CBC;
            return gen.generate(new CMSProcessableByteArray(content), new JceCMSContentEncryptorBuilder(cipher).build()).getEncoded();
        } catch (Exception e) {
            fail(ERR_CRYPTO, "enveloping failed: " + e.getMessage());
            return null;
        }
    }

    public byte[] CMS_DecEnvelopedData(byte[] enveloped, byte[] certDer, byte[] encPriKey, byte[] password) throws USToolkitException {
        byte[] pri = CERT_DecryptPrikey(password, encPriKey);
        X509Certificate c = parse(certDer);
        if (pri == null || c == null) return null;
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(pri));
            RecipientInformation r = new CMSEnvelopedData(enveloped).getRecipientInfos().get(new JceKeyTransRecipientId(c));
            if (r == null) {
                fail(ERR_CRYPTO, "no recipient info for the certificate");
                return null;
            }
            return r.getContent(new JceKeyTransEnvelopedRecipient(key));
        } catch (Exception e) {
            fail(ERR_CRYPTO, "opening failed: " + e.getMessage());
            return null;
        }
    }

    // ---- the CA's servers (not reachable here)

    public boolean CMP_IssueCertificate(String ip, int port, String refNumber, String authCode, int alg, byte[] password) throws USToolkitException {
        return fail(ERR_SERVER, "CA server " + ip + ":" + port + " unavailable");
    }

    public boolean CMP_UpdateCertificate(String ip, int port, byte[] password, byte[] signCert, byte[] signPriKey) throws USToolkitException {
        return fail(ERR_SERVER, "CA server " + ip + ":" + port + " unavailable");
    }

    public boolean CMP_RevokeCertificate(String ip, int port, byte[] password, byte[] signCert, byte[] signPriKey,
                                         byte[] kmCert, int reason) throws USToolkitException {
        return fail(ERR_SERVER, "CA server " + ip + ":" + port + " unavailable");
    }

    /** Results of the last CMP issue or update; none, since the CA is not reachable. */
    public byte[] GetSignCert() { return null; }
    public byte[] GetSignPrikey() { return null; }
    public byte[] GetKMCert() { return null; }
    public byte[] GetKMPrikey() { return null; }

    public byte[] UTIL_GetDataFromLDAP(String server, int port, int type, String dn) throws USToolkitException {
        fail(ERR_SERVER, "directory " + server + ":" + port + " unavailable");
        return null;
    }

    /** Opens a context with the certificate relay server; 0 when it is not reachable. */
    public int CRSinit(String packageName, String key) {
        fail(ERR_SERVER, "relay server unavailable");
        return 0;
    }

    public void CRSFinish(int context) {
    }

    // ---- text utilities

    public String UTIL_Base64Encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public byte[] UTIL_Base64Decode(String data) {
        return java.util.Base64.getMimeDecoder().decode(data);
    }

    public byte[] UTIL_BinToHexString(byte[] data) {
        return hex(data).getBytes();
    }

    // ---- helpers

    private boolean ok() {
        lastError = ERR_NONE;
        lastMessage = "";
        return true;
    }

    private boolean fail(int code, String message) {
        lastError = code;
        lastMessage = message;
        return false;
    }

    private X509Certificate parse(byte[] der) {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
        } catch (Exception e) {
            fail(ERR_INVALID_INPUT, "not a certificate");
            return null;
        }
    }

    private X509Certificate cert(int handle) throws USToolkitException {
        X509Certificate c = certs.get(handle);
        if (c == null) {
            fail(ERR_INVALID_HANDLE, "invalid handle " + handle);
            throw new USToolkitException(ERR_INVALID_HANDLE, "invalid handle " + handle);
        }
        return c;
    }

    private ASN1Primitive extension(int h, ASN1ObjectIdentifier oid) throws USToolkitException {
        byte[] v = cert(h).getExtensionValue(oid.getId());
        try {
            return v == null ? null : ASN1Primitive.fromByteArray(octets(v));
        } catch (java.io.IOException e) {
            throw new USToolkitException(ERR_INVALID_INPUT, "damaged extension " + oid.getId());
        }
    }

    private static byte[] octets(byte[] extValue) {
        return ASN1OctetString.getInstance(extValue).getOctets();
    }

    private List<PolicyInformation> policies(int h) throws USToolkitException {
        ASN1Primitive ext = extension(h, Extension.certificatePolicies);
        return ext == null ? Collections.emptyList() : Arrays.asList(CertificatePolicies.getInstance(ext).getPolicyInformation());
    }

    private String qualifiers(int h, ASN1ObjectIdentifier kind) throws USToolkitException {
        List<String> out = new ArrayList<>();
        for (PolicyInformation p : policies(h)) {
            if (p.getPolicyQualifiers() == null) continue;
            for (ASN1Encodable q : p.getPolicyQualifiers()) {
                PolicyQualifierInfo info = PolicyQualifierInfo.getInstance(q);
                if (!kind.equals(info.getPolicyQualifierId())) continue;
                if (info.getQualifier() instanceof ASN1String) {
                    out.add(((ASN1String) info.getQualifier()).getString());
                } else {
                    UserNotice notice = UserNotice.getInstance(info.getQualifier());
                    if (notice.getExplicitText() != null) out.add(notice.getExplicitText().getString());
                }
            }
        }
        return String.join(", ", out);
    }

    private String access(int h, String method) throws USToolkitException {
        ASN1Primitive ext = extension(h, Extension.authorityInfoAccess);
        if (ext == null) return "";
        List<String> out = new ArrayList<>();
        for (org.bouncycastle.asn1.x509.AccessDescription d : AuthorityInformationAccess.getInstance(ext).getAccessDescriptions()) {
            if (method == null || method.equals(d.getAccessMethod().getId())) {
                out.add(d.getAccessLocation().getName().toString());
            }
        }
        return String.join(", ", out);
    }

    private static String otherName(GeneralName name) {
        ASN1Sequence other = ASN1Sequence.getInstance(name.getName());
        return "otherName:" + ASN1ObjectIdentifier.getInstance(other.getObjectAt(0)).getId();
    }

    private static X509Certificate issuerOf(X509Certificate c, List<X509Certificate> candidates) {
        for (X509Certificate ca : candidates) {
            if (!ca.getSubjectX500Principal().equals(c.getIssuerX500Principal())) continue;
            try {
                c.verify(ca.getPublicKey());
                return ca;
            } catch (Exception ignored) {
                // another CA of the same name
            }
        }
        return null;
    }

    /** RFC 2253 order with lower-case attribute names: "cn=...,ou=...,o=...,c=KR". */
    private static String dn(String rfc2253) {
        StringBuilder sb = new StringBuilder();
        for (String part : rfc2253.split(",(?=[A-Za-z0-9.]+=)")) {
            int eq = part.indexOf('=');
            if (sb.length() > 0) sb.append(',');
            sb.append(part.substring(0, eq).toLowerCase()).append(part.substring(eq));
        }
        return sb.toString();
    }

    private static String hex(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    private static String signatureName(int signAlg) {
        switch (signAlg) {
            case SIGN_SHA1_RSA: return "SHA1withRSA";
            case SIGN_SHA384_RSA: return "SHA384withRSA";
            case SIGN_SHA512_RSA: return "SHA512withRSA";
            default: return "SHA256withRSA";
        }
    }

    /**
     * Password-based encryption of a private key: pbeWithSHA1AndSEED-CBC (PBKDF1-SHA1; key =
     * DK[0..16], IV = SHA1(DK[16..20])[0..16]) or PBES2 (PBKDF2 with SEED-CBC or AES-CBC).
     */
    private static byte[] pbe(boolean encrypt, AlgorithmIdentifier alg, byte[] password, byte[] data) throws Exception {
        String oid = alg.getAlgorithm().getId();
        byte[] key;
        byte[] iv;
        boolean seed = true;
        if (OID_PBE_SHA1_SEED.equals(oid)) {
            ASN1Sequence params = ASN1Sequence.getInstance(alg.getParameters());
            byte[] salt = ASN1OctetString.getInstance(params.getObjectAt(0)).getOctets();
            int iterations = ASN1Integer.getInstance(params.getObjectAt(1)).intValueExact();
            byte[] dk = pbkdf1(password, salt, iterations);
            key = Arrays.copyOf(dk, 16);
            iv = Arrays.copyOf(MessageDigest.getInstance("SHA-1").digest(Arrays.copyOfRange(dk, 16, 20)), 16);
        } else if (OID_PBES2.equals(oid)) {
            ASN1Sequence params = ASN1Sequence.getInstance(alg.getParameters());
            AlgorithmIdentifier kdf = AlgorithmIdentifier.getInstance(params.getObjectAt(0));
            AlgorithmIdentifier enc = AlgorithmIdentifier.getInstance(params.getObjectAt(1));
            ASN1Sequence kdfParams = ASN1Sequence.getInstance(kdf.getParameters());
            byte[] salt = ASN1OctetString.getInstance(kdfParams.getObjectAt(0)).getOctets();
            int iterations = ASN1Integer.getInstance(kdfParams.getObjectAt(1)).intValueExact();
            boolean sha256 = false;
            int keyLen = 16;
            for (int i = 2; i < kdfParams.size(); i++) {
                ASN1Encodable p = kdfParams.getObjectAt(i);
                if (p instanceof ASN1Integer) keyLen = ((ASN1Integer) p).intValueExact();
                else sha256 = OID_HMAC_SHA256.equals(AlgorithmIdentifier.getInstance(p).getAlgorithm().getId());
            }
            seed = OID_SEED_CBC.equals(enc.getAlgorithm().getId());
            if (!seed) keyLen = enc.getAlgorithm().getId().endsWith(".42") ? 32 : enc.getAlgorithm().getId().endsWith(".22") ? 24 : 16;
            PKCS5S2ParametersGenerator gen = new PKCS5S2ParametersGenerator(sha256 ? new SHA256Digest() : new SHA1Digest());
            gen.init(password, salt, iterations);
            key = ((KeyParameter) gen.generateDerivedParameters(keyLen * 8)).getKey();
            iv = ASN1OctetString.getInstance(enc.getParameters()).getOctets();
        } else {
            throw new java.security.NoSuchAlgorithmException(oid);
        }
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(seed ? new SEEDEngine() : AESEngine.newInstance()));
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int n = cipher.processBytes(data, 0, data.length, out, 0);
        n += cipher.doFinal(out, n);
        return Arrays.copyOf(out, n);
    }

    private static byte[] pbkdf1(byte[] password, byte[] salt, int iterations) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        md.update(password);
        md.update(salt);
        byte[] dk = md.digest();
        for (int i = 1; i < iterations; i++) {
            dk = md.digest(dk);
        }
        return dk;
    }
}
