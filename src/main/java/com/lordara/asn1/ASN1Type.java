package com.lordara.asn1;

/**
 * A value that writes itself to an encoder and reads itself from a decoder.
 */
public interface ASN1Type {

	public void encode(ASN1Encoder encoder) throws ASN1Exception;

	public void decode(ASN1Decoder decoder) throws ASN1Exception;
}
