package com.lordara.pki.pkcs10;

import com.lordara.asn1.ASN1BitString;
import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.ASN1Tag;
import com.lordara.asn1.BEREncoder;
import com.lordara.asn1.DERDecoder;
import com.lordara.asn1.DEREncoder;
import com.lordara.asn1.useful.ASN1Object;
import com.lordara.asn1.useful.AlgorithmID;
import com.lordara.asn1.useful.Attribute;
import com.lordara.asn1.useful.Attributes;
import com.lordara.asn1.useful.EVID;
import com.lordara.asn1.useful.HashContent;
import com.lordara.asn1.useful.IssuerAndSerialNumber;
import com.lordara.asn1.useful.Name;
import com.lordara.asn1.useful.PublicKeyInfo;
import com.lordara.cryptox.SecureRandom;
import com.lordara.cryptox.spec.PBEKeySpec;
import com.lordara.cryptox.spec.PBEParameterSpec;
import com.lordara.pkcs.pkcs8.EncryptedPrivateKeyInfo;
import com.lordara.pkcs.pkcs8.PrivateKeyInfo;
import com.lordara.provider.crypto.LordaraProvider;
import com.lordara.provider.crypto.spec.PBES2ParameterSpec;

import java.io.ByteArrayOutputStream;
import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

/**
 * Implements the PKCS#10 CertificationRequest structure as defined by the
 * RSA Laboratories PKCS#10 Standard.
 *
 * <p> <blockquote>
 * ASN.1
 * <pre>
 * CertificationRequest ::= SEQUENCE {
 *  certificationRequestInfo CertificationRequestInfo,
 *  signatureAlgorithm AlgorithmIdentifier,
 *  signature BIT STRING
 * }
 * CertificationRequestInfo ::= SEQUENCE {
 *  version INTEGER ( 0 ),
 *  subject Name,
 *  subjectPKInfo SubjectPublicKeyInfo,
 *  attributes [0] IMPLICIT Attributes OPTIONAL
 * }
 * Attributes ::= SET OF Attribute
 * </pre>
 * </blockquote>
 *
 * There are two methods to sign the certification request object.  If
 * users want to use default Lordara provider then,
 * {@link #sign(PrivateKey, AlgorithmID)} method can be used. If users want to
 * use other crypto provider then the other sign method {@link
 * #sign(PrivateKey, AlgorithmID, String)}.
 *
 */
public class CertificationRequest extends ASN1Object {
    // Member Variables -------------------------------------------------------

    /* component of CertificationRequestInfo sequence */

    /** version of the CertificationRequestInfo.*/
    public int version = 0;

    /** subject distinguished name.*/
    public Name subject = new Name();

    /** subject public key info structure.*/
    public PublicKeyInfo publicKeyInfo = new PublicKeyInfo();

    /** optional attributes for the subject.*/
    public Attributes attributes = new Attributes();

    /* dirty bit set when the CertificationRequestInfo components change.*/
    public boolean dirty = true;

    /* AlgorithmIdentifier.*/

    /** signature algorithm identifier. */
    public AlgorithmID signatureAlgorithm = new AlgorithmID();

    /** BIT string structure that contains the signature.*/
    public ASN1BitString signature = new ASN1BitString();

    /** caches generated encoding of the CertificationRequestInfo sequence.*/
    public byte[] cachedTBSInfo = null;

    /**
     * Private key info encrypted by getEncPrivateKey.
     */
    public PrivateKeyInfo privateKeyInfo;

    // Constructors ----------------------------------------------------------

    /**
     * Creates CertificationRequest instance.
     */
    public CertificationRequest() { }

    /**
     * Creates a CertificationRequest from its encoding.
     *
     * @param encoded byte array that contains the BER encoding
     * @throws ASN1Exception the parameter is invalid
     *
     */
    public CertificationRequest(byte[] encoded) throws ASN1Exception {
        this();
        // decode caches the received CertificationRequestInfo bytes and clears dirty. encodeTBS
        // then returns those exact bytes, so verify checks the signature over what was received
        // rather than over a re-encoding.
        decode(new DERDecoder(encoded));
        this.encoded = (byte[]) encoded.clone();
        // The whole input is cached, so getEncoded returns it unchanged until a field is changed.
        modified = false;
    }

