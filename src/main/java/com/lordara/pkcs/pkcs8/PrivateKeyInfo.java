package com.lordara.pkcs.pkcs8;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.ASN1Tag;
import com.lordara.asn1.BERDecoder;
import com.lordara.asn1.useful.ASN1Object;
import com.lordara.asn1.useful.AlgorithmID;
import com.lordara.asn1.useful.Attribute;
import com.lordara.asn1.useful.Attributes;
import com.lordara.cryptox.Zeroizable;

import java.io.InputStream;
import java.security.PrivateKey;

/**
 * Implement the RSA Laboratories PKCS#8 PrivateKeyInfo structure:
 * <pre>
 *  PrivateKeyInfo ::= SEQUENCE {
 *      version Version (0),
 *      privateKeyAlgorithm PrivateKeyAlgorithm,
 *      privateKey PrivateKey,
 *      attributes [0] IMPLICIT Attributes OPTIONAL
 *  }
 *
 *  PrivateKeyAlgorithm ::= AlgorithmIdentifier
 *  PrivateKey ::= OCTET STRING
 * </pre>
 *
 * If this object is constructed using a byte array representing the
 * PrivateKeyInfo structure, then it is immediately decoded.
 *
 * <b>In the current implementation, the privateKey portion of this structure
 * is NOT decoded in any way; it is the responsibility of the caller.</b>
 *
 * @see com.lordara.cryptox.Zeroizable
 */
public class PrivateKeyInfo extends ASN1Object implements Zeroizable {
    // Constants --------------------------------------------------------------
    private static final long serialVersionUID = 7912165749596423148L;

    // Variables --------------------------------------------------------------

    /** version */
    private int version = 0;

    /** identifies the PrivateKeyAlgorithm */
    private AlgorithmID privateKeyAlgorithm = new AlgorithmID();

    /** implementation specific encoding of the private key */
    private byte[] privateKeyBytes = null;

    /** optional attributes presented in the [0] attributes field */
    private Attributes attributes = new Attributes();

    // Constructors -----------------------------------------------------------

    /**
     * Creates a PrivateKeyInfo instance.
     */
    public PrivateKeyInfo() {
        super();
    }

    /**
     * Creates a PrivateKeyInfo instance from a BER InputStream.
     */
    public PrivateKeyInfo(InputStream is) throws ASN1Exception {
        // No cached encoding is kept from a stream, so modified is set and a later getEncoded
        // builds one by encoding the fields.
        decode(new BERDecoder(is));
        modified = true;
    }

    /**
     * Creates a PrivateKeyInfo instance from a PrivateKey.
     */
    public PrivateKeyInfo(PrivateKey key) throws ASN1Exception {
        // For standard keys getEncoded returns the PKCS#8 PrivateKeyInfo, so the key's own
        // encoding is decoded as this structure. The decode below replaces privateKeyBytes with
        // the decoded privateKey OCTET STRING.
        byte[] pk = key.getEncoded();
        this.privateKeyBytes = (byte[]) pk.clone();
        decode(new BERDecoder(this.privateKeyBytes));
    }

    /**
     * Creates a PrivateKeyInfo instance from a BER encoding.
     */
    public PrivateKeyInfo(byte[] encoded) throws ASN1Exception {
        // The input is cloned and cached with modified false, so getEncoded returns these exact
        // bytes until a setter marks the object modified.
        decode(new BERDecoder(encoded));
        this.encoded = (byte[]) encoded.clone();
        modified = false;
    }

    /**
     * Get a String encoding of the PrivateKeyAlgorithm algorithmId OID.
     */
    public String getAlgorithm() {
        return this.privateKeyAlgorithm.getAlg();
    }

    /**
     * Get PrivateKeyAlgorithm parameter as an encoded byte array.  If this has
     * no parameter then returns null.
     */
    public byte[] getParameters() {
        return this.privateKeyAlgorithm.getParameter();
    }

    /**
     * Get private key bytes.
     */
    public byte[] getPrivateKey() {
        // Returns a copy, so callers cannot change the stored key. It throws NullPointerException
        // on a default instance where no key bytes have been set or decoded.
        return (byte[]) privateKeyBytes.clone();
    }

    /**
     * Sets the version component.
     */
    public void setVersion(int version) {
        modified = true;
        this.version = version;
    }

    /**
     * Set PrivateKeyAlgorithm.
     *
     * @param pka an AlogirithmID
     */
    public void setPrivateKeyAlgorithm(AlgorithmID pka) {
        modified = true;
        // Stores a clone, so later changes to the caller's AlgorithmID do not reach this object.
        this.privateKeyAlgorithm = (AlgorithmID) pka.clone();
    }

    /**
     * Get  a Attribute from the optional Attributes field.
     *
     * @param oid OID identifying the Attribute
     */
    public Attribute getAttribute(String oid) {
        return(attributes.get(oid));
    }

    /**
     * Add a Attribute to the optional Attributes field.
     *
     * @param value Attribute to add
     */
    public void addAttribute(Attribute value) {
        modified = true;
        attributes.add(value);
    }

    /**
     * Replace Attributes.
     *
     * @param values Attributes to set
     */
    public void setAttributes(Attributes values) {
        modified = true;
        // Stores the caller's reference, not a copy.
        attributes = values;
    }

    /**
     * Get the optional Attributes.
     */
    public Attributes getAttributes() {
        // Returns the live set. Changes made through it do not set modified.
        return attributes;
    }

    /**
     * Set private key encoding.
     */
    public void setPrivateKey(byte[] pka) {
        modified = true;
        privateKeyBytes = (byte[]) pka.clone();
    }

    /**
     * Decodes object from a BERDecoder.
     */
    @Override
    public void decode(ASN1Decoder decoder) throws ASN1Exception {
        int seq = decoder.decodeSequence();
        version = decoder.decodeIntegerAsInt();
        privateKeyAlgorithm.decode(decoder);
        privateKeyBytes = decoder.decodeOctetString();
        // Decoded attributes are added to the current set.
        if (!decoder.nextIsOptional(ASN1Tag.makeContextTag(0))) {
            // the optional fields are encoded
            decoder.nextIsImplicit(ASN1Tag.makeContextTag(0));
            attributes.decode(decoder);
        }
        decoder.endOf(seq);
    }

    /**
     * Encodes object to an ASN1Encoder.
     */
    @Override
    public void encode(ASN1Encoder encoder)
        throws ASN1Exception {
        int seq = encoder.encodeSequence();
        encoder.encodeInteger(version);
        privateKeyAlgorithm.encode(encoder);
        encoder.encodeOctetString(privateKeyBytes);
        // An empty attribute set is left out entirely, so no [0] field is written.
        if (attributes.size() > 0) {
            encoder.nextIsImplicit(ASN1Tag.makeContextTag(0));
            attributes.encode(encoder);
        }
        encoder.endOf(seq);
    }

    /**
     * Zeroizes the cached encoding left in memory.
     */
    @Override
    public void zeroize() {
        // Clears only the cached encoding. privateKeyBytes and any array passed in by a caller are
        // left unchanged.
        if (null != encoded) {
            for (int i = 0; i < encoded.length; i++) {
                encoded[i] = 0;
            }
        }
    }
}
