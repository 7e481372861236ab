/*
 * Holds a CA key store, embedded as a hex-encoded PKCS12 blob, and issues end-entity certificates
 * signed by its CA entry. The constructor decodes and loads the store once into the keyStore
 * field, and getCertificate2 and loadIdentity read entries from it by alias. A caller first fills
 * a CertInfo through buildParams or buildParamsFromBytes, which take the CA certificate and
 * private key from the caAlias entry and add fixed naming, policy and access values. The caller
 * then passes that CertInfo to issueCertificate, which builds the certificate, signs it with
 * SHA256withECDSA, checks the signature against the CA certificate and returns it.
 */
package app.nsa.certinfo;

import app.error.codes.ErrorCode;
import app.nsa.credential.KeyCredential;
import app.nsa.crypto.NsaCredentialFactory;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.RFC4519Style;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.DisplayText;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.asn1.x509.PolicyQualifierId;
import org.bouncycastle.asn1.x509.PolicyQualifierInfo;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.UserNotice;
import org.bouncycastle.cert.CertException;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentVerifierProvider;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;
import org.bouncycastle.operator.DefaultSignatureAlgorithmIdentifierFinder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.bc.BcECContentSignerBuilder;
import org.bouncycastle.operator.bc.BcECContentVerifierProviderBuilder;

/**
 * 내장 키스토어의 CA 인증서로 사용자 인증서를 발급하는 클래스
 */
public class CertificateIssuer {
	
	/**
	 * These statics are read only in the constructor, so changing them affects only issuers
	 * created afterwards. The named provider must already be registered with the JCA under this
	 * name, or getInstance fails and the error is discarded.
	 */
	public static String providerName = CryptoConstants.PROVIDER_BC;
	public static String keystoreType = CryptoConstants.KEYSTORE_PKCS12;
	
	/**
	 * This value serves both as the store password when loading and as the key password in
	 * loadIdentity, so any entry whose private key is read there must be protected with this same
	 * value.
	 */
	public static String keystorePassword = "qwer1234";
	public static String keystorePath = "./keystore.jj";

    /**
     * rootAlias and caAlias name entries inside the embedded store. buildParams signs with the
     * caAlias entry, and CertificateVerifier reads both entries to check a signer's chain.
     */
    public static String rootAlias = "ALIAS_ROOT";
    public static String caAlias   = "ALIAS_CA";
    public static String endAlias  = "ALIAS_END";
    