    // Methods ---------------------------------------------------------------
    public static byte[] toDEREncode(PBES2ParameterSpec spec) throws Exception {

        // Builds the PBES2 parameters: a key-derivation part, then an encryption-scheme part. Only
        // the salt and iteration count are read from the spec; no key length is written. A new
        // 16-byte IV is drawn on every call, so two calls never produce the same bytes.
        DEREncoder encoder = new DEREncoder();
        int outterSeq = encoder.encodeSequenceOf(); // PBES2-params start

        {
            int encryptAlgSeq = encoder.encodeSequenceOf();

            {
                // pkcs5PBKDF2 OID 1.2.840.113549.1.5.12
                encoder.encodeObjectIdentifier("1.2.840.113549.1.5.12");

                // KDF params-handling
                int kdfParamSeq = encoder.encodeSequenceOf();

                {
                    // PBKDF2-params-start
                    // setting SALT value
                    encoder.encodeOctetString(spec.getPBEParameterSpec().getSalt());

                    // setting ITERATION COUNT
                    encoder.encodeInteger(spec.getPBEParameterSpec().getIterationCount());

                    // KeyLength not exist

                    // PRF field start
                    int prfSeq = encoder.encodeSequence();
                    {
                        // PRF algorithm OID
                        encoder.encodeObjectIdentifier("1.2.840.113549.2.9");
                        // setting null value
                        encoder.encodeNull();
                    }
                    encoder.endOf(prfSeq);

                    // PBKDF2-params-end
                }
                encoder.endOf(kdfParamSeq);
            }
            encoder.endOf(encryptAlgSeq);

            // encryption scheme OID (Symmetric key algorithm)
            int encSchemeSeq = encoder.encodeSequenceOf();
            {
                encoder.encodeObjectIdentifier("1.2.410.200004.1.4");
                byte[] iv = new byte[16];
                // The generator is zeroized right after use because it is created for this one IV.
                SecureRandom random = SecureRandom.getInstance("HASHDRBGSHA256", com.lordara.provider.crypto.LordaraProvider.NAME);

                random.nextBytes(iv);
                random.zeroize();


                encoder.encodeOctetString(iv);
            }
            encoder.endOf(encSchemeSeq);
        }
        encoder.endOf(outterSeq);

        return encoder.toByteArray();
    }


    /**
     * The attribute goes straight into attributes with EVID version 0. The verifier certificate
     * supplies both the issuer and serial number and the public key.
     */
    public final void addEVIDAttribute(HashContent hashContent,
                                  X509Certificate verifier,
                                  AlgorithmID hashAlg,
                                  AlgorithmID signatureAlgId,
                                  AlgorithmID publicKeyAlgId) throws Exception {
        IssuerAndSerialNumber isn = new IssuerAndSerialNumber();
        isn.set(verifier);

        int evidVersion = 0;
        EVID evid = new EVID();
        evid.set(evidVersion, hashAlg, publicKeyAlgId, isn, hashContent, verifier.getPublicKey(), signatureAlgId);

        Attribute attr = new Attribute(EVID.OID.toString());
        attr.add(evid);
        dirty = true;

        attributes.add(attr);
    }

    /**
     * Decodes the CertificationRequestInfo from the byte array.
     */
    public final void decodeTBSInfo(byte[] tbsi) throws ASN1Exception {
        // Unlike the optional PKCS#8 field, the [0] attributes are required here. The set is
        // cleared first so that decoding again replaces the attributes instead of adding to them.
        DERDecoder decoder = new DERDecoder(tbsi);
        int seq = decoder.decodeSequence();
        this.version = decoder.decodeIntegerAsInt();
        subject.decode(decoder);
        publicKeyInfo.decode(decoder);

        // the [0] attributes field is required here
        attributes.clear();
        decoder.nextIsImplicit(ASN1Tag.makeContextTag(0));
        attributes.decode(decoder);
        decoder.endOf(seq);
    }

