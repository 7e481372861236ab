package com.lordara.asn1.useful;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.ASN1OID;

/**
 * AlgorithmIdentifier ::= SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY OPTIONAL }.
 */
public class AlgorithmID extends ASN1Object implements Cloneable {
	private static final long serialVersionUID = 1L;

	public static final AlgorithmID SHA1 = new AlgorithmID("1.3.14.3.2.26");
	public static final AlgorithmID SHA256 = new AlgorithmID("2.16.840.1.101.3.4.2.1");
	public static final AlgorithmID rsaEncryption = new AlgorithmID("1.2.840.113549.1.1.1");

	private String oid;
	private byte[] parameter;

	public AlgorithmID() {
	}

	public AlgorithmID(String oid) {
		this.oid = new ASN1OID(oid).toString();
	}

	public String getAlg() {
		return oid;
	}

	/** The JCA name of the algorithm ("SHA256WITHRSA", "SHA-256"), or the OID when it has none. */
	public String getAlgName() {
		return new org.bouncycastle.operator.DefaultAlgorithmNameFinder().getAlgorithmName(
				new org.bouncycastle.asn1.ASN1ObjectIdentifier(oid));
	}

	/** The encoded parameters, or null. */
	public byte[] getParameter() {
		return parameter == null ? null : parameter.clone();
	}

	public void setParameter(byte[] encodedParameter) {
		modified = true;
		parameter = encodedParameter == null ? null : encodedParameter.clone();
	}

	@Override
	public Object clone() {
		AlgorithmID c = new AlgorithmID();
		c.oid = oid;
		c.parameter = parameter == null ? null : parameter.clone();
		return c;
	}

	public void decode(ASN1Decoder decoder) throws ASN1Exception {
		int seq = decoder.decodeSequence();
		oid = decoder.decodeObjectIdentifier().toString();
		parameter = decoder.nextIsOptional(0) ? null : decoder.decodeAnyAsByteArray();
		decoder.endOf(seq);
		modified = true;
	}

	public void encode(ASN1Encoder encoder) throws ASN1Exception {
		int seq = encoder.encodeSequence();
		encoder.encodeObjectIdentifier(new ASN1OID(oid));
		if (parameter != null) {
			encoder.encodeAny(parameter);
		}
		encoder.endOf(seq);
	}
}