    /**
     * 내장 키스토어(PKCS12) hex
     */    
    private String keystoreHex = "3080020103308006092a864886f70d010701a0802480048203e83080308006092a864886f70d010701a0802480048202523082024e30820125060b2a864886f70d010c0a0102a081c93081c63029060a2a864886f70d010c0103301b0414fd325377bf9f7989f4a3c483f76556b695a6d8a0020300c8000481981b749572dcfa255339bab79eb39eb964fbb868eba51a6669ad3a4a03005c17403ca938342f1ac2f9cc547c4abe37286e4c3d79b140ee8cd23a3aa6113383434cb679bf35ca102fb76965d447eb9da1b34396aad2d202071eca3559f41a849fbb0a20fe012ef61fef8365abfac42f15319ec0d482c90e905fa4021a37f27b018108f46bd7671f58dfea074369732374772293d29fa7705258314a302306092a864886f70d01091431161e140041004c004900410053005f0052004f004f0054302306092a864886f70d0109153116041447a6c5fc649ab6fb3d9955c5b260cc94d982de6e30820121060b2a864886f70d010c0a0102a081c93081c63029060a2a864886f70d010c0103301b0414f4fe53a2a25e6dc212003aebcb1865fdf160dd27020300c800048198be99eec522a7131c864f1f96f8da3d436913af961f7b70c7ac21612d21716731ff3e373de50f32eaf657ac377ff1a3fc7d988d92e3a0d787b98fd5f3a66caa46b6c1d2fd2c3abbee6cb6de1429237a58d7e7591bae3b3e921a8d6e67e5f71c9b4f9f6bdad6ee67735279696ee5d5e3fd9a9520b2634a1098672fd75d999dfe9b2abc33bea5cb72d61d724fc832b884f209f078823a4dea153146301f06092a864886f70d01091431121e100041004c004900410053005f00430041302306092a864886f70d01091531160414a5dfc074843d55e19d1273a861a97b305dfb4288000000000000308006092a864886f70d010706a0803080020100308006092a864886f70d0107013029060a2a864886f70d010c0106301b0414b0ff938adda97265501c1a82e60bec011dd46540020300c800a080048203e8f4c0c0598351ebf9f84666f30c6207fa5302130baf8be38ba490a2bacfcdce6f648ef5b8a09f4ef217bf5fe40c04ce243a44b068ec68790e46ceb321bc7620a44f604c8b80a9d83e40ba8b75023b10d4b946e42c724729f4a23ca9133003ebd9e64611a0b2d70323d358991616eeae548274f9e84be67543125a7f493a0c4bbf548dd8f539219f357d00500b802edea4a7fa272039dad2b2e9eed7dfebff0f256ecf0caf06dcdb8cfce073659752ca1a1e246fad63f18d24b10bc2d51b24591c2ae19a860e971f76e87c6b98a1c38b4805cde4a881a089002fc41cc8f907aa5056b3d87ea709003298d13b8fd7c5912493612f17e88e707ef6584af657d077f2c57914fc90465bc6f0bdd0b10fc1d9c46be2bb7eb789cd4ef6243bad92482a517a792c116ab9e4048203e8eb1c1a278c2e13416566efbed6ad171420704e5dfe45480d43da58c20560442c178ffcd8e84f72faf0f2238c13334650d3f5b1dd87567205a0933d6d0ddbf9faa5ea88f7fef71764660b19227d4992e189f13c149c94f6ec7706d2e43406e9556241386fb398e8dbebf4b6329402c2358636c3e2ec2c2c43c81c32200351f6c54e158b7898ba7e972ff4fc24ccc3f8eb6ba440ec089d8e758b6b5bcbc77dae1ff0fab207e11688ee6d4c36ac6d5f61913c60c7052e67e210a143177d40229852c68e277849b6766d7bc8d11794ea3e7fc97f8de8080441f05a3e927048072de7495526e6d68012f4599b7504297efc3da5ae29e78582b24a5afa5da551d2091aed65b9d8904a0428f58684220189aa1e8393dd329c81361439f6b57247df4417d96d57f146ae626c85bdac8b6624b1b2adb8fe3a9c7faaa46bdcc25d0c4a327d3ec1958a0639d771629662c289279a6ba6a5ad13d1ea8abce46a699c77800f4f6244ecfcba88856e12caad58a1f9ebbab048808abbf473343cc4eb6f429b2b2862dfa4dfa00e2df467c9a9793062f0ea92a772fb2347807e7472103db691515263ba0cd9b6aa6a817eb1e2b37b4de9908bf7a7bde6c408fd2c8c499af1292165e25d31ed39601a9585ed715e3dcef0dcfd176d332b8557b0d78e737c11912350fa054482535ab5ba1409762268897c5b3314cc4b9529a84b46a089edade83aa778ef9a5d0083ad00949b5481f2a5fdf916c38efb593e52cca6689466cdd99708d26060bb2aa3cb3e014de62dd24367e35bc11084dcbdc198e48607af2c299d1c35f05f632c9098c1b04dc9273b9885e4e0f112e6fcbf01538263682d9a81eb4dc3bcad16f9b1172804d20d16e0845ac56666aca68758412581316826914fdc38f8202e753d98f46a380ff74b74716ae5b137229b74ea0b56d448975e221654f4f0cb1cd0120dd8dad49acbc3ea6170c281ec1696860f4c7eee0b81c64e8b433f0304820338f02ccf848bd3b6a360a43c61a53fb525952bcd28cf9e5a08483ab312d791c5fb99097f3a6acaed155de1f8dffc5a3b86d130594ca1d0b1ed39ef49cb3d322d3cbfa89cebc6540edeef7c1d93dc6f6b6ecbafb5525183711e813b6d6aa06bbfeb04fb807767d1b7f3225db3a717e74a48b81f9fbe3816d1aa5070c520b1d9cba4e06e375898a2b853a05740b7905d295e8d5bf46d8a2419df0f3aa6295737792572238b5488ac73bb5f495fb3e676da91cb467ea6f686a9354791ae51762fb812cadcdefb955b54c159111322da2e601b71d1a2fe7f799328b42a42483a73cb59dd0775fdb9b1ecd1b046ae19e53e19ade520ed824922061592eecd39f65667f3e85dc20d0edc150923710d984ffd8b57d2b0879ed71dc7e4f0e0bdf6fd75fba6bc2b70048202214f684e7d17dac22d8e941e08f1ccc4ecdf35ac61a4bcc54c83c2bcde599504ca0ab4037ec8aa6a3c649f240da5cbf61896353b722e048be8cd028fc06b9c572b70b0ce2ee9c2eb2e1302e16e1c81b8a0161c4c1f441600c29f2648ff871c82fa90155d10e3d161c7d7ba92129f9f41ac4f1e5ef4dbb3565556de702fc323a8879ef07ad850c82f5bffc5e625f35871ac95603e55808b6b7ddad21e4baac3b7e230d846048a405c647925573e43869375ed081b488529990603e35502d70d27dc23bd92df6cd7156d4d2c46298a2ad5c453a43f96cf2744a5d82388149c6eb7959391bed5eb0787b2bf457dd73ec3b53c62bfa0b0a1b1c4fa341483d6d143a0e701dcaf5f61e79600e5cd64fb2142ee3c197b27211cf1d4b8ff4e55ec0b752fa84a5ff4ff5fabfcbef51f7db6ab7fe621e5e586268c90797dabc97a037ef23344d0459fcef59a4516783fdee5e80bfb99b5399c8be5a04f6e89b8c23154b2cd6fd23b0c75153f7c9832275ef70a4a2f6055eb80d5362b6b98175e35e839b301e84344427dba3e4a564e19e0a01eeaf2e4233f883fd17e3a2f0992908c52e64f229d6c2b4373d01018a57e636ae916ffaff9e150b9723dfb5107d8562efcc89c5cc11ef5db004d0b23ab4c6f63f00b307a2a82956bddde51e9452e2d2a9e1e16e54efc37fe6638cfd30eca82a87510a4835838e2f2f3c097124c568b979dbec0a6a6716e93c3a54d96d9c9b9787ab42befe7647ef34a000000000000000000000000000000000000303e3021300906052b0e03021a0500041438b112d960b8e7a32c46bdf674145c605d6125330414c61a53d917883b66d0b1cf150c462c8413b7be8502030190000000";
    