    /**
     * Encodes the CertificationRequestInfo, using the cached encoding
     * if the object is not dirty.
     */
    public final byte[] encodeTBS() throws ASN1Exception {
        // The cache is reused only while dirty is false. Setters that change the request info set
        // dirty so the next call re-encodes.
        if (dirty || (cachedTBSInfo == null)) {
            DEREncoder encoder = new DEREncoder();
            int seq = encoder.encodeSequence();
            encoder.encodeInteger(version);
            subject.encode(encoder);
            // The public key info is embedded using its own encoding, so any cached form in
            // PublicKeyInfo is copied as it is.
            encoder.encodeAny(publicKeyInfo.getEncoded());
            // The [0] field is always written, even when empty. That keeps the output in step with
            // decodeTBSInfo, which requires the field.
            encoder.nextIsImplicit(ASN1Tag.makeContextTag(0));
            attributes.encode(encoder);

            encoder.endOf(seq);
            cachedTBSInfo = encoder.toByteArray();
            encoder.finish();
            dirty = false;
        }
        return cachedTBSInfo;
    }

    /**
     * Adds an Attribute to the optional attributes set in the request.
     *
     * @param attribute the Attribute to add
     */
    public void add(Attribute attribute) {
        // Setting dirty makes the next encodeTBS rebuild the request info with this attribute.
        dirty = true;
        attributes.add(attribute);
    }

    /**
     * Add the OID and value pair as an Attribute to the optional
     * attributes set in the request.
     *
     * @param oid the OID of the Attribute
     * @param value the value of the attribute
     */
    public void addAttribute(String oid, byte[] value) throws Exception {
        dirty = true;
        modified = true;

        Attribute attr = new Attribute(oid);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BEREncoder encoder = new BEREncoder(baos);
        // The value is wrapped as a BER OCTET STRING, and that encoding becomes the attribute
        // value.
        encoder.encodeOctetString(value);
        attr.add(baos.toByteArray());
        attributes.add(attr);
    }

    /**
     * Removes all the optional Attributes from this request.
     */
    public void clearAttributes() {
        dirty = true;
        attributes.clear();
    }

    /**
     * Decodes PKCS#10 CertificationRequest from ASN1Decoder.
     */
    @Override
    public void decode(ASN1Decoder decoder) throws ASN1Exception {
        int outer = decoder.decodeSequence();
        // The raw bytes are kept as the cache before the fields are parsed from them. dirty is
        // cleared so encodeTBS returns them unchanged.
        cachedTBSInfo = decoder.decodeAnyAsByteArray();
        dirty = false;
        decodeTBSInfo(cachedTBSInfo);
        signatureAlgorithm.decode(decoder);
        signature = decoder.decodeBitString();
        decoder.endOf(outer);
    }

    /**
     * Encodes PKCS#10 CertificationRequest to ASN1Encoder.
     */
    @Override
    public void encode(ASN1Encoder encoder) throws ASN1Exception {
        int outer = encoder.encodeSequence();
        // The signed request info bytes are taken from encodeTBS, which re-encodes them first if
        // they are dirty.
        encoder.encodeAny(encodeTBS());
        signatureAlgorithm.encode(encoder);
        encoder.encodeBitString(signature);
        encoder.endOf(outer);
    }

    /**
     * Retruns a single Attribute identified by an OID from this request.
     *
     * @param oid the oid identifying the requested Attribute
     * @return the requested Attribute
     */
    public Attribute getAttribute(String oid) {
        return attributes.get(oid);
    }

    /**
     * Returns the Attributes in this request as an Enumeration.
     */
    public Enumeration getAttributes() {
        return attributes.elements();
    }

