package com.lordara.asn1;

import java.math.BigInteger;

/**
 * Writes ASN.1 values in order. Constructed values are opened by encodeSequence and the like,
 * which return a position that endOf closes; nextIsImplicit replaces the tag of the next value.
 */
public abstract class ASN1Encoder {

	public abstract void encodeBoolean(boolean value) throws ASN1Exception;

	public abstract void encodeInteger(int value) throws ASN1Exception;

	public abstract void encodeInteger(BigInteger value) throws ASN1Exception;

	public abstract void encodeNull() throws ASN1Exception;

	public abstract void encodeObjectIdentifier(ASN1OID oid) throws ASN1Exception;

	/** The OID in its dotted form. */
	public void encodeObjectIdentifier(String oid) throws ASN1Exception {
		encodeObjectIdentifier(new ASN1OID(oid));
	}

	public abstract void encodeUTF8String(String value) throws ASN1Exception;

	public abstract void encodePrintableString(String value) throws ASN1Exception;

	public abstract void encodeOctetString(byte[] value) throws ASN1Exception;

	public abstract void encodeBitString(ASN1BitString value) throws ASN1Exception;

	public abstract void encodeAny(byte[] encoded) throws ASN1Exception;

	public abstract int encodeExplicit(int tag) throws ASN1Exception;

	public abstract int encodeSequence() throws ASN1Exception;

	public abstract int encodeSequenceOf() throws ASN1Exception;

	public abstract int encodeSet() throws ASN1Exception;

	public abstract int encodeSetOf() throws ASN1Exception;

	public abstract void endOf(int stackPos) throws ASN1Exception;

	public abstract void nextIsImplicit(int tag) throws ASN1Exception;

	public abstract void finish() throws ASN1Exception;

	public abstract byte[] toByteArray() throws ASN1Exception;
}