    /**
     * 키스토어 객체
     */    
    private KeyStore           keyStore    = null;
    
    /**
     * 신원증명서 로딩 생성자
     */
    public CertificateIssuer() {
        try {
            // If getInstance throws, keyStore stays null. getCertificate2 and loadIdentity then
            // return null, because their own catch blocks absorb the resulting
            // NullPointerException.
            keyStore = KeyStore.getInstance(keystoreType, providerName);
            char[] passwordArray = keystorePassword.toCharArray();
            // The store is decoded from the hex field in memory, so building an issuer reads no
            // file.
            byte [] keystoreBytes = DSHexUtil.hexStrToByteArr(keystoreHex);
            // If load throws, for example on a wrong password, the exception is dropped and
            // keyStore is left uninitialised. Its getCertificate and getKey calls then throw
            // KeyStoreException, which again surfaces as null results from the lookup methods.
            keyStore.load(new ByteArrayInputStream(keystoreBytes), passwordArray);
            
        } catch (Exception e) {
        }
    }

    /**
     * 하드코딩된 매개변수 생성기
     * 
     * @param publicKey
     * @param serialNumber
     * @param authInfo
     * @return 설정된 매개변수
     */    
    public CertInfo buildParams(PublicKey publicKey, String serialNumber, String authInfo) {
        // CA 인증서 로딩
        KeyCredential kc = loadIdentity(caAlias);
        // One clock reading feeds both validity bounds, so the span is always exactly 1 + 3 * 365
        // = 1096 days, however long the rest of the method takes.
        long currentTime = System.currentTimeMillis();
        CertInfo certInfo = new CertInfo();
        // The CA certificate and key travel in the same CertInfo as the user's key, and
        // issueCertificate takes the issuer name and authority key identifier from this
        // certificate. loadIdentity returns null when the CA entry cannot be read, and in that
        // case kc.getCertificate() throws NullPointerException to the caller.
        certInfo.setCertificate(kc.getCertificate()); // CA 인증서
        certInfo.setPrivateKey(kc.getPrivateKey());
        certInfo.setPublicKey(publicKey);             // 사용자 공개키
        // The serial string is parsed as a decimal integer, so "1001" becomes 1001. A non-numeric
        // string throws NumberFormatException, which propagates out of this method.
        certInfo.setSerialNumber(new BigInteger(serialNumber));
        // The certificate is backdated by 86,400,000 ms (one day), so it already counts as valid
        // to a checker whose clock is up to a day behind the issuer's.
        certInfo.setIssueDate(new Date(currentTime - 1000L * 60 * 60 * 24));
        // The long literals keep the product in long arithmetic: 1000 * 60 * 60 * 24 * 365 * 3 =
        // 94,608,000,000 ms, about 44 times Integer.MAX_VALUE, so int arithmetic would overflow.
        // Leap days are not counted, so the three years are exactly 1095 days.
        certInfo.setExpireDate(new Date(currentTime + 1000L * 60 * 60 * 24 * 365 * 3L));
        // In issueCertificate these four values become the subject DN as country, organisation,
        // organisational unit and common name, in that order, so commonName here holds the country
        // value.
        certInfo.setCommonName("KR");
        certInfo.setBioSalt("JJ END");
        certInfo.setAutSalt("personal4IB");
        certInfo.setAuthInfo(authInfo);
        // This text becomes the explicit text of the user notice qualifier in the certificate
        // policies extension, encoded as a BMPString.
        certInfo.setCertSalt("\uc774 \uc778\uc99d\uc11c\ub294 JJCA\uc5d0\uc11c \ubc1c\uae09\ud55c \uc778\uc99d\uc11c\uc785\ub2c8\ub2e4.");
        // The next value becomes the CPS qualifier URI in the policies extension. The value after
        // it becomes the OCSP access location in the authority information access extension.
        certInfo.setPatternRegistered("http://ca.example:8080/jjca/cps.html");
        certInfo.setPinRegistered("http://ca.example:8080/ca/ocsp-e2e");
        // This value is placed verbatim as the single rfc822Name entry of the subject alternative
        // name extension.
        certInfo.setMasterAuthType("SAN");
        return certInfo;
    }