    public byte[] getEncPrivateKey(char[] password) throws Exception {

        PBEKeySpec pbeSpec = new PBEKeySpec(password);
        // An 8-byte random salt is used with an iteration count of 2048 and a 16-byte key.
        // privateKeyInfo must be set first through setPrivateKeyInfo or setIDNInfo.
        byte[] salt = new byte[8];

        SecureRandom random = SecureRandom.getInstance("HASHDRBGSHA256", com.lordara.provider.crypto.LordaraProvider.NAME);
        random.nextBytes(salt);
        random.zeroize();

        // PBES2 encryption scheme
        AlgorithmID encryptionScheme = new AlgorithmID("1.2.840.113549.1.5.13");

        // you can use various cipher algroithm (Now Default : SEED-CBC)
        AlgorithmParameters paramSpec = AlgorithmParameters.getInstance("seedCBC", com.lordara.provider.crypto.LordaraProvider.NAME);

        int keysize = 16;

        PBES2ParameterSpec pbes2Spec = new PBES2ParameterSpec(new PBEParameterSpec(salt, 2048),
                                                              "seedCBC", keysize, paramSpec);

        // The parameters written here come from toDEREncode, which adds its own fresh IV.
        encryptionScheme.setParameter(toDEREncode(pbes2Spec));

        EncryptedPrivateKeyInfo encryptedPrivateKeyInfo = new EncryptedPrivateKeyInfo(privateKeyInfo, pbeSpec, encryptionScheme);

        byte[] encoded = encryptedPrivateKeyInfo.getEncoded();
        // The password is cleared only after the encrypted structure has been encoded.
        pbeSpec.clearPassword();
        return encoded;
    }


    /**
     * Gets the DER encoding of the PKCS#10 CertificationRequest
     *
     * @exception ASN1Exception Error encoding component objects.
     */
    @Override
    public byte[] getEncoded() throws ASN1Exception {
        // The object is re-encoded when the request info is dirty or the signature or algorithm
        // has changed. The inherited getEncoded is called only to refresh encoded, and its return
        // value is ignored.
        if (dirty || modified || encoded == null) {
            super.getEncoded();
        }
        return encoded;
    }