    /**
     * 사용자 공개키 Byte Array 로 부터 하드코딩된 매개변수 초기화
     * 
     * @param publicKeyBytes
     * @param serialNumber
     * @param authInfo
     * @return 설정된 매개변수
     */
    public CertInfo buildParamsFromBytes(byte[] publicKeyBytes, String serialNumber, String authInfo) {
        // The result stays null unless every step succeeds. A null return therefore covers a
        // malformed key encoding, a non-EC key, a non-numeric serial and an unreadable CA entry
        // alike.
        CertInfo certInfo = null;
        try {
            // A new BouncyCastleProvider instance is passed directly, so this lookup works even
            // when no provider is registered under the BC name. The bytes must be a DER X.509
            // SubjectPublicKeyInfo for an EC key.
            KeyFactory keyFactory = KeyFactory.getInstance(CryptoConstants.KEY_ALGORITHM_ECDSA, new BouncyCastleProvider());
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKeyBytes);
            PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
            certInfo = buildParams(publicKey, serialNumber, authInfo);
        } catch (Exception e) {
        }
        return certInfo;
    }
    
    /**
     * 사용자 인증서 발급
     */
    public X509Certificate issueCertificate(CertInfo param) throws NSAException {

        // The CA private key and the public key of the CA certificate are converted from their JCA
        // encodings into BouncyCastle lightweight parameters, because the Bc signer and verifier
        // builders used below accept only that form.
        try {
        	//인증기관의 비밀키
        	AsymmetricKeyParameter onePrivKey = PrivateKeyFactory.createKey(param.getPrivateKey().getEncoded());
    	    //인증기관의 공개키
    	    AsymmetricKeyParameter onePubKey = PublicKeyFactory.createKey(param.getCertificate().getPublicKey().getEncoded());	    	    
            // The user key's X.509 encoding is re-read as a SubjectPublicKeyInfo so the builder
            // embeds it unchanged. The stream is closed straight after the single object is read.
            ASN1InputStream ais = new ASN1InputStream(param.getPublicKey().getEncoded());
           	SubjectPublicKeyInfo subPubKeyInfo = SubjectPublicKeyInfo.getInstance(ais.readObject());
           	ais.close();

            // RDNs are emitted in the order they are added, so the subject reads C, O, OU, CN,
            // with the caller's authInfo as the common name.
            X500NameBuilder x500NameBuilder = new X500NameBuilder(RFC4519Style.INSTANCE); 
            x500NameBuilder.addRDN(RFC4519Style.c,  param.getCommonName()); // KR
            x500NameBuilder.addRDN(RFC4519Style.o,  param.getBioSalt());    // JJ END
            x500NameBuilder.addRDN(RFC4519Style.ou, param.getAutSalt());    // personal4IB
            x500NameBuilder.addRDN(RFC4519Style.cn, param.getAuthInfo());
            
            // Wrapping the CA certificate as a holder exposes its subject as an X500Name. That
            // name becomes the issuer of the new certificate, so the new certificate names the CA
            // as its issuer.
            X509CertificateHolder certificateHolder = new X509CertificateHolder(param.getCertificate().getEncoded());
            // The subject key identifier is the SHA-256 digest of the whole DER
            // SubjectPublicKeyInfo, not only the key bit string, so it is always 32 bytes. A
            // missing SHA-256 implementation surfaces as ERROR_NO_SUCH_ALGORITHM.
            byte[] rawPublicKey = MessageDigest.getInstance(CryptoConstants.DIGEST_SHA256).digest(param.getPublicKey().getEncoded());
            SubjectKeyIdentifier subjectIdentifier = new SubjectKeyIdentifier(rawPublicKey);
            
            JcaX509ExtensionUtils jeu = new JcaX509ExtensionUtils();
            X509v3CertificateBuilder x509Builder = new X509v3CertificateBuilder(
                    										certificateHolder.getSubject(), 
                    										param.getSerialNumber(), 
                    										param.getIssueDate(), 
                    										param.getExpireDate(), 
                    										x500NameBuilder.build(), 
                    										subPubKeyInfo);
            
           	// The authority key identifier is derived from the CA certificate so the new
           	// certificate can be matched to the CA's key. Key usage is critical and limited to
           	// digitalSignature and nonRepudiation, so keyCertSign is not granted.
           	x509Builder
           		.addExtension(
        			Extension.authorityKeyIdentifier, 
        			false,
        			jeu.createAuthorityKeyIdentifier(param.getCertificate())
                )
        		.addExtension(
        			Extension.subjectKeyIdentifier, 
        			false,
        			subjectIdentifier
        		)
        		.addExtension(
        			Extension.keyUsage, 
        			true, 
        			new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation)
        		);
            
           	// Certificate Policies 사용자 고지문(unotice) 용
	        PolicyQualifierInfo pqInfoRoot = new PolicyQualifierInfo(PolicyQualifierId.id_qt_unotice, new UserNotice(null, new DisplayText(DisplayText.CONTENT_TYPE_BMPSTRING, param.getCertSalt()))); // 이 인증서는 JJCA에서 발급한 인증서입니다.
	        PolicyInformation pInfoRoot = new PolicyInformation(PolicyQualifierId.id_qt_unotice, new DERSequence(pqInfoRoot) );
	        
	        // Certificate Policies CPS 용
	        PolicyQualifierInfo pqInfoCPS = new PolicyQualifierInfo(PolicyQualifierId.id_qt_cps, new DERIA5String(param.getPatternRegistered()));
	        PolicyInformation pInfoCPS = new PolicyInformation(PolicyQualifierId.id_qt_cps, new DERSequence(pqInfoCPS));
	        
	        // Certificate Policies 정책 OID 에 고지문/CPS 한정자 포함        
	        PolicyInformation pInfoCertVNumber = new PolicyInformation(new ASN1ObjectIdentifier("1.2.410.200103.1.1.1"), new DERSequence(new ASN1Encodable[] { pqInfoRoot, pqInfoCPS }));
            // The critical certificatePolicies extension holds only this one PolicyInformation,
            // under a fixed policy OID. It carries both the user notice qualifier and the CPS URI
            // qualifier built above.
            CertificatePolicies certPolicies = new CertificatePolicies(new PolicyInformation[] { pInfoCertVNumber });
            x509Builder.addExtension(
            	Extension.certificatePolicies, 
            	true, 
            	certPolicies
            );
            
            // The SAN holds one rfc822Name entry taken from masterAuthType. Like the policies, it
            // is marked critical, so a relying party that cannot process it must reject the
            // certificate.
            GeneralNames subjectAltNames = new GeneralNames(new GeneralName(GeneralName.rfc822Name, param.getMasterAuthType())); // SAN
            x509Builder.addExtension(
            	Extension.subjectAlternativeName,
            	true,
            	subjectAltNames
            );

            // Authority information access lists one OCSP responder, given as a URI taken from
            // pinRegistered, and the extension is non-critical.
            ASN1EncodableVector aia_ASN = new ASN1EncodableVector();
            aia_ASN.add(
        		new AccessDescription(
        			AccessDescription.id_ad_ocsp, 
        			new GeneralName(GeneralName.uniformResourceIdentifier, new DERIA5String(param.getPinRegistered()))
        		)
        	);
            x509Builder.addExtension(
            	Extension.authorityInfoAccess, 
	            false, 
	            new DERSequence(aia_ASN)
            );
        
            DefaultSignatureAlgorithmIdentifierFinder sigAlgFinder = new DefaultSignatureAlgorithmIdentifierFinder();
            DefaultDigestAlgorithmIdentifierFinder digAlgFinder = new DefaultDigestAlgorithmIdentifierFinder();
            // The signature algorithm identifier is looked up by name twice: once for the signer,
            // and once to derive its digest identifier. The CA private key must be an EC key,
            // because this signer builder handles only EC.
            X509CertificateHolder x509Cert = x509Builder.build(new BcECContentSignerBuilder(
						            				sigAlgFinder.find("SHA256WITHECDSA"), 
						            				digAlgFinder.find(sigAlgFinder.find("SHA256WITHECDSA")))
						            				.build(onePrivKey));

            // Checking the new signature with the public key from the CA certificate confirms that
            // the private key in param belongs to that certificate. A mismatched pair fails here
            // instead of yielding a certificate that does not verify against its issuer.
            BcECContentVerifierProviderBuilder contentVerifierBuilder = new BcECContentVerifierProviderBuilder(digAlgFinder);
            ContentVerifierProvider contentVerifier = contentVerifierBuilder.build(onePubKey);
            if(!x509Cert.isSignatureValid(contentVerifier)) {
            	throw new NSAException(ErrorCode.ERROR_SIGN_VALID_TEST);
            }
            
            // No provider is named, so the default JCA certificate factory turns the holder into
            // an X509Certificate. A parse failure lands in the CertificateException branch.
            return new JcaX509CertificateConverter().getCertificate(x509Cert);
            
        } catch (OperatorCreationException e) {
            // The catch branches map failure types to error codes. Signer or verifier construction
            // maps to ERROR_MAKE_SIGNER, encoding and parsing failures to ERROR_CREATE_CERT, a
            // missing digest to ERROR_NO_SUCH_ALGORITHM, signature check errors to
            // ERROR_SIGN_VALID_TEST, and anything else to an exception carrying only the original
            // message.
            throw new NSAException(ErrorCode.ERROR_MAKE_SIGNER);
        } catch (IOException e) {
            throw new NSAException(ErrorCode.ERROR_CREATE_CERT);
        } catch (CertificateException e) {
            throw new NSAException(ErrorCode.ERROR_CREATE_CERT);
        } catch (NoSuchAlgorithmException e) {
            throw new NSAException(ErrorCode.ERROR_NO_SUCH_ALGORITHM);
        } catch (CertException e) {
            throw new NSAException(ErrorCode.ERROR_SIGN_VALID_TEST);
        } catch(Exception e) {
            throw new NSAException(e.getMessage());
        }
        
    }
    
    /**
     * 인증서 추출
     * 
     * @param alias
     * @return
     */    
    public X509Certificate getCertificate2(String alias) {
        try {
            // The method returns null when the alias is absent, when its entry is not an
            // X509Certificate (the ClassCastException is caught), or when the store never loaded.
            return (X509Certificate)keyStore.getCertificate(alias);
        } catch (Exception e) {
        }        
        return null;
    }

    /**
     * 신원증명서 초기화
     * 
     * @param alias
     */    
    public KeyCredential loadIdentity(String alias) {
        // A null result means some step failed. The key is read with keystorePassword, so an entry
        // protected by a different key password also yields null through the caught
        // UnrecoverableKeyException.
        KeyCredential kc = null;        
        try {            
            X509Certificate certificate = (X509Certificate)keyStore.getCertificate(alias);
            PrivateKey privateKey = (PrivateKey)keyStore.getKey(alias, keystorePassword.toCharArray());            
            kc = NsaCredentialFactory.createCredential(certificate, privateKey, alias);            
        } catch (Exception e) {
        }        
        return kc;
    }
    
}