    /**
     * Returns the public key in this CertificationRequest.
     */
    public PublicKey getPublicKey() {
        try {
            // Any decoding failure is printed and reported as null. verify turns a null key into
            // InvalidKeyException.
            return publicKeyInfo.getPublicKey();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the public key information in this CertificationRequest.
     */
    public byte[] getPublicKeyAsIdentifier() {
        return publicKeyInfo.getPublicKeyAsIdentifier();
    }

    /**
     * Returns the signature.
     *
     * @return the signature
     */
    public byte[] getSignature() {
        return signature.getAsByteArray();
    }

    /**
     * Returns the signature algorithm identifier.
     *
     * @return the signature algorithm ID
     */
    public AlgorithmID getSignatureAlgorithm() {
        return signatureAlgorithm;
    }

    /**
     * Returns the subject Name.
     *
     * @return the subject
     */
    public Name getSubject() {
        return subject;
    }

    /**
     * Returns the CertificationRequestInfo encoding.
     */
    public byte[] getTBSInfo() {

        try {
            // An encoding failure is reported as null instead of an exception.
            return encodeTBS();
        } catch (ASN1Exception ae) {
            return null;
        }
    }

    /**
     *
     * Method setIDNInfo create private key attribute, and also add EVID attribute with hash content.
     * Parameter IDN will be used for addInfo attribute
     *
     * @param signerPriveKey    : PrivateKey instance
     * @param signerCertificate : X509Certificate instance
     */
    public void setIDNInfo(PrivateKey signerPriveKey, X509Certificate signerCertificate) throws Exception {
        // Defaults to SHA1 for the signature algorithm and rsaEncryption for the key algorithm.
        setIDNInfo(signerPriveKey, signerCertificate, "1234561234567", AlgorithmID.SHA1, AlgorithmID.rsaEncryption);
    }

    /**
     * Method setIDNInfo create private key attribute, and also add EVID attribute with hash content.
     * Parameter IDN will be used for addInfo attribute
     *
     * @param signerPriveKey    : PrivateKey instance
     * @param signerCertificate : X509Certificate instance
     * @param IDN               : addInfo attribute value
     */
    public void setIDNInfo(PrivateKey signerPriveKey, X509Certificate signerCertificate, String IDN) throws Exception {
        setIDNInfo(signerPriveKey, signerCertificate, IDN, AlgorithmID.SHA1, AlgorithmID.rsaEncryption);
    }

    /**
     * Method setIDNInfo create private key attribute, and also add EVID attribute with hash content.
     * Parameter IDN will be used for addInfo attribute
     *
     * @param signerPriveKey    : PrivateKey instance
     * @param signerCertificate : X509Certificate instance
     * @param IDN               : addInfo attribute value
     * @param sigAlg            : Signature Algorithm Id
     * @param keyAlg            : Key Algorithm ID
     */
    public void setIDNInfo(PrivateKey signerPriveKey, X509Certificate signerCertificate, String IDN,
                           AlgorithmID sigAlg, AlgorithmID keyAlg) throws Exception {

        // With a certificate, the random value from hashContent is stored in the private key info,
        // and an EVID attribute is added with SHA256 as its hash algorithm. Without a certificate,
        // only the private key info is built and no EVID attribute is added.
        if (signerCertificate != null) {

            /**
             * set addInfo
             */
            HashContent hashContent = new HashContent(IDN);

            /**
             * set private key
             */
            setPrivateKeyInfo(signerPriveKey, hashContent.getRandom());

            /**
             * add EVID Attribute
             */
            addEVIDAttribute(hashContent, signerCertificate, AlgorithmID.SHA256, sigAlg, keyAlg);
        } else {
            setPrivateKeyInfo(signerPriveKey, null);
        }
    }

    /**
     * Set the private key information. A PrivateKeyInfo structure will be
     * created from the PrivateKey object. When random number is input, it will be made with BIT STRING
     * and set to Private Key Info attribute
     *
     * @param privateKey: PrivateKey object
     * @param random      : random byte array
     */
    public void setPrivateKeyInfo(PrivateKey privateKey, byte[] random) throws Exception {
        // Replaces any earlier privateKeyInfo. It lives outside the request info, so dirty is not
        // touched.
        privateKeyInfo = new PrivateKeyInfo(privateKey.getEncoded());

        /**
         * Set random
         */
        if (random != null) {
            // The random bytes are stored as the DER encoding of a BIT STRING, and that encoding
            // becomes the attribute value.
            DEREncoder encoder = new DEREncoder();
            ASN1BitString randomBitString = new ASN1BitString(0, random);
            encoder.encodeBitString(randomBitString);

            Attribute seedAttribute = new Attribute("1.2.410.200004.10.1.1.3");
            seedAttribute.add(encoder.toByteArray());
            privateKeyInfo.addAttribute(seedAttribute);
        }
    }

    /**
     * Sets the public key.
     *
     * @param publicKey the public key
     * @exception InvalidKeyException could not decode key.
     */
    public void setPublicKey(PublicKey publicKey) throws InvalidKeyException {
        dirty = true;
        publicKeyInfo.setPublicKey(publicKey);
    }

    /**
     * Sets the signature.
     *
     * @param sig the signature
     */
    public void setSignature(byte[] sig) {
        modified = true;
        signature.setByteArray(sig);
    }

    /** Sets the signature algorithm identifier.
     *
     * @param aid the signature algorithm identifier
     */
    public void setSignatureAlgorithm(AlgorithmID aid) {
        modified = true;
        signatureAlgorithm = (AlgorithmID) aid.clone();
    }

    /**
     * Sets the subject Name.
     *
     * @param name the subject Name
     */
    public void setSubject(Name name) {
        dirty = true;
        subject = name;
    }

    /**
     * Sets the subject Name.
     *
     * @param dn subject distingusihed name string
     */
    public void setSubject(String dn) {
        dirty = true;
        subject.set(dn);
    }

    /**
     * Signs certification bytes with Lordara default provider.
     *
     * @param privateKey the PrivateKey to use for signing the PrivateKey
     * @param algId      the signature algorithm to use
     *
     */
    public void sign(PrivateKey privateKey, AlgorithmID algId)
        throws SignatureException, InvalidKeyException,
               NoSuchAlgorithmException {
        sign(privateKey, algId, LordaraProvider.NAME);
    }

    /**
     * Signs certification bytes with given crypto provider.
     *
     * @param privateKey     the PrivateKey to use for signing the certificate
     * @param algId          the signature algorithm identifier
     * @param providerName   name of the provider to use
     */
    public void sign(PrivateKey privateKey, AlgorithmID algId, String providerName) throws SignatureException,
                                                                                            InvalidKeyException,
                                                                                            NoSuchAlgorithmException {
        Signature sig = null;
        try {
            sig = Signature.getInstance(algId.getAlgName(), providerName);
        } catch (NoSuchProviderException nspe) {
            // A missing provider is reported as SignatureException, matching the declared
            // exceptions.
            throw new SignatureException(nspe.toString());
        }
        sig.initSign(privateKey);
        try {
            // encodeTBS refreshes the cache if needed, so the signature covers the same bytes that
            // encode writes.
            sig.update(encodeTBS());
        } catch (ASN1Exception ae) {
            throw new SignatureException(ae.toString());
        }
        signature.setByteArray(sig.sign());
        // Storing the algorithm sets modified, so the next getEncoded includes the new signature.
        setSignatureAlgorithm(algId);
    }

    /**
     * Signs certification bytes with Lordara default provider.
     *
     * @param privateKey the PrivateKey to use for signing the PrivateKey
     * @param sigAlgOID  the signature algorithm to use
     */
    public void sign(PrivateKey privateKey, String sigAlgOID)
        throws SignatureException, InvalidKeyException,
               NoSuchAlgorithmException {
        sign(privateKey, sigAlgOID, LordaraProvider.NAME);
    }

    /**
     * Signs certification bytes with given crypto provider.
     *
     * @param privateKey     the PrivateKey to use for signing the PrivateKey
     * @param algOID         the signature algorithm identifier
     * @param providerName   name of the provider to use
     */
    public void sign(PrivateKey privateKey, String algOID, String providerName)
        throws SignatureException, InvalidKeyException,
               NoSuchAlgorithmException {
        AlgorithmID algId = new AlgorithmID(algOID);
        sign(privateKey, algId, providerName);
    }

    /**
     * Verifies the PKCS#10 CertificationRequest, does not verify the info in
     * the PublicKeyInfo.
     *
     * Use default provider, Lordara crypto provider to verify the message.
     *
     * @see verify(String)
     * @exception InvalidKeyException the public key could not be retrieved or decoded.
     * @exception SignatureException error occured verifying the message.
     */
    public boolean verify() throws SignatureException, InvalidKeyException {
        return verify(LordaraProvider.NAME);
    }

    /**
     * Verifies the PKCS#10 CertificationRequest, does not verify the info in
     * the PublicKeyInfo.
     *
     * @param providerName name of the provider to use
     * @see verify()
     * @exception InvalidKeyException the public key could not be retrieved or decoded.
     * @exception SignatureException error occured verifying the message.
     */
    public boolean verify(String providerName) throws SignatureException, InvalidKeyException {
        boolean flag = false;
        PublicKey pubKey = getPublicKey();
        // A key that cannot be decoded surfaces here as InvalidKeyException. Every later failure
        // is wrapped as SignatureException.
        if (pubKey == null) {
            throw new InvalidKeyException();
        }
        try {
            Signature sig = Signature.getInstance(signatureAlgorithm.getAlgName(), providerName);
            sig.initVerify(pubKey);
            sig.update(encodeTBS());
            flag = sig.verify(signature.getAsByteArray());
        } catch (Exception e) {
            throw new SignatureException(e.toString());
        }
        return flag;
    }
}
